/*
 * Produces the SQL text and type names a JDBC connection needs to create and rename tables, type
 * columns, quote identifiers and count rows, and adjusts the connection after it opens. The SQL
 * fragments come from a table of 42 strings built once in the static initializer through
 * toMaskedChars and decodeChars. The builders only choose indexes and join those pieces with their
 * arguments. Type codes tested in switch statements select the fragment, and unhandled codes
 * either fall back to the base class or add nothing. SQL failures are stored in errorCode and
 * errorMessage, reported through WDErreurManager, or passed on unchecked by rethrow.
 */
package fr.pcsoft.wdjava.database.hf.jdbc;

import fr.pcsoft.wdjava.core.codepage.StringUtils;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.ressources.messages.Messages;
import fr.pcsoft.wdjava.database.hf.DatabaseDialect;
import fr.pcsoft.wdjava.database.hf.DatabaseTable;
import fr.pcsoft.wdjava.database.hf.FieldDescriptor;
import fr.pcsoft.wdjava.database.hf.requete.parsing.QueryParser;
import fr.pcsoft.wdjava.database.hf.requete.parsing.SqlQueryParser;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

/**
 * Implémentation de l'interface DatabaseDialect pour la couche d'accès aux données JDBC.
 */
public final class JdbcDialect extends JdbcDialectBase implements DatabaseDialect
{

	/**
	 * Pattern given to StringUtils.format by quoteIdentifier, with the separator and the bare
	 * identifier as its arguments.
	 */
	private static final String 	resourceKey;
	/**
	 * Fragment table shared by all builders; each method reads fixed indexes, so moving an entry
	 * changes every method that reads that index.
	 */
	private static final String [] strings;

	/**
	 * @param key le mot obscurci à déobscurcir.
	 * @return le mot en clair.
	 */
	private static String decodeChars(final char[] key)
	{
		final int keyLength = key.length;
		// Each character is XORed in place with a mask chosen by its position modulo 5, so the
		// caller's array is altered and must not be reused.
		for(int i = 0; keyLength > i; i++)
		{
			int maskByte;
			switch(i % 5)
			{
				case 0:
					maskByte = 0x0B;
					break;
				case 1:
					maskByte = 0x3C;
					break;
				case 2:
					maskByte = 0x43;
					break;
				case 3:
					maskByte = 0x75;
					break;
				default:
					maskByte = 0x6F;
					break;
			}
			key[i] = (char)(key[i] ^ maskByte);
		}
		// Interning makes equal fragments share one String instance.
		return new String(key).intern();
	}

	/**
	 * Convertit la chaîne en tableau de caractères ; une chaîne de moins de deux caractères
	 * voit son premier caractère masqué.
	 */
	private static char[] toMaskedChars(final String value)
	{
		final char[] chars = value.toCharArray();
		// Only an array of exactly one character is masked here; empty and longer strings pass
		// through unchanged before decodeChars applies its own masks.
		if(chars.length == 1)
		{
			chars[0] ^= 0x6f;
		}
		return chars;
	}

	static
	{
		// Entries go into a local array that is assigned to the final field only at the end, so
		// strings is published once, after all 42 entries are set.
		String [] tmpStrings = new String[42];
		
		resourceKey = decodeChars(toMaskedChars(""));
		tmpStrings[0] = decodeChars(toMaskedChars(""));
		tmpStrings[1] = decodeChars(toMaskedChars(""));
		tmpStrings[2] = decodeChars(toMaskedChars(""));
		tmpStrings[3] = decodeChars(toMaskedChars(""));
		tmpStrings[4] = decodeChars(toMaskedChars(""));
		tmpStrings[5] = decodeChars(toMaskedChars(""));
		tmpStrings[6] = decodeChars(toMaskedChars(""));
		tmpStrings[7] = decodeChars(toMaskedChars(""));
		tmpStrings[8] = decodeChars(toMaskedChars(""));
		tmpStrings[9] = decodeChars(toMaskedChars(""));
		tmpStrings[10] = decodeChars(toMaskedChars(""));
		tmpStrings[11] = decodeChars(toMaskedChars(""));
		tmpStrings[12] = decodeChars(toMaskedChars(""));
		tmpStrings[13] = decodeChars(toMaskedChars(""));
		tmpStrings[14] = decodeChars(toMaskedChars(""));
		tmpStrings[15] = decodeChars(toMaskedChars(""));
		tmpStrings[16] = decodeChars(toMaskedChars(""));
		tmpStrings[17] = decodeChars(toMaskedChars(""));
		tmpStrings[18] = decodeChars(toMaskedChars(""));
		tmpStrings[19] = decodeChars(toMaskedChars(""));
		tmpStrings[20] = decodeChars(toMaskedChars(""));
		tmpStrings[21] = decodeChars(toMaskedChars(""));
		tmpStrings[22] = decodeChars(toMaskedChars(""));
		tmpStrings[23] = decodeChars(toMaskedChars(""));
		tmpStrings[24] = decodeChars(toMaskedChars(""));
		tmpStrings[25] = decodeChars(toMaskedChars(""));
		tmpStrings[26] = decodeChars(toMaskedChars(""));
		tmpStrings[27] = decodeChars(toMaskedChars(""));
		tmpStrings[28] = decodeChars(toMaskedChars(""));
		tmpStrings[29] = decodeChars(toMaskedChars(""));
		tmpStrings[30] = decodeChars(toMaskedChars(""));
		tmpStrings[31] = decodeChars(toMaskedChars(""));
		tmpStrings[32] = decodeChars(toMaskedChars(""));
		tmpStrings[33] = decodeChars(toMaskedChars(""));
		tmpStrings[34] = decodeChars(toMaskedChars(""));
		tmpStrings[35] = decodeChars(toMaskedChars(""));
		tmpStrings[36] = decodeChars(toMaskedChars(""));
		tmpStrings[37] = decodeChars(toMaskedChars(""));
		tmpStrings[38] = decodeChars(toMaskedChars(""));
		tmpStrings[39] = decodeChars(toMaskedChars(""));
		tmpStrings[40] = decodeChars(toMaskedChars(""));
		tmpStrings[41] = decodeChars(toMaskedChars(""));
				
		strings = tmpStrings;
	}

	/**
	 * Encadre l'expression selon le type de rubrique ; chaîne vide pour les autres types.
	 */
	public static String wrapExpression(String __expr,int __type)
	{
		StringBuffer ret = new StringBuffer();
		// Each handled type uses its own prefix and suffix pair: 41 and 39 for type 11, 37 and 36
		// for type 14, 40 and 38 for type 34.
		switch(__type)
		{
			case 11:
				ret.append(strings[41]).append(__expr).append(strings[39]);
				break;
			case 14:
				ret.append(strings[37]).append(__expr).append(strings[36]);
				break;
			case 34:
				ret.append(strings[40]).append(__expr).append(strings[38]);
				break;
			default:
				break;
		}
		return ret.toString();
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	protected final Object readTimestamp(FieldDescriptor __descriptor,ResultSet __rs,int __colIndex)
	{
		try
		{
			return __rs.getTimestamp(__colIndex);			
		}
		catch(SQLException e)
		{
			// rethrow always throws, so this throw is never reached; it only lets the method end
			// without a return while the SQLException travels on unchecked.
			throw rethrow(e);
		}
	}

	@Override
	public final String getTypeName(int __typeWL)
	{
		String strFieldType;
		// Codes 50 and 51 share one name and 54 and 55 another; every other code uses the base
		// class mapping.
		switch(__typeWL)
		{
			case 50:
			case 51:
				strFieldType = strings[6];
				break;
			case 54:
			case 55:
				strFieldType = strings[5];
				break;
			default:
				strFieldType = super.getTypeName(__typeWL);
				break;
		}
		return strFieldType;
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public final String quoteIdentifier(String __field)
	{
		String separator = getIdentifierSeparator();
		String quotedField = __field;
		
		// One character is stripped from each end only when the field starts and ends with the
		// separator and is longer than one character, so a lone separator is kept whole. For
		// example, with a double-quote separator, "Nom" becomes Nom before the format pattern
		// wraps it again, so an already quoted name is not quoted twice.
		if(separator != null && !separator.equals("") && __field.startsWith(separator) && __field.endsWith(separator) && __field.length()>1)
			quotedField = __field.substring(1, __field.length()-1);
				
		return StringUtils.format(resourceKey, separator, quotedField);
	}
	
	@Override
	public final String buildRenameSql(String __oldName,String __newName)
	{
		// The new name appears twice and the old name once, in the order new, old, new, between
		// fragments 11, 12, 9 and 10.
		return new StringBuffer(strings[11]).append(__newName).append(strings[12]).append(__oldName).append(strings[9]).append(__newName).append(strings[10]).toString();
	}
	
	@Override
	public final String buildColumnType(String __limit,String __offset,String __typeName,String __filePath,int __idFieldSize)
	{
		StringBuffer ret = new StringBuffer("");
		// A size of zero or more is written after fragment 15, and a negative size selects
		// fragment 14 with no number. The limit, fragment 13, offset, type name and file path then
		// follow in that order in both branches.
		if(__idFieldSize>=0)
		{
			ret.append(strings[15]).append(__idFieldSize);
		}
		else
		{
			ret.append(strings[14]);
		}
		ret.append(__limit).append(strings[13]).append(__offset).append(__typeName).append(__filePath);
		return ret.toString();
	}
	
	@Override
	public final String buildSizedColumnType(String __limit,String __offset,String __typeName,String __filePath,long __sizeDatabase,long __minSize)
	{
		String ret = "";
		// Only a zero database size produces text; any other size returns an empty string. minSize
		// is cast to int, so 3000000000 wraps to -1294967296 and takes the negative-size branch of
		// buildColumnType.
		if(__sizeDatabase==0)
		{
			ret = buildColumnType(__limit,__offset,__typeName,__filePath,(int)__minSize);
		}
		return ret;
	}
	
	@Override
	public final boolean isAutoIncrement(DatabaseTable __table,FieldDescriptor __field)
	{
		// Returns false for every table and field.
		return false;
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public final boolean connect(final String __dbName,final String strIP,final String strDbName,final String strUserName,final String strPassword)
	{
		boolean result = false;
		// The base connect runs first, and the isolation level is only touched when it succeeds.
		if((result = super.connect(__dbName, strIP, strDbName, strUserName, strPassword)))
		{
			// On force le niveau d'isolation à READ UNCOMMITTED si le pilote le supporte
			Connection con = connection;
			try
			{
				if(con != null && connection.getMetaData().supportsTransactionIsolationLevel(Connection.TRANSACTION_READ_UNCOMMITTED))
				{
					connection.setTransactionIsolation(Connection.TRANSACTION_READ_UNCOMMITTED);
				}
			}
			catch (SQLException e)
			{
				// A failure while checking or setting isolation is reported but leaves result
				// unchanged, so connect still returns true.
				WDErreurManager.reportError(Messages.getMessage(strings[3],__dbName,strUserName)+""+Messages.getMessage(strings[4],strUserName,String.valueOf(e.getErrorCode()), e.getMessage()));
			}
		}
		return result;
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public final boolean executeUpdate(String __req,Object[] __array)
	{
		// Delegates unchanged; the override only makes the method final in this class.
		return super.executeUpdate(__req,__array);
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public final String[] buildCreateTableSql(DatabaseTable __table)
	{
		final ArrayList<String> liste = new ArrayList<String>();
		
		StringBuffer req = new StringBuffer(strings[8]);
		req.append(__table.getSqlName(true, this)).append("");
		
		final Map<String, FieldDescriptor> hashTableau = __table.getFields();
		// Fields are visited in the map's iteration order, which sets the column order of the
		// generated statement.
		for(FieldDescriptor field : hashTableau.values())
		{
			// Excluded fields add no column but still reach buildConstraintSql below, so their
			// constraints are still collected.
			if(!field.isExcluded())
			{
				final StringBuffer fieldReq = new StringBuffer("");
				fieldReq.append(field.getSqlName(true, this)).append(" ");
				// Type SQL selon le type de la rubrique
				switch(field.type)
				{
					// Only codes 2, 39 and 28 append field.size. Codes 3 and 9 share a fragment,
					// as do 11, 14 and 34, then 5 and 26, then 25, 27 and 35. Unlisted codes leave
					// only the name and a space.
					case 2:
					case 39:
						fieldReq.append(strings[32]).append(field.size).append("");
						break;
					case 3:
						fieldReq.append(strings[22]);
						break;
					case 4:
						fieldReq.append(strings[18]);
						break;
					case 5:
						fieldReq.append(strings[21]);
						break;
					case 6:
						fieldReq.append(strings[31]);
						break;
					case 7:
					case 41:
						fieldReq.append(strings[23]);
						break;
					case 9:
						fieldReq.append(strings[22]);
						break;
					case 11:
						fieldReq.append(strings[17]);
						break;
					case 12:
						fieldReq.append(strings[29]);
						break;
					case 14:
						fieldReq.append(strings[17]);
						break;
					case 17:
						fieldReq.append(strings[28]);
						break;
					case 24:
						fieldReq.append(strings[20]);
						break;
					case 25:
						fieldReq.append(strings[24]);
						break;
					case 26:
						fieldReq.append(strings[21]);
						break;
					case 27:
						fieldReq.append(strings[24]);
						break;
					case 28:
						fieldReq.append(strings[19]).append(field.size).append("");
						break;
					case 29:
					case 40:
						fieldReq.append(strings[34]);
						break;
					case 30:
						fieldReq.append(strings[26]);
						break;
					case 34:
						fieldReq.append(strings[17]);
						break;
					case 35:
						fieldReq.append(strings[24]);
						break;
					case 36:
						fieldReq.append(strings[25]);
						break;
					case 37:
						fieldReq.append(strings[33]);
						break;
					case 38:
						fieldReq.append(strings[27]);
						break;
					default:
						break;
				}
				// The default is written through formatValue only when one is present and the
				// field does not flag it as ignored.
				if(field.defaultValue!=null && !field.isDefaultIgnored())
				{
					fieldReq.append(strings[30]).append(formatValue(field, field.defaultValue, 0));
				}
				// Fragment 16 is added only when the field is not nullable and allowsNull also
				// returns false.
				if(!field.nullable && !field.allowsNull())
				{
					fieldReq.append(strings[16]);
				}
	
				req.append(fieldReq.toString());				
				// Fragment 7 follows every column, including the last, so the trailing part is
				// trimmed after the loop.
				req.append(strings[7]);
			}
			String constraintReq = buildConstraintSql(__table, field);
			if(constraintReq!=null && !constraintReq.equals(""))
				liste.add(constraintReq.toString());
		}		
				
		String queryStr = req.toString().trim();
		
		// After trimming, a comma is removed only when it is the very last character.
		if(queryStr.lastIndexOf(',') == queryStr.length()-1)
		{
			queryStr = queryStr.substring(0,queryStr.length()-1);
		}
		
		queryStr += "";
		// The table statement is inserted at index 0, so it comes before the constraint
		// statements, which keep field order.
		liste.add(0,queryStr);
		liste.trimToSize();
																		
		String[] ret = new String[liste.size()];
		int idx = 0;
		for (final Iterator<String> iter = liste.iterator(); iter.hasNext();idx++)
		{
			ret[idx] = iter.next();
		}
		return ret;
	}
	
	/**
	 * Compte les enregistrements ; renvoie -1 en cas d'erreur.
	 */	
	@Override
	public final long countRows(DatabaseTable table,FieldDescriptor firstRowFieldDesc)
	{
		long rowCount = -1;
		Statement stmt = null;
		try
		{
			StringBuffer sql = new StringBuffer();
			sql.append(strings[1]).append(firstRowFieldDesc.getSqlName(true,this)).append(strings[0]).append(table.getSqlName(true,this));
			
			stmt = connection.createStatement();
			stmt.executeQuery(sql.toString());
			// When the result set has no row the count is 0; otherwise it is the long in the first
			// column of the first row.
			return stmt.getResultSet().next()?stmt.getResultSet().getLong(1):0;
		}
		catch(SQLException e)
		{
			// Errors are kept in errorCode and errorMessage for the caller instead of being
			// thrown, and rowCount stays -1.
			errorCode = e.getErrorCode();
			errorMessage = e.getLocalizedMessage();
		}
		finally
		{
			if(stmt!=null)
				try
				{
					stmt.close();
				}
				catch (SQLException e)
				{
					// A close failure overwrites any error the query stored.
					errorCode = e.getErrorCode();
					errorMessage = e.getLocalizedMessage();
					// Un échec de fermeture donne -1, même après un comptage réussi
					return rowCount;
				}
		}
		return rowCount;
	}

	@Override
	public final int getMaxLength()
	{
		return 0;
	}

	@Override
	public final Object getDefaultValue()
	{
		return null;
	}

	@Override
	public final String getDriverName()
	{
		// The driver name is fragment 2 of the table.
		return strings[2];
	}

	@Override
	public final boolean isReadOnly()
	{
		return false;
	}

	@Override
	public final boolean hasDefault()
	{
		return false;
	}
	
	@Override
	public final QueryParser createQueryParser()
	{
		// A new parser bound to this dialect is created on each call.
		return new SqlQueryParser(this);
	}

	// Relance l'exception sans la déclarer
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
	{
		// The cast to T is not checked at run time, so any Throwable, checked or not, leaves
		// unchanged; the RuntimeException return type lets callers write throw rethrow(e).
		throw (T) thrown;
	}
}
