package fr.pcsoft.wdjava.core.codepage;

import fr.pcsoft.wdjava.mainthread.MainThread;

/**
 * Attente modale : le thread appelant attend qu'un dialogue se ferme ({@link DialogDismissListener}).
 */
final class ModalLoop
{
	private ModalLoop()
	{
	}

	/**
	 * Attend que <code>flag[0]</code> soit non nul. Sur le thread principal, qui doit rester libre pour le dialogue,
	 * rend la main aussitôt.
	 *
	 * @param timeout attente maximale en ms (0 : sans limite)
	 * @param mode mode d'attente (non lu)
	 * @param owner propriétaire (non lu)
	 */
	static void run(long timeout, int[] flag, int mode, Object owner)
	{
		if (MainThread.isMainThread())
		{
			return;
		}
		// Deadline used only when timeout is above 0; with 0 it is never checked.
		long end = System.currentTimeMillis() + timeout;
		synchronized (flag)
		{
			// The flag is checked again after each wake-up, so a spurious wake-up waits again, and
			// a flag set before the call returns at once.
			while (flag[0] == 0)
			{
				long rest = end - System.currentTimeMillis();
				if (timeout > 0 && rest <= 0)
				{
					return;
				}
				try
				{
					// rest is above 0 here whenever timeout is, so wait(0), without limit, is
					// reached only for timeout 0.
					flag.wait(timeout > 0 ? rest : 0);
				}
				catch (InterruptedException e)
				{
					// The interrupt status is set again so the caller still sees it; the return
					// leaves the flag unset.
					Thread.currentThread().interrupt();
					return;
				}
			}
		}
	}
}
