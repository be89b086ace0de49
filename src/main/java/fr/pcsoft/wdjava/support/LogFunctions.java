/*
 * Forwards logging to FileLogger: WDObjet text is converted with getString first, plain strings
 * pass through, and open returns FileLogger's result for the path.
 */
package fr.pcsoft.wdjava.support;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.log.FileLogger;

/**
 * Classe contenant les fonctions relatives à la journalisation.
 */
public class LogFunctions {
    public static void log(final WDObjet textObj) {
        FileLogger.writeLine(textObj.getString());
    }

    public static void log(final String text) {
        FileLogger.writeLine(text);
    }

    public static boolean open(final String path) {
        return FileLogger.open(path);
    }
}
