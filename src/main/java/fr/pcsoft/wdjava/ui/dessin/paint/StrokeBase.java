/*
 * Gives each stroke its CanvasGraphics, whose Paint apply writes to, and an alpha that starts at
 * 255.
 */
package fr.pcsoft.wdjava.ui.dessin.paint;

abstract class StrokeBase implements Stroke
{
	final CanvasGraphics	graphics;
	protected int alpha;

	StrokeBase(CanvasGraphics graphics)
	{
		this.graphics=graphics;
		this.alpha=255;
	}
}
