/*
 * A Runnable that, each time it runs, obtains a Message carrying the stored what code for the
 * stored Handler and sends it, so the handler processes the message on its own looper thread.
 */
package fr.pcsoft.wdjava.core.codepage;

import android.os.Handler;
import android.os.Message;

final class MessageRunnable
  implements Runnable
{
  final Handler handler;
  final int what;

  MessageRunnable(Handler handler, int what)
  {
    this.handler = handler;
    this.what = what;
  }

  public final void run()
  {
    Message.obtain(this.handler, this.what).sendToTarget();
  }
}
