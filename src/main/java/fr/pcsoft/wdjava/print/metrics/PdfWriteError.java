/*
 * A PrintError for PDF output, carrying the given title and message.
 */
package fr.pcsoft.wdjava.print.metrics;

import fr.pcsoft.wdjava.print.PrintError;

public final class PdfWriteError extends PrintError {

	public PdfWriteError(String title, String message) {
		super(title, message);
	}
}
