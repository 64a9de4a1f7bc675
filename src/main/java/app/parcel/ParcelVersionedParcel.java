/*
 * A VersionedParcel that writes and reads id-tagged, length-prefixed fields in an android Parcel.
 * Each field has an 8-byte header holding the length and then the id. setOutputField writes the
 * header with a placeholder length, and closeField seeks back to patch in the real length.
 * readField walks headers from cursor up to sizeLimit to find a field. createSubParcel makes a
 * nested reader or writer on the same Parcel that shares the method and class caches.
 */
package app.parcel;

import android.os.Parcel;
import android.util.SparseIntArray;

import androidx.collection.ArrayMap;
import androidx.versionedparcelable.VersionedParcel;

import java.lang.reflect.Method;

public class ParcelVersionedParcel extends VersionedParcel {
    public final Parcel parcel;
    public final int startOffset, sizeLimit;
    public final String indent;
    /**
     * Maps each field id to the data position where its header starts.
     */
    public final SparseIntArray positions;
    /**
     * markPosition holds the id of the open output field, and -1 means none. cursor is the
     * position of the next header to read, and currentField is the id read last.
     */
    public int markPosition, cursor, currentField;

    public ParcelVersionedParcel(Parcel parcel) {
        this(parcel, parcel.dataPosition(), parcel.dataSize(), "", new ArrayMap<>(), new ArrayMap<>(), new ArrayMap<>());
    }

    public ParcelVersionedParcel(Parcel parcel, int start, int size, String indent, ArrayMap<String, Method> readMap, ArrayMap<String, Method> writeMap, ArrayMap<String, Class> klassMap) {
        super(readMap, writeMap, klassMap);
        this.positions = new SparseIntArray();
        this.markPosition = -1;
        this.cursor = 0;
        this.currentField = -1;
        this.parcel = parcel;
        this.startOffset = start;
        this.sizeLimit = size;
        this.cursor = startOffset;
        this.indent = indent;
    }

    @Override
    public void closeField() {
        // Go back to the field header and write the size of the field that was just written
        int size = this.markPosition;
        if (size >= 0) {
            int index = this.positions.get(size);
            int pos = this.parcel.dataPosition();
            this.parcel.setDataPosition(index);
            // The length counts the header too: a header at 100 with data ending at 120 stores 20,
            // so that a reader adding it to the header position lands on the next header.
            this.parcel.writeInt(pos - index);
            this.parcel.setDataPosition(pos);
        }
    }

    @Override
    public VersionedParcel createSubParcel() {
        // The nested limit is this parcel's limit if no header has been read yet, otherwise the
        // end of the field just read.
        return new ParcelVersionedParcel(this.parcel, this.parcel.dataPosition(), this.cursor == this.startOffset ? this.sizeLimit : this.cursor, this.indent + "  ", this.mReadCache, this.mWriteCache, this.mParcelizerCache);
    }

    @Override
    public void setOutputField(int i) {
        // The previous field must be closed before a new header is written, or its length would
        // stay 0.
        closeField();
        this.markPosition = i;
        this.positions.put(i, this.parcel.dataPosition());
        // Placeholder length, overwritten by closeField() when the field is closed.
        this.parcel.writeInt(0);
        this.parcel.writeInt(i);
    }

    @Override
    public String readString() {
        return this.parcel.readString();
    }

    @Override
    public boolean readField(int field) {
        // Skip forward over field headers until the requested field is reached
        while (this.cursor < this.sizeLimit) {
            int i = this.currentField;
            if (i == field) {
                return true;
            }
            // Ids are compared as decimal strings, so 10 sorts before 9, and the initial -1 sorts
            // before any non-negative id.
            if (String.valueOf(i).compareTo(String.valueOf(field)) > 0) {
                return false;
            }
            // After a matching header is read, the parcel is left just past it, so that the
            // field's data can be read next.
            this.parcel.setDataPosition(this.cursor);
            int parcelSize = this.parcel.readInt();
            this.currentField = this.parcel.readInt();
            this.cursor += parcelSize;
        }
        return this.currentField == field;
    }
}
