package fr.pcsoft.wdjava.database.hf.script;

import fr.pcsoft.wdjava.core.TextFormat;
import fr.pcsoft.wdjava.database.hf.DatabaseDialect;
import fr.pcsoft.wdjava.database.hf.DatabaseTable;
import fr.pcsoft.wdjava.database.hf.FieldDescriptor;
import fr.pcsoft.wdjava.database.hf.FieldScriptBuilder;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public final class SchemaScriptBuilder implements DatabaseDialect{
    private static final String[] fragments={unscramble(toCharsPadded("")),unscramble(toCharsPadded("")),unscramble(toCharsPadded("")),unscramble(toCharsPadded("")),unscramble(toCharsPadded("")),unscramble(toCharsPadded("")),unscramble(toCharsPadded("")),unscramble(toCharsPadded("")),unscramble(toCharsPadded("")),unscramble(toCharsPadded("")),unscramble(toCharsPadded("")),unscramble(toCharsPadded("")),unscramble(toCharsPadded(""))};
    /**
	 * Modifie si necessaire une valeur pour l'assimiler au type d'un champ.<br>
	 * 
	 * @param loc_nType
	 *        le type du champ qui contiendra la valeur modifiee.<br>
	 * @return un objet equivalent a la valeur source mais modifie si necessaire<br>
	 */
	public final static Object convertValue(Object valueRetour,
			int loc_nType) {
		switch (loc_nType) {
		case 11:
			valueRetour = TextFormat.toAnsiString(valueRetour.toString());
			break;
		case 14:
			valueRetour = TextFormat.toUnicodeString(valueRetour.toString());
			break;
		case 34:
			valueRetour = TextFormat.toRawAsciiString(valueRetour.toString());
			break;

		}
		return valueRetour;
	}

	public final static String prefixName(String nom) {
		return fragments[4] + nom;
	}

	/**
	 * Construction d'une clause a partir d'une table et d'un champ, avec un nombre de lignes optionnel.<br>
	 */
	public final static String buildIndexClause(String table,
			String quotechar, String champstring, String quotechar2,
			int nBuffer) {
		StringBuffer chaine = new StringBuffer("");
		chaine.append(fragments[0]).append(table).append(
				fragments[2]).append(quotechar)
				.append(champstring).append(quotechar2);
		if (nBuffer >= 0) {
			chaine.append(fragments[3]).append(nBuffer);
		}
		return chaine.toString();
	}

/**
	 * Construction d'une clause a partir d'une table et d'un champ, avec un decalage et un nombre de lignes.<br>
	 */
	public final static String buildRangeClause(String table,
			String quotechar, String champstring, String quotechar2,
			long lOffset, long nBuffer) {
		StringBuffer chaine = new StringBuffer("");
		chaine.append(fragments[0]).append(table).append(
				fragments[2]).append(quotechar)
				.append(champstring).append(quotechar2).append(
						fragments[3]).append(lOffset).append(
						fragments[1]).append(nBuffer);
		return chaine.toString();
	}

	/**
	 * <P>
	 * Désobscursifie un tableau de caractères
	 * </p>
	 * 
	 * @return la chaine désobscursifiée
	 */
	private static String unscramble(char[] tabCaracteres) {
		String retour = null;
		char bonCaractere;
		int i = 0;

		// On parcourt tous les caractères du tableau
		for (int longueur = tabCaracteres.length; longueur > i; i++) {
			// La clef du XOR change selon la position du caractère
			switch (i % 5) {
			case 0:
				bonCaractere = 0x13;
				break;
			case 1:
				bonCaractere = 0x78;
				break;
			case 2:
				bonCaractere = 0x5F;
				break;
			case 3:
				bonCaractere = 0x3B;
				break;
			default:
				bonCaractere = 0x6b;
				break;
			}
			tabCaracteres[i] = (char) (tabCaracteres[i] ^ bonCaractere);
		}
		if (retour == null) {
			// On forme la chaine retour
			retour = new String(tabCaracteres).intern();
		}
		return retour;
	}

	public final static String[] buildCreateScripts(DatabaseTable bp) {
		List lstSql = new LinkedList();

		StringBuffer create_table = new StringBuffer(fragments[12]);

		create_table.append(bp.getQualifiedName(true, null)).append("");
		FieldDescriptor hchamp;
		for (Iterator it = bp.getFields().values().iterator(); it.hasNext();) {
			hchamp = (FieldDescriptor) it.next();
			if (!hchamp.isVirtual()) {
				StringBuffer create_champ = new StringBuffer("");
				create_champ.append(hchamp.getQualifiedName(true, null)).append(" ");

				switch (hchamp.type) {
				case 24:
				case 38:
					create_champ.append(fragments[5]);
					break;
				case 6:
				case 7:
				case 41:
					create_champ.append(fragments[10]);
					break;
				case 28:
				case 30:
					create_champ.append(fragments[9]);
					break;
				case 2:
				case 11:
				case 12:
				case 14:
				case 17:
				case 29:
				case 34:
				case 35:
				case 39:
				case 40:
					create_champ.append(fragments[7]);
					break;
				case 3:
				case 4:
				case 5:
				case 9:
				case 25:
				case 26:
				case 27:
				case 36:
				case 37:
					create_champ.append(fragments[8]);
					break;
				}

				// Valeur par défaut formatée par le dialecte de la table
				if (hchamp.defaultValue != null
						&& !hchamp.isAutoIncrement()) {
						create_champ.append(fragments[11])
								.append(bp
										.getDialect()
										.formatValue(
												hchamp,
												hchamp.defaultValue,
												0));
					}else if(hchamp.notNull) {
					create_champ.append(fragments[6]);
				}

				create_table.append(create_champ.toString());
				create_table.append(fragments[1]);
			}
			if (hchamp.hasExtraScript()) {
				String scriptAnnexe = FieldScriptBuilder
						.buildExtraScript(
								bp,
								hchamp);
				if (scriptAnnexe != null && scriptAnnexe.equals("") == false) {
					lstSql.add(scriptAnnexe);
				}
			}
		}

		String query = create_table.toString().trim();

		if (query.lastIndexOf(',') == query.length() - 1) {
			query = query.substring(0, query.length() - 1);
		}

		lstSql.add(0, query + "");

		return (String[]) lstSql.toArray(new String[lstSql
				.size()]);

	}

	static private char[] toCharsPadded(String toBeObscured) {
		char[] toBeUnscrambledCharArray = toBeObscured.toCharArray();
		if (toBeUnscrambledCharArray.length == 1) {
			toBeUnscrambledCharArray[0] ^= 0x6b;
		}

		return toBeUnscrambledCharArray;
	}
}
