package fr.pcsoft.wdjava.database.hf.jdbc;

import fr.pcsoft.wdjava.database.hf.DatabaseTable;
import fr.pcsoft.wdjava.database.hf.FieldDescriptor;
import fr.pcsoft.wdjava.database.hf.DatabaseDialect;

import java.sql.SQLException;
import java.sql.Statement;
import java.util.Iterator;

/**
 * Le driver à utiliser pour accéder aux bases MySQL.
 */
public final class MySqlDriver extends BaseSqlDialect implements DatabaseDialect {/**
     * Conversion des erreurs natives en code standard.
     * @return int
     */
    @Override
    public final int mapErrorCode() {
        switch(errorCode) {
            case 1062:
                // Duplicate value.
                return 1;
            case 1146:
                // Table doesn't exist.
                return 70018;
            case 1054:
                // Unknown field.
                return 3;
            default:
                return 99;
        }
    }

    
    /**
     * Préfixe le nom.
     * @param pName java.lang.String
     * @return java.lang.String
     */
    @Override
    public final String prefixName(String pName) {
        return m_names[23] + pName;
    }

    
    /**
     * Génération codée du SQL d'une instruction SQL.
     * 
     * @param pIdxName   nom de l'index
     * @param pTable     nom de la table 
     * @param pField     nom du champ
     * @param pSortOrder ordre du tri
     * @param pSize      taille de la clé
     * @return le SQL composé
     */
    @Override
    public final String buildKeyDefinition(String pIdxName, String pTable, String pField, String pSortOrder, int pSize) {
        StringBuffer zSql = new StringBuffer("");
        zSql.append(m_names[29]).append(pIdxName).append(m_names[28]).append(pTable);
        zSql.append(pField).append(pSortOrder);
        if(pSize>=0)
            zSql.append(m_names[27]).append(pSize);
        return zSql.toString();
    }

    
    /**
     * Génération codée du SQL d'une instruction SQL.
     * 
     * @param pIdxName     nom de l'index
     * @param pTable       nom de la table 
     * @param pField       nom du champ
     * @param pSortOrder   ordre du tri
     * @param pSize        taille de la clé
     * @param pPrimarySize seconde taille
     * @return le SQL composé
     */
    @Override
    public final String buildSizedDefinition(String pIdxName, String pTable, String pField, String pSortOrder, long pSize, long pPrimarySize) {
        StringBuffer zSql = new StringBuffer("");
        zSql.append(m_names[29]).append(pIdxName).append(m_names[28]).append(pTable);
        zSql.append(pField).append(pSortOrder);
        zSql.append(m_names[27]).append(pSize);
        zSql.append(m_names[31]).append(pPrimarySize);
        return zSql.toString();
    }

	
	/**
	 * Vérifie si le champ de la table est en auto-incrément ou non.
	 * @param pTable table à tester
     * @param field description du field
	 */
	@Override
	public final boolean isAutoIncrement2(DatabaseTable pTable, FieldDescriptor field) {
		boolean zRet = false;
		Statement zStmt = null;
		try {
		    // Syntaxe SQL pour contrôler le champ et la table
			StringBuffer zField = new StringBuffer();
			zField.append(m_names[32]).append(field.getSqlName(true,this));
			zField.append(m_names[28]).append(pTable.getSqlName(true,this));
			zField.append(m_names[33]);
			zStmt = connection.createStatement();
			zStmt.executeQuery(zField.toString());
			zRet = zStmt.getResultSet().getMetaData().isAutoIncrement(1);
		} catch(SQLException e) {
			this.errorCode = e.getErrorCode();
	        this.errorMessage = e.getLocalizedMessage();
		} finally {
			if(zStmt!=null) {
				try {
					zStmt.close();
				} catch(SQLException zEx) {
					this.errorCode = zEx.getErrorCode();
			        this.errorMessage = zEx.getLocalizedMessage();
				}
			}
		}
		return zRet;
	}

    
	/**
	 * Qualifie le nom avec la taille lorsque celle-ci est positive.
	 * @return boolean
	 * @param name nom du champ
	 * @param size taille requise
	 */
    @Override
    public final boolean qualifyWithSize(String name, int size) {
        return super.qualifyWithSize(size>0 ? name + m_names[27] + size : name, size);
    }

    
    /**
     * Construit l'ordre SQL de création des tables.
     * @param pTable table à créer
     * @return codage SQL
     */
    @Override
    public final String[] buildCreateTable(DatabaseTable pTable) {
        // Le nom de la table
        StringBuffer zBufTable = new StringBuffer(m_names[37]);
        zBufTable.append(pTable.getSqlName(true,this)).append("");
        // Le corps de demande
        StringBuffer zBufModel = new StringBuffer();
        // Clé primaire déjà déclarée ?
        int zCompteur = 0;
        for(FieldDescriptor zInfo : pTable.getFields().values()) {
            // Ajout de la colonne
            if(!zInfo.isCompositeKey()) {
                StringBuffer zColonne = new StringBuffer("");
                zColonne.append(zInfo.getSqlName(true,this)).append(" ");
                // Type SQL ; certains types n'acceptent pas de valeur par défaut
                boolean zDefaultAllowed = true;
                switch(zInfo.type) {
                    case 2:
                    case 39:
                        if(zInfo.size>256) {
                            zColonne.append(m_names[8]);
                            zDefaultAllowed = false;
                        } else {
                            zColonne.append(m_names[14]).append(zInfo.size).append("");
                        }
                        break;
                    case 3:
                        zColonne.append(m_names[20]);
                        break;
                    case 4:
                        zColonne.append(m_names[11]);
                        break;
                    case 5:
                        zColonne.append(m_names[5]);
                        break;
                    case 6:
                        zColonne.append(m_names[15]);
                        break;
                    case 7:
                        zColonne.append(m_names[22]);
                        break;
                    case 9:
                        zColonne.append(m_names[10]);
                        break;
                    case 11:
                        zColonne.append(m_names[4]);
                        break;
                    case 12:
                        zColonne.append(m_names[12]);
                        break;
                    case 14:
                        zColonne.append(m_names[18]);
                        break;
                    case 17:
                    case 41:
                        zColonne.append(m_names[2]);
                        break;
                    case 24:
                        zColonne.append(m_names[0]);
                        zDefaultAllowed = false;
                        break;
                    case 25:
                        zColonne.append(m_names[6]);
                        break;
                    case 26:
                        zColonne.append(m_names[16]);
                        break;
                    case 27:
                        zColonne.append(m_names[19]);
                        break;
                    case 28:
                        zColonne.append(m_names[14]).append(zInfo.size).append("");
                        break;
                    case 29:
                    case 40:
                        zColonne.append(m_names[7]);
                        break;
                    case 30:
                        zColonne.append(m_names[13]);
                        break;
                    case 34:
                        zColonne.append(m_names[17]);
                        break;
                    case 35:
                        zColonne.append(m_names[5]);
                        break;
                    case 36:
                        zColonne.append(m_names[3]);
                        break;
                    case 37:
                        zColonne.append(m_names[11]);
                        break;
                    case 38:
                        zColonne.append(m_names[21]);
                        zDefaultAllowed = false;
                        break;
                    default:
                        break;
                }
                if(zInfo.defaultValue!=null && zDefaultAllowed) {
                    zColonne.append(m_names[1]).append(formatValue(zInfo, zInfo.defaultValue, 0));
                } else if(zInfo.notNull) {
                    zColonne.append(m_names[9]);
                }
                // Ajout de la colonne
                zBufTable.append(zColonne.toString()).append(m_names[31]);

            }
            // Nature de la clé
            if(zInfo.isPrimaryKey()) {
                if(zCompteur==0) {
                    zBufModel.append(m_names[36]);
                    zCompteur++;
                } else {
                    zBufModel.append(m_names[35]);
                }
            } else if(zInfo.isUniqueKey()) {
                if(zCompteur==0 && !pTable.hasPrimaryKey()) {
                    zBufModel.append(m_names[36]);
                    zCompteur++;
                } else {
                    zBufModel.append(m_names[35]);
                }
            } else if(zInfo.indexType==1) {
                zBufModel.append(m_names[35]);
            } else if(zInfo.indexType==2) {
                zBufModel.append(m_names[34]);
            }
            // Ajout de la colonne
            if(zInfo.isCompositeKey()) {
                zBufModel.append(zInfo.getSqlName(true,this)).append("");
                // Liste des colonnes concernées
                Iterator zIter = zInfo.compositeColumns.keySet().iterator();
                int zCount = 0;
                while(zIter.hasNext()) {
                    if(zCount++>0)
                        zBufModel.append(m_names[31]);
                    zBufModel.append((String) zIter.next());
                }
                zBufModel.append("");
            } else if(zInfo.isIndexed() || zInfo.isPrimaryKey()) {
                zBufModel.append("").append(zInfo.getSqlName(true,this));
                if((zInfo.type==2 || zInfo.type==39) && zInfo.size > 256) {
                    zBufModel.append("").append(zInfo.size).append(m_names[38]);
                } else {
                    // Séparateur entre les colonnes
                    zBufModel.append("");
                }
            }
        }
        // Le SQL est achevé
        String zCreate = zBufTable.toString().trim();
        zCreate = zCreate.lastIndexOf(',')==zCreate.length()-1 ? zCreate.substring(0,zCreate.length()-1) : zCreate;
        zCreate = zCreate + zBufModel.toString().trim();
        // Retour
        return new String[] {zCreate + ""};
    }
    

    /**
     * Exécute la requête sur la colonne et retourne la première valeur obtenue.
     * @param pTable table (non null)
     * @param columnName champ interrogé
     * @return valeur lue (0 si aucune ligne, -1 en cas d'erreur)
     */
    @Override
    public final long queryColumnValue(DatabaseTable pTable, FieldDescriptor columnName) {
        Statement zStmt = null;
        try {
            StringBuffer zFindSql = new StringBuffer();
            zFindSql.append(m_names[25]).append(columnName.getSqlName(true,this)).append(m_names[26]).append(pTable.getSqlName(true,this));
            // Sélectionne l'objet
            zStmt = connection.createStatement();
            zStmt.executeQuery(zFindSql.toString());
            return zStmt.getResultSet().next() ? zStmt.getResultSet().getLong(1) : 0;
        } catch(SQLException e) {
            this.errorCode = e.getErrorCode();
            this.errorMessage = e.getLocalizedMessage();
        } finally {
            if(zStmt!=null) {
                try {
                    zStmt.close();
                } catch(SQLException zEx) {
                    this.errorCode = zEx.getErrorCode();
                    this.errorMessage = zEx.getLocalizedMessage();
                    // Un échec de fermeture invalide le résultat
                    return -1;
                }
            }
        }
        return -1;
    }


    /**
     * Indique si le driver gère nativement les clés primaires.
     * @return boolean
     */
    @Override
    public final boolean isPrimaryKeySupported() {
        return true;
    }

    
    /**
     * @return java.lang.String
     */
    @Override
    public final String getDriverName() {
        return m_names[30];
    }


    private static final String[] m_names = { /* 00 */  build(t("")), /* 01 */  build(t("")), /* 02 */  build(t("")), /* 03 */  build(t("")), /* 04 */  build(t("")),
                                               /* 05 */  build(t("")), /* 06 */  build(t("")), /* 07 */  build(t("")), /* 08 */  build(t("")), /* 09 */  build(t("")),
                                               /* 10 */  build(t("")), /* 11 */  build(t("")), /* 12 */  build(t("")), /* 13 */  build(t("")), /* 14 */ build(t("")),
                                               /* 15 */  build(t("")), /* 16 */  build(t("")), /* 17 */  build(t("")), /* 18 */  build(t("")), /* 19 */  build(t("")),
                                               /* 20 */  build(t("")), /* 21 */  build(t("")), /* 22 */  build(t("")), /* 23 */  build(t("")), /* 24 */  build(t("")),
                                               /* 25 */  build(t("")), /* 26 */  build(t("")), /* 27 */  build(t("")), /* 28 */  build(t("")), /* 29 */  build(t("")),
                                               /* 30 */  build(t("")), /* 31 */  build(t("")), /* 32 */  build(t("")), /* 33 */  build(t("")), /* 34 */  build(t("")),
                                               /* 35 */  build(t("")), /* 36 */  build(t("")), /* 37 */  build(t("")), /* 38 */  build(t(""))};

    private static final char[] t(String pString) {
        char[] zCars = pString.toCharArray();
        if( zCars.length==1 ) zCars[0]^=0x62; // Masque supplémentaire pour les chaînes courtes.
        return zCars;
    }

    // Décode une chaîne masquée par XOR avec une clé cyclique de 5 valeurs.
    private static final String build(char[] pTab) {
        int zLen = pTab.length;
        for( int i=0; zLen>i; i++ ) pTab[i] = (char)(pTab[i] ^ ((i % 5)==0 ? 0x0A : ((i % 5)==1 ? 0x77 : ((i % 5)==2 ? 0x16 : ((i % 5)==3 ? 0x54 : 0x62))) )); 
        return new String(pTab).intern();
    }

}
