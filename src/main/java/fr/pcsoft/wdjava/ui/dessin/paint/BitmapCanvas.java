/*
 * Drawing surface backed by a bitmap that its Canvas paints into. The create and load factories
 * both end in wrap, which first makes the bitmap mutable, so the field and the Canvas share one
 * bitmap. getBrush hands that bitmap on as a picture, and release drops the reference after the
 * parent's release.
 */
package fr.pcsoft.wdjava.ui.dessin.paint;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import fr.pcsoft.wdjava.core.application.WDAppManager;
import fr.pcsoft.wdjava.ui.color.ColorUtils;
import fr.pcsoft.wdjava.ui.image.DecodeOptions;
import fr.pcsoft.wdjava.ui.image.BitmapLoader;
import fr.pcsoft.wdjava.ui.utils.DrawUtils;

public final class BitmapCanvas
		extends CanvasSurface
{
	public Bitmap bitmap=null;

	public BitmapCanvas(Canvas canvas,Bitmap source ) {
		super(canvas);
		bitmap = source;
	}	
	

	public final static BitmapCanvas create(int width,int height ,int density,int backgroundColor)
	{		
		final Bitmap created = Bitmap.createBitmap(width,height, Bitmap.Config.ARGB_8888);		
		created.setDensity(density);
		// fill the background only when the color is not fully transparent
		if(ColorUtils.getAlpha(backgroundColor)>0)
		{
			final Canvas fillCanvas = new Canvas(created);
			final Paint fillPaint = new Paint();
			fillPaint.setColor(backgroundColor);
			fillPaint.setStyle(Paint.Style.FILL);
			fillCanvas.drawRect(0,0,created.getWidth(),created.getHeight(),fillPaint);
		}
		return wrap(created);
	}
	
	
	public final static BitmapCanvas wrap(Bitmap source)
	{
		final Bitmap mutable = DrawUtils.toMutableBitmap(source);
		// A Canvas can only draw into a mutable bitmap, so the conversion must happen before the
		// Canvas is built.
		return new BitmapCanvas(new Canvas(mutable),mutable);
	}
	
	public final static BitmapCanvas load(String path)
	{
		BitmapCanvas result = null;
		final Bitmap loaded;
		DecodeOptions options;
		options= new DecodeOptions();
		options.setMutable();
		// The result stays null when decoding fails, so callers must test for it.
		if( (loaded = BitmapLoader.decodeFile(path,options,WDAppManager.getContext()))!=null)
		{
			result = wrap(loaded);
		}
		return result;
	}
	
	public final Picture getBrush(boolean copy)
	{
		// Without copy, the picture shares this bitmap, so later drawing here also changes what
		// the picture shows.
		return new BitmapPicture( ( (copy)?DrawUtils.copyBitmap(bitmap):bitmap) );
	}
	
	public final boolean hasAlpha()
	{
		return bitmap!=null && bitmap.hasAlpha();
	}

	@Override
	public final void release()
	{
		super.release();
		if(bitmap!=null)
		{
			bitmap=null;
		}
	}	
}
