package fr.pcsoft.wdjava.ui.animation;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

/**
 * An animation run on the main thread: onStart(), then onProgress(fraction from 0 to 1) about every frame until the
 * fraction reaches 1 or onProgress answers false.
 */
public abstract class AnimationTask {

    private static final long PAS_MS = 16;

    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * volatile because isEnCours can be called from any thread.
     */
    private volatile boolean enCours;
    private long debut;
    private long duree;

    private final Runnable etape = new Runnable() {
        @Override
        public void run() {
            if (!enCours) {
                return;
            }
            // For example, with duree 200 ms, 50 ms after the start gives 0.25. A run not stopped
            // by onProgress ends with a call at exactly 1.
            float f = Math.min(1f, (SystemClock.uptimeMillis() - debut) / (float) duree);
            if (!onProgress(f) || f >= 1f) {
                enCours = false;
            } else {
                handler.postDelayed(this, PAS_MS);
            }
        }
    };

    /** Starts the animation for the given duration (ms). */
    public void demarrer(long dureeMs) {
        // At least 1 ms, so the fraction never divides by zero.
        duree = Math.max(1, dureeMs);
        enCours = true;
        handler.post(new Runnable() {
            @Override
            public void run() {
                // The start time is taken on the main thread, so the wait before this post does
                // not count toward the duration.
                debut = SystemClock.uptimeMillis();
                onStart();
                etape.run();
            }
        });
    }

    public boolean isEnCours() {
        return enCours;
    }

    protected void onStart() {
    }

    /** Shows the animation at the fraction given; false stops it. */
    protected abstract boolean onProgress(float value);
}
