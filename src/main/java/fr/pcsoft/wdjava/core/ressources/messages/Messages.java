package fr.pcsoft.wdjava.core.ressources.messages;

/** The runtime's messages: a message is its key, with %1, %2, ... replaced by the arguments. */
public final class Messages {

    private Messages() {
    }

    public static String getMessage(String cle, String... arguments) {
        // A null key gives an empty message and a null argument replaces its marker with nothing.
        // Markers beyond the argument count stay as written.
        String message = cle == null ? "" : cle;
        if (arguments != null) {
            // from the last, so that %1 does not take the start of %10
            for (int i = arguments.length; i >= 1; i--) {
                message = message.replace("%" + i, arguments[i - 1] == null ? "" : arguments[i - 1]);
            }
        }
        return message;
    }
}
