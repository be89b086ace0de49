/*
 * Chains two lookups. The source field value is sought in refTable's refField, and the
 * refValueField found there is then sought in thirdTable's thirdField. The third table's
 * thirdValueField is returned. The constructor parses three separator3-delimited strings; each one
 * is read only if the one before it was complete. getTable and getField are overridden to point at
 * the third table, so getValue resolves refTable itself. Both tables' positions are saved before
 * their seeks and restored afterwards, the inner one first. Any failure gives UNRESOLVED_VALUE.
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

public final class FullLink extends CompoundLink {

	/**
	 * Third-table name, its key field matched against the sub-table result, and the field
	 * returned; null until parsed or after reset.
	 */
	protected String thirdTable = null;
	protected String thirdField = null;
	protected String thirdValueField = null;
	
	/**
	 * Le lien doit indiquer le couple Clef/Valeur: la table et le champ
	 * 
	 * @param lien:
	 *            lien 'source'.<br>
	 * @param lien2:
	 *            lien vers la sous-table.<br>
	 * @param lien3:
	 *            lien vers la troisième table.<br>
	 */
	public FullLink(String lien, String lien2, String lien3) {
		if (lien != null) {
			String[] idParts = lien.split(separator3.length() == 0 ? "(?!)" : separator3); // a blank separator splits nothing
			
			if (idParts.length<=1) {								
				return;
			}
			
			tableName = StringUtils.normalize(idParts[0].toLowerCase());
			fieldName = StringUtils.normalize(idParts[1].toLowerCase());

			if (lien2 != null) {
				String[] idParts2 = lien2
						.split(separator3.length() == 0 ? "(?!)" : separator3); // a blank separator splits nothing
				// A short sub-table part leaves both the ref and third names null. A short third
				// part further on leaves only the third names null.
				if (idParts2.length<=2) {				
					return;
				}
				refTable = StringUtils.normalize(idParts2[0].toLowerCase());
				refField = StringUtils.normalize(idParts2[1].toLowerCase());
				refValueField = StringUtils.normalize(idParts2[2].toLowerCase());
				
				if(lien3 != null) {
					String[] idParts3 = lien3
							.split(separator3.length() == 0 ? "(?!)" : separator3); // a blank separator splits nothing
					if (idParts3.length<=2) {				
						return;
					}
					thirdTable = StringUtils.normalize(idParts3[0].toLowerCase());
					thirdField = StringUtils.normalize(idParts3[1].toLowerCase());
					thirdValueField = StringUtils.normalize(idParts3[2].toLowerCase());
				}
			}

		}
	}

	@Override
	public final void reset() {
		// Runs CompoundLink.reset, which runs SimpleLink.reset, and then clears the third-table
		// names.
		super.reset();
		thirdTable = null;
		thirdField = null;
		thirdValueField = null;
	}

	/**
	 * Indique que le lien est inconnu si pas de sous-table ou pas de correspondance trouvée
	 */
	@Override
	public final WDObjet getValue() {
		WDObjet r = null;
		DatabaseTable hftbl = (DatabaseTable) resolveTable();
		if (hftbl != null) {
			FieldDescriptor hfield = (FieldDescriptor) hftbl.getField(fieldName);
			if (hfield != null) {
				// refTable is resolved here by name and then by alias, because getTable in this
				// class returns the third table instead.
				DatabaseTable linktbl = WDHF_Contexte.getInstance().getTableByName(refTable);
				if (linktbl == null) {
					linktbl = WDHF_Contexte.getInstance().getTableByAlias(refTable);
					if (linktbl == null) {
						linktbl = null;
					}					
				}
				
				if(linktbl!=null){					
					FieldDescriptor linkfield  = (FieldDescriptor) linktbl.getField(refField);
					if (linkfield != null) {
						FieldDescriptor linkResultField = (FieldDescriptor) linktbl.getField(refValueField);
						if(linkResultField!=null){
							// The third table is resolved through the overridden getTable. All six
							// fields must resolve before any position is saved.
							DatabaseTable sublinktbl = (DatabaseTable) getTable();
							if(sublinktbl!=null){
								FieldDescriptor sublinkfield = (FieldDescriptor) sublinktbl.getField(thirdField);
								if(sublinkfield!=null){
									FieldDescriptor sublinkResultField = (FieldDescriptor) sublinktbl.getField(thirdValueField);
									if(sublinkResultField!=null){
										// Saves the sub-table position before the first seek; it
										// is restored at the end whether or not the seek matched.
										int dbCtxIndex=linktbl.savePosition(linkfield);
										WDObjet sel=hfield.getValeur();
										if(linktbl.seek(linkfield,sel,true,true,0) && linktbl.isFound()){
											// The third table's position is saved only after a
											// sub-table match. It is restored before the
											// sub-table's position, in reverse order of saving.
											int dbCtxIndex2=sublinktbl.savePosition(sublinkfield);
											// The key for the second seek is the value of the
											// record just found in the sub-table. If this seek
											// misses, r stays null even when that key is empty.
											if(sublinktbl.seek(sublinkfield, linkResultField.getValeur(),true,true,0) && sublinktbl.isFound()){
												r=sublinkResultField.getValeur();
											}
											if(dbCtxIndex2>=0){
												WDHF_Manager.restorePosition(dbCtxIndex2, 0);
											}
										}else if (isEmptyValue(sel)){
											// valeur vide : on renvoie une chaîne vide
											r=new  WDChaine();
										}
										// Example: when both seeks succeed, the third table is
										// restored first and then the sub-table, and r holds
										// thirdValueField's value.
										if(dbCtxIndex>=0){
											WDHF_Manager.restorePosition(dbCtxIndex, 0);
										}
									}
								}
							}
						}
					}
				}
			}
		}
		// Only a fully matched chain, or an empty source value that missed in the sub-table,
		// avoids UNRESOLVED_VALUE.
		return r != null ? r : UNRESOLVED_VALUE;
	}


	/**
	 * Le champ sera un champ @link de la sous-table
	 */
	@Override
	public final DataField getField() {
		// Returns the third table's value field, which is the field whose value getValue returns.
		DatabaseTable linktbl = (DatabaseTable) getTable();
		if (linktbl != null) {
			return (DataField) linktbl.getField(thirdValueField);
		}
		return null;
	}

	@Override
	public final BaseSqlDialect getTable() {
		 // Resolves thirdTable by name and then by alias; getField and getValue both rely on this.
		 DatabaseTable r = WDHF_Contexte.getInstance().getTableByName(thirdTable);
		 if(r==null){
			 r = WDHF_Contexte.getInstance().getTableByAlias(thirdTable);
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
	public final boolean isIndirect() {
		// Keeps the link read-only for the inherited setValue.
		return true;
	}

	/**
	 * Computed once at class load with the same position-keyed XOR scheme as the other link
	 * classes, using different keys.
	 */
	final private static String separator3;

	static {
		char[] tabCaracteres = "".toCharArray();
		if (tabCaracteres.length == 1) {
			tabCaracteres[0] ^= 0x72;
		}
		// La clef du XOR change selon la position du caractère
		for (int i = 0, longueur = tabCaracteres.length; longueur > i; i++) {
			char clef;
			switch (i % 5) {
			case 0:
				clef = 0x13;
				break;
			case 1:
				clef = 0x26;
				break;
			case 2:
				clef = 0x0A;
				break;
			case 3:
				clef = 0x03;
				break;
			default:
				clef = 0x72;
				break;
			}
			tabCaracteres[i] = (char) (tabCaracteres[i] ^ clef);
		}
		separator3 = new String(tabCaracteres).intern();
	}

	@Override
	protected final String toKey(){
		// Three groups separated by tabs: source, sub-table and third table.
		StringBuffer sb=new StringBuffer().append(tableName);
		sb.append("")
		.append(fieldName)
		.append("\t")
		.append(refTable).append("").append(refField).append("").append(refValueField).append("\t")
		.append(thirdTable).append("").append(thirdField).append("").append(thirdValueField)
		;
		
		return sb.toString();
	}
}
