/*
 * Lets the user pick a picture or, when bit 0x2 of the flags is set, a video, and returns a file
 * path for it. pickMedia asks for a runtime permission where the API level needs it, then runs a
 * PickRequest. That request's start() calls startPicker, which registers a PickReceiver and opens
 * a chooser with request code 4104. onActivityResult turns the chooser's result into a broadcast
 * limited to this app's package. The receiver passes it to getPathFromIntent, which either finds a
 * MediaStore path or copies the content into a new file.
 */
package fr.pcsoft.wdjava.picker;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import fr.pcsoft.wdjava.core.application.ApplicationException;
import fr.pcsoft.wdjava.core.application.WDAppManager;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.codepage.DeviceInfo;
import fr.pcsoft.wdjava.core.codepage.PendingTask;
import fr.pcsoft.wdjava.core.codepage.StreamUtils;
import fr.pcsoft.wdjava.core.codepage.StringUtils;
import fr.pcsoft.wdjava.core.ressources.messages.Messages;
import fr.pcsoft.wdjava.core.api.ApiFeature;
import fr.pcsoft.wdjava.file.FileUtils;
import fr.pcsoft.wdjava.media.MediaException;
import fr.pcsoft.wdjava.ui.activite.WDActivite;
import fr.pcsoft.wdjava.ui.utils.DrawUtils;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.IOException;
import java.util.List;

/** Lets the user pick a picture or a video in the gallery (a chooser activity) and gives a file path to it. */
public final class MediaPicker
{
  // Obfuscated string constants, decoded once at class load
  static final String[] strings = { decodeChars(prepareChars("")), decodeChars(prepareChars("")), decodeChars(prepareChars("")), decodeChars(prepareChars("")), decodeChars(prepareChars("")), decodeChars(prepareChars("")), decodeChars(prepareChars("")), decodeChars(prepareChars("")), decodeChars(prepareChars("")), decodeChars(prepareChars("")), decodeChars(prepareChars("")), decodeChars(prepareChars("")), decodeChars(prepareChars("")), decodeChars(prepareChars("")), decodeChars(prepareChars("")), decodeChars(prepareChars("")), decodeChars(prepareChars("")) };
  
  /**
   * The flags go unchanged to PickRequest and on to startPicker and getPathFromIntent. The
   * returned text is an empty string when the chooser ended without RESULT_OK. Any exception from
   * execute is rethrown as a MediaException that carries a localized message and the original
   * message.
   */
  public static final String pickMedia(int flags)
  {
    // The permission is requested only on API levels with runtime permissions; a refusal becomes a
    // MediaException with code 101794.
    if (DeviceInfo.isApiLevelAtLeast(ApiFeature.RUNTIME_PERMISSIONS))
    {
      try
      {
        WDAppManager.requestPermission(strings[1], strings[3]);
      }
      catch (ApplicationException e)
      {
        throw new MediaException(e.getMessage(), 101794);
      }
    }
    PendingTask request = new PickRequest(flags);
    try
    {
      request.execute(0, "", 0);
    }
    catch (Exception e)
    {
      throw new MediaException(Messages.getMessage(strings[2], new String[0]), e.getMessage());
    }
    // The result is whatever PickReceiver stored through PickRequest.setResult.
    return request.result.toString();
  }
  
  /**
   * Used for videos when no path is found in MediaStore. It reads the content through an 8 KB
   * buffer into a new temp file and returns that file's path. The stream is closed in finally even
   * if the copy fails, and an error on close is ignored so it cannot replace the copy's own
   * outcome.
   */
  private static final String copyToTempFile(Uri uri) throws IOException
  {
    BufferedInputStream stream = null;
    try
    {
      stream = new BufferedInputStream(WDAppManager.getContentResolver().openInputStream(uri), 8192);
      File file = FileUtils.createTempFile(StringUtils.format(strings[14], new String[0]), "");
      StreamUtils.copyToFile(stream, file);
      return file.getPath();
    }
    finally
    {
      if (stream != null)
      {
        try
        {
          stream.close();
        }
        catch (IOException ignored) {}
      }
    }
  }
  
  /**
   * Tries up to three queries and returns null when all of them fail. The first query takes the
   * text after the last separator in column 0 of the uri's first row as an id. That id is then
   * looked up in the external store and then the internal one, using the video tables for
   * mediaType 2 and the image tables otherwise. Last of all, the projected column is read from the
   * uri itself.
   */
  private static final String queryDisplayName(Uri uri, int mediaType)
  {
    String result = null;
    String[] projection = { strings[15] };
    Cursor cursor = null;
    try
    {
      // The one cursor variable is reused for each query; each block closes its cursor before the
      // next one is assigned, and finally closes whichever is left.
      cursor = WDAppManager.getContentResolver().query(uri, null, null, null, null);
      String id;
      if (cursor != null && cursor.moveToFirst())
      {
        String string = cursor.getString(0);
        int lastIndexOf;
        if (string != null) {
          lastIndexOf = string.lastIndexOf("");
        } else {
          lastIndexOf = -1;
        }
        if (lastIndexOf >= 0)
        {
          lastIndexOf++;
          id = string.substring(lastIndexOf);
        }
        else
        {
          id = null;
        }
      }
      else
      {
        id = null;
      }
      if (cursor != null && !cursor.isClosed()) {
        cursor.close();
      }
      if (!StringUtils.isEmpty(id))
      {
        // Look the media up in the external store first, then in the internal one
        Uri externalUri = mediaType == 2 ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                : MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        // The id is passed as a selection argument instead of being put into the selection text.
        cursor = WDAppManager.getContentResolver().query(externalUri, projection, strings[16], new String[] { id }, null);
        if (cursor != null && cursor.moveToFirst()) {
          result = cursor.getString(cursor.getColumnIndex(projection[0]));
        }
        if (cursor != null && !cursor.isClosed()) {
          cursor.close();
        }
        // The internal store is queried only when the external store gave no value.
        if (result == null)
        {
          Uri internalUri = mediaType == 2 ? MediaStore.Video.Media.INTERNAL_CONTENT_URI
                  : MediaStore.Images.Media.INTERNAL_CONTENT_URI;
          cursor = WDAppManager.getContentResolver().query(internalUri, projection, strings[16], new String[] { id }, null);
          if (cursor != null && cursor.moveToFirst()) {
            result = cursor.getString(cursor.getColumnIndex(projection[0]));
          }
          if (cursor != null && !cursor.isClosed()) {
            cursor.close();
          }
        }
      }
      // This fallback reads the projected column straight from the picked uri.
      if (result == null)
      {
        cursor = WDAppManager.getContentResolver().query(uri, projection, null, null, null);
        if (cursor != null && cursor.moveToFirst()) {
          result = cursor.getString(cursor.getColumnIndex(strings[15]));
        }
        if (cursor != null && !cursor.isClosed()) {
          cursor.close();
        }
      }
    }
    finally
    {
      if (cursor != null && !cursor.isClosed()) {
        cursor.close();
      }
    }
    return result;
  }
  
  /**
   * Used for pictures. With a known path, getPathPart(path, 12) names the target and uniqueFile
   * picks a name that does not clash with an existing file before it is created. Without a path,
   * the file name comes from the image format found in the content itself.
   */
  private static final String copyUriToFile(Uri uri, String path) throws IOException
  {
    BufferedInputStream stream = null;
    try
    {
      stream = new BufferedInputStream(WDAppManager.getContentResolver().openInputStream(uri), 8192);
      File file;
      if (!StringUtils.isEmpty(path))
      {
        file = FileUtils.uniqueFile(FileUtils.toFile(FileUtils.getPathPart(path, 12)));
        FileUtils.createFile(file.getPath(), false);
      }
      else
      {
        // No known path: sniff the content format, then rewind to copy the whole stream
        stream.mark(Integer.MAX_VALUE);
        // The mark uses Integer.MAX_VALUE, so reset still works however many bytes getFormat
        // reads.
        String format = DrawUtils.getFormat(stream, 1);
        // If no format is found, nothing has been created yet, and the IOException reaches
        // PickReceiver as the request's error.
        if (StringUtils.isEmpty(format)) {
          throw new IOException(Messages.getMessage(strings[6], new String[0]));
        }
        stream.reset();
        file = FileUtils.createFile(StringUtils.format(strings[0], new String[] { format }), false);
      }
      StreamUtils.copyToFile(stream, file);
      return file.getPath();
    }
    finally
    {
      if (stream != null)
      {
        try
        {
          stream.close();
        }
        catch (IOException ignored) {}
      }
    }
  }
  
  /**
   * Each char is XORed in place with one of five keys chosen by i % 5, and the result is interned.
   */
  private static String decodeChars(char[] paramArrayOfChar)
  {
    int length = paramArrayOfChar.length;
    int i = 0;
    while (length > i)
    {
      char c = paramArrayOfChar[i];
      int key;
      switch (i % 5)
      {
      default: 
        key = 99;
        break;
      case 3: 
        key = 69;
        break;
      case 2: 
        key = 83;
        break;
      case 1: 
        key = 13;
        break;
      case 0: 
        key = 124;
      }
      paramArrayOfChar[i] = ((char)(key ^ c));
      i += 1;
    }
    return new String(paramArrayOfChar).intern();
  }
  
  /**
   * The same bit 0x2 test selects both the MIME type and the default chooser title. The request
   * code 4104 must match the one onActivityResult accepts.
   */
  static void startPicker(int flags, BroadcastReceiver receiver)
  {
    Intent intent = new Intent(strings[9]);
    int i;
    if ((flags & 0x2) != 0) {
      i = 1;
    } else {
      i = 0;
    }
    String str;
    if (i != 0) {
      str = strings[13];
    } else {
      str = strings[10];
    }
    intent.setType(str);
    List<ResolveInfo> list = WDAppManager.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
    // This check comes before registerReceiver, so when no activity can handle the intent, no
    // receiver is left registered.
    if (list == null || list.isEmpty()) {
      throw new MediaException(Messages.getMessage(strings[8], new String[0]));
    }
    Activity activity = WDActivite.getCurrentActivity();
    IntentFilter filter = new IntentFilter(strings[12]);
    // From API 33 the receiver is registered as not exported, so it only gets broadcasts sent
    // inside the app, such as the one from onActivityResult.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
      activity.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
    } else {
      activity.registerReceiver(receiver, filter);
    }
    // A title set on the project takes precedence; otherwise a localized default is used for the
    // picture or video case.
    String titreSuivant = WDProjet.getInstance().getTitreSuivant();
    if (titreSuivant == null)
    {
      String key;
      if (i != 0) {
        key = strings[7];
      } else {
        key = strings[11];
      }
      titreSuivant = Messages.getMessage(key, new String[0]);
    }
    activity.startActivityForResult(Intent.createChooser(intent, titreSuivant), 4104);
  }
  
  /**
   * Hands the chooser's result (request 4104 of startPicker) to the waiting PickReceiver; the activity's
   * onActivityResult calls it. False for another request.
   */
  public static boolean onActivityResult(Context context, int requestCode, int resultCode, Intent data)
  {
    if (requestCode != 4104) {
      return false;
    }
    // setPackage keeps the broadcast inside this app. The result code is always sent, and the uri
    // only when the result intent has one.
    Intent broadcast = new Intent(strings[12]).setPackage(context.getPackageName());
    broadcast.putExtra(strings[4], resultCode);
    if (data != null && data.getData() != null) {
      broadcast.putExtra(strings[5], data.getData());
    }
    context.sendBroadcast(broadcast);
    return true;
  }
  
  /**
   * Only a one-char array is XORed here; longer arrays reach decodeChars unchanged.
   */
  private static char[] prepareChars(String paramString)
  {
    char[] chars = paramString.toCharArray();
    if (chars.length == 1) {
      chars[0] = ((char)(chars[0] ^ 0x63));
    }
    return chars;
  }
  
  /**
   * Any result code other than RESULT_OK gives "". For videos, a MediaStore path is returned as
   * is, or the content is copied to a temp file. For pictures, the content is always copied, and
   * the value found only chooses where the copy goes.
   */
  static final String getPathFromIntent(Intent intent, int flags) throws IOException
  {
    String result;
    if (intent.getIntExtra(strings[4], 0) == Activity.RESULT_OK)
    {
      Uri uri = (Uri)intent.getParcelableExtra(strings[5]);
      if ((flags & 0x2) != 0)
      {
        String path = queryDisplayName(uri, 2);
        result = StringUtils.isEmpty(path) ? copyToTempFile(uri) : path;
      }
      else
      {
        result = copyUriToFile(uri, queryDisplayName(uri, 1));
      }
    }
    else
    {
      result = "";
    }
    return result;
  }
}
