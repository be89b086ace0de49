/*
 * Returns the X or Y coordinate of one touch point on the control that is current in the runtime
 * context, converted to the requested unit. Touch numbers start at 1. The result is -1 when there
 * is no touch source, no recorded event, or the touch number is out of range. Negative coordinates
 * are raised to 0 before conversion. The one-argument overloads use unit 2. Both coordinates open
 * their context under entry 0 of table a.
 */
package fr.pcsoft.wdjava.a;

import android.view.MotionEvent;

import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.ui.UiElement;

public class TouchFunctions {
  private final static String[] a = {
                                a(a("")), a(a("")),
                                a(a("")) };
  
	public static WDEntier4 getTouchX(int pNumTouch) {
    return getTouchX(pNumTouch, 2);
  }
	
  public static WDEntier4 getTouchX(int pNumTouch, int aUnit) {
    WDContexte vContexte = fr.pcsoft.wdjava.core.context.ContextManager.enter(a[0]);
    try {
      // -1 is the result when the current object offers no touch source, because then nothing
      // below changes x.
      float x = -1;
      UiElement vElement = (UiElement) vContexte.getCurrentObject();
      // With no current element the check is skipped and vChamp stays null.
      fr.pcsoft.wdjava.ui.champs.TouchEventSource vChamp = vElement != null ? vElement.checkType(fr.pcsoft.wdjava.ui.champs.TouchEventSource.class) : null;
      if (vChamp != null) {
        MotionEvent vEvent = vChamp.getLastMotionEvent();

        // Converts the 1-based touch number to a 0-based pointer index. Touch 1 becomes pointer 0,
        // and touch 0 becomes -1, which is rejected below.
        pNumTouch--;
        // For example, with two pointers down, touch 3 becomes index 2, which is not below
        // getPointerCount() of 2, so the result is -1.
        if (vEvent == null || pNumTouch < 0 || pNumTouch >= vEvent.getPointerCount()) {
          x = -1;
        } else {
          x = vEvent.getX(pNumTouch);
          // Clamping to 0 keeps a real coordinate apart from the -1 sentinel, so only the sentinel
          // skips conversion.
          x = x >= 0 ? x : 0;
        }

        if (x >= 0) {
          // The coordinate is truncated to int before conversion. Y is passed as 0 and only
          // element 0 of the result is kept.
          int[] position = fr.pcsoft.wdjava.ui.utils.PositionUtils.versUnite((int) x, 0, vChamp, aUnit);
          x = position[0];
        }
      }

      return new WDEntier4(x);
    } finally {
      vContexte.release();
    }
  }
  
  private static char[] a(String s) {
    char[] value = s.toCharArray();
    if (value.length == 1) {

      value[0] ^= 28;
    }
    
    return value;
  }
  
  // XOR-decodes an obfuscated literal with a five-value rolling key
  private static String a(char[] value) {
    char c;
    int i = 0;
    
    for (int length = value.length; length > i; i++) {
      c = value[i];
      
      switch (i % 5) {
        case 0: {
          c ^= 125;
          break;
        }
        case 1: {
          c ^= '`';
          break;
        }
        case 2: {
          c ^= '?';
          break;
        }
        case 3: {
          c ^= 'E';
          break;
        }
        default: {
          c ^= '\u001c';
          break;
        }
      }
      
      value[i] = c;
    }
    
    return new String(value).intern();
  }
 

  public static WDEntier4 getTouchY(int pNumTouch) {
    return getTouchY(pNumTouch, 2);
  }

  /**
   * Same steps as getTouchX, but it reads getY and keeps element 1 of the converted pair, passing
   * 0 for X.
   */
  public static WDEntier4 getTouchY(int pNumTouch, int aUnit) {
    WDContexte vContexte = fr.pcsoft.wdjava.core.context.ContextManager.enter(a[0]);
    try {
      float y = -1;
      UiElement vElement = (UiElement) vContexte.getCurrentObject();
      fr.pcsoft.wdjava.ui.champs.TouchEventSource vChamp = vElement != null ? vElement.checkType(fr.pcsoft.wdjava.ui.champs.TouchEventSource.class) : null;
      if (vChamp != null) {
        MotionEvent vEvent = vChamp.getLastMotionEvent();

        pNumTouch--;
        if (vEvent == null || pNumTouch < 0 || pNumTouch >= vEvent.getPointerCount()) {
          y = -1;
        } else {
          y = vEvent.getY(pNumTouch);
          y = y >= 0 ? y : 0;
        }

        if (y >= 0) {
          int[] position = fr.pcsoft.wdjava.ui.utils.PositionUtils.versUnite(0, (int) y, vChamp, aUnit);
          y = position[1];
        }
      }

      return new WDEntier4(y);
    } finally {
      vContexte.release();
    }
  }
}
