// Stand-in for the support library's call android.support.v4.a.a_2 (the support library cannot be had here):
// only the member the tree calls, doing its job through the platform.
package android.support.v4.a;

import android.content.Context;

import java.io.File;

/** Stand-in: the app's directories on the device's storage volumes. */
public final class a_2 {

    public static File[] a(Context context) {
        return context.getExternalFilesDirs(null);
    }
}
