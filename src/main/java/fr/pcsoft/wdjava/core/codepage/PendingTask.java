package fr.pcsoft.wdjava.core.codepage;

/**
 * Tâche lancée par {@link #start()} dont le résultat arrive plus tard (un autre thread appelle {@link #release()}) :
 * {@link #execute(int, String, int)} la lance et attend ce résultat.
 */
public abstract class PendingTask
{
	public Object result;
	public Exception error;
	private boolean released;

	/** Lance la tâche ; la réponse fixe {@link #result} ou {@link #error} puis appelle {@link #release()}. */
	protected abstract void start();

	/**
	 * Lance la tâche et attend sa fin.
	 *
	 * @param timeout attente maximale en ms (0 : sans limite)
	 * @param message message d'attente (non affiché)
	 * @param flags options (aucune n'est lue)
	 * @throws Exception l'erreur de la tâche
	 */
	public final synchronized void execute(int timeout, String message, int flags) throws Exception
	{
		// Reset before start, so a release made while start runs is not lost.
		released = false;
		start();
		long end = System.currentTimeMillis() + timeout;
		// An error set by the answer also ends the wait, even without release.
		while (!released && error == null)
		{
			long rest = end - System.currentTimeMillis();
			if (timeout > 0 && rest <= 0)
			{
				// On timeout the method returns without throwing, and result may be unset.
				break;
			}
			// wait gives up this object's lock, which is what lets release() run on another
			// thread.
			wait(timeout > 0 ? rest : 0);
		}
		if (error != null)
		{
			throw error;
		}
	}

	/** Signale la fin de la tâche. */
	public final synchronized void release()
	{
		released = true;
		notifyAll();
	}
}
