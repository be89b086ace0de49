/*
 * Static functions acting on repeated zone controls: adding an element, clearing all rows,
 * displaying and reading the selection. Each public method that enters a context uses a key from
 * the keys table and level 4, resolves the control through getZone, delegates to a WDZoneRepetee
 * method and releases the context in finally. Those four methods are synchronized on the class, so
 * only one of them runs at a time. The single-argument showTable is not synchronized itself but
 * calls the synchronized overload. No exception is caught here; a failure passes up to the caller
 * after the context is released.
 */
package fr.pcsoft.wdjava.support;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.context.ContextManager;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.exception.ControlNotFoundException;
import fr.pcsoft.wdjava.core.exception.ControlTypeException;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.ui.UiElement;
import fr.pcsoft.wdjava.ui.champs.AttributeOwner;
import fr.pcsoft.wdjava.ui.champs.zr.WDAttributZR;
import fr.pcsoft.wdjava.ui.champs.zr.WDZoneRepetee;
import fr.pcsoft.wdjava.ui.utils.ControlFinder;

public class RepeatedZoneFunctions
{
   /**
    * Context keys built once at class initialization; the highest index used is 29, so the array
    * must hold at least 30 entries.
    */
   private static final String[] keys = new String[]{decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars(""))};

   public static synchronized WDEntier4 addElement(WDObjet cellules, WDObjet[] cellulesSuppl)
   {
      WDContexte ctx = ContextManager.enter(keys[14], 4);
      WDEntier4 result;
      try
      {
         WDZoneRepetee zr = getZone(cellules, WDZoneRepetee.class);
         // The int returned by ajouterElement is wrapped as a WDEntier4.
         result = new WDEntier4(zr.ajouterElement(cellulesSuppl));
      }
      finally
      {
         ctx.release();
      }
      return result;
   }

   public static synchronized void clearTable(WDObjet listeCellule)
   {
      WDContexte ctx = ContextManager.enter(keys[10], 4);
      try
      {
         WDZoneRepetee szr = getZone(listeCellule, WDZoneRepetee.class);
         szr._tableSupprimeTout();
      }
      finally
      {
         ctx.release();
      }
   }

   public static synchronized void showTable(WDObjet liste, WDObjet position)
   {
      WDContexte ctx = ContextManager.enter(keys[29], 4);
      try
      {
         WDZoneRepetee szr = getZone(liste, WDZoneRepetee.class);
         // A numeric position is passed as an int, and any other value is passed as its string
         // form.
         if (position.isNumerique())
         {
            szr._tableAffiche(position.getInt());
         }
         else
         {
            szr._tableAffiche(position.getString());
         }
      }
      finally
      {
         ctx.release();
      }
   }

   public static synchronized WDEntier4 getTableSelection(WDObjet liste)
   {
      WDContexte ctx = ContextManager.enter(keys[3], 4);
      WDEntier4 result;
      try
      {
         WDZoneRepetee szr = getZone(liste, WDZoneRepetee.class);
         // _tableSelect already yields a WDEntier4, which is returned as it is.
         result = szr._tableSelect();
      }
      finally
      {
         ctx.release();
      }
      return result;
   }

   public static void showTable(WDObjet liste)
   {
      // Delegates to the two-argument form with a WDChaine as the position.
      showTable(liste, new WDChaine(""));
   }

   /**
    * Finds obj as a control of the requested type. When the control is not found, or when the type
    * does not match for any type other than WDAttributZR, an error is raised and null is what
    * remains. For WDAttributZR, a type mismatch gets one more try through an AttributeOwner.
    */
   private static final <T extends UiElement> T getZone(WDObjet obj, Class<T> type)
   {
      UiElement zr;
      try
      {
         zr = ControlFinder.find(obj, type);
      }
      catch (ControlNotFoundException ex)
      {
         WDErreurManager.raiseError(new String[]{});
         zr = null;
      }
      catch (ControlTypeException ex)
      {
         if (type == WDAttributZR.class)
         {
            // an attribute may also be reached through the first attribute of its owner
            AttributeOwner owner = obj.checkType(AttributeOwner.class);
            if (owner != null)
            {
               zr = owner.getPremierAttribut();
               if (zr instanceof WDAttributZR)
               {
                  // On this path type is WDAttributZR.class, so the cast matches the requested
                  // type.
                  return (T) zr;
               }
            }
            // Reached when obj is not an AttributeOwner, or when its first attribute is of another
            // kind.
            WDErreurManager.raiseError(new String[]{});
            zr = null;
         }
         else
         {
            WDErreurManager.raiseError(new String[]{});
            zr = null;
         }
      }
      return (T) zr;
   }

   /**
    * Flips a one-character input with '3' before decode; inputs of other lengths pass through
    * unchanged.
    */
   private static char[] toChars(String string)
   {
      char[] chars = string.toCharArray();
      if (1 == chars.length)
      {
         chars[0] = (char)(chars[0] ^ '3');      }      return chars;
   }

   /**
    * XORs each character in place with a mask that repeats every five positions; for example index
    * 6 gives 6 % 5 = 1 and mask 42. dec starts at 0, but every position overwrites it before use.
    * The result is interned.
    */
   private static String decode(char[] chars)
   {
      int dec = 0;
      int length = chars.length;
      for (int i = 0; length > i; ++i)
      {
         char key = chars[i];
         int pass1 = i % 5;
         switch (pass1)
         {
            case 0:
               dec = 66;               break;
            case 1:
               dec = 42;               break;
            case 2:
               dec = 23;               break;
            case 3:
               dec = 37;               break;
            default:
               dec = 51;         }
         chars[i] = (char)(key ^ dec);
      }
      return new String(chars).intern();
   }
}
