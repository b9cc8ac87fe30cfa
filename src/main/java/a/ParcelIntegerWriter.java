/*
 * Puts field and then the unboxed value into parcel, both as ints.
 */
package a;

import android.os.Parcel;

public final class ParcelIntegerWriter {
    public static void writeInteger(Parcel parcel, int field, Integer value) {
        parcel.writeInt(field);
        parcel.writeInt(value);
    }
}
