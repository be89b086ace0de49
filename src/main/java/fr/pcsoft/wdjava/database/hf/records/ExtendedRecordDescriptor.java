/*
 * Adds two text fields to the base descriptor and serializes them after the base fields, so the
 * stream order is the base fields, then description, then comment. Reading and writing must keep
 * this order.
 */
package fr.pcsoft.wdjava.database.hf.records;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public final class ExtendedRecordDescriptor extends RecordDescriptor {
    public String description;
    public String comment;

    public ExtendedRecordDescriptor() {
        // Externalizable needs this public no-arg constructor, and it keeps the same -1 timestamp
        // default as the base class.
        this(-1);
    }

    public ExtendedRecordDescriptor(long timestamp) {
        super(timestamp);
        // Empty strings, not null, let a new descriptor be written at once, since writeUTF does
        // not accept null.
        description = "";
        comment = "";
    }

    @Override // fr.pcsoft.wdjava.database.hf.records.RecordDescriptor, java.io.Externalizable
    public final void readExternal(ObjectInput objectInput) throws IOException {
        // The base fields come first in the stream, so super must read before the two strings,
        // just as writeExternal writes them.
        super.readExternal(objectInput);
        this.description = objectInput.readUTF();
        this.comment = objectInput.readUTF();
    }

    @Override // fr.pcsoft.wdjava.database.hf.records.RecordDescriptor, java.io.Externalizable
    public final void writeExternal(ObjectOutput objectOutput) throws IOException {
        super.writeExternal(objectOutput);
        objectOutput.writeUTF(this.description);
        objectOutput.writeUTF(this.comment);
    }
}
