package fr.pcsoft.wdjava.mainthread;

import android.util.Log;
import fr.pcsoft.wdjava.core.context.ContextManager;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.ui.UiElement;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetreInterne;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The runtime's own thread: the project's initialisation and each event's code (a click, a menu row, a pane change)
 * run on it, one at a time, in the order posted; what touches views goes to Android's main thread through
 * MainThread. So the code of an event may wait for a dialog's answer without blocking the screen.
 */
public final class EventThread {

    private static Thread thread;
    private static final AtomicInteger enAttente = new AtomicInteger();
    /**
     * One worker runs the posted code one item at a time, in the order it was posted.
     */
    private static final ExecutorService executeur = Executors.newSingleThreadExecutor(r -> {
        // The thread is recorded here so that isEventThread can compare against it.
        thread = new Thread(r, "WDEvenements");
        // It is a daemon thread, so an event's code that is still waiting does not keep the
        // process alive.
        thread.setDaemon(true);
        return thread;
    });

    private EventThread() {
    }

    /** Runs the code after the events already posted. */
    public static void post(Runnable code) {
        post(null, code);
    }

    /** Runs the code of an event of {@code source}: its context's current object and window are that element's. */
    public static void post(final UiElement source, final Runnable code) {
        // The counter goes up before execute, so isIdle turns false as soon as code is posted.
        enAttente.incrementAndGet();
        executeur.execute(() -> {
            // Each run gets its own context, named after the source or left empty, and it is
            // always released in finally.
            WDContexte contexte = ContextManager.enter(source != null ? source.getName() : "");
            try {
                if (source != null) {
                    contexte.setObjetCourant(source, fenetreDe(source));
                }
                code.run();
            } catch (Throwable t) {
                Log.e("EventThread", String.valueOf(t.getMessage()), t);
            } finally {
                contexte.release();
                // This is decremented last, after the context is released.
                enAttente.decrementAndGet();
            }
        });
    }

    /** The window an event of that element runs for: an internal window's code runs for its host window. */
    private static UiElement fenetreDe(UiElement source) {
        UiElement fenetre = source.getFenetreMere();
        if (fenetre instanceof WDFenetreInterne && ((WDFenetreInterne) fenetre).getFenetreHote() != null) {
            fenetre = ((WDFenetreInterne) fenetre).getFenetreHote();
        }
        return fenetre;
    }

    /** True on the runtime's thread. */
    public static boolean isEventThread() {
        return Thread.currentThread() == thread;
    }

    /** True when no posted code is running or waiting. */
    public static boolean isIdle() {
        return enAttente.get() == 0;
    }
}
