/*
 * Checks the record wire types through Java serialization. SerializedObjectArray must keep its
 * values and locked flag across a round trip. RecordDescriptor, read back through readExternal,
 * must keep its name, page index, page count and the timestamp given to its constructor.
 * ExtendedRecordDescriptor must also keep its comment.
 */
package fr.pcsoft.wdjava.database.hf.records;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import org.junit.Test;

/** The records' wire forms: values and flags survive a round trip, a null array stays null. */
public class SerializedObjectArrayTest {

    /**
     * Writes the object into memory with ObjectOutputStream and reads a fresh copy back, so each
     * assertion compares a deserialized instance with the original.
     */
    private static Object roundTrip(Object o) throws Exception {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        ObjectOutputStream out = new ObjectOutputStream(b);
        out.writeObject(o);
        out.close();
        return new ObjectInputStream(new ByteArrayInputStream(b.toByteArray())).readObject();
    }

    @Test
    public void valuesFlagsAndNullArraySurvive() throws Exception {
        SerializedObjectArray a = new SerializedObjectArray();
        a.values = new Object[] {"x", 3};
        a.locked = true;
        SerializedObjectArray r = (SerializedObjectArray) roundTrip(a);
        assertArrayEquals(a.values, r.values);
        assertTrue(r.locked);
        // A default-constructed array has null values, and the round trip must give null again,
        // not an empty array.
        assertNull(((SerializedObjectArray) roundTrip(new SerializedObjectArray())).values);
    }

    @Test
    public void descriptorKeepsItsWireOrder() throws Exception {
        RecordDescriptor d = new RecordDescriptor(42);
        d.name = "constat";
        d.pageIndex = 2;
        d.pageCount = 5;
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        ObjectOutputStream out = new ObjectOutputStream(b);
        // writeExternal and readExternal are called directly on the streams, so the reader must
        // take the fields in the order the writer put them.
        d.writeExternal(out);
        out.close();
        // The reader is built with timestamp 0, so reading back 42 proves the timestamp is part of
        // the written form.
        RecordDescriptor r = new RecordDescriptor(0);
        r.readExternal(new ObjectInputStream(new ByteArrayInputStream(b.toByteArray())));
        assertEquals("constat", r.name);
        assertEquals(2, r.pageIndex);
        assertEquals(5, r.pageCount);
        assertEquals(42, r.timestamp);
    }

    @Test
    public void descriptorsDeserialize() throws Exception {
        RecordDescriptor d = new RecordDescriptor(42);
        d.name = "constat";
        // Unlike the test above, this goes through writeObject and readObject, so the stream
        // itself must be able to rebuild both descriptor types.
        assertEquals(42, ((RecordDescriptor) roundTrip(d)).timestamp);
        ExtendedRecordDescriptor e = new ExtendedRecordDescriptor(7);
        e.name = "constat";
        e.comment = "vu";
        assertEquals("vu", ((ExtendedRecordDescriptor) roundTrip(e)).comment);
    }
}
