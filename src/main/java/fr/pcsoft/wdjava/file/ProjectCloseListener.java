package fr.pcsoft.wdjava.file;

import fr.pcsoft.wdjava.core.application.ApplicationEventListener;

final class ProjectCloseListener implements ApplicationEventListener
{
    @Override
    public final void onCharsetChanged(String encoding)
    {
    }

    @Override
    public final void onLowMemory()
    {
    }

    @Override
    public final void onFermetureProjet()
    {
        FileManager.handleProjectClose();
    }
}
