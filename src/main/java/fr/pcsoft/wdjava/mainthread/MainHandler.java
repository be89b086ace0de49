/*
 * Handler bound to the main looper, so messages it receives run on the main thread.
 */
package fr.pcsoft.wdjava.mainthread;

import android.os.Handler;
import android.os.Looper;

public final class MainHandler extends Handler
{
	public MainHandler()
	{
		super(Looper. getMainLooper());
	}
}
