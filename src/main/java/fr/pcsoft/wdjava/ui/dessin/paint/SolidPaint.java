/*
 * Single-colour paint whose index is the raw colour; zero alpha in either the colour or the paint
 * makes it transparent.
 */
package fr.pcsoft.wdjava.ui.dessin.paint;

import fr.pcsoft.wdjava.ui.color.ColorUtils;

final class SolidPaint
		extends AbstractPaint
		implements IndexedShader
{
	private int couleur=0;
	
	public SolidPaint(CanvasGraphics graphics,int color)
	{
		super(graphics);
		couleur = color;
		alpha = 0xFF;
	}
	
	
	@Override
	public final int getIndex()
	{
		return couleur;
	}
	
	@Override
	public final boolean isTransparent()
	{
		return ColorUtils.getAlpha(couleur)==0 || alpha==0;
	}


	@Override
	public final void apply()
	{
		owner.paint.setColor(couleur);
		// This must follow setColor, because setColor also sets the colour's own alpha.
		owner.paint.setAlpha(alpha);
		owner.paint.setShader(null);
	}
}
