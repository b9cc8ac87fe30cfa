/*
 * Has creator read one object from source, adds it at the end of list, then returns position plus
 * count, e.g. 0 and 1 give 1.
 */
package a;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class ParcelCreatorReader {
    public static int addParcelable(Parcelable.Creator creator, Parcel source, ArrayList list, int position, int count) {
        list.add(creator.createFromParcel(source));
        return position + count;
    }
}
