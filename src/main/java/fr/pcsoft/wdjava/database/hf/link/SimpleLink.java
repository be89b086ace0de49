/*
 * A link to one field of one table, named by lower-cased, normalized table and field names. The
 * names come from a separator-delimited string, from an indirection lookup, or are given directly.
 * Tables resolve through WDHF_Contexte on each call, by name and then by alias. getValue and
 * setValue read and write the resolved field. Subclasses override isIndirect, getTable, getField,
 * getValue and toKey to route the link through other tables. An enabled flag and an optional
 * display name are kept alongside.
 */
package fr.pcsoft.wdjava.database.hf.link;

import fr.pcsoft.wdjava.core.WDIndirection;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.codepage.StringUtils;
import fr.pcsoft.wdjava.database.hf.BaseSqlDialect;
import fr.pcsoft.wdjava.database.hf.DataField;
import fr.pcsoft.wdjava.database.hf.DatabaseTable;
import fr.pcsoft.wdjava.database.hf.FieldDescriptor;
import fr.pcsoft.wdjava.database.hf.WDHF_Contexte;

public class SimpleLink implements FieldLink {

	protected String tableName = null;
	protected String fieldName = null;
	protected String customName;
	
	/**
	 * Enabled flag, true by default. setEnabled sets it directly, and setTableName recomputes it
	 * from whether the table resolves.
	 */
	private boolean exists = true;

	public SimpleLink() {
	}

	/**
	 * Le lien doit indiquer le couple Clef/Valeur: la table et le champ
	 * 
	 * @param lien:
	 *            lien 'source'.<br>
	 */
	public SimpleLink(String lien) {
		if (lien != null) {
			// With an empty separator the whole string is kept as a single part, which sends it to
			// the indirection branch below.
			String[] idParts = separator.length() == 0 ? new String[] {lien} : lien.split(separator);
			if (idParts.length<=1) {
				// Sinon, résolution du champ par indirection
				FieldDescriptor field = (FieldDescriptor) WDIndirection.get(lien, 6);
				if (field != null) {
					idParts = new String[2];
					idParts[0] = field.table.getName();
					idParts[1] = field.name;
				}
			} 
			
			if(idParts.length>1){
				tableName = StringUtils.normalize(idParts[0].toLowerCase());
				fieldName = StringUtils.normalize(idParts[1].toLowerCase());
			}
			
		}
	}

	/**
	 * The names are stored exactly as given, without the lower-casing and normalizing the string
	 * constructor applies.
	 */
	public SimpleLink(String tbl, String fld) {
		tableName = tbl;
		fieldName = fld;
	}

	/**
	 * The checks run in order and stop at the first true one. Example: a numeric value of 0
	 * returns true without calling getString; a non-numeric value is compared against an empty
	 * string.
	 */
	protected static boolean isEmptyValue(WDObjet r) {
		return r == null 
				|| r.isValeurNull() 
				|| (r.isNumerique() && r.getInt() == 0) 
				|| r.getString().equals("");
	}

	/**
	 * Returns null when the table does not resolve, so callers need only one null check.
	 */
	private DataField resolveField() {
		DatabaseTable hftbl = (DatabaseTable) resolveTable();
		return hftbl != null ? hftbl.getField(fieldName) : null;
	}

	@Override
	public void reset() {
		tableName = null;
		fieldName = null;
		customName=null;
	}

	@Override
	public final void setValue(WDObjet wdObjet) {
		// Indirect links do nothing here. For direct links, a field that does not resolve also
		// leaves the value unwritten.
		if (isIndirect()) {
			return;
		}

		DataField hchamp = resolveField();
		if (hchamp != null) {
			((WDObjet) hchamp).setValeur(wdObjet);
		}
	}

	@Override
	public final void setEnabled(boolean b) {
		exists = b;
	}

	@Override
	public final boolean matchesTable(String nomTable) {
		boolean matchOk = false;
		if (nomTable != null && nomTable.equals("") == false) {
			DatabaseTable hftbl = WDHF_Contexte
					.getInstance()
					.findTable(
							nomTable,
							false);
			matchOk = hftbl != null && StringUtils.compare(hftbl.getName(),
					tableName, 20) == 0;
		}
		return matchOk;
	}

	@Override
	public final void getValueInto(WDObjet contenu) {
		contenu.setValeur(getValue());
	}

	@Override
	public final void setTableName(String nomTable) {
		// nomTable must not be null, since toLowerCase is called on it. Clearing customName makes
		// getDisplayName fall back to toKey.
		tableName = StringUtils.normalize(nomTable.toLowerCase());
		exists = resolveTable() != null;
		customName = null;
	}

	@Override
	public final boolean isEnabled() {
		return exists;
	}

	/*
	 * @see fr.pcsoft.wdjava.core.binding.DataLink#getDisplayName()
	 */
	@Override
	public final String getDisplayName() {
		// Uses the custom name if one is set; otherwise it uses the key built by the most-derived
		// toKey.
		return customName!=null?customName:toKey();
	}

	public final void setCustomName(String nom) {
		customName = nom;
	}
	
	/*
	 * @see fr.pcsoft.wdjava.core.binding.DataLink#getValue()
	 */
	@Override
	public WDObjet getValue() {
		// Reads through the field resolved now, so a table opened or closed since the last call is
		// taken into account.
		DataField hchamp = resolveField();
		return hchamp == null ? UNRESOLVED_VALUE : ((WDObjet) hchamp).getValeur();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see fr.pcsoft.wdjava.database.hf.link.FieldLink#getField()
	 */
	@Override
	public DataField getField() {
		return resolveField();
	}

	public final BaseSqlDialect resolveTable() {
		// The name is tried first and the alias second; null is returned when neither matches.
		DatabaseTable r = WDHF_Contexte.getInstance().getTableByName(tableName);
		if (r == null) {
			r = WDHF_Contexte.getInstance().getTableByAlias(tableName);
			if (r == null) {
				r = null;
			}
		}
		return r;
	}

	

	@Override
	public String getTableName() {
		return tableName;
	}

	/**
	 * By default this is the source table. The compound links return their lookup table instead.
	 */
	public BaseSqlDialect getTable() {
		return resolveTable();
	}

	

	/**
	 * Par défaut un simple lien n'est pas indirect
	 */
	public boolean isIndirect() {
		// SimpleLink.setValue writes only while this returns false.
		return false;
	}
	
	/**
	 * Computed once at class load by XORing each character with a key picked by its index modulo
	 * 5. The string constructor splits on it.
	 */
	final static private String separator;

	static {
		char[] tabCaracteres = "".toCharArray();
		if (tabCaracteres.length == 1) {
			tabCaracteres[0] ^= 0x74;
		}
		// La clef du XOR change selon la position du caractère
		for (int i = 0, longueur = tabCaracteres.length; longueur > i; i++) {
			char clef;
			switch (i % 5) {
			case 0:
				clef = 0x4D;
				break;
			case 1:
				clef = 0x69;
				break;
			case 2:
				clef = 0x42;
				break;
			case 3:
				clef = 0x4E;
				break;
			default:
				clef = 0x74;
				break;
			}
			tabCaracteres[i] = (char) (tabCaracteres[i] ^ clef);
		}
		separator = new String(tabCaracteres).intern();
	}

	protected String toKey(){
		// Joins the table and field names. A null name is appended as the text "null".
		return new StringBuffer().append(tableName).append("").append(fieldName).toString();
	}
	
}
