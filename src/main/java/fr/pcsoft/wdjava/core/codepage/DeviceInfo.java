/*
 * Static helpers that answer questions about the running Android device and write to the system
 * log. A table of strings is built once when the class loads, each entry passed through
 * prepareChars and then decodeString. Several methods compare build properties against entries of
 * that table, or use entries as class names, permission arguments or version names. Every log call
 * goes through one private method that tags the message with the application name taken from the
 * project instance. The storage queries read StatFs for the data directory, and the external
 * storage getter first requests a runtime permission on API levels that need one.
 */
package fr.pcsoft.wdjava.core.codepage;

import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.util.Log;

import fr.pcsoft.wdjava.core.application.ApplicationException;
import fr.pcsoft.wdjava.core.application.WDAppManager;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.api.ApiFeature;
import fr.pcsoft.wdjava.core.debug.WDErrorLogger;
import fr.pcsoft.wdjava.file.FileException;
import fr.pcsoft.wdjava.ui.utils.Dimensions;

import java.io.File;

public final class DeviceInfo
{

  /**
   * Filled in declaration order during class initialization, before any method below can run; it
   * holds 35 entries, and the indexes used elsewhere (0 to 34) must stay inside that range.
   */
  private static final String[] deviceStrings = {decodeString(prepareChars("")), decodeString(prepareChars("")),
      decodeString(prepareChars("")), decodeString(prepareChars("")),
      decodeString(prepareChars("")), decodeString(prepareChars("")), decodeString(prepareChars("")),
      decodeString(prepareChars("")),
      decodeString(prepareChars("")), decodeString(prepareChars("")), decodeString(prepareChars("")),
      decodeString(prepareChars("")),
      decodeString(prepareChars("")), decodeString(prepareChars("")),
      decodeString(prepareChars("")),
      decodeString(prepareChars("")), decodeString(prepareChars("")), decodeString(prepareChars("")),
      decodeString(prepareChars("")), decodeString(prepareChars("")), decodeString(prepareChars("")),
      decodeString(prepareChars("")), decodeString(prepareChars("")),
      decodeString(prepareChars("")), decodeString(prepareChars("")), decodeString(prepareChars("")),
      decodeString(prepareChars("")), decodeString(prepareChars("")), decodeString(prepareChars("")),
      decodeString(prepareChars("")), decodeString(prepareChars("")), decodeString(prepareChars("")),
      decodeString(prepareChars("")), decodeString(prepareChars("")),
      decodeString(prepareChars(""))};

  /**
   * On API levels at or above the runtime-permission feature, a permission built from entries 33
   * and 34 is requested before the directory is returned; below that level the directory is
   * returned at once.
   */
  public static final File getExternalStorageDir()
  {
    if (isApiLevelAtLeast(ApiFeature.RUNTIME_PERMISSIONS))
    {
      try
      {
        WDAppManager.requestPermission(deviceStrings[33], deviceStrings[34]);
      }
      catch (ApplicationException e)
      {
        // An ApplicationException from the request becomes a FileException with code 101794 and
        // the same message, so the directory is only returned when the request did not throw.
        throw new FileException(101794, e.getMessage());
      }
    }
    return Environment.getExternalStorageDirectory();
  }

  // XOR-decodes a string table entry with a 5-character rotating key
  private static String decodeString(char[] chars)
  {
    // The key depends on the position modulo 5; for example, index 7 has position 2 and is XORed
    // with '\b', while positions 0 and 4 both use '1'.
    char key;
    int i = 0;
    int length = chars.length;
    while (length > i)
    {
      int position = i % 5;
      char current = chars[i];
      switch (position)
      {
      default:
        key = '1';
        break;
      case 0:
        key = '1';
        break;
      case 1:
        key = '\001';
        break;
      case 2:
        key = '\b';
        break;
      case 3:
        key = 'X';
      }
      int next = i + 1;
      int decoded = key ^ current;
      chars[i] = (char)decoded;
      i = next;
    }
    // Interning lets equal decoded entries share one String instance.
    return new String(chars).intern();
  }

  /**
   * Logs at error level through the shared log method.
   */
  public static final void logError(String message)
  {
    log(message, Log.ERROR);
  }

  /**
   * Reads the tag from WDProjet.getInstance() on every call, so the project instance must exist
   * before anything is logged; a null message is logged in place of nothing, as an empty message.
   */
  private static final void log(String message, int level)
  {
    String applicationName = WDProjet.getInstance().getNomApplication();
    if (message == null)
      message = "";
    switch (level)
    {
    default:
      // unknown levels are reported, then logged as verbose
      WDErrorLogger.reportError(deviceStrings[12]);
    case Log.VERBOSE:
      Log.v(applicationName, message);
      break;
    case Log.DEBUG:
      Log.d(applicationName, message);
      break;
    case Log.INFO:
      Log.i(applicationName, message);
      break;
    case Log.WARN:
      Log.w(applicationName, message);
      break;
    case Log.ERROR:
      Log.e(applicationName, message);
      break;
    case Log.ASSERT:
      Log.println(Log.ASSERT, applicationName, message);
      break;
    }
  }

  /**
   * Compares the running SDK level with the level stored on the feature; for example, a feature
   * with level 23 gives true on 23 and on every later level.
   */
  public static final boolean isApiLevelAtLeast(ApiFeature feature)
  {
    return Build.VERSION.SDK_INT >= feature.apiLevel;
  }

  /**
   * DeviceModelMap.indices turns the model's ordinal into a case number. Case 1 builds brand,
   * product and device into one string, cases 2 to 4 check only the model, and cases 5 to 7 need
   * both model and brand to match; any other case number gives false.
   */
  public static final boolean isDeviceModel(DeviceModel model)
  {
    boolean matches = true;
    switch (DeviceModelMap.indices[model.ordinal()])
    {
    case 1:
    {
      StringBuffer buffer = new StringBuffer();
      buffer.append(Build.BRAND).append("").append(Build.PRODUCT).append("").append(Build.DEVICE);
      matches = buffer.toString().equals(deviceStrings[6]);
      break;
    }
    case 2:
      matches = Build.MODEL.equals(deviceStrings[8]);
      break;
    case 3:
      matches = Build.MODEL.equals(deviceStrings[4]);
      break;
    case 4:
      matches = Build.MODEL.equals(deviceStrings[3]);
      break;
    case 5:
      matches = Build.MODEL.equals(deviceStrings[7]) && Build.BRAND.equals(deviceStrings[1]);
      break;
    case 6:
      matches = Build.MODEL.equals(deviceStrings[5]) && Build.BRAND.equals(deviceStrings[0]);
      break;
    case 7:
      matches = Build.MODEL.equals(deviceStrings[2]) && Build.BRAND.equals(deviceStrings[1]);
      break;
    default:
      matches = false;
      break;
    }
    return matches;
  }

  /**
   * Bytes available in the data partition, computed as available blocks times block size; for
   * example, 1000 blocks of 4096 bytes give 4096000. From JELLY_BEAN_MR2 the long getters are
   * used; older levels use the int getters, but the product is still computed in long because the
   * locals are long.
   */
  public static long getFreeDataSpace()
  {
    StatFs statFs = new StatFs(Environment.getDataDirectory().getPath());
    long blockSize;
    long availableBlocks;
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2)
    {
      blockSize = statFs.getBlockSizeLong();
      availableBlocks = statFs.getAvailableBlocksLong();
    }
    else
    {
      blockSize = statFs.getBlockSize();
      availableBlocks = statFs.getAvailableBlocks();
    }
    return availableBlocks * blockSize;
  }

  /**
   * Logs at info level through the shared log method.
   */
  public static final void logInfo(String message)
  {
    log(message, Log.INFO);
  }

  /**
   * Total size of the data partition, computed as block count times block size, with the same
   * API-level split as getFreeDataSpace.
   */
  public static long getTotalDataSpace()
  {
    StatFs statFs = new StatFs(Environment.getDataDirectory().getPath());
    long blockSize;
    long blockCount;
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2)
    {
      blockSize = statFs.getBlockSizeLong();
      blockCount = statFs.getBlockCountLong();
    }
    else
    {
      blockSize = statFs.getBlockSize();
      blockCount = statFs.getBlockCount();
    }
    return blockCount * blockSize;
  }

  /**
   * Only a one-character input is XORed with 0x31 before decodeString sees it; arrays of any other
   * length pass through unchanged.
   */
  private static char[] prepareChars(String value)
  {
    char[] chars = value.toCharArray();
    if (chars.length == 1)
      chars[0] = ((char)(0x31 ^ chars[0]));
    return chars;
  }

  /**
   * A diagonal of exactly 7.0, as reported by Dimensions, counts as a tablet.
   */
  public static final boolean isTablet()
  {
    return Dimensions.getScreenDiagonal() >= 7.0D;
  }

  /**
   * Probes for the class named by entry 11. Class.forName also initializes that class when it is
   * found. Only ClassNotFoundException is caught, so other linkage errors still propagate.
   */
  public static final boolean hasVendorClass()
  {
    boolean found = false;
    try
    {
      Class.forName(deviceStrings[11]);
      found = true;
    }
    catch (ClassNotFoundException e)
    {
      // class not available on this device
    }
    return found;
  }

  /**
   * Same probe as hasVendorClass, but for the class named by entry 13.
   */
  public static final boolean hasOtherVendorClass()
  {
    boolean found = false;
    try
    {
      Class.forName(deviceStrings[13]);
      found = true;
    }
    catch (ClassNotFoundException e)
    {
      // class not available on this device
    }
    return found;
  }

  public static final int getSdkVersion()
  {
    return Build.VERSION.SDK_INT;
  }

  public static final String getOsRelease()
  {
    return Build.VERSION.RELEASE;
  }

  /**
   * Maps the running SDK level to a name, grouping the level codes of each release under one table
   * entry; every level not listed, later releases included, gets entry 19.
   */
  public static final String getVersionCodeName()
  {
    String name;
    switch (Build.VERSION.SDK_INT)
    {
    case Build.VERSION_CODES.CUPCAKE:
      name = deviceStrings[26];
      break;
    case Build.VERSION_CODES.DONUT:
      name = deviceStrings[25];
      break;
    case Build.VERSION_CODES.ECLAIR:
    case Build.VERSION_CODES.ECLAIR_0_1:
    case Build.VERSION_CODES.ECLAIR_MR1:
      name = deviceStrings[18];
      break;
    case Build.VERSION_CODES.FROYO:
      name = deviceStrings[21];
      break;
    case Build.VERSION_CODES.GINGERBREAD:
    case Build.VERSION_CODES.GINGERBREAD_MR1:
      name = deviceStrings[17];
      break;
    case Build.VERSION_CODES.HONEYCOMB:
    case Build.VERSION_CODES.HONEYCOMB_MR1:
    case Build.VERSION_CODES.HONEYCOMB_MR2:
      name = deviceStrings[24];
      break;
    case Build.VERSION_CODES.ICE_CREAM_SANDWICH:
    case Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1:
      name = deviceStrings[16];
      break;
    case Build.VERSION_CODES.JELLY_BEAN:
    case Build.VERSION_CODES.JELLY_BEAN_MR1:
    case Build.VERSION_CODES.JELLY_BEAN_MR2:
      name = deviceStrings[22];
      break;
    case Build.VERSION_CODES.KITKAT:
    case Build.VERSION_CODES.KITKAT_WATCH:
      name = deviceStrings[23];
      break;
    case Build.VERSION_CODES.LOLLIPOP:
    case Build.VERSION_CODES.LOLLIPOP_MR1:
      name = deviceStrings[20];
      break;
    case Build.VERSION_CODES.M:
      name = "";
      break;
    case Build.VERSION_CODES.N:
    case Build.VERSION_CODES.N_MR1:
      name = "";
      break;
    case Build.VERSION_CODES.O:
    case Build.VERSION_CODES.O_MR1:
      name = "";
      break;
    default:
      name = deviceStrings[19];
      break;
    }
    return name;
  }

  /**
   * Delegates to WDAppManager.isInitialized.
   */
  public static final boolean isAppInitialized()
  {
    return WDAppManager.isInitialized();
  }

  /**
   * Shortcut for isDeviceModel with SPECIAL_DEVICE, so the result depends on the case number
   * DeviceModelMap gives that model.
   */
  public static final boolean isSpecialDevice()
  {
    return isDeviceModel(DeviceModel.SPECIAL_DEVICE);
  }
}
