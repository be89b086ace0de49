package fr.pcsoft.wdjava.media;

import android.content.Context;
import android.media.AudioManager;
import android.view.KeyEvent;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDAppManager;

/**
 * Sends media commands (play, pause, stop, next, previous, playpause) to the device's current media player, as the
 * media keys of a headset do.
 */
public final class MediaManager {

    private static final MediaManager instance = new MediaManager();

    private MediaManager() {
    }

    public static MediaManager getInstance() {
        return instance;
    }

    /** Sends the command as a media key press; infos is not read by any command. */
    public boolean executeCommand(String commande, WDObjet infos) {
        // Commands are trimmed and matched without case, so " Play " means play. A null command is
        // read as empty and is therefore unknown.
        int touche = touche(commande == null ? "" : commande.trim().toLowerCase());
        if (touche == KeyEvent.KEYCODE_UNKNOWN) {
            throw new MediaException("Unknown media command", commande);
        }
        AudioManager audio = (AudioManager) WDAppManager.getContext().getSystemService(Context.AUDIO_SERVICE);
        // A down event then an up event make one press of a media key.
        audio.dispatchMediaKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, touche));
        audio.dispatchMediaKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, touche));
        // The answer is always true once the key is sent; an unknown command throws instead of
        // answering false.
        return true;
    }

    private static int touche(String commande) {
        switch (commande) {
            case "play":
                return KeyEvent.KEYCODE_MEDIA_PLAY;
            case "pause":
                return KeyEvent.KEYCODE_MEDIA_PAUSE;
            case "playpause":
                return KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE;
            case "stop":
                return KeyEvent.KEYCODE_MEDIA_STOP;
            case "next":
                return KeyEvent.KEYCODE_MEDIA_NEXT;
            case "previous":
                return KeyEvent.KEYCODE_MEDIA_PREVIOUS;
            default:
                return KeyEvent.KEYCODE_UNKNOWN;
        }
    }
}
