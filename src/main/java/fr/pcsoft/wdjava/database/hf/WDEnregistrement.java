package fr.pcsoft.wdjava.database.hf;

import fr.pcsoft.wdjava.core.WDObjet;

/**
 * A record value, as the lock function names the record it is asked to lock.
 */
public class WDEnregistrement extends WDObjet {
}
