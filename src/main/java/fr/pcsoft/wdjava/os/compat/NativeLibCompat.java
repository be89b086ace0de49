/*
 * Reads the app's native library directory from ApplicationInfo, returning "" when no application
 * info comes back.
 */
package fr.pcsoft.wdjava.os.compat;

import android.content.pm.ApplicationInfo;

import fr.pcsoft.wdjava.core.application.WDAppManager;

public class NativeLibCompat extends ProfileCompat
{
        @Override
        public final String getNativeLibraryDir()
        {
                String dir = "";
                ApplicationInfo infos = WDAppManager.getContext().getApplicationInfo();
                if (infos != null)
                {
                        dir = infos.nativeLibraryDir;
                }
                return dir;
        }
}
