package fr.pcsoft.wdjava.core.types;

/** Mark of the date and time types (WDDate, WDHeure, WDDateHeure, WDDuree). */
public interface DateType {
}
