/*
 * A checked IOException subtype that adds no fields or constructors of its own.
 */
package fr.pcsoft.wdjava.database.hf.records;

import java.io.IOException;

public final class HfRecordException extends IOException {
}
