/*
 * Implements list-control operations that add items, remove all items and show an item. Each
 * public method opens a runtime context named by an entry of table a, resolves the control through
 * findList and releases the context in a finally block. deleteAll and display mark changes as
 * programmatic selection for the length of the call. They clear that mark only if a control was
 * found. The methods are static synchronized, so calls into this class run one at a time.
 */
package fr.pcsoft.wdjava.a;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.ui.champs.ListeElements;
import fr.pcsoft.wdjava.ui.utils.ControlFinder;

public class ListFunctions {

	/**
	 * Filled once at class initialisation. The methods shown read indexes 3, 7 and 16 of the 22
	 * entries.
	 */
	private static final String[] a = { a(a("")), a(a("")), a(a("")),
			a(a("")), a(a("")), a(a("")),
			a(a("")), a(a("")), a(a("")),
			a(a("")), a(a("")), a(a("")),
			a(a("")), a(a("")), a(a("")),
			a(a("")), a(a("")), a(a("")),
			a(a("")), a(a("")), a(a("")),
			a(a("")) };
	
	public synchronized static WDBooleen addItems(WDObjet wdLstField, String aListItems) {
	    WDContexte vCtx = fr.pcsoft.wdjava.core.context.ContextManager.enter(a[3], 12);
	    try {
	      // Passing false accepts only a memory list. Any other control raises an error in
	      // findList.
	      fr.pcsoft.wdjava.ui.champs.ListeElements ctrlLstField = findList(wdLstField, false);
	      return new WDBooleen(ctrlLstField.ajouterElements(aListItems));
	    } finally {
	      vCtx.release();
	    }
	  }

	  /**
	   * Searches for the general ListeElements type, so any list control type matches.
	   */
	  private static ListeElements findList(WDObjet pLstField, boolean pControleMemeSource) {
	    return findList(pLstField, pControleMemeSource, ListeElements.class);
	  }

	  // Resolves the control; reports an error and returns what was found when it fails or is not a memory control
	  private static <T extends ListeElements> T findList(WDObjet pObj, boolean pControleMemeSource, Class<T> pTypeSearch) {
	    T vListField = null;

	    try {
	      vListField = ControlFinder.find(pObj, pTypeSearch);
	      // Success requires both that the lookup succeeded and that either the caller accepts any
	      // source or the control is a memory list. Otherwise control falls through to the error
	      // below.
	      if ((pControleMemeSource) || (vListField.isMemoire())) {
	        return vListField;
	      }
	    } catch (fr.pcsoft.wdjava.core.exception.ControlNotFoundException e) {
	    } catch (fr.pcsoft.wdjava.core.exception.ControlTypeException e) {
	    }
	    // Code 1005 is the default. Code 1008 applies only when the requested type is exactly
	    // WDCombo.class, because the check compares identity and not subtypes.
	    int vCodeErreur = 1005;
	    if (pTypeSearch == fr.pcsoft.wdjava.ui.champs.combo.WDCombo.class) {
	      vCodeErreur = 1008;
	    }
	    WDErreurManager.raiseError(new String[] { String.valueOf(vCodeErreur) });

	    // The result is null when the lookup threw. When the control was found but failed the
	    // memory check, that control is returned.
	    return vListField;
	  }

	  // XOR-decodes an obfuscated literal with a five-value rolling key
	  private static String a(char[] value) {
	    char c;
	    int i = 0;

	    for (int length = value.length; length > i; i++) {
	      c = value[i];

	      switch (i % 5) {
	      case 0: {
	        c ^= 'g';
	        break;
	      }
	      case 1: {
	        c ^= 'k';
	        break;
	      }
	      case 2: {
	        c ^= '\u0011';
	        break;
	      }
	      case 3: {
	        c ^= 'q';
	        break;
	      }
	      default: {
	        c ^= '\u0011';
	        break;
	      }
	      }

	      value[i] = c;
	    }

	    return new String(value).intern();
	  }

	  public synchronized static void deleteAll(WDObjet wdLstField) {
	    WDContexte vCtx = fr.pcsoft.wdjava.core.context.ContextManager.enter(a[16], 12);
	    // Declared outside the try so the finally block can see it. It stays null if findList
	    // throws.
	    fr.pcsoft.wdjava.ui.champs.ListeElements ctrlLstField = null;
	    try {
	      ctrlLstField = findList(wdLstField, false);
	      // The flag is set before supprimerTout so the removal counts as programmatic. The
	      // finally block resets it even if the removal throws.
	      ctrlLstField.setSelectionParProgrammation(true);
	      ctrlLstField.supprimerTout();
	    } finally {
	      if (ctrlLstField != null) {
	        ctrlLstField.setSelectionParProgrammation(false);
	      }
	      vCtx.release();
	    }
	  }

	  public synchronized static void display(WDObjet wdLstField, WDObjet wdIndexItem) {
	    WDContexte vCtx = fr.pcsoft.wdjava.core.context.ContextManager.enter(a[7], 12);
	    fr.pcsoft.wdjava.ui.champs.ListeElements ctrlLstField = null;
	    try {
	      // Passing true accepts the list whatever its data source, unlike addItems and deleteAll.
	      ctrlLstField = findList(wdLstField, true);
	      ctrlLstField.setSelectionParProgrammation(true);
	      // A numeric argument selects the item to show by integer through getInt. Any other value
	      // is passed as a string.
	      if (wdIndexItem.isNumerique()) {
	        ctrlLstField.listeAffiche(wdIndexItem.getInt());
	      } else {
	        ctrlLstField.listeAffiche(wdIndexItem.getString());
	      }
	    } finally {
	      if (ctrlLstField != null) {
	        ctrlLstField.setSelectionParProgrammation(false);
	      }
	      vCtx.release();
	    }
	  }

	  private static char[] a(String s) {
	    char[] value = s.toCharArray();
	    if (value.length == 1) {

	      value[0] ^= '\u0011';
	    }

	    return value;
	  }

	  public static void display(WDObjet wdLstField) {
	    // Delegates to the two-argument display with a new WDChaine. It needs no synchronized
	    // modifier because the method it calls is synchronized.
	    display(wdLstField, new WDChaine(""));
	  }
}
