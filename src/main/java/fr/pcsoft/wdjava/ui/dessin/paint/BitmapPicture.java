/*
 * Wraps an Android Bitmap as a Picture that can be decoded from a file or a byte array and encoded
 * back to a file or a byte array. The two static loaders build mutable decode options, request a
 * target size only when both dimensions are positive, and return null when BitmapLoader yields no
 * bitmap. Both encoders pick JPEG when the extension equals the second message key and PNG
 * otherwise. For JPEG, an image with alpha is first flattened onto an opaque copy, painted over
 * the color set by setBackground when one was given.
 */
package fr.pcsoft.wdjava.ui.dessin.paint;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import fr.pcsoft.wdjava.core.application.WDAppManager;
import fr.pcsoft.wdjava.core.ressources.messages.Messages;
import fr.pcsoft.wdjava.file.FileUtils;
import fr.pcsoft.wdjava.ui.UIException;
import fr.pcsoft.wdjava.ui.color.Background;
import fr.pcsoft.wdjava.ui.image.BitmapLoader;
import fr.pcsoft.wdjava.ui.image.DecodeOptions;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class BitmapPicture
  implements Picture
{
  /**
   * Index 0 formats the error for a missing bitmap, index 1 is the extension that selects JPEG,
   * and index 2 formats the error when the output file cannot be opened.
   */
  private static final String[] messageKeys = {
  decode(toCharArray("")),
  decode(toCharArray("")),
  decode(toCharArray(""))
  };
  private Bitmap bitmap = null;
  /**
   * Optional color painted under the image when a bitmap with alpha is flattened for JPEG; when
   * null, no color is painted first.
   */
  private Background background = null;

  public BitmapPicture(Bitmap bitmap)
  {
    this.bitmap = bitmap;
  }

  public static final BitmapPicture loadFromFile(String path, int width, int height)
  {
    DecodeOptions options = new DecodeOptions();
    options.setMutable();
    // A non-positive width or height leaves the size request unset, so the image decodes at its
    // stored size.
    if ((width > 0) && (height > 0))
      options.setRequestedSize(width, height);

    final Bitmap bitmap= BitmapLoader.decodeFile(path, options, WDAppManager.getContext());
    BitmapPicture p=null;
    if (bitmap != null)
      p=  new BitmapPicture(bitmap);

    return p;
  }

  public static final BitmapPicture loadFromBytes(byte[] imageData, int width, int height)
  {
    DecodeOptions options = new DecodeOptions();
    options.setMutable();
    if ((width > 0) && (height > 0))
      options.setRequestedSize(width, height);

    final  Bitmap bitmap= BitmapLoader.decodeBytes(imageData, options);
    BitmapPicture p=null;
    if (bitmap != null)
      p= new BitmapPicture(bitmap);

    return p;
  }

	// XOR-decodes an obfuscated string
	private static String decode(final char[] chars)
	{
	  // Each char is XORed in place with a key chosen by its index modulo 5, and the interned
	  // String is returned.
	  for (int i=0;i<chars.length;i++)
	  {
	    int key;
	    switch (i%5)
	    {
	      case 0:
	        key=38;
	        break;
	      case 1:
	        key=38;
	        break;
	      case 2:
	        key=83;
	        break;
	      case 3:
	        key=111;
	        break;
	      default:
	        key=119;
	        break;
	    }
	    chars[i]=(char)(key^chars[i]);
	  }
	  return new String(chars).intern();
	}

	private boolean compressPng(OutputStream fos)
	{
		// PNG is lossless, so the quality value 0 does not change the output.
		return bitmap.compress(Bitmap.CompressFormat.PNG,0,fos);
	}

	private boolean compressJpeg(OutputStream fos, int quality)
	{
		Bitmap bmpToSave=bitmap;
		// JPEG stores no alpha channel, so a bitmap with alpha is redrawn onto an RGB_565 copy of
		// the same size and density before encoding.
		if (bmpToSave.hasAlpha())
		{
			bmpToSave=Bitmap.createBitmap(bitmap.getWidth(),bitmap.getHeight(),Bitmap.Config.RGB_565);
			bmpToSave.setDensity(bitmap.getDensity());
			Canvas tmp=new Canvas(bmpToSave);
			if (background!=null)
				tmp.drawColor(background.getColor());
			tmp.drawBitmap(bitmap,0,0,null);
		}
		// Quality is clamped to 0..100; for example, 150 becomes 100 and -5 becomes 0.
		return bmpToSave.compress(Bitmap.CompressFormat.JPEG,Math.min(100,Math.max(0,quality)),fos);
	}

	private static final char[] toCharArray(String s)
	{
	  final char[] car=s.toCharArray();
	  // Only a one-char string is changed, by XOR with 'w'; longer strings come back as their
	  // plain chars.
	  if (car.length==1)
	    car[0]=(char)(car[0]^'w');
	  return car;
	}
	public final Object getHandle()
	{
		return bitmap;
	}

	public final void setBackground(Background backBelow)
	{
		background=backBelow;
	}

	public final boolean saveToFile(String filePath, int quality, String extension)
	{
		// This throws before any file is opened, so a missing bitmap never creates an empty file.
		if (bitmap==null)
			throw new UIException(Messages.getMessage(messageKeys[0],filePath));
		FileOutputStream fos=null;
		boolean bReturn=false;
		try
		{
			if (filePath==null)
				filePath="";
			// A path with no dot at all gets the extension appended; a dot anywhere, even in a
			// folder name, counts as already having one.
			if (filePath.indexOf('.')==-1)
				filePath+=""+extension;
			final File fileTmp=FileUtils.toFile(filePath);
			// Missing parent folders are created so the stream can open; a path with no parent
			// skips this step.
			if (fileTmp.getParentFile()!=null)
				fileTmp.getParentFile().mkdirs();
			fos=new FileOutputStream(fileTmp);
			boolean bCompress=false;
			if (extension.equals(messageKeys[1]))
				bCompress=compressJpeg(fos,quality);
			else
				bCompress=compressPng(fos);
			bReturn=bCompress;
			if (bCompress)
			{
				// The loader is told the file on disk changed, but only after a successful encode.
				BitmapLoader.getInstance().notifyFileChanged(fileTmp.getPath(),1,0);
			}

		}
		catch (final FileNotFoundException e)
		{
			throw new UIException(Messages.getMessage(messageKeys[2],filePath),e.getMessage());
		}
		finally
		{
			if (fos!=null)
			{
				try
				{
					fos.close();
				}
				catch (final IOException ignored)
				{
				}
			}
			// When encoding failed or an exception left the try block, the file at filePath is
			// deleted so no partial image remains; any error from the delete is ignored.
			if (!bReturn)
			{
				try
				{
					new File(filePath).delete();
				}
				catch (Exception eee)
				{
				}
			}
		}
		return bReturn;
	}

	public final byte[] toBytes(int quality, String extension)
	{
		if (bitmap==null)
			throw new UIException(Messages.getMessage(messageKeys[0],""));
		OutputStream os=null;
		try
		{
			// This encodes into memory with the same JPEG or PNG choice as saveToFile, but with no
			// file, notification or cleanup.
			os=new ByteArrayOutputStream();
			boolean bCompress=false;
			if (extension.equals(messageKeys[1]))
				bCompress=compressJpeg(os,quality);
			else
				bCompress=compressPng(os);
			if (bCompress)
			{
				return ((ByteArrayOutputStream)os).toByteArray();
			}

		}
		finally
		{
			if (os!=null)
			{
				try
				{
					os.close();
				}
				catch (final IOException ignored)
				{
				}
			}

		}
		// Reached only when the compressor reports failure.
		return null;
	}

	public final int getWidth()
	{
		// Unlike hasAlpha, getWidth and getHeight throw if the bitmap is null.
		return bitmap.getWidth();
	}

	public final int getHeight()
	{
		return bitmap.getHeight();
	}

	public final boolean hasAlpha()
	{
		return bitmap!=null?bitmap.hasAlpha():false;
	}

}
