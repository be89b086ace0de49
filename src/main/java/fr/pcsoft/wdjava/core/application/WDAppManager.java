package fr.pcsoft.wdjava.core.application;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import fr.pcsoft.wdjava.ui.activite.WDActivite;
import java.io.File;

/** The application's Android context and what the runtime asks of it (resources, permissions, device kind). */
public final class WDAppManager {

    /**
     * Holds the application context, not an activity, so keeping it in a static field does not
     * keep an activity alive.
     */
    private static Context context;

    private WDAppManager() {
    }

    /** Keeps the application context (called by each activity created). */
    public static void init(Context ctx) {
        // Falls back to the given context when it has no application context. Each call replaces
        // the earlier value.
        context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
    }

    public static boolean isInitialized() {
        return context != null;
    }

    public static Context getContext() {
        return context;
    }

    /**
     * This accessor and those below throw NullPointerException before init has run, so check
     * isInitialized when that can happen.
     */
    public static Resources getResources() {
        return context.getResources();
    }

    public static ContentResolver getContentResolver() {
        return context.getContentResolver();
    }

    public static PackageManager getPackageManager() {
        return context.getPackageManager();
    }

    /** The application's own folder. */
    public static File getAppDirectory() {
        return context.getFilesDir();
    }

    /**
     * Checks that the permission is granted; when it is not, asks the user for it through the current activity and
     * fails with {@code message}. An empty permission name asks for nothing.
     */
    public static void requestPermission(String permission, String message) throws ApplicationException {
        // A null or empty name returns before checkSelfPermission, so nothing is checked or asked.
        // checkSelfPermission exists from API level 23.
        if (permission == null || permission.isEmpty()
                || context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED) {
            return;
        }
        Activity activite = WDActivite.getCurrentActivity();
        // Without a current activity nothing is asked, but the call still fails. The user's answer
        // is not awaited, so the caller fails now and can retry after the user has answered.
        if (activite != null) {
            activite.requestPermissions(new String[] {permission}, 0);
        }
        throw new ApplicationException(message);
    }

    private static int getTypeUi() {
        // Keeps only the device-type bits of uiMode, so night-mode bits do not affect the target
        // tests.
        return context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_TYPE_MASK;
    }

    /** A phone. */
    public static boolean isPrimaryTarget() {
        // Phone, tablet and television exclude each other. A normal device 599 dp wide is a phone
        // and one 600 dp wide is a tablet.
        return getTypeUi() == Configuration.UI_MODE_TYPE_NORMAL && !isSecondaryTarget();
    }

    /** A tablet (smallest width of 600 dp or more). */
    public static boolean isSecondaryTarget() {
        return getTypeUi() == Configuration.UI_MODE_TYPE_NORMAL
                && context.getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }

    /** A television. */
    public static boolean isAlternateTarget() {
        return getTypeUi() == Configuration.UI_MODE_TYPE_TELEVISION;
    }

    /** Another kind of device (watch, car, appliance). */
    public static boolean isFallbackTarget() {
        // Covers every uiMode type other than normal and television.
        return !isPrimaryTarget() && !isSecondaryTarget() && !isAlternateTarget();
    }
}
