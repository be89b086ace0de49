/*
 * Serializes an optional object array and three flags by hand. Its fields are transient, but
 * Externalizable ignores that and uses only readExternal and writeExternal. The format is an int
 * length (-1 for a null array), each element by writeObject, then dirty, readOnly and locked.
 * Checked stream exceptions leave both methods undeclared through rethrowUnchecked.
 */
package fr.pcsoft.wdjava.database.hf.records;

import java.io.Externalizable;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public final class SerializedObjectArray implements Externalizable {
    public transient boolean dirty;
    public transient boolean locked;
    public transient Object[] values;
    public transient boolean readOnly;

    public SerializedObjectArray() {
        this.readOnly = false;
        this.dirty = false;
        this.locked = false;
    }

    @Override // java.io.Externalizable
    public final void readExternal(ObjectInput objectInput) {
        try {
            int readInt = objectInput.readInt();
            // A negative length restores a null array, so -1 gives null and 0 gives an empty
            // array.
            if (readInt >= 0) {
                this.values = new Object[readInt];
                for (int index = 0; index < readInt; index++) {
                    this.values[index] = objectInput.readObject();
                }
            } else {
                this.values = null;
            }
            // The flags are read in the same order they are written: dirty, readOnly, locked.
            this.dirty = objectInput.readBoolean();
            this.readOnly = objectInput.readBoolean();
            this.locked = objectInput.readBoolean();
        } catch (Throwable th) {
            // rethrowUnchecked always throws itself. The throw keyword here only tells the
            // compiler the method ends.
            throw rethrowUnchecked(th);
        }
    }

    @Override // java.io.Externalizable
    public final void writeExternal(ObjectOutput objectOutput) {
        try {
            Object[] objArr = this.values;
            // -1 marks a null array, kept apart from 0 for an empty one.
            int length = objArr != null ? objArr.length : -1;
            objectOutput.writeInt(length);
            if (this.values != null) {
                for (int index = 0; index < length; index++) {
                    objectOutput.writeObject(this.values[index]);
                }
            }
            objectOutput.writeBoolean(this.dirty);
            objectOutput.writeBoolean(this.readOnly);
            objectOutput.writeBoolean(this.locked);
            objectOutput.flush();
        } catch (Throwable th) {
            throw rethrowUnchecked(th);
        }
    }

    // Rethrows a checked exception without declaring it in the method signature
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // At the call sites T is inferred as RuntimeException, so no throws clause is needed. The
        // cast is erased, so the original checked throwable propagates unchanged.
        throw (T) thrown;
    }
}
