/*
 * Wraps the zip archive operations of ZipArchiveManager as static functions that return WDEntier4
 * codes. Each call enters a context keyed from the keys table and delegates to the manager. On a
 * ZipArchiveException it reports the error and returns the exception's code instead of the
 * manager's result. The context is released in finally on every path. addFile first turns its
 * loosely typed path option into a root path and a keep-paths flag.
 */
package fr.pcsoft.wdjava.support;

import fr.pcsoft.wdjava.core.CodePageProvider;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.context.ContextManager;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.zip.ZipArchiveException;
import fr.pcsoft.wdjava.zip.ZipArchiveManager;

public class ZipFunctions implements CodePageProvider
{
   /**
    * Context keys built once at class load; this class uses indexes 0, 1 and 18.
    */
   private static final String[] keys = new String[]{decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars(""))};

   /**
    * A one-character input is flipped with 'W' before decoding; others are returned unchanged.
    */
   private static char[] toChars(String value)
   {
      char[] chars = value.toCharArray();
      if (1 == chars.length)
      {
         chars[0] = (char)(chars[0] ^ 'W');      }      return chars;
   }

   /**
    * XORs in place with masks 67, 69, 43, 16 and 87, repeating every five characters; for example
    * index 8 gives 8 % 5 = 3 and mask 16. The result is interned.
    */
   private static String decode(char[] chars)
   {
      int length = chars.length;
      for (int i = 0; length > i; ++i)
      {
         char val = chars[i];
         int pos = i % 5;
         int mask;
         switch (pos)
         {
            case 0:
               mask = 67;               break;
            case 1:
               mask = 69;               break;
            case 2:
               mask = 43;               break;
            case 3:
               mask = 16;               break;
            default:
               mask = 87;         }
         chars[i] = (char)(val ^ mask);      }      return (new String(chars)).intern();
   }

   public static WDEntier4 closeArchive(String archiveName)
   {
      // Unlike the media and repeated zone functions, no level argument is passed when entering
      // the context.
      WDContexte ctx = ContextManager.enter(keys[18]);
      try
      {
         return new WDEntier4(ZipArchiveManager.close(archiveName));
      }
      catch (ZipArchiveException ex)
      {
         WDErreurManager.reportError(ctx, ex.getMessage(), ex.getDetails());
         // The exception's code becomes the return value, so callers get an integer on failure as
         // well as on success.
         return new WDEntier4(ex.getCode());
      }
      finally
      {
         ctx.release();
      }
   }

   public static WDEntier4 createArchive(String archiveName, String archivePath)
   {
      // Options default to 0.
      return createArchive(archiveName, archivePath, 0);
   }

   public static WDEntier4 createArchive(String archiveName, String archivePath, int options)
   {
      WDContexte ctx = ContextManager.enter(keys[0]);
      try
      {
         return new WDEntier4(ZipArchiveManager.create(archiveName, archivePath, options));
      }
      catch (ZipArchiveException ex)
      {
         WDErreurManager.reportError(ctx, ex.getMessage(), ex.getDetails());
         return new WDEntier4(ex.getCode());
      }
      finally
      {
         ctx.release();
      }
   }

   public static WDEntier4 addFile(String archiveName, String filePath, WDObjet pathOption)
   {
      WDContexte ctx = ContextManager.enter(keys[1]);
      try
      {
         String rootPath;
         boolean keepPaths;
         // a numeric value only switches the option on or off, any other value is used as text
         if (pathOption.isNumerique())
         {
            // Any nonzero number keeps paths with an empty root; for example 1 gives keepPaths
            // true, while 0 turns path keeping off.
            if (0 != pathOption.getInt())
            {
               keepPaths = true;
               rootPath = "";
            }
            else
            {
               keepPaths = false;
               rootPath = "";
            }
         }
         else
         {
            // Text is taken as the root path, and path keeping is always switched on in this case.
            rootPath = pathOption.getString();
            keepPaths = true;
         }
         // The manager's integer result is returned wrapped; errors take the catch path below
         // instead.
         return new WDEntier4(ZipArchiveManager.addFile(archiveName, filePath, rootPath, keepPaths));
      }
      catch (ZipArchiveException ex)
      {
         WDErreurManager.reportError(ctx, ex.getMessage(), ex.getDetails());
         return new WDEntier4(ex.getCode());
      }
      finally
      {
         ctx.release();
      }
   }
}
