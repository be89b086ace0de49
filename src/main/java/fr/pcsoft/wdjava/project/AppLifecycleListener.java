package fr.pcsoft.wdjava.project;

import fr.pcsoft.wdjava.core.application.ApplicationListener;

final class AppLifecycleListener implements ApplicationListener {

    @Override
    public final void onCharsetChanged(String newCharset) {
        // no-op
    }

    @Override
    public final void onFermetureProjet() {
        ProjectResources.releaseAll();
    }

    @Override
    public final void onLowMemory() {
        // no-op
    }
}
