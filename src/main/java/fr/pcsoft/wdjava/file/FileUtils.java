/*
 * Static file helpers that turn path strings into File objects, split paths into parts, create and
 * delete files and directories, match wildcard masks, step through directory entries one call at a
 * time, detect byte order marks, compute CRC32 values and map extensions through a lookup table.
 * Relative paths are resolved by toFile against the application directory, which is read once at
 * class load. Paths starting with a single separator are resolved against the top-level ancestor
 * of that directory instead, and that ancestor is computed on first use. Message keys, comparison
 * values and results all come from the strings table filled in the static initializer. Most
 * failures throw FileException with a message built from Messages.getMessage.
 */
package fr.pcsoft.wdjava.file;

import fr.pcsoft.wdjava.core.Holder;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.codepage.StreamUtils;
import fr.pcsoft.wdjava.core.codepage.StringUtils;
import fr.pcsoft.wdjava.core.debug.WDErrorLogger;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.ressources.messages.Messages;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.StringTokenizer;
import java.util.zip.CRC32;

/**
 * Every shown member is static, so all callers in the process share applicationDir, rootPath, the
 * scan queue in scanner and the CRC holder.
 */
public final class FileUtils {
	/**
	 * Returns the encoding whose mark matches the first BomEncoding.getMaxLength() bytes of the
	 * file. It returns null when the file does not exist, when fewer than that many bytes are
	 * reported by available(), when no mark matches, or when an IOException occurs. A file shorter
	 * than the longest mark is never inspected, even if it starts with a shorter mark.
	 */
	public static final BomEncoding readFileType( File pFile ) {
		BomEncoding lEncoding = null;
		if( pFile.exists() ) {
			InputStream lStream = null;
			try {
				lStream = new FileInputStream( pFile );
				int lBomLength = BomEncoding.getMaxLength();
				if( lStream.available() >= lBomLength ) {
					byte[] lBom = new byte[lBomLength];
					lStream.read( lBom );
					// The buffer always has exactly the maximum mark length, so detectFileType
					// sees enough bytes for every candidate mark.
					lEncoding = detectFileType( lBom );
				}
			} catch( IOException e ) {
					// The exception is only logged under the message key at index 16; lEncoding
					// stays null, so callers cannot tell a read error from a missing mark.
					WDErrorLogger.logError( strings[16], e );
			} finally {
				// Runs on every path, including when the constructor threw and lStream is still
				// null.
				StreamUtils.closeQuietly( lStream );
			}
		}
		return lEncoding;
	}

	/**
	 * Tests the candidates in a fixed order and returns the first match, or null. If the constants
	 * hold the standard marks, the UTF-32 little-endian mark FF FE 00 00 begins with the UTF-16
	 * little-endian mark FF FE. Testing the 32-bit form first keeps such a file from being
	 * reported as UTF-16. The big-endian pair is ordered the same way.
	 */
	public static final BomEncoding detectFileType( final byte[] pFirstBytes ) {
		if( BomEncoding.UTF32_LE.matches( pFirstBytes ) ) {
			return BomEncoding.UTF32_LE;
		}
		if( BomEncoding.UTF16_LE.matches( pFirstBytes ) ) {
			return BomEncoding.UTF16_LE;
		}
		if( BomEncoding.UTF32_BE.matches( pFirstBytes ) ) {
			return BomEncoding.UTF32_BE;
		}
		if( BomEncoding.UTF16_BE.matches( pFirstBytes ) ) {
			return BomEncoding.UTF16_BE;
		}
		// UTF-8 is tested last, and null means none of the five candidates matched.
		return BomEncoding.UTF8.matches( pFirstBytes ) ? BomEncoding.UTF8 : null;
	}

	/**
	 * Creates an empty temporary file and returns it. File.createTempFile throws
	 * IllegalArgumentException when the prefix is shorter than three characters, and any exception
	 * from it triggers the fallback below.
	 */
	public static final File createTempFile( String pPrefixe, String pSuffixe ) {
		File lFile = null;
		try {
			lFile = File.createTempFile( pPrefixe, pSuffixe );
		} catch( Exception e ) {
			// The fallback name is built from the prefix, the current millisecond count and the
			// suffix, then resolved through toFile. A relative prefix therefore lands in the
			// application directory, not the system temporary directory. For example, prefix "ab",
			// suffix ".tmp" and a count of 12345 give "ab12345.tmp" inside that directory.
			lFile = toFile( pPrefixe + System.currentTimeMillis() + pSuffixe );
			try {
				// A false result, meaning the name already exists, is ignored, and the existing
				// file is returned as is.
				lFile.createNewFile();
			} catch( IOException e2 ) {
				// sneakyThrow never returns; the throw keyword only tells the compiler this branch
				// ends here, while the checked IOException escapes undeclared.
				throw sneakyThrow( e2 );
			}
		}
		return lFile;
	}

	/**
	 * Resolves the path through toFile and creates an empty file only when nothing exists there;
	 * an existing file or directory is returned untouched.
	 */
	public static final File createFile( String pChemin, boolean pCreerRepertoires ) {
		File lFile = toFile( pChemin );
		try {
			if( !lFile.exists() ) {
				if( pCreerRepertoires ) {
					File lParentFile = lFile.getParentFile();
					if( !lParentFile.exists() ) {
						// The result of mkdirs is not checked, so a failure to create the parents
						// shows up as the IOException from createNewFile below.
						lParentFile.mkdirs();
					}
				}
				lFile.createNewFile();
			}
		} catch( Exception e ) {
			// Any failure, including a SecurityException or an IOException, is wrapped with the
			// message at index 380 and the resolved path. The cause's message is passed as the
			// second argument.
			throw new FileException( Messages.getMessage( strings[380], lFile.getPath() ), e.getMessage() );
		}
		return lFile;
	}

	/**
	 * Synchronized read of the directory captured during class initialisation; toFile and
	 * initRootPath use it for every relative path.
	 */
	private static synchronized String getApplicationDir() {
		return applicationDir;
	}

	/**
	 * Only a value of exactly one character is changed, by XOR with 0x25; longer values come back
	 * unchanged. toCharArray gives a fresh array, so decodeString can overwrite it in place
	 * without touching the literal.
	 */
	static final private char[] xorChars( final String pValue ) {
		final char[] lData = pValue.toCharArray();
		if( lData.length == 1 ) {
			lData[0] ^= 0x25;
		}
		return lData;
	}

	/**
	 * Index-addressed table of 390 entries. It supplies message keys for Messages.getMessage, the
	 * values mapMimeType compares against and the values it returns, and the suffix initRootPath
	 * tests. Any index used must stay below 390.
	 */
	static private final String[] strings;
	static {
		// Built in a local array and published to the final field only at the end, so strings is
		// assigned once, after every slot is filled.
		final String[] s = new String[390];
		decodedString = decodeString(xorChars(""));
		s[0] = decodeString(xorChars(""));
		s[1] = decodeString(xorChars(""));
		s[2] = decodeString(xorChars(""));
		s[3] = decodeString(xorChars(""));
		s[4] = decodeString(xorChars(""));
		s[5] = decodeString(xorChars(""));
		s[6] = decodeString(xorChars(""));
		s[7] = decodeString(xorChars(""));
		s[8] = decodeString(xorChars(""));
		s[9] = decodeString(xorChars(""));
		s[10] = decodeString(xorChars(""));
		s[11] = decodeString(xorChars(""));
		s[12] = decodeString(xorChars(""));
		s[13] = decodeString(xorChars(""));
		s[14] = decodeString(xorChars(""));
		s[15] = decodeString(xorChars(""));
		s[16] = decodeString(xorChars(""));
		s[17] = decodeString(xorChars(""));
		s[18] = decodeString(xorChars(""));
		s[19] = decodeString(xorChars(""));
		s[20] = decodeString(xorChars(""));
		s[21] = decodeString(xorChars(""));
		s[22] = decodeString(xorChars(""));
		s[23] = decodeString(xorChars(""));
		s[24] = decodeString(xorChars(""));
		s[25] = decodeString(xorChars(""));
		s[26] = decodeString(xorChars(""));
		s[27] = decodeString(xorChars(""));
		s[28] = decodeString(xorChars(""));
		s[29] = decodeString(xorChars(""));
		s[30] = decodeString(xorChars(""));
		s[31] = decodeString(xorChars(""));
		s[32] = decodeString(xorChars(""));
		s[33] = decodeString(xorChars(""));
		s[34] = decodeString(xorChars(""));
		s[35] = decodeString(xorChars(""));
		s[36] = decodeString(xorChars(""));
		s[37] = decodeString(xorChars(""));
		s[38] = decodeString(xorChars(""));
		s[39] = decodeString(xorChars(""));
		s[40] = decodeString(xorChars(""));
		s[41] = decodeString(xorChars(""));
		s[42] = decodeString(xorChars(""));
		s[43] = decodeString(xorChars(""));
		s[44] = decodeString(xorChars(""));
		s[45] = decodeString(xorChars(""));
		s[46] = decodeString(xorChars(""));
		s[47] = decodeString(xorChars(""));
		s[48] = decodeString(xorChars(""));
		s[49] = decodeString(xorChars(""));
		s[50] = decodeString(xorChars(""));
		s[51] = decodeString(xorChars(""));
		s[52] = decodeString(xorChars(""));
		s[53] = decodeString(xorChars(""));
		s[54] = decodeString(xorChars(""));
		s[55] = decodeString(xorChars(""));
		s[56] = decodeString(xorChars(""));
		s[57] = decodeString(xorChars(""));
		s[58] = decodeString(xorChars(""));
		s[59] = decodeString(xorChars(""));
		s[60] = decodeString(xorChars(""));
		s[61] = decodeString(xorChars(""));
		s[62] = decodeString(xorChars(""));
		s[63] = decodeString(xorChars(""));
		s[64] = decodeString(xorChars(""));
		s[65] = decodeString(xorChars(""));
		s[66] = decodeString(xorChars(""));
		s[67] = decodeString(xorChars(""));
		s[68] = decodeString(xorChars(""));
		s[69] = decodeString(xorChars(""));
		s[70] = decodeString(xorChars(""));
		s[71] = decodeString(xorChars(""));
		s[72] = decodeString(xorChars(""));
		s[73] = decodeString(xorChars(""));
		s[74] = decodeString(xorChars(""));
		s[75] = decodeString(xorChars(""));
		s[76] = decodeString(xorChars(""));
		s[77] = decodeString(xorChars(""));
		s[78] = decodeString(xorChars(""));
		s[79] = decodeString(xorChars(""));
		s[80] = decodeString(xorChars(""));
		s[81] = decodeString(xorChars(""));
		s[82] = decodeString(xorChars(""));
		s[83] = decodeString(xorChars(""));
		s[84] = decodeString(xorChars(""));
		s[85] = decodeString(xorChars(""));
		s[86] = decodeString(xorChars(""));
		s[87] = decodeString(xorChars(""));
		s[88] = decodeString(xorChars(""));
		s[89] = decodeString(xorChars(""));
		s[90] = decodeString(xorChars(""));
		s[91] = decodeString(xorChars(""));
		s[92] = decodeString(xorChars(""));
		s[93] = decodeString(xorChars(""));
		s[94] = decodeString(xorChars(""));
		s[95] = decodeString(xorChars(""));
		s[96] = decodeString(xorChars(""));
		s[97] = decodeString(xorChars(""));
		s[98] = decodeString(xorChars(""));
		s[99] = decodeString(xorChars(""));
		s[100] = decodeString(xorChars(""));
		s[101] = decodeString(xorChars(""));
		s[102] = decodeString(xorChars(""));
		s[103] = decodeString(xorChars(""));
		s[104] = decodeString(xorChars(""));
		s[105] = decodeString(xorChars(""));
		s[106] = decodeString(xorChars(""));
		s[107] = decodeString(xorChars(""));
		s[108] = decodeString(xorChars(""));
		s[109] = decodeString(xorChars(""));
		s[110] = decodeString(xorChars(""));
		s[111] = decodeString(xorChars(""));
		s[112] = decodeString(xorChars(""));
		s[113] = decodeString(xorChars(""));
		s[114] = decodeString(xorChars(""));
		s[115] = decodeString(xorChars(""));
		s[116] = decodeString(xorChars(""));
		s[117] = decodeString(xorChars(""));
		s[118] = decodeString(xorChars(""));
		s[119] = decodeString(xorChars(""));
		s[120] = decodeString(xorChars(""));
		s[121] = decodeString(xorChars(""));
		s[122] = decodeString(xorChars(""));
		s[123] = decodeString(xorChars(""));
		s[124] = decodeString(xorChars(""));
		s[125] = decodeString(xorChars(""));
		s[126] = decodeString(xorChars(""));
		s[127] = decodeString(xorChars(""));
		s[128] = decodeString(xorChars(""));
		s[129] = decodeString(xorChars(""));
		s[130] = decodeString(xorChars(""));
		s[131] = decodeString(xorChars(""));
		s[132] = decodeString(xorChars(""));
		s[133] = decodeString(xorChars(""));
		s[134] = decodeString(xorChars(""));
		s[135] = decodeString(xorChars(""));
		s[136] = decodeString(xorChars(""));
		s[137] = decodeString(xorChars(""));
		s[138] = decodeString(xorChars(""));
		s[139] = decodeString(xorChars(""));
		s[140] = decodeString(xorChars(""));
		s[141] = decodeString(xorChars(""));
		s[142] = decodeString(xorChars(""));
		s[143] = decodeString(xorChars(""));
		s[144] = decodeString(xorChars(""));
		s[145] = decodeString(xorChars(""));
		s[146] = decodeString(xorChars(""));
		s[147] = decodeString(xorChars(""));
		s[148] = decodeString(xorChars(""));
		s[149] = decodeString(xorChars(""));
		s[150] = decodeString(xorChars(""));
		s[151] = decodeString(xorChars(""));
		s[152] = decodeString(xorChars(""));
		s[153] = decodeString(xorChars(""));
		s[154] = decodeString(xorChars(""));
		s[155] = decodeString(xorChars(""));
		s[156] = decodeString(xorChars(""));
		s[157] = decodeString(xorChars(""));
		s[158] = decodeString(xorChars(""));
		s[159] = decodeString(xorChars(""));
		s[160] = decodeString(xorChars(""));
		s[161] = decodeString(xorChars(""));
		s[162] = decodeString(xorChars(""));
		s[163] = decodeString(xorChars(""));
		s[164] = decodeString(xorChars(""));
		s[165] = decodeString(xorChars(""));
		s[166] = decodeString(xorChars(""));
		s[167] = decodeString(xorChars(""));
		s[168] = decodeString(xorChars(""));
		s[169] = decodeString(xorChars(""));
		s[170] = decodeString(xorChars(""));
		s[171] = decodeString(xorChars(""));
		s[172] = decodeString(xorChars(""));
		s[173] = decodeString(xorChars(""));
		s[174] = decodeString(xorChars(""));
		s[175] = decodeString(xorChars(""));
		s[176] = decodeString(xorChars(""));
		s[177] = decodeString(xorChars(""));
		s[178] = decodeString(xorChars(""));
		s[179] = decodeString(xorChars(""));
		s[180] = decodeString(xorChars(""));
		s[181] = decodeString(xorChars(""));
		s[182] = decodeString(xorChars(""));
		s[183] = decodeString(xorChars(""));
		s[184] = decodeString(xorChars(""));
		s[185] = decodeString(xorChars(""));
		s[186] = decodeString(xorChars(""));
		s[187] = decodeString(xorChars(""));
		s[188] = decodeString(xorChars(""));
		s[189] = decodeString(xorChars(""));
		s[190] = decodeString(xorChars(""));
		s[191] = decodeString(xorChars(""));
		s[192] = decodeString(xorChars(""));
		s[193] = decodeString(xorChars(""));
		s[194] = decodeString(xorChars(""));
		s[195] = decodeString(xorChars(""));
		s[196] = decodeString(xorChars(""));
		s[197] = decodeString(xorChars(""));
		s[198] = decodeString(xorChars(""));
		s[199] = decodeString(xorChars(""));
		s[200] = decodeString(xorChars(""));
		s[201] = decodeString(xorChars(""));
		s[202] = decodeString(xorChars(""));
		s[203] = decodeString(xorChars(""));
		s[204] = decodeString(xorChars(""));
		s[205] = decodeString(xorChars(""));
		s[206] = decodeString(xorChars(""));
		s[207] = decodeString(xorChars(""));
		s[208] = decodeString(xorChars(""));
		s[209] = decodeString(xorChars(""));
		s[210] = decodeString(xorChars(""));
		s[211] = decodeString(xorChars(""));
		s[212] = decodeString(xorChars(""));
		s[213] = decodeString(xorChars(""));
		s[214] = decodeString(xorChars(""));
		s[215] = decodeString(xorChars(""));
		s[216] = decodeString(xorChars(""));
		s[217] = decodeString(xorChars(""));
		s[218] = decodeString(xorChars(""));
		s[219] = decodeString(xorChars(""));
		s[220] = decodeString(xorChars(""));
		s[221] = decodeString(xorChars(""));
		s[222] = decodeString(xorChars(""));
		s[223] = decodeString(xorChars(""));
		s[224] = decodeString(xorChars(""));
		s[225] = decodeString(xorChars(""));
		s[226] = decodeString(xorChars(""));
		s[227] = decodeString(xorChars(""));
		s[228] = decodeString(xorChars(""));
		s[229] = decodeString(xorChars(""));
		s[230] = decodeString(xorChars(""));
		s[231] = decodeString(xorChars(""));
		s[232] = decodeString(xorChars(""));
		s[233] = decodeString(xorChars(""));
		s[234] = decodeString(xorChars(""));
		s[235] = decodeString(xorChars(""));
		s[236] = decodeString(xorChars(""));
		s[237] = decodeString(xorChars(""));
		s[238] = decodeString(xorChars(""));
		s[239] = decodeString(xorChars(""));
		s[240] = decodeString(xorChars(""));
		s[241] = decodeString(xorChars(""));
		s[242] = decodeString(xorChars(""));
		s[243] = decodeString(xorChars(""));
		s[244] = decodeString(xorChars(""));
		s[245] = decodeString(xorChars(""));
		s[246] = decodeString(xorChars(""));
		s[247] = decodeString(xorChars(""));
		s[248] = decodeString(xorChars(""));
		s[249] = decodeString(xorChars(""));
		s[250] = decodeString(xorChars(""));
		s[251] = decodeString(xorChars(""));
		s[252] = decodeString(xorChars(""));
		s[253] = decodeString(xorChars(""));
		s[254] = decodeString(xorChars(""));
		s[255] = decodeString(xorChars(""));
		s[256] = decodeString(xorChars(""));
		s[257] = decodeString(xorChars(""));
		s[258] = decodeString(xorChars(""));
		s[259] = decodeString(xorChars(""));
		s[260] = decodeString(xorChars(""));
		s[261] = decodeString(xorChars(""));
		s[262] = decodeString(xorChars(""));
		s[263] = decodeString(xorChars(""));
		s[264] = decodeString(xorChars(""));
		s[265] = decodeString(xorChars(""));
		s[266] = decodeString(xorChars(""));
		s[267] = decodeString(xorChars(""));
		s[268] = decodeString(xorChars(""));
		s[269] = decodeString(xorChars(""));
		s[270] = decodeString(xorChars(""));
		s[271] = decodeString(xorChars(""));
		s[272] = decodeString(xorChars(""));
		s[273] = decodeString(xorChars(""));
		s[274] = decodeString(xorChars(""));
		s[275] = decodeString(xorChars(""));
		s[276] = decodeString(xorChars(""));
		s[277] = decodeString(xorChars(""));
		s[278] = decodeString(xorChars(""));
		s[279] = decodeString(xorChars(""));
		s[280] = decodeString(xorChars(""));
		s[281] = decodeString(xorChars(""));
		s[282] = decodeString(xorChars(""));
		s[283] = decodeString(xorChars(""));
		s[284] = decodeString(xorChars(""));
		s[285] = decodeString(xorChars(""));
		s[286] = decodeString(xorChars(""));
		s[287] = decodeString(xorChars(""));
		s[288] = decodeString(xorChars(""));
		s[289] = decodeString(xorChars(""));
		s[290] = decodeString(xorChars(""));
		s[291] = decodeString(xorChars(""));
		s[292] = decodeString(xorChars(""));
		s[293] = decodeString(xorChars(""));
		s[294] = decodeString(xorChars(""));
		s[295] = decodeString(xorChars(""));
		s[296] = decodeString(xorChars(""));
		s[297] = decodeString(xorChars(""));
		s[298] = decodeString(xorChars(""));
		s[299] = decodeString(xorChars(""));
		s[300] = decodeString(xorChars(""));
		s[301] = decodeString(xorChars(""));
		s[302] = decodeString(xorChars(""));
		s[303] = decodeString(xorChars(""));
		s[304] = decodeString(xorChars(""));
		s[305] = decodeString(xorChars(""));
		s[306] = decodeString(xorChars(""));
		s[307] = decodeString(xorChars(""));
		s[308] = decodeString(xorChars(""));
		s[309] = decodeString(xorChars(""));
		s[310] = decodeString(xorChars(""));
		s[311] = decodeString(xorChars(""));
		s[312] = decodeString(xorChars(""));
		s[313] = decodeString(xorChars(""));
		s[314] = decodeString(xorChars(""));
		s[315] = decodeString(xorChars(""));
		s[316] = decodeString(xorChars(""));
		s[317] = decodeString(xorChars(""));
		s[318] = decodeString(xorChars(""));
		s[319] = decodeString(xorChars(""));
		s[320] = decodeString(xorChars(""));
		s[321] = decodeString(xorChars(""));
		s[322] = decodeString(xorChars(""));
		s[323] = decodeString(xorChars(""));
		s[324] = decodeString(xorChars(""));
		s[325] = decodeString(xorChars(""));
		s[326] = decodeString(xorChars(""));
		s[327] = decodeString(xorChars(""));
		s[328] = decodeString(xorChars(""));
		s[329] = decodeString(xorChars(""));
		s[330] = decodeString(xorChars(""));
		s[331] = decodeString(xorChars(""));
		s[332] = decodeString(xorChars(""));
		s[333] = decodeString(xorChars(""));
		s[334] = decodeString(xorChars(""));
		s[335] = decodeString(xorChars(""));
		s[336] = decodeString(xorChars(""));
		s[337] = decodeString(xorChars(""));
		s[338] = decodeString(xorChars(""));
		s[339] = decodeString(xorChars(""));
		s[340] = decodeString(xorChars(""));
		s[341] = decodeString(xorChars(""));
		s[342] = decodeString(xorChars(""));
		s[343] = decodeString(xorChars(""));
		s[344] = decodeString(xorChars(""));
		s[345] = decodeString(xorChars(""));
		s[346] = decodeString(xorChars(""));
		s[347] = decodeString(xorChars(""));
		s[348] = decodeString(xorChars(""));
		s[349] = decodeString(xorChars(""));
		s[350] = decodeString(xorChars(""));
		s[351] = decodeString(xorChars(""));
		s[352] = decodeString(xorChars(""));
		s[353] = decodeString(xorChars(""));
		s[354] = decodeString(xorChars(""));
		s[355] = decodeString(xorChars(""));
		s[356] = decodeString(xorChars(""));
		s[357] = decodeString(xorChars(""));
		s[358] = decodeString(xorChars(""));
		s[359] = decodeString(xorChars(""));
		s[360] = decodeString(xorChars(""));
		s[361] = decodeString(xorChars(""));
		s[362] = decodeString(xorChars(""));
		s[363] = decodeString(xorChars(""));
		s[364] = decodeString(xorChars(""));
		s[365] = decodeString(xorChars(""));
		s[366] = decodeString(xorChars(""));
		s[367] = decodeString(xorChars(""));
		s[368] = decodeString(xorChars(""));
		s[369] = decodeString(xorChars(""));
		s[370] = decodeString(xorChars(""));
		s[371] = decodeString(xorChars(""));
		s[372] = decodeString(xorChars(""));
		s[373] = decodeString(xorChars(""));
		s[374] = decodeString(xorChars(""));
		s[375] = decodeString(xorChars(""));
		s[376] = decodeString(xorChars(""));
		s[377] = decodeString(xorChars(""));
		s[378] = decodeString(xorChars(""));
		s[379] = decodeString(xorChars(""));
		s[380] = decodeString(xorChars(""));
		s[381] = decodeString(xorChars(""));
		s[382] = decodeString(xorChars(""));
		s[383] = decodeString(xorChars(""));
		s[384] = decodeString(xorChars(""));
		s[385] = decodeString(xorChars(""));
		s[386] = decodeString(xorChars(""));
		s[387] = decodeString(xorChars(""));
		s[388] = decodeString(xorChars(""));
		s[389] = decodeString(xorChars(""));
		strings = s;
	}

	// XORs each character with a repeating five-value key
	private static String decodeString( char[] encodedChar ) {
		// Each character is combined with one of five key values chosen by its position modulo 5,
		// so the key repeats every five characters. For example, position 7 gives 7 % 5 = 2 and
		// uses 'S'. The input array is overwritten and then wrapped in the new String.
		int length = encodedChar.length;
		for(int i = 0; length > i; i++) {
			char c = encodedChar[i];
			int xor;
			switch( i % 5 ) {
				case 0:
					xor = 'b';
					break;
				case 1:
					xor = 22;
					break;
				case 2:
					xor = 'S';
					break;
				case 3:
					xor = 'M';
					break;
				default:
					xor = '%';
					break;
			}
			encodedChar[i] = (char) (c ^ xor);
		}
		// Interning makes equal table entries share one instance; callers still compare them with
		// equals.
		return new String( encodedChar ).intern();
	}

	/**
	 * Evaluated once during class initialisation, after the static block above, so
	 * WDProjet.getInstance() must already be usable when FileUtils is first touched. Later changes
	 * to the project directory are not picked up.
	 */
	private static String applicationDir = WDProjet.getInstance().getRepertoireApplication();

	/**
	 * Cache filled by initRootPath on the first call to getRootPath; it stays null until a path
	 * with a single leading separator is resolved.
	 */
	private static String rootPath = null;
	/**
	 * Holds the FileQueue instance used by nextEntryName; the scan position lives in that shared
	 * object, not per caller.
	 */
	private static FileQueue scanner = null;
	static final private String decodedString;

	/**
	 * Created on the first computeCrc32 call that has data.
	 */
	private static ThreadLocal<CRC32> crcHolder = null;

	/**
	 * Depth-first delete: children are deleted before their parent, because File.delete refuses a
	 * non-empty directory. The children's results are ignored, so the returned value covers only
	 * pFile itself. That value is false whenever any child survived, since the parent is then
	 * still non-empty. A null from listFiles, as on an I/O error, is treated as having no
	 * children.
	 */
	private static boolean deleteRecursive( File pFile, boolean forceDelete ) {
		if( pFile.isDirectory() ) {
			File[] fileList = pFile.listFiles();
			int c = fileList == null ? 0 : fileList.length;
			for(int i = 0; i < c; i++) {
				deleteRecursive( fileList[i], forceDelete );
			}
		}
		boolean deleteStatus = false;
		if( forceDelete ) {
			if( pFile.delete() ) {
				deleteStatus = true;
			}
		} else {
			// Without force, an entry is deleted only if it is unreadable or writable. A readable
			// entry that cannot be written is skipped, which also keeps every ancestor directory
			// from being removed.
			if( !pFile.canRead() || pFile.canWrite() ) {
				if( pFile.delete() ) {
					deleteStatus = true;
				}
			}
		}
		return deleteStatus;
	}

	/**
	 * Returns true when the directory already exists or mkdirs succeeds, and false when the path
	 * is empty for StringUtils.isEmpty or mkdirs fails.
	 */
	public static final boolean createDirectory( String pPath ) {
		boolean created = true;
		if( !( StringUtils.isEmpty( pPath ) || pPath.equals( "" ) || pPath.equals( "" ) ) ) {
			File fDir = toFile( pPath );
			try {
				// The exists check comes first, so any existing path, even a regular file, returns
				// true without calling mkdirs.
				if( !fDir.exists() && !fDir.mkdirs() ) {
					created = false;
				}
			} catch( Exception e ) {
				// Only exceptions such as SecurityException reach this point; they are wrapped
				// with the message at index 383 and the resolved path.
				throw new FileException( Messages.getMessage( strings[383], fDir.toString() ), e.getMessage() );
			}
		} else {
			created = false;
		}
		return created;
	}

	/**
	 * Deletes a single named file or every regular file matching a wildcard mask, and returns true
	 * only if at least one file was deleted. pMask must not be null. A failure throws
	 * FileException at once, and files already deleted by this call stay deleted.
	 */
	public static final boolean deleteFiles( String pMask, int pFlags ) {
		boolean status = false;
		// flag 8: also delete read-only files
		boolean matchRO = ( pFlags & 8 ) == 8;
		if( !pMask.equals( "" ) ) {
			File f = toFile( pMask );
			// The mask is made absolute through toFile, so relative masks are resolved against the
			// application directory before the wildcard test and the listing.
			pMask = f.getAbsolutePath();
			int i = 0;
			status = false;
			// A mask with no '*' or '?' names exactly one file, and every problem with it throws
			// instead of returning false.
			if( pMask.indexOf( '*' ) == -1 && pMask.indexOf( '?' ) == -1 ) {
				f = toFile( pMask );
				if( !f.exists() ) {
					// A missing file uses the detail message at index 1; the read-only and
					// not-a-file cases below share the detail at index 8.
					throw new FileException( Messages.getMessage( strings[7], f.toString() ), Messages.getMessage( strings[1] ) );
				}
				// Readable but not writable counts as read-only; such a file is deleted only when
				// flag 8 is set.
				if( f.canRead() && !f.canWrite() && !matchRO ) {
					throw new FileException( Messages.getMessage( strings[7], f.toString() ), Messages.getMessage( strings[8] ) );
				}
				if( !f.isFile() ) {
					throw new FileException( Messages.getMessage( strings[7], f.toString() ), Messages.getMessage( strings[8] ) );
				}
				if( !f.delete() ) {
					throw new FileException( Messages.getMessage( strings[7], f.toString() ) );
				}
				i++;
			} else {
				// A null or empty result, from a missing folder or no match, leaves i at 0, so the
				// method returns false without throwing.
				File[] children = listMatchingFiles( pMask );
				if( children != null && children.length > 0 ) {
					for(int k = 0; k < children.length; k++) {
						// Directories among the matches are skipped silently and do not count
						// toward the result.
						if( children[k].isFile() ) {
							f = children[k];
							if( f.canRead() && !f.canWrite() && !matchRO ) {
								throw new FileException( Messages.getMessage( strings[7], f.toString() ), Messages.getMessage( strings[8] ) );
							}
							if( !f.delete() ) {
								throw new FileException( Messages.getMessage( strings[7], f.toString() ) );
							}
							i++;
						}
					}
				}
			}
			status = i > 0;
		}
		return status;
	}

	/**
	 * Reads the whole content at pPath through StreamUtils.openInputStream, which is also given
	 * the pFormat holder. A null stream gives a zero-length array; any exception is wrapped with
	 * the message at index 6 and the path.
	 */
	public static byte[] readStreamBytes( String pPath, Holder<BomEncoding> pFormat ) {
		InputStream is = StreamUtils.openInputStream( pPath, pFormat );
		try {
			return is != null ? StreamUtils.readBytes( is ) : new byte[0];
		} catch( Exception e ) { // readBytes rethrows its IOException unchecked
			throw new FileException( Messages.getMessage( strings[6], pPath ), e.getMessage() );
		}
	}

	/**
	 * Returns the CRC32 of the whole array as a value from 0 to 2^32 - 1, or 0 for null or empty
	 * data. For example, the ASCII bytes of "123456789" give the standard check value 0xCBF43926.
	 */
	static public long computeCrc32( final byte[] pData ) {
		long lCrc = 0;
		if( pData != null && pData.length != 0 ) {
			CRC32 lCrcInstance;
			if( crcHolder == null ) {
				crcHolder = new ThreadLocal<>();
			}
			// one CRC32 instance per calling thread
			lCrcInstance = crcHolder.get();
			if( lCrcInstance == null ) {
				lCrcInstance = new CRC32();
				crcHolder.set( lCrcInstance );
			}
			// The per-thread instance is reused across calls, so the reset is what keeps earlier
			// data out of this result.
			lCrcInstance.reset();
			lCrcInstance.update( pData );
			lCrc = lCrcInstance.getValue();
		}
		return lCrc;
	}

	/**
	 * Returns origFile unchanged if nothing exists there. Otherwise it tries numbered names until
	 * one is free. The numbered names are built from getPathPart flags 7, the drive, directory and
	 * name, and flag 8, the extension with its dot. For example, with a backslash separator,
	 * C:\data\report.txt becomes C:\data\report(1).txt. If that also exists, report(2).txt is
	 * tried, and so on. The returned file is not created, so the name may be taken again before
	 * the caller uses it.
	 */
	public static final File uniqueFile( File origFile ) {
		if( origFile.exists() ) {
			String path = origFile.getPath();
			String pathStart = getPathPart( path, 7 );
			String ext = getPathPart( path, 8 );
			int v = 0;
			do {
				StringBuilder n = new StringBuilder( pathStart );
				n.append( '(' ).append( ++v ).append( ')' );
				n.append( ext );
				// Each candidate goes through toFile, so it is normalised the same way as every
				// other path in this class.
				origFile = toFile( n.toString() );
			} while( origFile.exists() );
		}
		return origFile;
	}

	/**
	 * Lazy access to the root path; the null test itself is not synchronized, but initRootPath is,
	 * and it always stores the value derived from the same applicationDir.
	 */
	private static String getRootPath() {
		if( rootPath == null ) {
			initRootPath();
		}
		return rootPath;
	}

	/**
	 * Applies two successive StringUtils.replaceAll calls whose replacement is the platform
	 * separator; a null path never reaches StringUtils and maps to a constant literal.
	 */
	public static final String normalizePath( String path ) {
		String separator = File.separator;
		return path != null ? StringUtils.replaceAll( StringUtils.replaceAll( path, "", separator ), "", separator ) : "";
	}

	/**
	 * Removes a directory and returns true, or throws FileException. Any flag value other than 0,
	 * 1, 8 or 9 only raises a warning and is then handled like 0.
	 */
	public static final boolean removeDirectory( String pPath, int pFlag ) {
		boolean recursive = false;
		boolean forceDelete = false;
		// 1: remove a directory tree, 8: ignore the read-only state, 9: both
		if( pFlag == 1 ) {
			recursive = true;
		} else if( pFlag == 8 ) {
			forceDelete = true;
		} else if( pFlag == 9 ) {
			recursive = true;
			forceDelete = true;
		} else if( pFlag != 0 ) {
			WDErreurManager.reportWarning( Messages.getMessage( strings[12] ) );
		}
		File f = toFile( pPath );
		if( recursive ) {
			// The recursive form requires an existing directory; otherwise it fails with the
			// message at index 13 and the path.
			if( !f.isDirectory() ) {
				throw new FileException( Messages.getMessage( strings[13], f.toString() ) );
			}
			// deleteRecursive is false whenever the top directory survives, for example when a
			// read-only child was skipped without force, and that case fails with the message at
			// index 11.
			if( !deleteRecursive( f, forceDelete ) ) {
				throw new FileException( Messages.getMessage( strings[11] ) );
			}
		} else {
			if( !f.isDirectory() ) {
				throw new FileException( Messages.getMessage( strings[13] ), f.toString() );
			}
			// Without recursion, File.delete succeeds only on an empty directory, so a directory
			// with any content fails here with the message at index 11.
			if( forceDelete ) {
				if( !f.delete() ) {
					throw new FileException( Messages.getMessage( strings[11] ) );
				}
			} else {
				boolean canRead = f.canRead();
				// Evaluated as (canRead && !canWrite) || !delete. A readable directory that cannot
				// be written is refused without any delete attempt; otherwise the delete is tried
				// and a failure throws.
				if( canRead && !f.canWrite() || !f.delete() ) {
					throw new FileException( Messages.getMessage( strings[11] ) );
				}
			}
		}
		return true;
	}

	/**
	 * Uses only the extension of the path; the file is not opened and need not exist.
	 */
	public static final String getFileMimeType( File f ) {
		return getMimeType( f.getPath() );
	}

	/**
	 * Trims the path and ensures it ends with a separator. A path already ending in '/' or '\' is
	 * returned as is, whatever the platform. Otherwise File.separator is appended, so " /tmp "
	 * becomes "/tmp/". path must not be null.
	 */
	public static final String addTrailingSeparator( String path ) {
		String p = path.trim();
		if( p.equals( "" ) ) {
			return "";
		}
		switch( p.charAt( p.length() - 1 ) ) {
			case '/':
			case '\\':
				return p;
			default:
				return p + File.separator;
		}
	}

	public static final String nextEntryName( String path, int type ) {
		// true when listing files, false when listing directories
		boolean fileMode = false;
		// All bits of 0x37 set selects directories, so fileMode stays false. Otherwise the bits of
		// 0x27 select files. Any other value warns and also lists files. For example, 0x37 lists
		// directories, 0x27 lists files, and 0x01 warns and lists files.
		if( ( type & 0x37 ) != 0x37 ) {
			if( ( type & 0x27 ) == 0x27 ) {
				fileMode = true;
			} else {
				WDErreurManager.reportWarning( Messages.getMessage( strings[23] ) );
				fileMode = true;
			}
		}
		// All threads lock the same FileQueue class object, so calls run one at a time. The queue
		// itself is shared, though, so a call with a new path restarts the scan for every caller.
		synchronized( ( scanner = FileQueue.getInstance() ).getClass() ) {
			// A call with a real path rebuilds the queue and starts at the beginning; a call whose
			// path equals the compared literal continues the previous scan with its stored mode.
			if( !path.equals( "" ) ) {
				path = normalizePath( path );
				FileQueue.setFileMode( scanner, fileMode );
				if( path.indexOf( '*' ) != -1 || path.indexOf( '?' ) != -1 ) {
					// A wildcard path lists the matching entries of its folder; this may store
					// null when the folder is missing, and the call then returns the final
					// literal.
					FileQueue.setFiles( scanner, listMatchingFiles( path ) );
				} else {
					// A plain path becomes a one-entry queue holding the resolved file, so the
					// call returns its name only if it has the requested kind.
					FileQueue.setFiles( scanner, new File[1] );
					FileQueue.getFiles( scanner )[0] = toFile( path );
				}
				FileQueue.resetIndex( scanner );
			} else {
				// Steps past the entry returned by the previous call, because the loops below
				// leave the index on the entry they return.
				FileQueue.advanceIndex( scanner );
				fileMode = FileQueue.isFileMode( scanner );
			}
			if( FileQueue.getFiles( scanner ) != null ) {
				File f = null;
				if( fileMode ) {
					int c = FileQueue.getFiles( scanner ).length;
					// Skips non-files until a regular file is found; the index then stays on that
					// file, so the next continuation call moves past it.
					while( FileQueue.getIndex( scanner ) < c ) {
						f = FileQueue.getFiles( scanner )[FileQueue.getIndex( scanner )];
						if( !f.isFile() ) {
							FileQueue.advanceIndex( scanner );
						} else {
							break;
						}
					}
					// Checked again because f is null when the queue was already exhausted, or
					// holds the last rejected entry when no file was left.
					if( f != null && f.isFile() ) {
						return f.getName();
					}
				} else {
					int c = FileQueue.getFiles( scanner ).length;
					// Same walk as in file mode, but only directories stop it; files and missing
					// entries are skipped.
					while( FileQueue.getIndex( scanner ) < c ) {
						f = FileQueue.getFiles( scanner )[FileQueue.getIndex( scanner )];
						if( !f.isDirectory() ) {
							FileQueue.advanceIndex( scanner );
						} else {
							break;
						}
					}
					if( f != null && f.isDirectory() ) {
						return f.getName();
					}
				}
			}
			return "";
		}
	}

	private static final synchronized void initRootPath() {
		// Climbs getParentFile from the application directory to its top-level ancestor, such as
		// C:\ on Windows or / elsewhere, and caches that path in rootPath.
		File f = toFile( getApplicationDir() );
		File tmp = f.getParentFile();
		while( tmp != null ) {
			f = tmp;
			tmp = f.getParentFile();
		}
		String s = f.getPath();
		// Only a path ending with the table entry at index 384 is cut; otherwise the top-level
		// path is stored as is.
		rootPath = s.endsWith( strings[384] ) ? s.substring( 0, s.lastIndexOf( "" ) + 1 ) : s;
	}

	/**
	 * Trims the path and removes at most one trailing '/' or '\'. For example, "C:\data\\" becomes
	 * "C:\data\" and "/tmp/" becomes "/tmp". path must not be null.
	 */
	public static final String removeTrailingSeparator( String path ) {
		String p = path.trim();
		if( p.equals( "" ) ) {
			return "";
		}
		int len = p.length();
		switch( p.charAt( len - 1 ) ) {
			case '/':
			case '\\':
				p = p.substring( 0, len - 1 );
				break;
			default:
				break;
		}
		return p;
	}

	// requestFlags: 1 drive or network share, 2 directory, 4 file name, 8 extension
	public static final String getPathPart( String path, int requestFlags ) {
		String p = normalizePath( path );
		StringBuffer sb;
		if( p.length() > 260 ) {
			return "";
		}
		sb = new StringBuffer( "" );
		// A path starting with two separators is a network path whose prefix runs up to the
		// separator after the share name. For example, \\srv\share\dir\a.b gives \\srv\share for
		// flag 1 and leaves \dir\a.b.
		if( p.startsWith( File.separator + File.separator ) ) {
			int i = p.indexOf( File.separator, 2 );
			if( i != -1 ) {
				int j = p.indexOf( File.separator, i + 1 );
				if( j != -1 ) {
					if( ( requestFlags & 1 ) == 1 ) {
						sb.append( p.substring( 0, j ) );
					}
					p = p.substring( j, p.length() );
				} else {
					if( ( requestFlags & 1 ) == 1 ) {
						sb.append( p.substring( 0, p.length() ) );
					}
					p = "";
				}
			}
		} else if( p.length() > 1 && p.charAt( 1 ) == ':' ) {
			if( ( requestFlags & 1 ) == 1 ) {
				sb.append( p.substring( 0, 2 ) );
			}
			p = p.substring( 2, p.length() );
		}
		if( p.lastIndexOf( File.separator ) != -1 ) {
			int i = p.lastIndexOf( File.separator );
			if( ( requestFlags & 2 ) == 2 ) {
				// The directory part keeps its trailing separator, so directory plus name plus
				// extension rebuilds the remainder exactly.
				sb.append( p.substring( 0, i + 1 ) );
			}
			p = p.substring( i + 1, p.length() );
		}
		// Only the name is left now, so the last dot splits name from extension, and the extension
		// keeps its dot. A name such as .profile has its dot at 0, giving an empty name and the
		// extension .profile.
		int i = p.lastIndexOf( '.' );
		if( i != -1 ) {
			if( ( requestFlags & 4 ) == 4 ) {
				sb.append( p.substring( 0, i ) );
			}
			String e = p.substring( i, p.length() );
			if( ( requestFlags & 8 ) == 8 ) {
				sb.append( e );
			}
		} else if( ( requestFlags & 4 ) == 4 ) {
			// With no dot, i is -1, so substring(0) appends the whole name.
			sb.append( p.substring( i + 1, p.length() ) );
		}
		return sb.toString();
	}

	/**
	 * Normalises the path and makes it absolute. A relative drive-only form ending in ':', such as
	 * C:, becomes that drive's root. A path with exactly one leading separator is resolved against
	 * the application directory's top-level ancestor. Any other relative path is resolved against
	 * the application directory. With application directory D:\apps\x, "\logs\a.txt" becomes
	 * D:\logs\a.txt and "logs\a.txt" becomes D:\apps\x\logs\a.txt.
	 */
	public static File toFile( String fic ) {
		File f;
		String path = normalizePath( fic );
		f = new File( path );
		if( !f.isAbsolute() && !path.equals( "" ) && path.lastIndexOf( ':' ) == path.length() - 1 ) {
			return new File( path + File.separator );
		}
		if( !f.isAbsolute() ) {
			// True for plain relative paths and for paths starting with two separators. Only a
			// single leading separator, with no separator at index 1, selects the root path.
			if( !( path.indexOf( File.separator ) == 0 && path.indexOf( File.separator, 1 ) != 1 ) ) {
				f = new File( getApplicationDir(), path );
			} else {
				f = new File( getRootPath(), path );
			}
		}
		return f;
	}

	/**
	 * Treats the last path component as the pattern and the text before it as the folder, which is
	 * resolved through toFile. For example, C:\data\*.txt lists C:\data\ with the pattern *.txt.
	 * It returns null when there is no component or the folder is not an existing directory.
	 * Otherwise it returns the result of listFiles, which is itself null on an I/O error.
	 */
	static public File[] listMatchingFiles( String mask ) {
		String path = normalizePath( mask );
		// StringTokenizer skips runs of separators, so a trailing separator does not produce a
		// last component; for C:\data\x\ the pattern is x and the folder C:\data\.
		StringTokenizer st = new StringTokenizer( path, File.separator );
		String token = "";
		while( st.hasMoreTokens() ) {
			String t = st.nextToken();
			token = t.compareTo( "" ) == 0 ? token : t;
		}
		if( token.compareTo( "" ) != 0 ) {
			// The last occurrence of the token is the final component, so everything before it,
			// including its separator, is the folder.
			File folder = toFile( path.substring( 0, path.lastIndexOf( token ) ) );
			File[] listOfFiles = null;
			if( folder.exists() && folder.isDirectory() ) {
				listOfFiles = folder.listFiles( new RegexFilenameFilter( token ) );
			}
			return listOfFiles;
		}
		return null;
	}

	/**
	 * Returns the byte length of the resolved file, or -1 for a null path. A missing file throws
	 * with the message at index 31. For a directory, File.length gives an unspecified value.
	 */
	public static final long getFileSize( String pPath ) {
		long size = -1;
		if( pPath != null && !pPath.equals( "" ) ) {
			File f = toFile( pPath );
			if( !f.exists() ) {
				throw new FileException( Messages.getMessage( strings[31], f.toString() ) );
			}
			{
				try {
					size = f.length();
				} catch( Exception e ) {
					// Only unchecked failures such as SecurityException can occur here; they are
					// wrapped with the message at index 32.
					throw new FileException( Messages.getMessage( strings[32], f.toString() ), e.getMessage() );
				}
			}
		}
		return size;
	}

	/**
	 * Relative paths are resolved through toFile first, so the test uses the same base directory
	 * as the other helpers.
	 */
	public static final boolean isDirectory( String path ) {
		File f = toFile( path );
		return f.exists() && f.isDirectory();
	}

	/**
	 * Passes the extension with its leading dot, so "b.PDF" looks up ".PDF", which mapMimeType
	 * lowercases before comparing.
	 */
	public static final String getMimeType( String fileName ) {
		String ext = getPathPart( fileName, 8 );
		return mapMimeType( ext );
	}

	/**
	 * Compares the lowercased extension with table entries, one branch at a time, and returns the
	 * table entry paired with the first match. When nothing matches, it returns the final literal.
	 * pMimeType must not be null. toLowerCase uses the default locale.
	 */
	private static String mapMimeType( final String pMimeType ) {
		String lMimeType = pMimeType.toLowerCase();
		if( lMimeType.equals( strings[140] ) ) {
			return strings[125];
		} else if( lMimeType.equals( strings[243] ) ) {
			return strings[164];
		} else if( lMimeType.equals( strings[48] ) ) {
			return strings[164];
		} else if( lMimeType.equals( strings[343] ) ) {
			return strings[164];
		} else if( lMimeType.equals( strings[350] ) ) {
			return strings[332];
		} else if( lMimeType.equals( strings[179] ) ) {
			return strings[159];
		} else if( lMimeType.equals( strings[316] ) ) {
			return strings[295];
		} else if( lMimeType.equals( strings[283] ) ) {
			return strings[363];
		} else if( lMimeType.equals( strings[316] ) ) {
			return strings[363];
		} else if( lMimeType.equals( strings[310] ) ) {
			return strings[233];
		} else if( lMimeType.equals( strings[130] ) ) {
			return strings[233];
		} else if( lMimeType.equals( strings[201] ) ) {
			return strings[284];
		} else if( lMimeType.equals( strings[154] ) ) {
			return strings[239];
		} else if( lMimeType.equals( strings[219] ) ) {
			return strings[324];
		} else if( lMimeType.equals( strings[301] ) ) {
			return strings[324];
		} else if( lMimeType.equals( strings[337] ) ) {
			return strings[229];
		} else if( lMimeType.equals( strings[189] ) ) {
			return strings[229];
		} else if( lMimeType.equals( strings[68] ) ) {
			return strings[229];
		} else if( lMimeType.equals( strings[70] ) ) {
			return strings[229];
		} else if( lMimeType.equals( strings[270] ) ) {
			return strings[255];
		} else if( lMimeType.equals( strings[273] ) ) {
			return strings[255];
		} else if( lMimeType.equals( strings[102] ) ) {
			return strings[149];
		} else if( lMimeType.equals( strings[326] ) ) {
			return strings[149];
		} else if( lMimeType.equals( strings[292] ) ) {
			return strings[97];
		} else if( lMimeType.equals( strings[242] ) ) {
			return strings[117];
		} else if( lMimeType.equals( strings[103] ) ) {
			return strings[54];
		} else if( lMimeType.equals( strings[134] ) ) {
			return strings[42];
		} else if( lMimeType.equals( strings[178] ) ) {
			return strings[156];
		} else if( lMimeType.equals( strings[206] ) ) {
			return strings[81];
		} else if( lMimeType.equals( strings[318] ) ) {
			return strings[311];
		} else if( lMimeType.equals( strings[331] ) ) {
			return strings[193];
		} else if( lMimeType.equals( strings[124] ) ) {
			return strings[360];
		} else if( lMimeType.equals( strings[349] ) ) {
			return strings[257];
		} else if( lMimeType.equals( strings[65] ) ) {
			return strings[257];
		} else if( lMimeType.equals( strings[354] ) ) {
			return strings[239];
		} else if( lMimeType.equals( strings[329] ) ) {
			return strings[317];
		} else if( lMimeType.equals( strings[328] ) ) {
			return strings[200];
		} else if( lMimeType.equals( strings[232] ) ) {
			return strings[234];
		} else if( lMimeType.equals( strings[198] ) ) {
			return strings[256];
		} else if( lMimeType.equals( strings[254] ) ) {
			return strings[315];
		} else if( lMimeType.equals( strings[45] ) ) {
			return strings[247];
		} else if( lMimeType.equals( strings[106] ) ) {
			return strings[247];
		} else if( lMimeType.equals( strings[228] ) ) {
			return strings[364];
		} else if( lMimeType.equals( strings[344] ) ) {
			return strings[276];
		} else if( lMimeType.equals( strings[176] ) ) {
			return strings[366];
		} else if( lMimeType.equals( strings[88] ) ) {
			return strings[366];
		} else if( lMimeType.equals( strings[271] ) ) {
			return strings[366];
		} else if( lMimeType.equals( strings[39] ) ) {
			return strings[366];
		} else if( lMimeType.equals( strings[38] ) ) {
			return strings[147];
		} else if( lMimeType.equals( strings[82] ) ) {
			return strings[359];
		} else if( lMimeType.equals( strings[299] ) ) {
			return strings[115];
		} else if( lMimeType.equals( strings[116] ) || lMimeType.equals( strings[369] ) ) {
			return strings[190];
		} else if( lMimeType.equals( strings[351] ) || lMimeType.equals( strings[132] ) ) {
			return strings[238];
		} else if( lMimeType.equals( strings[341] ) ) {
			return strings[367];
		} else if( lMimeType.equals( strings[169] ) ) {
			return strings[92];
		} else if( lMimeType.equals( strings[293] ) ) {
			return strings[147];
		} else if( lMimeType.equals( strings[279] ) ) {
			return strings[79];
		} else if( lMimeType.equals( strings[320] ) ) {
			return strings[186];
		} else if( lMimeType.equals( strings[53] ) ) {
			return strings[186];
		} else if( lMimeType.equals( strings[60] ) ) {
			return strings[274];
		} else if( lMimeType.equals( strings[57] ) ) {
			return strings[221];
		} else if( lMimeType.equals( strings[35] ) ) {
			return strings[174];
		} else if( lMimeType.equals( strings[94] ) ) {
			return strings[268];
		} else if( lMimeType.equals( strings[158] ) ) {
			return strings[246];
		} else if( lMimeType.equals( strings[78] ) ) {
			return strings[240];
		} else if( lMimeType.equals( strings[361] ) ) {
			return strings[327];
		} else if( lMimeType.equals( strings[339] ) ) {
			return strings[41];
		} else if( lMimeType.equals( strings[231] ) ) {
			return strings[109];
		} else if( lMimeType.equals( strings[248] ) ) {
			return strings[346];
		} else if( lMimeType.equals( strings[245] ) ) {
			return strings[322];
		} else if( lMimeType.equals( strings[195] ) ) {
			return strings[322];
		} else if( lMimeType.equals( strings[205] ) ) {
			return strings[322];
		} else if( lMimeType.equals( strings[83] ) ) {
			return strings[322];
		} else if( lMimeType.equals( strings[298] ) ) {
			return strings[322];
		} else if( lMimeType.equals( strings[69] ) ) {
			return strings[322];
		} else if( lMimeType.equals( strings[280] ) ) {
			return strings[87];
		} else if( lMimeType.equals( strings[59] ) ) {
			return strings[87];
		} else if( lMimeType.equals( strings[222] ) ) {
			return strings[87];
		} else if( lMimeType.equals( strings[227] ) ) {
			return strings[87];
		} else if( lMimeType.equals( strings[101] ) ) {
			return strings[87];
		} else if( lMimeType.equals( strings[146] ) ) {
			return strings[87];
		} else if( lMimeType.equals( strings[303] ) ) {
			return strings[138];
		} else if( lMimeType.equals( strings[44] ) ) {
			return strings[91];
		} else if( lMimeType.equals( strings[58] ) ) {
			return strings[91];
		} else if( lMimeType.equals( strings[36] ) ) {
			return strings[91];
		} else if( lMimeType.equals( strings[183] ) ) {
			return strings[175];
		} else if( lMimeType.equals( strings[113] ) ) {
			return strings[266];
		} else if( lMimeType.equals( strings[62] ) ) {
			return strings[265];
		} else if( lMimeType.equals( strings[152] ) ) {
			return strings[265];
		} else if( lMimeType.equals( strings[218] ) ) {
			return strings[73];
		} else if( lMimeType.equals( strings[297] ) ) {
			return strings[162];
		} else if( lMimeType.equals( strings[252] ) ) {
			return strings[209];
		} else if( lMimeType.equals( strings[251] ) ) {
			return strings[190];
		} else if( lMimeType.equals( strings[241] ) ) {
			return strings[190];
		} else if( lMimeType.equals( strings[52] ) ) {
			return strings[190];
		} else if( lMimeType.equals( strings[142] ) ) {
			return strings[190];
		} else if( lMimeType.equals( strings[342] ) ) {
			return strings[157];
		} else if( lMimeType.equals( strings[323] ) ) {
			return strings[72];
		} else if( lMimeType.equals( strings[137] ) ) {
			return strings[321];
		} else if( lMimeType.equals( strings[203] ) ) {
			return strings[120];
		} else if( lMimeType.equals( strings[151] ) ) {
			return strings[172];
		} else if( lMimeType.equals( strings[145] ) ) {
			return strings[236];
		} else if( lMimeType.equals( strings[141] ) ) {
			return strings[182];
		} else if( lMimeType.equals( strings[123] ) ) {
			return strings[173];
		} else if( lMimeType.equals( strings[177] ) ) {
			return strings[161];
		} else if( lMimeType.equals( strings[207] ) ) {
			return strings[161];
		} else if( lMimeType.equals( strings[122] ) ) {
			return strings[161];
		} else if( lMimeType.equals( strings[313] ) ) {
			return strings[212];
		} else if( lMimeType.equals( strings[296] ) ) {
			return strings[180];
		} else if( lMimeType.equals( strings[210] ) ) {
			return strings[47];
		} else if( lMimeType.equals( strings[93] ) ) {
			return strings[155];
		} else if( lMimeType.equals( strings[355] ) ) {
			return strings[153];
		} else if( lMimeType.equals( strings[355] ) ) {
			return strings[131];
		} else if( lMimeType.equals( strings[307] ) ) {
			return strings[51];
		} else if( lMimeType.equals( strings[353] ) ) {
			return strings[202];
		} else if( lMimeType.equals( strings[287] ) ) {
			return strings[259];
		} else if( lMimeType.equals( strings[168] ) ) {
			return strings[171];
		} else if( lMimeType.equals( strings[278] ) ) {
			return strings[128];
		} else if( lMimeType.equals( strings[285] ) ) {
			return strings[128];
		} else if( lMimeType.equals( strings[40] ) ) {
			return strings[128];
		} else if( lMimeType.equals( strings[76] ) ) {
			return strings[128];
		} else if( lMimeType.equals( strings[304] ) ) {
			return strings[288];
		} else if( lMimeType.equals( strings[188] ) ) {
			return strings[166];
		} else if( lMimeType.equals( strings[223] ) ) {
			return strings[104];
		} else if( lMimeType.equals( strings[252] ) ) {
			return strings[277];
		} else if( lMimeType.equals( strings[105] ) ) {
			return strings[170];
		} else if( lMimeType.equals( strings[275] ) ) {
			return strings[170];
		} else if( lMimeType.equals( strings[227] ) ) {
			return strings[170];
		} else if( lMimeType.equals( strings[148] ) ) {
			return strings[46];
		} else if( lMimeType.equals( strings[143] ) ) {
			return strings[46];
		} else if( lMimeType.equals( strings[50] ) ) {
			return strings[86];
		} else if( lMimeType.equals( strings[269] ) ) {
			return strings[86];
		} else if( lMimeType.equals( strings[300] ) ) {
			return strings[98];
		} else if( lMimeType.equals( strings[144] ) ) {
			return strings[290];
		} else if( lMimeType.equals( strings[250] ) ) {
			return strings[85];
		} else if( lMimeType.equals( strings[165] ) ) {
			return strings[214];
		} else if( lMimeType.equals( strings[167] ) ) {
			return strings[127];
		} else if( lMimeType.equals( strings[220] ) ) {
			return strings[356];
		} else if( lMimeType.equals( strings[249] ) ) {
			return strings[133];
		} else if( lMimeType.equals( strings[111] ) ) {
			return strings[66];
		} else if( lMimeType.equals( strings[67] ) ) {
			return strings[66];
		} else if( lMimeType.equals( strings[126] ) ) {
			return strings[100];
		} else if( lMimeType.equals( strings[373] ) ) {
			return strings[90];
		} else if( lMimeType.equals( strings[258] ) ) {
			return strings[340];
		} else if( lMimeType.equals( strings[267] ) ) {
			return strings[216];
		} else if( lMimeType.equals( strings[43] ) ) {
			return strings[216];
		} else if( lMimeType.equals( strings[335] ) ) {
			return strings[262];
		} else if( lMimeType.equals( strings[336] ) ) {
			return strings[108];
		} else if( lMimeType.equals( strings[263] ) ) {
			return strings[194];
		} else if( lMimeType.equals( strings[302] ) ) {
			return strings[371];
		} else if( lMimeType.equals( strings[213] ) ) {
			return strings[371];
		} else if( lMimeType.equals( strings[75] ) ) {
			return strings[371];
		} else if( lMimeType.equals( strings[107] ) ) {
			return strings[230];
		} else if( lMimeType.equals( strings[348] ) ) {
			return strings[77];
		} else if( lMimeType.equals( strings[37] ) ) {
			return strings[71];
		} else if( lMimeType.equals( strings[37] ) ) {
			return strings[319];
		} else if( lMimeType.equals( strings[352] ) ) {
			return strings[308];
		} else if( lMimeType.equals( strings[329] ) ) {
			return strings[56];
		} else if( lMimeType.equals( strings[286] ) ) {
			return strings[56];
		} else if( lMimeType.equals( strings[291] ) ) {
			return strings[257];
		} else if( lMimeType.equals( strings[192] ) ) {
			return strings[204];
		} else if( lMimeType.equals( strings[119] ) ) {
			return strings[204];
		} else if( lMimeType.equals( strings[74] ) ) {
			return strings[204];
		} else if( lMimeType.equals( strings[139] ) ) {
			return strings[181];
		} else if( lMimeType.equals( strings[338] ) ) {
			return strings[181];
		} else if( lMimeType.equals( strings[197] ) ) {
			return strings[84];
		} else if( lMimeType.equals( strings[197] ) ) {
			return strings[191];
		} else if( lMimeType.equals( strings[55] ) ) {
			return strings[185];
		} else if( lMimeType.equals( strings[225] ) ) {
			return strings[114];
		} else if( lMimeType.equals( strings[345] ) ) {
			return strings[305];
		} else if( lMimeType.equals( strings[49] ) ) {
			return strings[358];
		} else if( lMimeType.equals( strings[282] ) ) {
			return strings[136];
		} else if( lMimeType.equals( strings[347] ) ) {
			return strings[61];
		} else if( lMimeType.equals( strings[253] ) ) {
			return strings[312];
		} else if( lMimeType.equals( strings[368] ) ) {
			return strings[95];
		} else if( lMimeType.equals( strings[99] ) ) {
			return strings[325];
		} else if( lMimeType.equals( strings[208] ) ) {
			return strings[325];
		} else if( lMimeType.equals( strings[135] ) ) {
			return strings[244];
		} else if( lMimeType.equals( strings[215] ) ) {
			return strings[244];
		} else if( lMimeType.equals( strings[150] ) ) {
			return strings[244];
		} else if( lMimeType.equals( strings[110] ) ) {
			return strings[89];
		} else if( lMimeType.equals( strings[333] ) ) {
			return strings[89];
		} else if( lMimeType.equals( strings[370] ) ) {
			return strings[365];
		} else if( lMimeType.equals( strings[80] ) ) {
			return strings[284];
		} else if( lMimeType.equals( strings[272] ) ) {
			return strings[284];
		} else if( lMimeType.equals( strings[237] ) ) {
			return strings[284];
		} else if( lMimeType.equals( strings[330] ) ) {
			return strings[284];
		} else if( lMimeType.equals( strings[196] ) ) {
			return strings[284];
		} else if( lMimeType.equals( strings[224] ) ) {
			return strings[284];
		} else if( lMimeType.equals( strings[309] ) ) {
			return strings[284];
		} else if( lMimeType.equals( strings[118] ) ) {
			return strings[284];
		} else if( lMimeType.equals( strings[201] ) ) {
			return strings[284];
		} else if( lMimeType.equals( strings[264] ) ) {
			return strings[211];
		} else if( lMimeType.equals( strings[341] ) ) {
			return strings[184];
		} else if( lMimeType.equals( strings[96] ) ) {
			return strings[199];
		} else if( lMimeType.equals( strings[129] ) ) {
			return strings[199];
		} else if( lMimeType.equals( strings[160] ) ) {
			return strings[163];
		} else if( lMimeType.equals( strings[63] ) ) {
			return strings[372];
		} else if( lMimeType.equals( strings[64] ) ) {
			return strings[217];
		} else if( lMimeType.equals( strings[289] ) ) {
			return strings[112];
		} else if( lMimeType.equals( strings[357] ) ) {
			return strings[334];
		} else if( lMimeType.equals( strings[292] ) ) {
			return strings[235];
		} else if( lMimeType.equals( strings[260] ) ) {
			return strings[121];
		} else if( lMimeType.equals( strings[362] ) ) {
			return strings[281];
		} else if( lMimeType.equals( strings[226] ) ) {
			return strings[314];
		} else if( lMimeType.equals( strings[306] ) ) {
			return strings[261];
		} else if( lMimeType.equals( strings[294] ) ) {
			return strings[187];
		}
		if( lMimeType.equals( strings[110] ) ) {
			return strings[187];
		}
		return "";
	}

	// Rethrows a checked exception without declaring it
	@SuppressWarnings( "unchecked" )
	private static <T extends Throwable> RuntimeException sneakyThrow( Throwable pThrowable ) throws T {
		// Because T is inferred as RuntimeException at the call site and the cast is erased, the
		// original checked exception is thrown unchanged. The declared return type only lets
		// callers write throw sneakyThrow(e); the method never returns.
		throw (T) pThrowable;
	}

}
