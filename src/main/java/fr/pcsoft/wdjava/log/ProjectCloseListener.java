package fr.pcsoft.wdjava.log;

import fr.pcsoft.wdjava.core.application.ProjectListener;

final class ProjectCloseListener implements ProjectListener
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
