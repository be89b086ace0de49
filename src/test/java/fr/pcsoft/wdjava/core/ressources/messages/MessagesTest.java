/*
 * Checks that Messages.getMessage puts its arguments in place of %n markers, including repeated
 * and two-digit markers and an empty key.
 */
package fr.pcsoft.wdjava.core.ressources.messages;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class MessagesTest {

    @Test
    public void argumentsReplaceTheirPlaceholders() {
        // %1 appears twice, and both places take the first argument.
        assertEquals("Fichier a.txt : accès refusé (a.txt)",
                Messages.getMessage("Fichier %1 : %2 (%1)", "a.txt", "accès refusé"));
        // Ten arguments: %10 takes the tenth, "x10", and %1 takes the first, "x1".
        assertEquals("x10 x1", Messages.getMessage("%10 %1", "x1", "", "", "", "", "", "", "", "", "x10"));
        // a hidden (blank) key stays blank whatever the arguments
        assertEquals("", Messages.getMessage("", "a.txt"));
    }
}
