/*
 * Declares a large set of operations, many of them addressed by long handles, ids or offsets, that
 * return booleans, strings, ints or longs. Several take a WDJaugeJNI progress object, and some
 * declare WDJNIException, so callers of those must catch or propagate it. The interface extends
 * Cloneable, which only marks implementations; it adds no clone method to this type.
 */
package fr.pcsoft.wdjava.database.hf.records;

import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.jni.WDJNIException;
import fr.pcsoft.wdjava.jni.WDJaugeJNI;

public interface HfStore extends Cloneable {
    long allocateBlock(long handle, long offset, long size, int flags);

    boolean checkLevel(long handle, long offset, int level);

    boolean checkNamedRange(long handle, long offset, int index, String name);

    boolean checkRange(long handle, long offset, int start, int end);

    ExtendedRecordDescriptor[] getDescriptors(long handle);

    long getNextId(long parameter);

    boolean isLocked(long parameter);

    /**
     * Declares WDJNIException even though readProgress below takes the same gauge type and
     * declares none.
     */
    int updateProgress(long scaleMax, long scaleMin, WDJaugeJNI progress) throws WDJNIException;

    int readProgress(long fileHandle, WDJaugeJNI progress);

    long computeOffset(long baseOffset, int adjustment);

    /**
     * Returns an HfStore, so a configured store can be used in the same expression. Whether it is
     * this instance or another is up to the implementation.
     */
    HfStore withAutoCommit(boolean flag);

    String describeError(int resultCode);

    String buildKey(long parameter1, long parameter2, String recordName, String tableName, String prefix);

    String encodeRecord(long parameter1, long parameter2, String recordName, byte[] data, String label);

    String encodeBlob(long parameter1, long parameter2, byte[] payload);

    String encodeBlobWithMeta(long fileHandle, long totalBytes, byte[] buffer, String metaKey, String metaValue);

    String mergeBlobs(long offset, long byteCount, byte[] leftBuffer, byte[] rightBuffer, String fieldName);

    String joinValues(long parameter1, long parameter2, String[] values);

    String formatRecord(long fileHandle, String recordName, String value, int padding);

    String formatPath(String filePath, String fieldName, int maxLength);

    void flush();

    boolean matchEntry(int fileHandle, String recordName, String tableName);

    boolean isValid(long fileHandle);

    boolean runStep(long fileHandle, int bufferHandle, WDJaugeJNI progress, int timeoutMs);

    boolean setField(long fileHandle, int recordHandle, String fileName, String fieldName);

    boolean linkRecords(long offset, long length);

    boolean updateRecord(long offset, long parameter3, String recordName, int recordId, String tableName);

    boolean containsName(long textHandle, String textName);

    boolean insertName(long offset, String value, int parameter3);

    boolean hasKeyValue(long phoneDigits, String value, String fileName, String recordName, int state);

    boolean setFlag(long offset, boolean value);

    boolean existsFile(String value);

    boolean importRow(String phone, String name, String flag, String timestamp, String place, String notes, int value, String record);

    String[] sortStrings(String[] array);

    int countPending(int value);

    int applyRange(long handle, int start, int end);

    long nextSequence();

    long lookupId(String tableName);

    String decodeBlob(long recordHandle, long itemsHandle, byte[] buffer);

    String splitValues(long parameter1, long parameter2, String[] values);

    String getFieldValue(long recordHandle, String fileName);

    boolean isDeleted(long offset);
    boolean commitStep(long offset, long parameter2, WDJaugeJNI progress);
    boolean matchRecord(long offset, String recordName, String tableName, String prefix, int state);
    int getCount(long recordHandle, int index);
    /**
     * Unlike the other builders here, which return String, this one returns a WDChaine.
     */
    WDChaine buildChaine(long recordHandle, long itemsHandle, String[] chunks);
    /**
     * isOpen and isReady declare WDJNIException, while the other boolean state checks such as
     * isValid and isAvailable declare none.
     */
    boolean isOpen() throws WDJNIException;
    boolean isTypeSupported(int typeId);
    boolean hasChildren(long id);
    boolean isSameRecord(long firstId, long secondId);
    boolean hasLabel(long handle, String label);
    int getTypeSize(int typeId);
    int compareIds(long leftId, long rightId);
    long parseId(String value);
    boolean isReady() throws WDJNIException;
    boolean isEmpty(long handle);
    boolean testBit(long handle, int bit);
    boolean hasValue(long bitmaskCount, String value);
    boolean checkOrder(long handle, long offset, int order);
    int indexOf(long index, long baseOffset, int length);
    String getText(long fileHandle, long offset);
    int getLength(long offset);
    int getOffset(long offset, long baseOffset);
    boolean isAvailable(long fileHandle);
    boolean canMerge(long startOffset, long endOffset);
    boolean canMoveTo(long fromOffset, long toOffset, int index);
    boolean isHidden(long idx);
    boolean sameOwner(long idx, long fieldName);
    boolean hasPermission(long fileHandle, long offset, int permission);
    /**
     * The text readers from here through findPosition, except isClosed, isEditable, getSize,
     * getFlags and isLinked, declare WDJNIException.
     */
    String readText(long fileHandle, long page) throws WDJNIException;
    String readTextAt(long idx, long fieldName, int offset) throws WDJNIException;
    boolean isClosed(long offset);
    String readName(long offset, long bitBase) throws WDJNIException;
    boolean isEditable(long fileHandle);
    long getSize(long fileHandle);
    String readLabel(long fileHandle, long bufferOffset) throws WDJNIException;
    int getFlags(long fileHandle);
    boolean isLinked(long offset, long fileName);
    long findPosition(long idx, long property) throws WDJNIException;
    void removeRecord(long id);
    boolean isRoot(long offset);
    boolean isDirty(long fileHandle);
    boolean isPending(long handle);
    String getKey(long offset);
    /**
     * tryRelease declares WDJNIException, while release at the end of the interface declares none.
     */
    boolean tryRelease(long handle) throws WDJNIException;
    boolean isOrphan(long idx);
    long getParentId(long offset);
    void release(long offset);
}
