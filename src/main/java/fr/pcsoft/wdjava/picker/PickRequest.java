package fr.pcsoft.wdjava.picker;

import fr.pcsoft.wdjava.core.codepage.PendingTask;
import fr.pcsoft.wdjava.media.MediaException;

final class PickRequest
  extends PendingTask
{
  final int flags;
  
  PickRequest(int paramInt)
  {
    this.flags = paramInt;
  }
  
  static void setError(PickRequest paramPickRequest, Exception paramException)
  {
    paramPickRequest.error = paramException;
  }
  
  static void setResult(PickRequest paramPickRequest, Object paramObject)
  {
    paramPickRequest.result = paramObject;
  }
  
  @Override
  protected final void start()
  {
    PickReceiver localPickReceiver = new PickReceiver(this);
    try
    {
      MediaPicker.startPicker(this.flags, localPickReceiver);
    }
    catch (MediaException localException)
    {
      this.error = localException;
    }
  }
}
