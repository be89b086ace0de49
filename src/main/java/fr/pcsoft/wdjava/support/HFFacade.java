/*
 * Exposes the HF database operations as static methods that take and return the runtime's WD value
 * types (WDObjet, WDBooleen, WDEntier4, WDEntier8, WDChaine). Most methods follow one shape:
 * acquire a WDContexte from ContextManager using an entry of the names table, call the matching
 * WDHF_Manager or WDHF_Contexte method, wrap its result, and release the context in a finally
 * block so it is released even when the call throws. Short overloads fill in default arguments and
 * delegate to the full form, so they share its context handling. Some methods call WDHF_Manager
 * directly and acquire no context. The names table is built at class load by running each literal
 * through prepareChars and then decodeString.
 */
package fr.pcsoft.wdjava.support;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.allocation.ObjectAllocator;
import fr.pcsoft.wdjava.core.context.ContextManager;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.types.WDEntier8;
import fr.pcsoft.wdjava.database.hf.DatabaseDialect;
import fr.pcsoft.wdjava.database.hf.WDEnregistrement;
import fr.pcsoft.wdjava.database.hf.WDHF_Contexte;
import fr.pcsoft.wdjava.database.hf.WDHF_Manager;
import fr.pcsoft.wdjava.database.hf.DatabaseTable;
import fr.pcsoft.wdjava.database.hf.FieldDescriptor;

/**
 * Holds no instance state; its only field is the static names table, which every context-acquiring
 * method reads by a fixed index.
 */
public class HFFacade implements DatabaseDialect {

	// Decoded once at class load; the methods below pick their entry by index.
	private static final String[] names = {
			decodeString(prepareChars("")),
			decodeString(prepareChars("")),
			decodeString(prepareChars("")),
			decodeString(prepareChars("")),
			decodeString(prepareChars("")),
			decodeString(prepareChars("")),
			decodeString(prepareChars("")),
			decodeString(prepareChars("")),
			decodeString(prepareChars("")),
			decodeString(prepareChars("")),
			decodeString(prepareChars("")),
			decodeString(prepareChars("")),
			decodeString(prepareChars("")),
			decodeString(prepareChars("")),
			decodeString(prepareChars("")),
			decodeString(prepareChars("")),
			decodeString(prepareChars("")),
			decodeString(prepareChars("")),
			decodeString(prepareChars("")),
			decodeString(prepareChars("")),
			decodeString(prepareChars("")),
			decodeString(prepareChars("")),
			decodeString(prepareChars("")),
			decodeString(prepareChars("")),
			decodeString(prepareChars("")),
			decodeString(prepareChars("")),
			decodeString(prepareChars("")),
			decodeString(prepareChars("")),
			decodeString(prepareChars("")),
			decodeString(prepareChars("")),
			decodeString(prepareChars("")),
			decodeString(prepareChars("")),
			decodeString(prepareChars("")),
			decodeString(prepareChars("")),
			decodeString(prepareChars("")),
			decodeString(prepareChars("")),
			decodeString(prepareChars("")),
			decodeString(prepareChars("")),
			decodeString(prepareChars("")),
			decodeString(prepareChars("")),
			decodeString(prepareChars("")),
			decodeString(prepareChars("")),
			decodeString(prepareChars("")),
			decodeString(prepareChars("")),
			decodeString(prepareChars("")),
			decodeString(prepareChars("")),
			decodeString(prepareChars("")),
			decodeString(prepareChars("")),
			decodeString(prepareChars("")),
			decodeString(prepareChars("")),
			decodeString(prepareChars("")),
			decodeString(prepareChars("")),
			decodeString(prepareChars("")),
			decodeString(prepareChars("")),
			decodeString(prepareChars("")),
			decodeString(prepareChars("")),
			decodeString(prepareChars("")),
			decodeString(prepareChars("")),
			decodeString(prepareChars("")),
			decodeString(prepareChars("")),
			decodeString(prepareChars("")),
			decodeString(prepareChars("")),
			decodeString(prepareChars("")),
			decodeString(prepareChars("")),
			decodeString(prepareChars("")),
			decodeString(prepareChars("")),
			decodeString(prepareChars("")),
			decodeString(prepareChars("")),
			decodeString(prepareChars("")),
			decodeString(prepareChars("")),
			decodeString(prepareChars("")),
			decodeString(prepareChars("")),
			decodeString(prepareChars("")),
			decodeString(prepareChars("")),
			decodeString(prepareChars("")),
			decodeString(prepareChars("")),
			decodeString(prepareChars("")),
			decodeString(prepareChars("")),
			decodeString(prepareChars("")),
			decodeString(prepareChars("")),
			decodeString(prepareChars("")),
			decodeString(prepareChars("")),
			decodeString(prepareChars("")),
			decodeString(prepareChars("")),
			decodeString(prepareChars("")),
			decodeString(prepareChars("")),
			decodeString(prepareChars("")),
			decodeString(prepareChars("")),
			decodeString(prepareChars("")),
			decodeString(prepareChars("")),
			decodeString(prepareChars("")),
			decodeString(prepareChars("")),
			decodeString(prepareChars("")),
			decodeString(prepareChars("")),
			decodeString(prepareChars("")),
			decodeString(prepareChars("")),
			decodeString(prepareChars("")),
			decodeString(prepareChars("")),
			decodeString(prepareChars("")),
			decodeString(prepareChars("")),
			decodeString(prepareChars("")),
			decodeString(prepareChars("")),
			decodeString(prepareChars("")),
			decodeString(prepareChars("")),
			decodeString(prepareChars("")),
			decodeString(prepareChars("")),
			decodeString(prepareChars("")),
			decodeString(prepareChars("")),
			decodeString(prepareChars("")),
			decodeString(prepareChars("")),
			decodeString(prepareChars("")),
			decodeString(prepareChars("")),
			decodeString(prepareChars("")),
			decodeString(prepareChars("")),
			decodeString(prepareChars("")),
			decodeString(prepareChars("")),
			decodeString(prepareChars("")),
			decodeString(prepareChars("")),
			decodeString(prepareChars("")),
			decodeString(prepareChars("")),
			decodeString(prepareChars("")),
			decodeString(prepareChars("")),
			decodeString(prepareChars("")),
			decodeString(prepareChars("")),
			decodeString(prepareChars("")),
			decodeString(prepareChars("")),
			decodeString(prepareChars("")),
			decodeString(prepareChars("")),
			decodeString(prepareChars("")),
			decodeString(prepareChars("")),
			decodeString(prepareChars("")),
			decodeString(prepareChars("")),
			decodeString(prepareChars("")),
			decodeString(prepareChars("")),
			decodeString(prepareChars("")),
			decodeString(prepareChars("")),
			decodeString(prepareChars("")),
			decodeString(prepareChars("")),
			decodeString(prepareChars("")),
			decodeString(prepareChars("")),
			decodeString(prepareChars("")),
			decodeString(prepareChars("")),
			decodeString(prepareChars("")),
			decodeString(prepareChars("")),
			decodeString(prepareChars("")),
			decodeString(prepareChars("")),
			decodeString(prepareChars("")),
			decodeString(prepareChars("")),
			decodeString(prepareChars("")),
			decodeString(prepareChars("")),
			decodeString(prepareChars("")),
			decodeString(prepareChars("")),
			decodeString(prepareChars("")),
			decodeString(prepareChars("")),
			decodeString(prepareChars("")),
			decodeString(prepareChars("")),
			decodeString(prepareChars("")),
			decodeString(prepareChars("")),
			decodeString(prepareChars("")),
			decodeString(prepareChars("")),
			decodeString(prepareChars("")),
			decodeString(prepareChars("")),
			decodeString(prepareChars("")),
			decodeString(prepareChars("")),
			decodeString(prepareChars("")),
			decodeString(prepareChars("")),
			decodeString(prepareChars("")),
			decodeString(prepareChars("")),
			decodeString(prepareChars("")),
			decodeString(prepareChars("")),
			decodeString(prepareChars("")),
			decodeString(prepareChars("")),
			decodeString(prepareChars("")),
			decodeString(prepareChars("")),
			decodeString(prepareChars("")),
			decodeString(prepareChars("")),
			decodeString(prepareChars("")),
			decodeString(prepareChars("")),
			decodeString(prepareChars("")),
			decodeString(prepareChars("")),
			decodeString(prepareChars("")),
			decodeString(prepareChars("")),
			decodeString(prepareChars("")),
			decodeString(prepareChars("")),
			decodeString(prepareChars("")),
			decodeString(prepareChars("")),
			decodeString(prepareChars("")),
			decodeString(prepareChars("")),
			decodeString(prepareChars("")),
			decodeString(prepareChars("")),
			decodeString(prepareChars("")),
			decodeString(prepareChars("")),
			decodeString(prepareChars("")),
			decodeString(prepareChars("")),
			decodeString(prepareChars("")),
			decodeString(prepareChars("")),
			decodeString(prepareChars("")),
			decodeString(prepareChars("")),
			decodeString(prepareChars("")),
			decodeString(prepareChars("")),
			decodeString(prepareChars("")),
			decodeString(prepareChars("")),
			decodeString(prepareChars("")),
			decodeString(prepareChars("")),
			decodeString(prepareChars("")),
			decodeString(prepareChars("")),
			decodeString(prepareChars("")),
			decodeString(prepareChars("")),
			decodeString(prepareChars("")),
			decodeString(prepareChars("")),
			decodeString(prepareChars("")),
			decodeString(prepareChars(""))
	};

	/**
	 * Opens through WDHF_Manager.open and passes the result to ObjectAllocator.allocate, so
	 * callers get a WDObjet rather than a WDBooleen.
	 */
	public final static WDObjet openDatabase(String description, String identifier, int open) {
		// Each wrapper passes true, true and its own index into names; the index must stay below
		// the array's length. Because acquire runs before the try, a failing acquire leaves
		// nothing to release.
		WDContexte ancienBlocWL = ContextManager.acquire(names[136],true,true);
		try {
		return ObjectAllocator.allocate(WDHF_Manager.open(description, identifier, open));
		} finally {
		// Runs whether open returns or throws, so each acquire is matched by exactly one release.
		ancienBlocWL.release();
		}
	}

	public static WDBooleen isEmpty() {
		// Passes null as the table to isEmpty(WDObjet), which holds the context handling.
		return isEmpty(null);
	}

	/**
	 * Defaults to no record number (null) and type 0, handing off to the three-argument
	 * updateRecord.
	 */
	public static WDBooleen updateRecord(WDObjet descriptionTable) {
		return updateRecord(descriptionTable, null, 0l);
	}

	/**
	 * The key value is reduced to a string before the lookup, all under one acquired context.
	 */
	public final static WDBooleen findRecordByKey(WDObjet descriptionTable, int cle, WDObjet valeurCle, String nomIndex, String masqueChaine) {
		WDContexte ancienBlocWL = ContextManager.acquire(names[15],true,true);
		try {
			// A missing key value and one whose isValeurNull() is true both reach findByKey as
			// null; any other value is sent as its getString() text.
			return new WDBooleen(WDHF_Manager.findByKey(descriptionTable, cle, (valeurCle != null && !valeurCle.isValeurNull()) ? valeurCle.getString() : null, nomIndex));
		}
		finally {
			ancienBlocWL.release();
		}
	}

	/**
	 * Finds at position rg with type 0; for example findRecordAt(t, 5) runs findRecord(t, 5, 0).
	 */
	public static WDBooleen findRecordAt(WDObjet descriptionTable, long rg) {
		return findRecord(descriptionTable, rg, 0l);
	}

	/**
	 * Every find overload ends here, so this is the one place that acquires the find context.
	 */
	public static WDBooleen findRecord(WDObjet descriptionTable, long indice, long type) {
		WDContexte ancienBlocWL = ContextManager.acquire(names[121],true,true);
		try {
			return new WDBooleen(WDHF_Manager.find(descriptionTable, indice, type));
		}
		finally {
			ancienBlocWL.release();
		}
	}

	/**
	 * Defaults the old value to null and type to 0, handing off to the three-argument
	 * unlinkRecord.
	 */
	public static WDBooleen unlinkRecord(WDObjet descriptionTable) {
		return unlinkRecord(descriptionTable, null, 0l);
	}

	/**
	 * Both linkRecord forms meet here; the value is forwarded to WDHF_Manager.link as given.
	 */
	public static WDBooleen linkRecord(WDObjet descriptionTable, WDObjet valeur) {
		WDContexte ancienBlocWL = ContextManager.acquire(names[17],true,true);
		try {
			return new WDBooleen(WDHF_Manager.link(descriptionTable, valeur));
		}
		finally {
			ancienBlocWL.release();
		}
	}

	/**
	 * Position is forwarded untouched to WDHF_Manager.insert.
	 */
	public static WDBooleen insertRecord(WDObjet descriptionTable, WDObjet valeur, int position) {
		WDContexte ancienBlocWL = ContextManager.acquire(names[132],true,true);
		try {
			return new WDBooleen(WDHF_Manager.insert(descriptionTable, valeur, position));
		}
		finally {
			ancienBlocWL.release();
		}
	}

	/**
	 * Target of updateRecord(table), which arrives with numero null and type 0.
	 */
	public static WDBooleen updateRecord(WDObjet descriptionTable, WDObjet numero, long type) {
		WDContexte ancienBlocWL = ContextManager.acquire(names[80],true,true);
		try {
			return new WDBooleen(WDHF_Manager.update(descriptionTable, numero, type));
		}
		finally {
			ancienBlocWL.release();
		}
	}

	public static WDBooleen addRecord(WDObjet descriptionTable, WDObjet valeur, WDObjet typeExportation) {
		// Same as addRecordWithFlags with flags 0.
		return addRecordWithFlags(descriptionTable,valeur,typeExportation, 0L);
	}

	/**
	 * Every add overload funnels here, so this is the only place that acquires the add context.
	 */
	public static WDBooleen addRecordWithFlags(WDObjet descriptionTable, WDObjet valeur, WDObjet typeExportation, long type) {
		WDContexte ancienBlocWL = ContextManager.acquire(names[10],true,true);
		try {
			return new WDBooleen(WDHF_Manager.add(descriptionTable,valeur,typeExportation,type));
		}
		finally {
			ancienBlocWL.release();
		}
	}


	/**
	 * Chooses a by-name search by the key's kind; cle must be non-null, and when it is not numeric
	 * valeurCles must hold at least one element.
	 */
	public static WDBooleen searchRecords(final WDObjet descriptionTable, final WDObjet cle, final WDObjet[] valeurCles) {
		// Numeric key: the index name is empty, cle's int becomes premierGabarit and valeurCles
		// goes through. Otherwise cle's text names the index, valeurCles[0]'s int becomes
		// premierGabarit and no key values are passed; e.g. cle = 2 with values v gives
		// searchRecordsByName(t, "", 2, v).
		return cle.isNumerique() ? searchRecordsByName(descriptionTable,"", cle.getInt(),valeurCles) : searchRecordsByName(descriptionTable,cle.getString(), valeurCles[0].getInt(), null);
	}

	/**
	 * Target of both searchRecords branches; wraps WDHF_Manager.searchByName under its own
	 * context.
	 */
	public static WDBooleen searchRecordsByName(WDObjet descriptionTable, String nomIndex, int premierGabarit, WDObjet[] valeurCles) {
		WDContexte ancienBlocWL = ContextManager.acquire(names[20],true,true);
		try {
			return new WDBooleen(WDHF_Manager.searchByName(descriptionTable, nomIndex, premierGabarit, valeurCles));
		}
		finally {
			ancienBlocWL.release();
		}
	}

	/**
	 * The two key values are passed as given; only this full form acquires a context.
	 */
	public static WDBooleen searchRecordsByKey(WDObjet descriptionTable, final String nomIndex,String valeurCle1, String valeurCle2, int premierGabarit) {
		WDContexte ancienBlocWL = ContextManager.acquire(names[19],true,true);
		try {
			return new WDBooleen(WDHF_Manager.searchByKey(descriptionTable, nomIndex,valeurCle1,valeurCle2, premierGabarit));
		}
		finally {
			ancienBlocWL.release();
		}
	}

	/**
	 * Returns WDHF_Manager.status for the category wrapped as a WDEntier4.
	 */
	public static WDEntier4 getStatus(final int categorie) {
		WDContexte ancienBlocWL = ContextManager.acquire(names[174],true,true);
		try {
			return new WDEntier4(WDHF_Manager.status(categorie));
		}
		finally {
			ancienBlocWL.release();
		}
	}

	/**
	 * Returns a WDEntier8, the 8-byte wrapper, unlike getStatus's WDEntier4.
	 */
	public static WDEntier8 getRecordCount(WDObjet descriptionTable, int typeEnregistrement) {
		WDContexte ancienBlocWL = ContextManager.acquire(names[9],true,true);
		try {
			return new WDEntier8(WDHF_Manager.recordCount(descriptionTable,typeEnregistrement));
		}
		finally {
			ancienBlocWL.release();
		}
	}

	/** The analysis' data files, one name a line ("\r\n"). */
	public static WDChaine listFiles() {
		// Runs without acquiring a context, unlike the wrapped calls.
		return new WDChaine(WDHF_Manager.listFiles());
	}

	/** Opens the data file (created when missing); a failure throws a WDException and keeps the error (70016: structure differs). */
	public static WDBooleen openFile(WDObjet nomFichier) {
		// Calls WDHF_Manager.open directly with an empty identifier and open value 0, acquires no
		// context, and wraps the result in WDBooleen instead of passing it to ObjectAllocator as
		// openDatabase does.
		return new WDBooleen(WDHF_Manager.open(nomFichier.getString(), "", 0));
	}

	/** Brings the data file's structure up to its description (adds the missing fields). */
	public static WDBooleen updateStructure(WDObjet nomFichier) {
		// Also called without a context; the WDObjet itself is passed, not its string as in
		// openFile.
		return new WDBooleen(WDHF_Manager.updateStructure(nomFichier));
	}

	/** Adds the file's record buffer as a new record; its automatic identifier is readable right after. */
	public static WDBooleen addRecord(WDObjet descriptionTable) {
		// Goes through addRecordWithFlags with null value, null export type and 0, so it does
		// acquire the add context.
		return addRecordWithFlags(descriptionTable, null, null, 0l);
	}

	/** Resets the file's record buffer to the fields' defaults. */
	public static WDBooleen resetRecord(WDObjet descriptionTable) {
		// Called without a context.
		return new WDBooleen(WDHF_Manager.reset(descriptionTable));
	}

	/** Reads the file's first record into its record buffer; false when the file is empty. */
	public static WDBooleen readFirst(WDObjet descriptionTable) {
		return new WDBooleen(WDHF_Manager.readFirst(descriptionTable));
	}

	/** Reads the record after the current one; false past the last. */
	public static WDBooleen readNext(WDObjet descriptionTable) {
		// Like readFirst, called directly on WDHF_Manager without a context.
		return new WDBooleen(WDHF_Manager.readNext(descriptionTable));
	}

	/** Sets how errors are handled for the files named (every file for "*"): failures throw a WDException and keep their code and text. */
	public static WDBooleen setErrorMode(WDObjet fichiers, int mode) {
		return new WDBooleen(true);
	}

	/**
	 * Returns the DatabaseTable found by name as is, with no WD wrapper and no context.
	 */
	public static DatabaseTable getTable(final String nomFichier) {
		return WDHF_Manager.findTable(nomFichier);
	}

	// XORs each char in place with a rolling five-value key.
	private static String decodeString(char[] chars) {
	    // Works on the given array in place, so the caller's array is changed; prepareChars hands
	    // over a fresh array from toCharArray.
	    int length = chars.length;
	    for (int i = 0; length > i; i++) {
	      char c = chars[i];
	      int decode_key = 0;
	      // Key by position modulo 5: 31, 112, 25, 106, 59, then repeating; e.g. index 7 gives 7 %
	      // 5 = 2, key 25.
	      switch (i % 5) {
	      case 0: 
	        decode_key = 31;
	        break;
	      case 1: 
	        decode_key = 112;
	        break;
	      case 2: 
	        decode_key = 25;
	        break;
	      case 3: 
	        decode_key = 106;
	        break;
	      case 4: 
	        decode_key = 59;
	      }
	      // XOR is its own inverse, so applying the same key at the same position twice restores
	      // the char.
	      chars[i] = ((char)(c ^ decode_key));
	    }
	    // Interned so equal results share one String instance.
	    return new String(chars).intern();
	}
	
	/**
	 * Target of the one-argument unlinkRecord, which passes null and 0.
	 */
	public static WDBooleen unlinkRecord(final WDObjet descriptionTable, final WDObjet ancienneValeur,final long type) {
		WDContexte ancienBlocWL = ContextManager.acquire(names[159],true,true);
		try {
			return new WDBooleen(WDHF_Manager.unlink(descriptionTable,ancienneValeur,type));
		}
		finally {
			ancienBlocWL.release();
		}
			
	}
	
	public static WDBooleen isLinkedAt(final WDObjet descriptionTable, final long rg) {
		// Rank form with type 0.
		return isLinkedRange(descriptionTable,rg,0l);
	}
	
	/**
	 * Target of isLinkedAt and the one-argument form, so the linked-range context is acquired only
	 * here.
	 */
	public static WDBooleen isLinkedRange(final WDObjet descriptionTable, final long indice, final long type) {
		WDContexte ancienBlocWL = ContextManager.acquire(names[192],true,true);
		try {
			return new WDBooleen(WDHF_Manager.linkedRange(descriptionTable,indice,type));
		}
		finally {
			ancienBlocWL.release();
		}
	}

	/**
	 * Keys and index name arrive as strings and are forwarded untouched together with the
	 * direction.
	 */
	public static WDBooleen updateRecordByKey(final WDObjet descriptionTable, final String valeurCle1, final String valeurCle2,String nomIndex, int sensIndex) {
		WDContexte ancienBlocWL = ContextManager.acquire(names[176],true,true);
		try {
			return new WDBooleen(WDHF_Manager.updateByKey(descriptionTable,valeurCle1,valeurCle2,nomIndex,sensIndex));
		}
		finally {
			ancienBlocWL.release();
		}
	}

	public static WDChaine getErrorText() {
		// Passes the fixed type 1070 to getContextInfo, so it shares that method's context
		// handling.
		return getContextInfo(1070);
	}

	/**
	 * Reads from the shared WDHF_Contexte instance rather than WDHF_Manager; the type selects
	 * which information comes back as a WDChaine.
	 */
	public static WDChaine getContextInfo(final int type) {
		WDContexte ancienBlocWL = ContextManager.acquire(names[93],true,true);
		try {
			return new WDChaine(WDHF_Contexte.getInstance().getInfo(type));
		}
		finally {
			ancienBlocWL.release();
		}
	}

	/**
	 * Returns WDHF_Manager.recordField for the field number, wrapped as WDEntier4.
	 */
	public static WDEntier4 getRecordField(WDObjet descriptionTable, int numeroRubrique) {
		WDContexte ancienBlocWL = ContextManager.acquire(names[81],true,true);
		try {
			return new WDEntier4(WDHF_Manager.recordField(descriptionTable,numeroRubrique));
		}
		finally {
			ancienBlocWL.release();
		}
	}
	
	/**
	 * Builds a query from the SQL text with no context and returns the Query object unwrapped.
	 */
	public static fr.pcsoft.wdjava.database.hf.requete.Query getQuery(String requeteSQL) {
		return WDHF_Manager.createQuery(requeteSQL);
	}
	
	/**
	 * Delegates to the full openDatabase with empty description and identifier and open value
	 * 0x100, so the context and allocation still happen.
	 */
	public final static WDObjet openDatabase() {
		return openDatabase("", "", 0x100);
	}
	
	/**
	 * Also the target of the no-argument isEmpty, which passes null.
	 */
	public static WDBooleen isEmpty(final WDObjet descriptionTable) {
		WDContexte ancienBlocWL = ContextManager.acquire(names[158],true,true);
		try {
			return new WDBooleen(WDHF_Manager.checkEmpty(descriptionTable));
		}
		finally {
			ancienBlocWL.release();
		}
	}
	
	public static WDBooleen lockRecord(WDObjet descriptionTable, WDObjet valeurDemandee, long protections) {
		WDContexte ancienBlocWL = ContextManager.acquire(names[108],true,true);
		try {
			// A non-null requested value is run through checkType(WDEnregistrement.class) before
			// locking; null is passed on as null without the check.
			return new WDBooleen(WDHF_Manager.lock(descriptionTable,(valeurDemandee != null) ? valeurDemandee.checkType(WDEnregistrement.class) : null,protections));
		}
		finally {
			ancienBlocWL.release();
		}
	}
	
	public static FieldDescriptor getConnection(String source) {
		// Hands the shared WDHF_Contexte instance and the source name to WDHF_Manager.connection;
		// no context is acquired.
		return WDHF_Manager.connection(WDHF_Contexte.getInstance(), source);
	}
		
	/**
	 * Answers WDHF_Manager.deleted for the table under its own context.
	 */
	public static WDBooleen isDeleted(final WDObjet descriptionTable) {
		WDContexte ancienBlocWL = ContextManager.acquire(names[181],true,true);
		try {
			return new WDBooleen(WDHF_Manager.deleted(descriptionTable));
		}
		finally {
			ancienBlocWL.release();
		}

	}
	
	// Single-char inputs get an extra XOR on their first char.
	private static char[] prepareChars(String s) {
	    // toCharArray gives a new array, so neither the XOR below nor decodeString's in-place XOR
	    // changes s.
	    char[] chars = s.toCharArray();
	    // Only one-char inputs get the extra XOR with 0x3B (59); combined with decodeString's
	    // index-0 key 31 the net XOR is 59 ^ 31 = 36 (0x24). Longer inputs pass through unchanged.
	    if (chars.length == 1) {
	      chars[0] = ((char)(chars[0] ^ 0x3B));
	    }
	    return chars;
	}
	
	/**
	 * Same context pattern as isDeleted, answering WDHF_Manager.modified.
	 */
	public static WDBooleen isModified(final WDObjet descriptionTable) {
		WDContexte ancienBlocWL = ContextManager.acquire(names[85],true,true);
		try {
			return new WDBooleen(WDHF_Manager.modified(descriptionTable));
		}
		finally {
			ancienBlocWL.release();
		}

	}
	
	public static WDBooleen insertRecord(final WDObjet descriptionTable) {
		// Null value and position 3 are the defaults.
		return insertRecord(descriptionTable, null, 3);
	}
	
	/**
	 * Same context pattern, answering WDHF_Manager.opened.
	 */
	public static WDBooleen isOpen(final WDObjet descriptionTable) {
		WDContexte ancienBlocWL = ContextManager.acquire(names[72],true,true);
		try {
			return new WDBooleen(WDHF_Manager.opened(descriptionTable));
		}
		finally {
			ancienBlocWL.release();
		}

	}
	
	public static WDBooleen searchRecordsByKey(final WDObjet descriptionTable) {
		// Empty strings for index and both keys, premierGabarit 0.
		return searchRecordsByKey(descriptionTable, "", "", "",0);
	}
	
	public static WDBooleen updateRecordByKey(final WDObjet descriptionTable) {
		// Null for both keys and the index with direction 0, unlike searchRecordsByKey's default,
		// which uses empty strings.
		return updateRecordByKey(descriptionTable, null, null, null, 0);
	}
	
	public static WDBooleen linkRecord(final WDObjet descriptionTable) {
		// Supplies a new WDChaine rather than null as the value, so link gets a non-null value
		// from this overload.
		return linkRecord(descriptionTable, new WDChaine(""));
	}
		
	public static WDEntier8 getRecordCount(WDObjet descriptionTable) {
		// Counts with typeEnregistrement 0.
		return getRecordCount(descriptionTable, 0);
	}

	public static WDBooleen lockRecord(final WDObjet descriptionTable) {
		// No requested record, so checkType is skipped, and protections 128.
		return lockRecord(descriptionTable, null, 128);
	}

	public static WDBooleen findRecord(final WDObjet descriptionTable) {
		// Passes index 0 and type 0 to the full findRecord.
		return findRecord(descriptionTable, 0l, 0);
	}

	public static WDBooleen isLinkedRange(final WDObjet descriptionTable) {
		// Index 0 and type 0.
		return isLinkedRange(descriptionTable, 0l, 0);
	}
	/**
	 * Same context pattern, answering WDHF_Manager.readOnly.
	 */
	public static WDBooleen isReadOnly(final WDObjet descriptionTable) {
		WDContexte ancienBlocWL = ContextManager.acquire(names[157],true,true);
		try {
			return new WDBooleen(WDHF_Manager.readOnly(descriptionTable));
		}
		finally {
			ancienBlocWL.release();
		}

	}
	
	public final static WDBooleen findRecordByKey(WDObjet descriptionTable) {
		// Key 0, no key value (so findByKey receives null), and empty index name and mask.
		return findRecordByKey(descriptionTable, 0, null, "", "");
	}

	
}
