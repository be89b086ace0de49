/*
 * Outline settings for Android drawing: width, cap, join, miter limit and an optional dash effect,
 * which apply writes into the owning CanvasGraphics' shared Paint. CanvasGraphics creates pens
 * through createStroke and getStroke, and applyState calls apply before setting color or shader.
 */
package fr.pcsoft.wdjava.ui.dessin.paint;

import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.PathEffect;

import fr.pcsoft.wdjava.core.debug.WDErrorLogger;

final class Pen extends StrokeBase
{
	protected double				width;
	protected CapStyle			capStyle;
	protected DashStyle			dashStyle;
	protected JoinStyle			joinStyle;
	protected float				miterLimit;
	protected PathEffect			pathEffect;

	/**
	 * Builds a solid, square-capped, mitered pen of the given width.
	 */
	public Pen(CanvasGraphics graphics, double width)
	{
		super(graphics);
		this.width=1f;
		this.capStyle=CapStyle.SQUARE;
		this.dashStyle=DashStyle.SOLID;
		this.joinStyle=JoinStyle.MITER;
		this.miterLimit=10f;
		this.pathEffect=null;
		this.width=width;

	}

	public Pen(CanvasGraphics graphics, double width, CapStyle capStyle, JoinStyle joinStyle, DashStyle dashStyle)
	{
		super(graphics);
		this.width=1f;
		this.capStyle=CapStyle.SQUARE;
		this.dashStyle=DashStyle.SOLID;
		this.joinStyle=JoinStyle.MITER;
		this.miterLimit=10f;
		this.pathEffect=null;
		this.width=width;
		this.capStyle=capStyle;
		this.joinStyle=joinStyle;
		this.miterLimit=10;
		this.dashStyle=dashStyle;
		// Dash arrays give alternating on and off lengths in unscaled units, not multiplied by
		// density. For example, DASH draws 18 on and 6 off, and DASH_DOT_DOT draws 9 on, then two
		// dots of 3, with a gap of 3 after each segment.
		switch (this.dashStyle)
		{
			case NONE:
			case SOLID:
				break;
			case DASH:
				this.pathEffect=new DashPathEffect(new float[] { 18, 6 }, 0);
				break;
			case DASH_DOT:
				this.pathEffect=new DashPathEffect(new float[] { 9, 6, 3, 6 }, 0);
				break;
			case DASH_DOT_DOT:
				this.pathEffect=new DashPathEffect(new float[] { 9, 3, 3, 3 ,3,3}, 0);
				break;
			case DASH_SHORT:
				this.pathEffect=new DashPathEffect(new float[] { 3, 6 }, 0);
				break;
			case DOT:
				this.pathEffect=new DashPathEffect(new float[] { 3, 3 }, 0);
				break;
			default:
				// Any other dash style is logged and drawn solid, because pathEffect stays null.
				WDErrorLogger.log(errorMessage);

		}

	}

	@Override
	public final void resetEffect()
	{
		// Later apply calls then draw without dashes.
		this.pathEffect=null;
	}

	@Override
	public final double getWidth()
	{
		return this.width;
	}

	@Override
	public final CapStyle getCap()
	{
		return this.capStyle;
	}

	@Override
	public final DashStyle getDashStyle()
	{
		return this.dashStyle;
	}

	@Override
	public final JoinStyle getJoinStyle()
	{
		return this.joinStyle;
	}

	@Override
	public final void apply()
	{
		// An unmatched cap falls back to SQUARE, and an unmatched join falls back to MITER.
		switch (this.capStyle)
		{
			case BUTT:
				this.graphics.paint.setStrokeCap(Paint.Cap.BUTT);
				break;
			case ROUND:
				this.graphics.paint.setStrokeCap(Paint.Cap.ROUND);
				break;
			default:
				this.graphics.paint.setStrokeCap(Paint.Cap.SQUARE);
				break;
		}
		switch (this.joinStyle)
		{
			case BEVEL:
				this.graphics.paint.setStrokeJoin(Paint.Join.BEVEL);
				break;
			case ROUND:
				this.graphics.paint.setStrokeJoin(Paint.Join.ROUND);
				break;
			default:
				this.graphics.paint.setStrokeJoin(Paint.Join.MITER);
				break;
		}

		// Widths of 1 or less become 0, which Android draws as a one-pixel hairline at any scale;
		// wider pens are scaled, so width 3 at density 2 gives 6 px.
		double effectiveWidth=this.width<=1?0:this.width;
		this.graphics.paint.setStrokeWidth(this.graphics.toPixels(effectiveWidth));
		this.graphics.paint.setStrokeMiter(this.miterLimit);
		this.graphics.paint.setPathEffect(this.pathEffect);
		// The shader is cleared so the stroke draws in the Paint color; alpha comes from
		// StrokeBase and is 255 unless changed.
		this.graphics.paint.setShader(null);
		this.graphics.paint.setAlpha(alpha);

	}

	/**
	 * The text logged when the constructor meets an unknown dash style.
	 */
	private static final String	errorMessage;

	static
	{
		// XOR-decodes the obfuscated message
		final char[] chars="".toCharArray();
		if (chars.length==1)
			chars[0]^=0x51;
		for (int i=0;i<chars.length;i++)
		{
			int key;
			switch (i%5)
			{
				case 0:
					key=28;
					break;
				case 1:
					key=39;
					break;
				case 2:
					key=99;
					break;
				case 3:
					key=72;
					break;
				default:
					key=81;
					break;
			}
			chars[i]=(char)(key^chars[i]);
		}
		errorMessage=new String(chars).intern();
	}
}
