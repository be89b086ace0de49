/*
 * Project listener that reacts only to the project closing, by closing every connection held by
 * ConnectionManager.
 */
package fr.pcsoft.wdjava.connection;

import fr.pcsoft.wdjava.core.application.EcouteurProjet;

final class ProjectListener implements EcouteurProjet
{

	@Override
	public final void onCharsetChanged(String arCharset)
	{
		// R.A.S.
	}

	@Override
	public final void onFermetureProjet()
	{
		ConnectionManager.closeAll();
	}

	@Override
	public final void onLowMemory()
	{
		// R.A.S.
	}
}
