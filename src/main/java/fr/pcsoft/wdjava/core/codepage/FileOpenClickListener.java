/*
 * Sets the data URI and MIME type of a given Intent when the user picks one item of a four-item
 * dialog list, without starting the intent. The mimeTypes table is filled once at class load by
 * passing each literal through prepare and then decode, and onClick maps the chosen index to one
 * of its entries.
 */
package fr.pcsoft.wdjava.core.codepage;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import java.io.File;

final class FileOpenClickListener implements DialogInterface.OnClickListener {
  
  final Intent intent;
  final File file;
  
  FileOpenClickListener(Intent intent, File file) {
    this.intent = intent;
    this.file = file;
  }
  
  private static String decode(char[] s){
    for (int i = 0, len = s.length; len > i; i++) {
      char c = s[i];
      // Each char is XORed with a key that repeats every five positions, so applying the same loop
      // twice restores the input.
      c ^= (i%5 == 0) ? 0x28 : (i%5 == 1 ? 0x0A : (i%5 == 2 ? 0x07 : (i%5 == 3 ? 0x76 : 0x38)));
      s[i] = c;
    }
    return new String(s).intern();
  }
  
  private static char[] prepare(String s) {    
    final char[] buf = s.toCharArray();
    if (buf.length == 1) {
      buf[0] ^= 0x38;
    }
    return buf;
  }

  private static final String[] mimeTypes = new String [4];
  static {
    //-- Mime types
    mimeTypes[0] = decode(prepare(""));
    mimeTypes[1] = decode(prepare(""));
    mimeTypes[2] = decode(prepare(""));
    mimeTypes[3] = decode(prepare(""));
  }
  
  @Override
  public final void onClick(DialogInterface dialog, int which) {
    String mimeType = "";
    switch (which) {
    case 0:
      mimeType = mimeTypes[0];
      break;
    case 1:
      mimeType = mimeTypes[1];
      break;
    case 2:
      // Index 2 takes entry 3 and index 3 takes entry 2; any other index keeps the initial value.
      mimeType = mimeTypes[3];
      break;
    case 3:
      mimeType = mimeTypes[2];
      break;
    }
    // Only changes the intent passed to the constructor; nothing here starts an activity.
    intent.setDataAndType(Uri.fromFile(file), mimeType);
  }
}
