package fr.pcsoft.wdjava.core.application;

/** Runtime-wide state of the application: whether images are being drawn for a capture (no antialiasing). */
public final class ApplicationState {

    /** True while the application draws a capture. */
    public static volatile boolean captureMode;

    /**
     * Not instantiable. The flag is volatile, so a change made by one thread is seen at once by
     * the others.
     */
    private ApplicationState() {
    }
}
