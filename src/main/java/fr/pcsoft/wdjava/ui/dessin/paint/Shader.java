/*
 * A fill source applied to the shared Paint; hasRequiredState skips a transparent shader.
 */
package fr.pcsoft.wdjava.ui.dessin.paint;

public abstract interface Shader
{
	public abstract boolean isTransparent();

	public abstract int getAlpha();

	public abstract void apply();
}
