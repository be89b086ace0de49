/*
 * One-shot bridge from the rebroadcast chooser result to its PickRequest. It turns the intent into
 * a path, stores that path or any exception on the request, then unregisters itself and calls
 * release().
 */
package fr.pcsoft.wdjava.picker;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class PickReceiver
  extends BroadcastReceiver
{
  final PickRequest request;
  
  PickReceiver(PickRequest pickRequest)
  {
    this.request = pickRequest;
  }
  
  @Override
  public final void onReceive(Context context, Intent intent)
  {
    try
    {
      // Using the request's flags makes the result handled as a video or a picture, just as the
      // chooser was opened.
      PickRequest.setResult(this.request, MediaPicker.getPathFromIntent(intent, this.request.flags));
    }
    catch (Exception e)
    {
      PickRequest.setError(this.request, e);
    }
    finally
    {
      // One-shot receiver: always unregister and release the waiting request
      context.unregisterReceiver(this);
      // release() runs only after the result or error has been stored.
      this.request.release();
    }
  }
}
