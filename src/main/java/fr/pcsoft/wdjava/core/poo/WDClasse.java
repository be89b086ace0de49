package fr.pcsoft.wdjava.core.poo;

import fr.pcsoft.wdjava.core.WDObjet;

/** An instance of a class of the language. */
public abstract class WDClasse extends WDInstance {

    /** The description of one member: its variable, its Java and language names, its serialisation. */
    public static class Membre {
        public WDObjet m_refMembre;
        /**
         * m_strNomMembre is the Java name and m_strNomMembreWL the language name.
         */
        public String m_strNomMembre;
        public boolean m_bStatique;
        public String m_strNomMembreWL;
        public boolean m_bSerialisable;
        public String m_strNomSerialisation;
    }
}
