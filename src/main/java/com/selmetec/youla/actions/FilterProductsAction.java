/*
 * Parcelable action with code 31 that carries one Filter. The Filter is written as a nested
 * Parcelable after the YAction fields and read back with Filter's class loader.
 */
package com.selmetec.youla.actions;

import android.os.Parcel;
import android.os.Parcelable;

import com.selmetec.youla.filters.domain.model.Filter;

public class FilterProductsAction extends YAction implements Parcelable {
    public static final Creator<FilterProductsAction> CREATOR = new Creator<FilterProductsAction>() {
        @Override
        public FilterProductsAction createFromParcel(Parcel in) {
            return new FilterProductsAction(in);
        }

        @Override
        public FilterProductsAction[] newArray(int size) {
            return new FilterProductsAction[size];
        }
    };

    private Filter filter;

    /**
     * Package-private; the filter is stored as given and may be null, which the parcel also keeps.
     */
    FilterProductsAction(Filter filter) {
        super(31);
        this.filter = filter;
    }

    protected FilterProductsAction(Parcel in) {
        super(in);
        filter = in.readParcelable(Filter.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(filter, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public Filter getFilter() {
        return filter;
    }
}
