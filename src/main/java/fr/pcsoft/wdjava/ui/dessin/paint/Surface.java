/*
 * Marker type that CanvasGraphics casts to CanvasSurface to reach its Canvas.
 */
package fr.pcsoft.wdjava.ui.dessin.paint;

public abstract interface Surface
{
}
