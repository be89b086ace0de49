package fr.pcsoft.wdjava.core.debug;

import android.util.Log;

/** The runtime's diagnostic log (Android's log, tag "WDErrorLogger"): errors, caught exceptions and failed checks. */
public final class WDErrorLogger {

    private static final String TAG = "WDErrorLogger";

    private WDErrorLogger() {
    }

    /** True when the debug level is enabled for the runtime's tag. */
    public static boolean isEnabled() {
        // Reports the level only; the methods below always log, at error level, whatever it
        // answers.
        return Log.isLoggable(TAG, Log.DEBUG);
    }

    public static void log(String message) {
        // A null message is logged as "null".
        Log.e(TAG, String.valueOf(message));
    }

    public static void log(String message, Throwable t) {
        Log.e(TAG, String.valueOf(message), t);
    }

    public static void logError(String message, Throwable t) {
        log(message, t);
    }

    public static void reportError(String message) {
        log(message);
    }

    public static void reportException(String message, Throwable t) {
        log(message, t);
    }

    /** Logs the message when the condition expected is false. */
    public static void check(boolean condition, String message) {
        // Nothing is logged when the condition holds.
        if (!condition) {
            log(message);
        }
    }
}
