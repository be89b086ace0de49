/*
 * Runnable holding one message and passing it to DeviceInfo.logInfo when run; FileLogger posts it
 * to the main thread.
 */
package fr.pcsoft.wdjava.log;

import fr.pcsoft.wdjava.core.codepage.DeviceInfo;

final class LogWriteTask implements Runnable
{
        final String message;
        
        LogWriteTask(String message)
        {
                this.message = message;
        }
        
        public final void run()
        {
                DeviceInfo.logInfo(message);
        }
        
}
