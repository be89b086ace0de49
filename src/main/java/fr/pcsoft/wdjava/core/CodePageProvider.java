package fr.pcsoft.wdjava.core;

/**
 * Constantes partagées des classes de texte (pages de code, dates, archives).
 */
public interface CodePageProvider
{
	/** Marque provisoire posée dans un masque date-heure pendant le formatage de sa partie date (caractère absent des masques). */
	String DATE_TIME_SEPARATOR = "\u0001";

	/** Valeur rendue par une fonction de chaîne en erreur. */
	String DEFAULT_VALUE = "";
}
