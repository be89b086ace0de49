/*
 * Exposes file and directory operations to the runtime as static calls that return its value
 * types. Each call enters a named context from the labels table and delegates to FileUtils,
 * FileManager or FileCopier. Most calls turn a FileException into a false, -1 or empty result plus
 * an error reported against that context. Every call releases the context in a finally block. The
 * labels table is built once when the class loads, by passing each literal through toChars and
 * then decode. Calls pick entries by fixed index, so reordering the table changes the name each
 * call reports under.
 */
package fr.pcsoft.wdjava.support;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.TextFormat;
import fr.pcsoft.wdjava.core.Holder;
import fr.pcsoft.wdjava.core.codepage.CodePageUtil;
import fr.pcsoft.wdjava.core.context.ContextManager;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.types.WDChaineA;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier8;
import fr.pcsoft.wdjava.file.BomEncoding;
import fr.pcsoft.wdjava.file.FileCopier;
import fr.pcsoft.wdjava.file.FileException;
import fr.pcsoft.wdjava.file.FileManager;
import fr.pcsoft.wdjava.file.FileUtils;

public class FileFunctions
{

  /**
   * Context names addressed by position. Each entry is decoded during class initialisation, which
   * works because decode and toChars read no static fields and so do not depend on initialisation
   * order.
   */
  private static final String[] labels = { decode( toChars( "" ) ),
                                           decode( toChars( "" ) ),
                                           decode( toChars( "" ) ),
                                           decode( toChars( "" ) ),
                                           decode( toChars( "" ) ),
                                           decode( toChars( "" ) ),

                                           decode( toChars( "" ) ),
                                           decode( toChars( "" ) ),
                                           decode( toChars( "" ) ),
                                           decode( toChars( "" ) ),
                                           decode( toChars( "" ) ),

                                           decode( toChars( "" ) ),
                                           
                                           decode( toChars( "" ) ),

                                           decode( toChars( "" ) ),
                                           decode( toChars( "" ) ),

                                           decode( toChars( "" ) ),
                                           decode( toChars( "" ) ),
                                           decode( toChars( "" ) ),

                                           decode( toChars( "" ) ),
                                           decode( toChars( "" ) ),
                                           decode( toChars( "" ) ),
                                           decode( toChars( "" ) ),

                                           decode( toChars( "" ) ),
                                           decode( toChars( "" ) ),
                                           decode( toChars( "" ) ),
                                           decode( toChars( "" ) ),

                                           decode( toChars( "" ) ),
                                           decode( toChars( "" ) ),
                                           decode( toChars( "" ) ),
                                           decode( toChars( "" ) ),

                                           decode( toChars( "" ) ),
                                           decode( toChars( "" ) ),
                                           decode( toChars( "" ) ),
                                           decode( toChars( "" ) ),

                                           decode( toChars( "" ) ),
                                           decode( toChars( "" ) ),
                                           decode( toChars( "" ) ),

                                           decode( toChars( "" ) ),
                                           decode( toChars( "" ) ),
                                           decode( toChars( "" ) ),
                                           decode( toChars( "" ) ),
                                           decode( toChars( "" ) ),
                                           decode( toChars( "" ) ),
                                           decode( toChars( "" ) ),
                                           decode( toChars( "" ) ),

                                           decode( toChars( "" ) ),
                                           decode( toChars( "" ) ),
                                           decode( toChars( "" ) ),
                                           decode( toChars( "" ) ),
                                           decode( toChars( "" ) ),
                                           decode( toChars( "" ) ),
                                           decode( toChars( "" ) ),
                                           decode( toChars( "" ) ),
                                           decode( toChars( "" ) ),
                                           decode( toChars( "" ) ),

                                           decode( toChars( "" ) ),
                                           decode( toChars( "" ) ),
                                           decode( toChars( "" ) ),
                                           decode( toChars( "" ) ),

                                           decode( toChars( "" ) ),
                                           decode( toChars( "" ) ),
                                           decode( toChars( "" ) ),

                                           decode( toChars( "" ) ),
                                           decode( toChars( "" ) ),
                                           decode( toChars( "" ) ),

                                           decode( toChars( "" ) ),
                                           decode( toChars( "" ) ),
                                           decode( toChars( "" ) ),
                                           decode( toChars( "" ) )

  };

  public static WDBooleen createDirectory( String path )
  {
    WDBooleen result;

    // Entering before the try and releasing in finally pairs each enter with exactly one release,
    // even when an unchecked exception escapes the delegate.
    WDContexte contexte = ContextManager.enter( labels[34] );
    try
    {
      result = new WDBooleen( FileUtils.createDirectory( path ) );
    }
    catch( FileException e )
    {
      // A failure yields false rather than an exception, and the message and details go to the
      // error manager under this call's context.
      result = new WDBooleen(false);
      WDErreurManager.reportError( contexte, e.getMessage(), e.getDetails() );
    }
    finally
    {
      contexte.release();
    }

    return result;
  }

  public static WDBooleen removeDirectory( String path, int options )
  {
    WDBooleen result;

    WDContexte contexte = ContextManager.enter( labels[21] );
    try
    {
      // The options value reaches FileUtils.removeDirectory unchanged, and its boolean is returned
      // as is.
      result = new WDBooleen( FileUtils.removeDirectory( path, options ) );
    }
    catch( FileException e )
    {
      result = new WDBooleen( false );
      WDErreurManager.reportError( contexte, e.getMessage(), e.getDetails() );
    }
    finally
    {
      contexte.release();
    }

    return result;
  }

  public static WDBooleen writeFile( String filePath, WDObjet content )
  {
    WDBooleen result;

    WDContexte contexte = ContextManager.enter( labels[19] );
    try
    {
      // checkType gives the value as a WDChaine, or null when it is not a string, and that choice
      // selects the binary or the text branch below.
      WDChaine wdChaine = content.<WDChaine>checkType( WDChaine.class );
      if( wdChaine != null )
      {
        // Only a string whose type code is 16 gets the UTF-32 big-endian signature passed to
        // writeBytes. Every other string is written as its raw binary data with no signature.
        byte[] bom = wdChaine.getTypeVar() == 16 ? BomEncoding.UTF32_BE.getSignature() : null;
        result = new WDBooleen( FileManager.writeBytes( content.getDonneeBinaire(), filePath, bom ) );
      }
      else
      {
        // Values that are not strings are converted with getString and go through FileManager's
        // text path instead.
        result = new WDBooleen( FileManager.writeText( content.getString(), filePath ) );
      }
    }
    catch( FileException e )
    {
      result = new WDBooleen( false );
      WDErreurManager.reportError( contexte, e.getMessage(), e.getDetails() );
    }
    finally
    {
      contexte.release();
    }

    return result;
  }

  /**
   * Writes a whole text file (its folders created), replacing it: the text in the runtime's byte conversion.
   * writeFile does this job through FileManager, whose file access mode is a hidden text (blank): it cannot open.
   */
  public static WDBooleen writeTextFile( String filePath, String text )
  {
    WDBooleen result;

    WDContexte contexte = ContextManager.enter( labels[19] );
    try
    {
      java.io.File file = FileUtils.toFile( filePath );
      // getParentFile is null for a bare name such as notes.txt, which then resolves against the
      // current directory with no folder to create.
      if( file.getParentFile() != null )
      {
        // The mkdirs result is ignored. If the folders cannot be made, Files.write throws an
        // IOException and the catch below reports it.
        file.getParentFile().mkdirs();
      }
      // Files.write with no open options creates the file or truncates an existing one, so old
      // content is replaced, never appended.
      java.nio.file.Files.write( file.toPath(), TextFormat.toBytes( text ) );
      result = new WDBooleen( true );
    }
    catch( java.io.IOException e )
    {
      result = new WDBooleen( false );
      // The path itself serves as the error details, because an IOException carries no getDetails.
      WDErreurManager.reportError( contexte, e.getMessage(), filePath );
    }
    finally
    {
      contexte.release();
    }

    return result;
  }

  public static WDBooleen copyFile( String sourcePath, String targetPath, int flags )
  {
    WDBooleen result;

    WDContexte contexte = ContextManager.enter( labels[7] );
    try
    {
      // copyWithFlags signals failure only by throwing, so returning normally counts as success.
      FileCopier.copyWithFlags(  sourcePath, targetPath, flags );
      result = new WDBooleen( true );
    }
    catch( FileException e )
    {
      result = new WDBooleen( false );
      WDErreurManager.reportError( contexte, e.getMessage(), e.getDetails() );
    }
    finally
    {
      contexte.release();
    }

    return result;
  }

  public static WDBooleen copyFile( String sourcePath, String targetPath )
  {
    // Passes 0 as the flags to copyWithFlags.
    return copyFile( sourcePath, targetPath, 0 );
  }

  public static WDChaine nextEntryName( String path, int type )
  {
    WDChaine result;

    WDContexte contexte = ContextManager.enter( labels[30] );
    try
    {
      // There is no catch here, so any exception from nextEntryName reaches the caller after
      // finally has released the context.
      result = new WDChaine( FileUtils.nextEntryName( path, type ) );
    }
    finally
    {
      contexte.release();
    }

    return result;
  }

  public static WDEntier8 getFileSize( String filePath )
  {
    WDEntier8 result;

    // The existence check runs before getFileSize, so only an existing file can raise the error
    // reported below.
    WDContexte contexte = ContextManager.enter( labels[65] );
    try
    {
      // a missing file has no size (-1) and is no error
      result = new WDEntier8( FileUtils.toFile( filePath ).exists() ? FileUtils.getFileSize( filePath ) : -1L );
    }
    catch( FileException e )
    {
      result = new WDEntier8( -1L ); // an unreadable file has no size
      WDErreurManager.reportError( contexte, e.getMessage(), e.getDetails() );
    }
    finally
    {
      contexte.release();
    }

    return result;
  }

  public static WDBooleen deleteFiles( String mask, int options )
  {
    WDBooleen result;

    WDContexte contexte = ContextManager.enter( labels[38] );
    try
    {
      // FileUtils.deleteFiles decides how the mask matches, and its boolean passes straight
      // through. The overload below supplies options 0.
      result = new WDBooleen( FileUtils.deleteFiles( mask, options ) );
    }
    catch( FileException e )
    {
      result = new WDBooleen( false );
      WDErreurManager.reportError( contexte, e.getMessage(), e.getDetails() );
    }
    finally
    {
      contexte.release();
    }

    return result;
  }

  public static WDBooleen deleteFiles( String mask )
  {
    return deleteFiles( mask, 0 );
  }

  public static WDChaine readTextFile( String filePath )
  {
    WDChaine result;
    WDContexte contexte = ContextManager.enter( labels[3] );
    try
    {
      // Lecture du fichier en respectant le Byte Order Mask pour déterminer le charset de décodage.
      Holder<BomEncoding> encoding = new Holder<>();
      // readStreamBytes stores the byte order mark it found in encoding.values[0], and a file
      // without one leaves that slot null.
      byte[] bContenu = FileUtils.readStreamBytes( filePath, encoding  );
      if( bContenu != null )
      {
        // Without a byte order mark, the charset name mapped from code page 0xFF is used instead.
        String encodingProp = encoding.values[0] != null ? encoding.values[0].name : CodePageUtil.codePageToCharsetName( 0xFF );
        String unicodePrefix = labels[4];
        // Only the encoding name is upper-cased, so the prefix in labels[4] must itself be upper
        // case to ever match. Names that start with it give a WDChaineU, and all others give a
        // WDChaineA.
        if( encodingProp.toUpperCase().startsWith( unicodePrefix ) == false )
        {
          result = new WDChaineA( TextFormat.bytesToString( bContenu, encodingProp ));
        }
        else
        {
          result = new WDChaineU( TextFormat.bytesToString( bContenu, encodingProp ));
        }
      }
      else
      {
        // A null byte array gives an empty WDChaine with no error report, unlike the FileException
        // path below.
        result = new WDChaine();
      }
    }
    catch( FileException e )
    {
      result = new WDChaine();
      WDErreurManager.reportError( contexte, e.getMessage(), e.getDetails() );
    }
    finally
    {
      contexte.release();
    }

    return result;
  }

  public static WDBooleen directoryExists( String path )
  {
    WDBooleen result;

    WDContexte contexte = ContextManager.enter( labels[26] );
    try
    {
      // Like nextEntryName, this call has no catch. Any exception from isDirectory propagates
      // after the context is released.
      result = new WDBooleen( FileUtils.isDirectory( path ) );
    }
    finally
    {
      contexte.release();
    }

    return result;
  }

  //----------------------------------------------------------------------------------------------------------------//
  // Autres fonctions utilitaires
  // ---------------------------------------------------------------------------------------------------------------//

  private static String decode( char[] array )
  {
    // Each char is XORed with a key chosen by its position modulo 5: 0x28, 0x65, 0x18, 0x3c and
    // 0x16 for remainders 0 to 4. For example, index 7 uses 0x18. XOR is its own inverse, so the
    // same key applied twice restores the char.
    int n = array.length;
    for( int i = 0; n > i; i++ )
    {
      char c = array[i];

      int grain;
      switch( i % 5 )
      {

      case 3:
        grain = 0x3c;
        break;

      case 1:
        grain = 0x65;
        break;

      case 0:
        grain = 0x28;
        break;

      case 2:
        grain = 0x18;
        break;
      default:
        grain = 0x16;
      }
      // The array is overwritten in place. For example, 'A' (0x41) at index 0 becomes 0x41 ^ 0x28
      // = 0x69, which is 'i'.
      array[i] = (char) ( c ^ grain );
    }
    // Interning lets equal decoded entries share one String instance.
    return new String( array ).intern();
  }

  private static char[] toChars( String s )
  {
    // toCharArray returns a fresh array, so decode's in-place writes never touch the literal.
    char[] array = s.toCharArray();
    if( array.length == 1 )
    {
      // Only one-char inputs get this extra XOR. Combined with decode's 0x28 at index 0, that char
      // ends up XORed with 0x28 ^ 0x16 = 0x3E overall.
      array[0] ^= 0x16;
    }
    return array;
  }

}
