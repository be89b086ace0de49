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
  protected static MemoryImage memoryImage;
  protected static DrawableImage canvasImage;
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
    ImageUtils.memoryImage = null;
    ImageUtils.canvasImage = null;
    ImageUtils.memoryIndex = 0;
  }

  public static WDObjet getImageProperty(final WDObjet wdObjet, final String string) {
    return readImageProperty(wdObjet, string, 80, 0);
  }

  public static WDObjet getImagePropertyAt(final WDObjet wdObjet, final String string, final int n) {
    return readImageProperty(wdObjet, string, n, 0);
  }

  public static WDObjet readImageProperty(final WDObjet wdObjet, final String strParam, final int qualParam, final int extParam) {
    WDObjet wdObjet2 = null;
    WDContexte contexte = ContextManager.enter(strings[39], 4);
    boolean equals = strParam.equals(strings[16]);
    try {
      DrawableImage image = getImageCanvas(wdObjet);
      final Picture imagePeintre;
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
      if (equals) {
        byte[] bytes = imagePeintre.toBytes(qualParam, strings[38]);
        wdObjet2 = new WDChaine(bytes);
      } else {
        wdObjet2 = new WDBooleen(imagePeintre.saveToFile(strParam, qualParam, strings[38]));
      }
    } catch (DrawingException exception) {
      WDErreurManager.reportError(contexte, exception.getMessage(), exception.getDetails());
      if (!equals) {
        wdObjet2 = new WDBooleen(false);
      } else {
        wdObjet2 = new WDChaine();
      }
    } finally {
      contexte.release();
    }
    return wdObjet2;
  }

  public static synchronized WDBooleen rotateImage(final WDObjet wdObjet, final double n) {
    return rotateImageAround(wdObjet, n, Integer.MIN_VALUE, Integer.MIN_VALUE, -1);
  }

  public static synchronized WDBooleen rotateImageAround(final WDObjet wdObjet, final double dblRad, final int param, final int param2, final int paramInt) {
    WDBooleen wdBooleen = null;
    WDContexte contexte = ContextManager.enter(strings[20], 4);
    try {
      DrawableImage image = getImageCanvas(wdObjet);
      int rotationMode;
      if (paramInt == -1) {
        rotationMode = image instanceof ImageChamp ? 1 : 0;
      } else {
        rotationMode = paramInt;
      }
      wdBooleen = new WDBooleen(image.appliquerRotation(dblRad, param, param2, rotationMode));
    } finally {
      contexte.release();
    }
    return wdBooleen;
  }

  public static synchronized WDBooleen resizeImage(final WDObjet wdObjet, final int n, final int n2) {
    return resizeImageWithMode(wdObjet, n, n2, 3);
  }

  public static synchronized WDBooleen resizeImageWithMode(final WDObjet wdObjet, final int n, final int n2, final int n3) {
    WDBooleen wdBooleen = null;
    WDContexte contexte = ContextManager.enter(strings[42], 4);
    try {
      DrawableImage image = getImageCanvas(wdObjet);
      wdBooleen = new WDBooleen(image.appliquerRedimensionnement(n, n2, n3));
    } finally {
      contexte.release();
    }
    return wdBooleen;
  }

  public static WDEntier4 packColor(final int n, final int n2, final int n3) {
    return new WDEntier4(65536 * n3 + n2 * 256 + n);
  }

  public static WDEntier4 selectMemoryImage(final WDObjet wdObjet) {
    return selectMemoryImageWithFlags(wdObjet, 0);
  }

  public static synchronized WDEntier4 selectMemoryImageWithFlags(WDObjet wdObjet, int n) {
    WDEntier4 wdEntier4 = null;
    WDContexte contexte = ContextManager.enter(strings[24], 4);
    try {
      DrawableImage image = ImageUtils.canvasImage = getImageCanvas(wdObjet);
      ImageUtils.memoryIndex = n;
      if ((ImageUtils.memoryImage = image.getImageMemoire(n)) != null) {
        ImageUtils.memoryImage.setFlag((n & 0x2) == 0x2);
      }
      wdEntier4 = new WDEntier4(ImageUtils.memoryImage != null ? 1 : 0);
    } finally {
      contexte.release();
    }
    return wdEntier4;
  }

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

  private static char[] toChars(String str) {
    char[] ca = str.toCharArray();
    if (ca.length == 1) {
      ca[0] ^= (0x59);
    }
    return ca;
  }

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
