package fr.pcsoft.wdjava.ui.utils;

/** Waiting helpers for the UI code. */
public final class ThreadUtils {

    private ThreadUtils() {
    }

    /** Lets the other threads run for a short while (a polling wait's step). */
    public static void pause() throws InterruptedException {
        // A 10 ms step. An interrupt ends the wait with InterruptedException for the caller.
        Thread.sleep(10);
    }
}
