package fr.pcsoft.wdjava.ui.base;

/** Base of the bindings of a list field to its data (file browse or collection). */
public interface LiaisonBase {
}
