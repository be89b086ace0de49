/*
 * Project listener that only closes FileLogger's file when the project closes; charset changes and
 * low-memory notices are ignored.
 */
package fr.pcsoft.wdjava.log;

import fr.pcsoft.wdjava.core.application.EcouteurProjet;

final class ProjectCloseListener implements EcouteurProjet
{
        public final void onCharsetChanged(String charsetName)
        {
        }
        
        public final void onFermetureProjet()
        {
                FileLogger.close();
        }
        
        public final void onLowMemory()
        {
        }
        
}
