package fr.pcsoft.wdjava.core.codepage;

import fr.pcsoft.wdjava.mainthread.MainThread;

/**
 * Mises à jour de l'affichage en attente sur le thread principal.
 */
public final class UpdateManager
{
	private UpdateManager()
	{
	}

	/** Attend que le thread principal ait traité tout ce qui lui a été posté jusqu'ici. */
	public static void flush()
	{
		// On the main thread there is nothing earlier to wait for, so it returns at once.
		if (!MainThread.isMainThread())
		{
			// The task does nothing; it matters only that it runs after what was posted before it.
			MainThread.callOnMainThread(new NotifyingTask<Object>()
			{
				@Override
				public Object call()
				{
					return null;
				}
			});
		}
	}
}
