package fr.pcsoft.wdjava.core.codepage;

import android.content.DialogInterface;

/**
 * Marque la fermeture d'un dialogue dans <code>flag[0]</code> et réveille la {@link ModalLoop} qui l'attend.
 */
final class DialogDismissListener implements DialogInterface.OnDismissListener
{
	private final int[] flag;

	DialogDismissListener(int[] flag)
	{
		this.flag = flag;
	}

	@Override
	public void onDismiss(DialogInterface dialog)
	{
		// The array's own lock, the one ModalLoop.run waits on, so the write and the wake-up
		// cannot be missed.
		synchronized (flag)
		{
			flag[0] = 1;
			flag.notifyAll();
		}
	}
}
