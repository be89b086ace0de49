/*
 * A draw listener that does nothing: drawing calls and activation changes are ignored, and it
 * always reports itself inactive.
 */
package fr.pcsoft.wdjava.support;

import fr.pcsoft.wdjava.ui.dessin.DrawListener;

final class EmptyDrawListener implements DrawListener
{
	@Override
	public final void draw(int x, int y, int x2, int y2, int w, int h)
	{
	}

	@Override
	public final boolean isActive()
	{
		return false;
	}

	@Override
	public final void setActive(boolean a)
	{
	}
}
