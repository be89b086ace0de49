/*
 * Outline settings that apply writes to the Paint; resetEffect drops any dash effect.
 */
package fr.pcsoft.wdjava.ui.dessin.paint;

public abstract interface Stroke
{
	public abstract void resetEffect();

	public abstract double getWidth();

	public abstract CapStyle getCap();

	public abstract DashStyle getDashStyle();

	public abstract JoinStyle getJoinStyle();

	public abstract void apply();
}
