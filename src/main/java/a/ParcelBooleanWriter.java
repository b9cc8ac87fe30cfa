/*
 * Writes field as an int, then value as 1 for true or 0 for false.
 */
package a;

import android.os.Parcel;

public final class ParcelBooleanWriter {
    public static void writeBooleanField(Parcel parcel, int field, Boolean value) {
        parcel.writeInt(field);
        parcel.writeInt(value ? 1 : 0);
    }
}
