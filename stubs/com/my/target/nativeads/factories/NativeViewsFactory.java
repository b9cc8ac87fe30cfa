// Stand-in for myTarget (com.my.target, the maker's ads SDK): ad views; with no ads served they stay empty.
package com.my.target.nativeads.factories;

import android.content.Context;

import com.my.target.nativeads.views.PromoCardRecyclerView;

public final class NativeViewsFactory {

    private NativeViewsFactory() {
    }

    public static PromoCardRecyclerView getPromoCardRecyclerView(Context context) {
        return new PromoCardRecyclerView(context);
    }

    /** cardWidthShare and dividerDp shape the cards in the real SDK; the list here ignores them. */
    public static PromoCardRecyclerView getPromoCardRecyclerView(float cardWidthShare, int dividerDp, Context context) {
        return new PromoCardRecyclerView(context);
    }
}
