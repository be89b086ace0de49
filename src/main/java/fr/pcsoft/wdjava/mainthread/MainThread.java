/*
 * Helpers for running work on the Android main thread through one lazily created MainHandler.
 * callOnMainThread runs a NotifyingTask synchronously. It runs the task inline when already on the
 * main thread; otherwise it posts the task and blocks until the task's monitor is notified, then
 * reads the result. Exceptions from getResult go to WDErreurManager and yield null.
 * runOnMainThread and postRunnable run a Runnable asynchronously, and postRunnable can jump the
 * queue.
 */
package fr.pcsoft.wdjava.mainthread;

import android.os.Looper;
import android.os.Message;

import fr.pcsoft.wdjava.core.codepage.NotifyingTask;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.dbhandle.HandleProvider;

import java.util.LinkedList;

public final class MainThread
{
	@SuppressWarnings("unused")
	private static final String s;
	
	static
	{
		char[] cs = "".toCharArray();
		if (cs.length == 1)
			cs[0] ^= 62;
		int length = cs.length;
		for (int i = 0; i < length; ++i) {
			char c = cs[i];
			switch(i%5)
			{
			case 0: c ^= 61; break;
			case 1: c ^= 109; break;
			case 2: c ^= 82; break;
			case 3: c ^= 48; break;
			default: c ^= 62; break;
			}
			cs[i] = c;
		}
		s = new String(cs).intern();
	}
	
	private static MainHandler handler = null;
	
	private static LinkedList<Object> listTaskToExecuteSou = null;
	
	private static HandleProvider oPrincipal = null;
	
	public static final HandleProvider getPrincipal()
	{
		return oPrincipal;
	}
	
	public static final MainHandler getHandler()
	{
		if( handler==null )
			handler = new MainHandler();
		return handler;
	}
	
	
	public static <T> T callOnMainThread(final NotifyingTask<T> arCallable)
	{
		T objResult = null;

		if( isMainThread() )
		{
			arCallable.run();
		}
		else
		{
			// The monitor is held from before posting until wait releases it. A notify made under
			// the same monitor on the main thread therefore cannot be missed.
			synchronized (arCallable)
			{
				getHandler().postDelayed(arCallable,50);
				try
				{
					arCallable.wait();
				}
				catch (InterruptedException e)
				{
					// Restores the interrupt flag and returns null without reading the task's
					// result.
					Thread.currentThread().interrupt();
					return null;
				}
			}
		}

		try
		{
			objResult = arCallable.getResult();
		}
		catch (Exception e)
		{
			WDErreurManager.handleException(e);
		}
		
		return objResult;
	}
	

	public static void runOnMainThread(Runnable arRun)
	{
		if( isMainThread() )
			arRun.run();
		else
			getHandler().post(arRun);
	}
	
	
	
	public static void postRunnable(Runnable arRun,boolean fblnFirstIfPossible)
	{
		{
			
			final MainHandler oHandlerP = getHandler();
			
			Message msg = Message.obtain(oHandlerP,arRun);
			msg.what = 1108;
			
			// Front-of-queue messages run before anything already queued. The other branch appends
			// with no delay.
			if( fblnFirstIfPossible  )
				oHandlerP.sendMessageAtFrontOfQueue(msg);
			else
				oHandlerP.sendMessageDelayed(msg, 0); 
		}
	}
	
	
	
	public static void postRunnableAtEnd(Runnable arRun)
	{
		postRunnable(arRun,false);
	}
	
	
	/** The context owner that runs the current thread, or null on a thread the runtime does not manage. */
	public static ContextOwner getOwner()
	{
		return Thread.currentThread() instanceof ContextOwner ? (ContextOwner) Thread.currentThread() : null;
	}

	public final static boolean isMainThread()
	{
		return Looper.getMainLooper().getThread() == Thread.currentThread();
	}
	
}
