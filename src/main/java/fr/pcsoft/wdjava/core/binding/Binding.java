package fr.pcsoft.wdjava.core.binding;

/** A binding between a control and a data source of type T (a data file, a collection). */
public interface Binding<T> {
}
