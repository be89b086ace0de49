/*
 * Base shader bound to one CanvasGraphics owner, with alpha starting fully opaque at 0xFF.
 */
package fr.pcsoft.wdjava.ui.dessin.paint;

abstract class AbstractPaint
		implements Shader
{
	final CanvasGraphics owner; 
	protected int alpha;
	
	AbstractPaint(CanvasGraphics graphics)
	{
		owner = graphics;
		alpha = 0xFF;
	}

	@Override
	public final int getAlpha()
	{
		return alpha;
	}
}
