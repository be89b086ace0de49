/*
 * Project listener that closes all files through FileManager when the project closes; its other
 * callbacks do nothing.
 */
package fr.pcsoft.wdjava.file;

import fr.pcsoft.wdjava.core.application.EcouteurProjet;

final class ProjectCloseListener implements EcouteurProjet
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
        FileManager.closeAll();
    }
}
