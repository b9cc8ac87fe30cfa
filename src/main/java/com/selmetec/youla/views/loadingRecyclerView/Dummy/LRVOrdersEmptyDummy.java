/*
 * Empty-state view for order lists that switches between purchase and sale wording based on a Uri
 * it is given. setupDummy compares that Uri with Order.URI.BUY_ORDER to pick the title and
 * description, hides the button again and sets a fixed picture.
 */
package com.selmetec.youla.views.loadingRecyclerView.Dummy;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selmetec.youla.R;
import com.selmetec.youla.database.models.Order;

public class LRVOrdersEmptyDummy extends LRVEmptyDummy {
    /**
     * Null unless the Uri constructor is used. A null Uri, or any Uri other than BUY_ORDER, yields
     * no_sales and no_sell_orders_descr.
     */
    private Uri type;

    public LRVOrdersEmptyDummy(@NonNull Context context) {
        super(context);
        prepare();
    }

    public LRVOrdersEmptyDummy(Context context, Uri type) {
        super(context);
        this.type = type;
        prepare();
    }

    public LRVOrdersEmptyDummy(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        prepare();
    }

    public LRVOrdersEmptyDummy(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        prepare();
    }

    private void prepare(){
        setupDummy();
    }

    private void fillDummy(@DrawableRes int pictureResId){
        dummyImageView.setImageResource(pictureResId);
    }

    @Override
    public void setupDummy() {
        // Calling equals on the constant rather than on type means a null type does not throw; it
        // simply compares false.
        dummyTitleTextView.setText(Order.URI.BUY_ORDER.equals(type) ? R.string.no_purchases : R.string.no_sales);
        dummyDescriptionTextView.setText(Order.URI.BUY_ORDER.equals(type) ? R.string.no_buy_orders_descr : R.string.no_sell_orders_descr);
        dummyButton.setVisibility(GONE);
        fillDummy(R.drawable.pic_items);
    }
}
