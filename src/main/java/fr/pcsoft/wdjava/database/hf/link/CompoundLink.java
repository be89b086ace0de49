/*
 * Resolves a value through one lookup table. It reads the source field named by tableName and
 * fieldName, seeks that value in the sub-table's refField, and returns the sub-table's
 * refValueField from the matched record. The constructor fills both name sets from two
 * separator2-delimited strings. getTable and getField are overridden to point at the sub-table.
 * isIndirect returns true, so the inherited setValue never writes through this link. On any failed
 * step getValue returns UNRESOLVED_VALUE.
 */
package fr.pcsoft.wdjava.database.hf.link;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.codepage.StringUtils;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.database.hf.BaseSqlDialect;
import fr.pcsoft.wdjava.database.hf.DataField;
import fr.pcsoft.wdjava.database.hf.DatabaseTable;
import fr.pcsoft.wdjava.database.hf.FieldDescriptor;
import fr.pcsoft.wdjava.database.hf.WDHF_Contexte;
import fr.pcsoft.wdjava.database.hf.WDHF_Manager;

public class CompoundLink extends SimpleLink {

	/**
	 * Sub-table name, its key field matched against the source value, and the field whose value is
	 * returned; all null until parsed and again after reset.
	 */
	protected String refTable = null;
	protected String refField = null;
	protected String refValueField = null;
	
	public CompoundLink() {}

	/**
	 * Le lien doit indiquer le couple Clef/Valeur: la table et le champ
	 * 
	 * @param lien:
	 *            lien 'source'.<br>
	 * @param lien2:
	 *            lien vers la sous-table.<br>
	 */
	public CompoundLink(String lien, String lien2) {
		if (lien != null) {
			String[] idParts = lien.split(separator2.length() == 0 ? "(?!)" : separator2); // a blank separator splits nothing
			
			// With fewer than two parts nothing is set, so every name stays null.
			if (idParts.length<=1) {								
				return;
			}
			
			tableName = StringUtils.normalize(idParts[0].toLowerCase());
			fieldName = StringUtils.normalize(idParts[1].toLowerCase());

			if (lien2 != null) {
				String[] idParts2 = lien2
						.split(separator2.length() == 0 ? "(?!)" : separator2); // a blank separator splits nothing
				// The sub-table part needs three pieces: table, key field and value field. With
				// two or fewer, the ref names stay null while the source names are already set.
				if (idParts2.length<=2) {				
					return;
				}
				
				refTable = StringUtils.normalize(idParts2[0].toLowerCase());
				refField = StringUtils.normalize(idParts2[1].toLowerCase());
				
				refValueField = StringUtils.normalize(idParts2[2].toLowerCase());
			}

		}
	}

	@Override
	public void reset() {
		// Clears the inherited source names and custom name first, then the sub-table names.
		super.reset();
		refTable = null;
		refField = null;
		refValueField = null;
	
	}

	/**
	 * Indique que le lien est inconnu si pas de sous-table ou pas de correspondance trouvée
	 */
	@Override
	public WDObjet getValue() {
		WDObjet r = null;
		DatabaseTable hftbl = (DatabaseTable) resolveTable();
		if (hftbl != null) {
			FieldDescriptor hfield = (FieldDescriptor) hftbl
					.getField(fieldName);
			if (hfield != null) {
				DatabaseTable linktbl = (DatabaseTable) getTable();
				if (linktbl != null) {
					FieldDescriptor linkfield = (FieldDescriptor) linktbl.getField(refField);
					if (linkfield != null) {
						FieldDescriptor linkResultField = (FieldDescriptor) linktbl.getField(refValueField);
						if(linkResultField!=null){
							
							// The sub-table position is saved before the seek and restored
							// afterwards, so the lookup leaves that table's current record as it
							// was. A negative index means nothing to restore.
							int dbCtxIndex=linktbl.savePosition(linkfield);
							WDObjet sel=hfield.getValeur();
							// A hit needs both a successful seek and isFound. On a miss, an empty
							// source value (null, a null value, numeric zero or an empty string)
							// gives an empty WDChaine. Any other miss leaves r null.
							if(linktbl.seek(linkfield,sel,true,true,0) && linktbl.isFound()){
								r=linkResultField.getValeur();
							}else if (isEmptyValue(sel)){
								// valeur vide : on renvoie une chaîne vide
								r=new  WDChaine();
							}
							
							if(dbCtxIndex>=0){
								WDHF_Manager.restorePosition(dbCtxIndex, 0);
							}
							
						}
					}
				}
			}

		}
		// Missing tables, fields or matches all reach this line with r null.
		return r != null ? r : UNRESOLVED_VALUE;
	}


	/**
	 * Le champ sera un champ @link de la sous-table
	 */
	@Override
	public DataField getField() {
		// Returns the sub-table's value field, not the source field. It returns null when the
		// sub-table does not resolve.
		DatabaseTable linktbl = (DatabaseTable) getTable();
		if (linktbl != null) {
			return (DataField) linktbl.getField(refValueField);
		}
		return null;
	}

	@Override
	public BaseSqlDialect getTable() {
		 // Looks up by name first and then by alias, the same order resolveTable uses for the
		 // source table.
		 DatabaseTable r = WDHF_Contexte.getInstance().getTableByName(refTable);
		 if(r==null){
			 r = WDHF_Contexte.getInstance().getTableByAlias(refTable);
			 if(r==null){
				 r=null;
			 }
		 }
		 return r;
	}
	
	/**
	 * Un compound link est indirect, évidement
	 */
	@Override
	public boolean isIndirect() {
		// Because this returns true, SimpleLink.setValue returns before resolving any field.
		return true;
	}

	/**
	 * Built once at class load by XORing each character with a key picked by its index modulo 5.
	 * Both constructors split on it.
	 */
	final private static String separator2;

	static {
		char[] tabCaracteres = "".toCharArray();
		if (tabCaracteres.length == 1) {
			tabCaracteres[0] ^= 0x70;
		}
		// La clef du XOR change selon la position du caractère
		for (int i = 0, longueur = tabCaracteres.length; longueur > i; i++) {
			char clef;
			switch (i % 5) {
			case 0:
				clef = 0x3D;
				break;
			case 1:
				clef = 0x5E;
				break;
			case 2:
				clef = 0x03;
				break;
			case 3:
				clef = 0x52;
				break;
			default:
				clef = 0x70;
				break;
			}
			tabCaracteres[i] = (char) (tabCaracteres[i] ^ clef);
		}
		separator2 = new String(tabCaracteres).intern();
	}

	@Override
	protected String toKey(){
		// Joins the source names and sub-table names, with a tab between the two groups.
		// getDisplayName uses the result when no custom name is set.
		StringBuffer sb=new StringBuffer().append(tableName);
		sb.append("")
		.append(fieldName)
		.append("\t")
		.append(refTable).append("").append(refField).append("").append(refValueField);
		return sb.toString();
	}
}
