package fr.pcsoft.wdjava.core.poo;

/** A structure of the language: members by index and by name; assignment copies them. */
public abstract class WDStructure extends WDClasse {
}
