package fr.pcsoft.wdjava.core.codepage;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import fr.pcsoft.wdjava.core.exception.WDException;
import fr.pcsoft.wdjava.core.ressources.messages.Messages;
import fr.pcsoft.wdjava.file.FileUtils;
import fr.pcsoft.wdjava.mainthread.MainThread;
import fr.pcsoft.wdjava.ui.activite.WDActivite;

import java.io.File;

/**
 * Utility class for opening files or URIs.
 */
public final class FileOpener {
    private static final String[] STRINGS;
    private static final String DEFAULT_SCHEME;

    static {
        DEFAULT_SCHEME = decode(prepare(""));
        STRINGS = new String[28];
        STRINGS[0] = decode(prepare(""));
    }

    private static String decode(char[] s){
        for (int i = 0, len = s.length; len > i; i++) {
            char c = s[i];
            c ^= (i%5 == 0) ? 0x2A : (i%5 == 1 ? 0x61 : (i%5 == 2 ? 0x74 : (i%5 == 3 ? 0x1F : 0x7B)));
            s[i] = c;
        }
        return new String(s).intern();
    }

    private static char[] prepare(String s) {
        char[] buf = s.toCharArray();
        if (buf.length == 1) {
            buf[0] ^= 0x7B;
        }
        return buf;
    }

    static {
        STRINGS[1] = decode(prepare(""));
        STRINGS[2] = decode(prepare(""));
        STRINGS[3] = decode(prepare(""));
        STRINGS[4] = decode(prepare(""));
        STRINGS[5] = decode(prepare(""));
        STRINGS[6] = decode(prepare(""));
        STRINGS[7] = decode(prepare(""));
        STRINGS[8] = decode(prepare(""));
        STRINGS[9] = decode(prepare(""));
        STRINGS[10] = decode(prepare(""));
        STRINGS[11] = decode(prepare(""));
        STRINGS[12] = decode(prepare(""));
        STRINGS[13] = decode(prepare(""));
        STRINGS[14] = decode(prepare(""));
        STRINGS[15] = decode(prepare(""));
        STRINGS[16] = decode(prepare(""));
        STRINGS[17] = decode(prepare(""));
        STRINGS[18] = decode(prepare(""));
        STRINGS[19] = decode(prepare(""));
        STRINGS[20] = decode(prepare(""));
        STRINGS[21] = decode(prepare(""));
        STRINGS[22] = decode(prepare(""));
        STRINGS[23] = decode(prepare(""));
        STRINGS[24] = decode(prepare(""));
        STRINGS[25] = decode(prepare(""));
        STRINGS[26] = decode(prepare(""));
        STRINGS[27] = decode(prepare(""));
    }

    /**
     * Open a file or URI using an intent.
     *
     * @param uri The URI of the file or resource to open.
     */
    public static final void open(String uri) {
        try {
            Intent intent = new Intent();
            intent.setAction(STRINGS[15]);
            String scheme;
            int colonIndex = uri.indexOf(':');
            if (colonIndex >= 0) {
                scheme = uri.substring(0, colonIndex + 1);
            } else {
                scheme = DEFAULT_SCHEME;
            }
            if (scheme.equalsIgnoreCase(DEFAULT_SCHEME)) {
                // Strip the prefix and the character after it when something remains (a blank prefix strips nothing)
                if (!DEFAULT_SCHEME.isEmpty() && uri.startsWith(DEFAULT_SCHEME) && uri.length() > DEFAULT_SCHEME.length() + 1) {
                    uri = uri.substring(DEFAULT_SCHEME.length() + 1);
                }
                File file = FileUtils.toFile(uri);
                if (!file.exists()) {
                    throw new WDException(Messages.getMessage(STRINGS[14], new String[0]));
                }
                String mimeType = FileUtils.getFileMimeType(file);
                if (mimeType.equals("")) {
                    // If mime type is unknown, let the user pick one
                    final AlertDialog.Builder builder = new AlertDialog.Builder(WDActivite.getCurrentActivity());
                    builder.setCancelable(true); // Dialog can be dismissed by clicking outside or pressing back
                    builder.setTitle(Messages.getMessage(STRINGS[13], new String[0]));
                    final int[] dismiss = new int[1];
                    builder.setItems(new String[]{Messages.getMessage(STRINGS[16], new String[0]),
                            Messages.getMessage(STRINGS[23], new String[0]), Messages.getMessage(STRINGS[20], new String[0]), Messages.getMessage(STRINGS[19], new String[0])}, new FileOpenClickListener(intent, file));
                    // The dialog is made and shown on the main thread; the calling thread waits for its end
                    MainThread.runOnMainThread(new Runnable() {
                        public void run() {
                            AlertDialog dialog = builder.create();
                            dialog.setOnDismissListener(new DialogDismissListener(dismiss));
                            dialog.show();
                        }
                    });
                    ModalLoop.run(0L, dismiss, 3, null);
                } else {
                    // If mime type is known, set it in the intent
                    intent.setDataAndType(Uri.fromFile(file), mimeType);
                }
            } else {
                // Otherwise: parse the URI and choose the action from its scheme
                Uri parsedUri = Uri.parse(uri);
                scheme = parsedUri.getScheme();
                if (scheme.equals(STRINGS[12])) {
                    intent.setAction(STRINGS[22]);
                } else if (scheme.equals(STRINGS[21]) || scheme.equals(STRINGS[18])) {
                    intent.setAction(STRINGS[11]);
                }
                intent.setData(parsedUri);
            }
            // Start activity to open the URI/file
            try {
                WDActivite.getCurrentActivity().startActivity(intent);
            } catch (ActivityNotFoundException e) {
                throw new WDException(Messages.getMessage(STRINGS[17], new String[0]));
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        throw (E) thrown;
    }
}
