/*
 * Holds a name, page index, page count and timestamp, and serializes them through Externalizable
 * in a fixed order: name, pageIndex, pageCount, timestamp. Subclasses add their own fields after
 * these by calling super first.
 */
package fr.pcsoft.wdjava.database.hf.records;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public class RecordDescriptor implements Externalizable {
    public String name;
    public int pageCount = 0;
    public int pageIndex = 0;
    /**
     * -1 is the default when no timestamp is given, and the subclass no-arg constructor also
     * passes -1.
     */
    public long timestamp = -1;

    /**
     * Externalizable needs a public no-arg constructor to deserialize.
     */
    public RecordDescriptor() {
    }

    public RecordDescriptor(long timestamp) {
        this.timestamp = timestamp;
    }

    @Override // java.io.Externalizable
    public void readExternal(ObjectInput objectInput) throws IOException {
        // pageIndex comes before pageCount here and in writeExternal. Swapping only one side would
        // exchange the two values on a round trip.
        this.name = objectInput.readUTF();
        this.pageIndex = objectInput.readInt();
        this.pageCount = objectInput.readInt();
        this.timestamp = objectInput.readLong();
    }

    @Override // java.io.Externalizable
    public void writeExternal(ObjectOutput objectOutput) throws IOException {
        // name stays null after the no-arg constructor, so it must be set before writing, because
        // writeUTF does not accept null.
        objectOutput.writeUTF(this.name);
        objectOutput.writeInt(this.pageIndex);
        objectOutput.writeInt(this.pageCount);
        objectOutput.writeLong(this.timestamp);
    }
}
