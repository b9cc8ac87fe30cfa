/*
 * Writes field as an int, then the unboxed float value right after it.
 */
package a;

import android.os.Parcel;

public final class ParcelFloatWriter {
    public static void writeFloatField(Parcel parcel, int field, Float value) {
        parcel.writeInt(field);
        parcel.writeFloat(value);
    }
}
