/*
 * PendingTask that keeps the picking flags. start() opens the chooser with a new PickReceiver, and
 * the static setters let that receiver fill the result and error fields inherited from
 * PendingTask.
 */
package fr.pcsoft.wdjava.picker;

import fr.pcsoft.wdjava.core.codepage.PendingTask;
import fr.pcsoft.wdjava.media.MediaException;

final class PickRequest
  extends PendingTask
{
  final int flags;
  
  PickRequest(int flags)
  {
    this.flags = flags;
  }
  
  static void setError(PickRequest request, Exception error)
  {
    request.error = error;
  }
  
  static void setResult(PickRequest request, Object result)
  {
    request.result = result;
  }
  
  @Override
  protected final void start()
  {
    PickReceiver receiver = new PickReceiver(this);
    try
    {
      // startPicker throws before registering the receiver, so keeping the MediaException as the
      // error leaves no receiver behind.
      MediaPicker.startPicker(this.flags, receiver);
    }
    catch (MediaException e)
    {
      this.error = e;
    }
  }
}
