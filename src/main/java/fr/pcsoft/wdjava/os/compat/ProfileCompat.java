/*
 * Uses framework calls for the external cache directory, camcorder profiles and web plugin state,
 * replacing the base class's null, default encoders and reflective setter.
 */
package fr.pcsoft.wdjava.os.compat;

import android.content.Context;
import android.media.CamcorderProfile;
import android.media.MediaRecorder;
import android.webkit.WebSettings;

import java.io.File;

public class ProfileCompat extends EclairCompat
{
        @Override
        public final File getCacheDir(Context context)
        {
                // getExternalCacheDir returns null when external storage is not available.
                return context.getExternalCacheDir();
        }

        @Override
        public final void configureRecorder(MediaRecorder recorder, boolean withAudio)
        {
                // Recording with audio picks the low-quality profile, and recording without audio
                // picks the high-quality one.
                recorder.setProfile(CamcorderProfile.get(withAudio ? CamcorderProfile.QUALITY_LOW : CamcorderProfile.QUALITY_HIGH));
        }
        
        @Override
        public final void setPluginEnabled(WebSettings ws, boolean enable)
        {
                ws.setPluginState(enable ? WebSettings.PluginState.ON : WebSettings.PluginState.OFF);
        }
}
