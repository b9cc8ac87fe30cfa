/*
 * Reads one int from source, adds it to list as a boxed Integer, and returns n0 + delta.
 */
package a;

import android.os.Parcel;

import java.util.ArrayList;

public final class ParcelIntegerReader {
    public static int readIntegerInto(Parcel source, ArrayList list, int n0, int delta) {
        list.add(Integer.valueOf(source.readInt()));
        return n0 + delta;
    }
}
