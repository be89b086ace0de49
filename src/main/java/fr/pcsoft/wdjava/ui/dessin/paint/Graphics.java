/*
 * Drawing contract in drawing units: each draw method takes a PaintState and returns whether
 * anything was drawn. Strokes and shaders are created by the implementation, so each one is tied
 * to that implementation.
 */
package fr.pcsoft.wdjava.ui.dessin.paint;

public abstract interface Graphics
{
	public abstract Stroke createStroke(double width, DashStyle dashStyle, CapStyle capStyle, JoinStyle joinstyle);

	public abstract Stroke getStroke(int width);

	public abstract void reset();

	public abstract void setSurface(Surface surface);

	public abstract boolean drawLine(double x, double y, double x2, double y2, PaintState state);

	public abstract boolean drawText(double x, double y, String text, PaintState state);

	public abstract boolean drawPicture(Picture picture, double width, double height);

	public abstract Surface getSurface();

	public abstract Shader getShader(int color);

	public abstract boolean drawOval(double x, double y, double width, double height, PaintState state);

	public abstract boolean drawRect(double x, double y, double width, double height, PaintState state);
}
