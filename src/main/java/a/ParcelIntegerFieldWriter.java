/*
 * Writes field, then the unboxed Integer value, as two consecutive ints into parcel.
 */
package a;

import android.os.Parcel;

public final class ParcelIntegerFieldWriter {
    public static void writeIntegerField(Parcel parcel, int field, Integer value) {
        parcel.writeInt(field);
        parcel.writeInt(value);
    }
}
