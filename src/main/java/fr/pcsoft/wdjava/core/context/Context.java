package fr.pcsoft.wdjava.core.context;

/** A context of execution of WL code, as an owner hands it out (see WDContexte). */
public interface Context {
}
