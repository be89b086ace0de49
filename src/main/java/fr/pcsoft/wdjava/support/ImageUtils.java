/*
 * Runs image operations on values that resolve to a DrawableImage, either directly or by finding
 * an ImageChamp control: saving to a file or to bytes, rotating, resizing, and drawing from a
 * selected memory image. Each public entry point enters a context named from the strings table
 * with level 4 and releases it in finally. selectMemoryImageWithFlags records the canvas, the
 * options and the memory image in static fields, and drawImage later draws from them, so a
 * selection must come first for anything real to be drawn. The rotate, resize, select and draw
 * methods are synchronized on the class, so their use of that shared state does not interleave.
 */
package fr.pcsoft.wdjava.support;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.ApplicationState;
import fr.pcsoft.wdjava.core.context.ContextManager;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.exception.ControlTypeException;
import fr.pcsoft.wdjava.core.exception.ControlNotFoundException;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.ui.DrawingException;
import fr.pcsoft.wdjava.ui.champs.image.ImageChamp;
import fr.pcsoft.wdjava.ui.dessin.DrawableImage;
import fr.pcsoft.wdjava.ui.dessin.MemoryImage;
import fr.pcsoft.wdjava.ui.dessin.paint.Picture;
import fr.pcsoft.wdjava.ui.utils.ControlFinder;
import fr.pcsoft.wdjava.ui.utils.DrawUtils;

public class ImageUtils {

  private static final String[] strings;
  /**
   * Memory image chosen by the last selection; drawImage fetches it again from canvasImage when it
   * is null or disposed.
   */
  protected static MemoryImage memoryImage;
  /**
   * Canvas from the last selectMemoryImageWithFlags call, kept so that the memory image can be
   * fetched again later.
   */
  protected static DrawableImage canvasImage;
  /**
   * Options from the last selection, reused as the getImageMemoire argument when drawImage fetches
   * the image again.
   */
  private static int memoryIndex;

  static {
    strings = new String[]{
            decode(toChars("")),
            decode(toChars("")),
            decode(toChars("")),
            decode(toChars("")),
            decode(toChars("")),
            decode(toChars("")),
            decode(toChars("")),
            decode(toChars("")),
            decode(toChars("")),
            decode(toChars("")),
            decode(toChars("")),
            decode(toChars("")),
            decode(toChars("")),
            decode(toChars("")),
            decode(toChars("")),
            decode(toChars("")),
            decode(toChars("")),
            decode(toChars("")),
            decode(toChars("")),
            decode(toChars("")),
            decode(toChars("")),
            decode(toChars("")),
            decode(toChars("")),
            decode(toChars("")),
            decode(toChars("")),
            decode(toChars("")),
            decode(toChars("")),
            decode(toChars("")),
            decode(toChars("")),
            decode(toChars("")),
            decode(toChars("")),
            decode(toChars("")),
            decode(toChars("")),
            decode(toChars("")),
            decode(toChars("")),
            decode(toChars("")),
            decode(toChars("")),
            decode(toChars("")),
            decode(toChars("")),
            decode(toChars("")),
            decode(toChars("")),
            decode(toChars("")),
            decode(toChars("")),
            decode(toChars("")),
            decode(toChars("")),
            decode(toChars("")),
            decode(toChars(""))
    };
    // Starts with no selection, so drawImage draws to an EmptyDrawListener until
    // selectMemoryImageWithFlags has run.
    ImageUtils.memoryImage = null;
    ImageUtils.canvasImage = null;
    ImageUtils.memoryIndex = 0;
  }

  /**
   * Defaults quality to 80 and options to 0.
   */
  public static WDObjet saveImage(final WDObjet wdObjet, final String destination) {
    return saveImage(wdObjet, destination, 80, 0);
  }

  public static WDObjet saveImage(final WDObjet wdObjet, final String destination, final int quality) {
    return saveImage(wdObjet, destination, quality, 0);
  }

  /**
   * Returns a WDChaine of encoded bytes when destination equals strings[16], and otherwise a
   * WDBooleen for the file save. A null picture yields false. A DrawingException is reported and
   * yields an empty WDChaine or false, matching the destination kind.
   */
  public static WDObjet saveImage(final WDObjet wdObjet, final String destination, final int quality, final int options) {
    WDObjet result = null;
    WDContexte contexte = ContextManager.enter(strings[39], 4);
    // Computed before the try block so that the catch can pick the failure type.
    boolean toMemory = destination.equals(strings[16]);
    try {
      DrawableImage image = getImageCanvas(wdObjet);
      final Picture imagePeintre;
      // In capture mode the global DrawUtils.antialias flag is turned off only while the picture
      // is rendered, and the inner finally restores it even if rendering throws.
      if (ApplicationState.captureMode) {
        boolean antialias = DrawUtils.antialias;
        DrawUtils.antialias = false;
        try {
          imagePeintre = image.getImagePeintre(1, false);
        } finally {
          DrawUtils.antialias = antialias;
        }
      } else {
        imagePeintre = image.getImagePeintre(1, false);
      }
      if (imagePeintre == null) {
        return new WDBooleen(false);
      }
      if (toMemory) {
        // Both branches pass strings[38] as the same last argument, so memory and file output
        // share that setting.
        byte[] bytes = imagePeintre.toBytes(quality, strings[38]);
        result = new WDChaine(bytes);
      } else {
        result = new WDBooleen(imagePeintre.saveToFile(destination, quality, strings[38]));
      }
    } catch (DrawingException exception) {
      WDErreurManager.reportError(contexte, exception.getMessage(), exception.getDetails());
      if (!toMemory) {
        result = new WDBooleen(false);
      } else {
        result = new WDChaine();
      }
    } finally {
      contexte.release();
    }
    return result;
  }

  /**
   * Mode -1 lets rotateImageAround choose the rotation mode; the Integer.MIN_VALUE coordinates are
   * passed unchanged to appliquerRotation.
   */
  public static synchronized WDBooleen rotateImage(final WDObjet wdObjet, final double angle) {
    return rotateImageAround(wdObjet, angle, Integer.MIN_VALUE, Integer.MIN_VALUE, -1);
  }

  public static synchronized WDBooleen rotateImageAround(final WDObjet wdObjet, final double angle, final int x, final int y, final int mode) {
    WDBooleen wdBooleen = null;
    WDContexte contexte = ContextManager.enter(strings[20], 4);
    try {
      DrawableImage image = getImageCanvas(wdObjet);
      int rotationMode;
      // Mode -1 picks 1 for an ImageChamp and 0 for other drawables; any other mode is passed
      // through as given.
      if (mode == -1) {
        rotationMode = image instanceof ImageChamp ? 1 : 0;
      } else {
        rotationMode = mode;
      }
      wdBooleen = new WDBooleen(image.appliquerRotation(angle, x, y, rotationMode));
    } finally {
      contexte.release();
    }
    return wdBooleen;
  }

  /**
   * Uses resize mode 3.
   */
  public static synchronized WDBooleen resizeImage(final WDObjet wdObjet, final int width, final int height) {
    return resizeImageWithMode(wdObjet, width, height, 3);
  }

  public static synchronized WDBooleen resizeImageWithMode(final WDObjet wdObjet, final int width, final int height, final int mode) {
    WDBooleen wdBooleen = null;
    WDContexte contexte = ContextManager.enter(strings[42], 4);
    try {
      DrawableImage image = getImageCanvas(wdObjet);
      wdBooleen = new WDBooleen(image.appliquerRedimensionnement(width, height, mode));
    } finally {
      contexte.release();
    }
    return wdBooleen;
  }

  /**
   * Puts red in the low byte, green in the next byte and blue above them; for example, (255, 128,
   * 0) gives 255 + 128 * 256 = 33023. Components outside 0..255 spill into the neighbouring bytes.
   */
  public static WDEntier4 packColor(final int red, final int green, final int blue) {
    return new WDEntier4(65536 * blue + green * 256 + red);
  }

  public static WDEntier4 selectMemoryImage(final WDObjet wdObjet) {
    return selectMemoryImageWithFlags(wdObjet, 0);
  }

  /**
   * Stores the canvas and the options before fetching, so drawImage can retry with them even if
   * getImageMemoire returns null here. Returns 1 when a memory image was obtained and 0 otherwise.
   */
  public static synchronized WDEntier4 selectMemoryImageWithFlags(WDObjet wdObjet, int options) {
    WDEntier4 wdEntier4 = null;
    WDContexte contexte = ContextManager.enter(strings[24], 4);
    try {
      DrawableImage image = ImageUtils.canvasImage = getImageCanvas(wdObjet);
      ImageUtils.memoryIndex = options;
      if ((ImageUtils.memoryImage = image.getImageMemoire(options)) != null) {
        // Bit 0x2 of options sets the image flag; for example, options 3 gives true and options 1
        // gives false.
        ImageUtils.memoryImage.setFlag((options & 0x2) == 0x2);
      }
      wdEntier4 = new WDEntier4(ImageUtils.memoryImage != null ? 1 : 0);
    } finally {
      contexte.release();
    }
    return wdEntier4;
  }

  /**
   * Reads only the static selection state. It prefers the stored memory image while it is not
   * disposed, and otherwise fetches one from canvasImage unless that canvas is a released
   * ImageChamp. A fetched image replaces memoryImage for later calls.
   */
  public static synchronized void drawImage(int dstX, int dstY, int dstW, int dstH, int srcX, int srcY) {
    WDContexte contexte = ContextManager.enter(strings[5], 4);
    try {
      // Falls back to reloading the memory image from the selected canvas, then to a no-op target
      (ImageUtils.memoryImage != null && !ImageUtils.memoryImage.isDisposed() ? ImageUtils.memoryImage
              : ImageUtils.canvasImage != null && (!(ImageUtils.canvasImage instanceof ImageChamp)
              || !((ImageChamp) ImageUtils.canvasImage).isReleased()) && (ImageUtils.memoryImage = ImageUtils.canvasImage.getImageMemoire(ImageUtils.memoryIndex)) != null
              ? ImageUtils.memoryImage : new EmptyDrawListener()).draw(dstX, dstY, dstW, dstH, srcX, srcY);
    } finally {
      contexte.release();
    }
  }

  /**
   * A one-char input is XORed with 0x59 here, and decode then XORs it with 95 at index 0.
   */
  private static char[] toChars(String str) {
    char[] ca = str.toCharArray();
    if (ca.length == 1) {
      ca[0] ^= (0x59);
    }
    return ca;
  }

  /**
   * Tries a direct DrawableImage type check first, then looks up an ImageChamp control from the
   * value; a wrong control type or a missing control raises an error through WDErreurManager.
   */
  private static DrawableImage getImageCanvas(WDObjet wdObjet) {
    DrawableImage image = wdObjet.checkType(DrawableImage.class);
    if (image == null) {
      try {
        image = ControlFinder.find(wdObjet, ImageChamp.class);
      } catch (ControlTypeException conversionException) {
        WDErreurManager.raiseError(new String[]{});
      } catch (ControlNotFoundException resolutionException) {
        WDErreurManager.raiseError(new String[]{});
      }
    }
    return image;
  }

  // XOR-decodes an obfuscated string with a five-value rotating key
  private static String decode(final char[] array) {
    // Works the same way as the other helpers, but the key cycles through 95, 76, 96, 84, 89 by
    // index modulo 5; for example, index 9 uses 89.
    for (int length = array.length, i = 0; length > i; ++i) {
      char c = array[i];
      int j;
      switch (i % 5) {
        case 0:
          j = 95;
          break;
        case 1:
          j = 76;
          break;
        case 2:
          j = 96;
          break;
        case 3:
          j = 84;
          break;
        default:
          j = 89;
          break;
      }
      array[i] = (char) (c ^ j);
    }
    return new String(array).intern();
  }
}
