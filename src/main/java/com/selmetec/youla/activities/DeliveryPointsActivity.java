/*
 * Hosts ChooseDeliveryPointFragment, built from the delivery point and the list of delivery points
 * passed in the starting intent. The activity itself only inflates its layout and places that
 * fragment into R.id.content.
 */
package com.selmetec.youla.activities;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import butterknife.ButterKnife;

import com.selmetec.youla.R;
import com.selmetec.youla.fragments.YFragment;
import com.selmetec.youla.fragments.payment.ChooseDeliveryPointFragment;
import com.selmetec.youla.models.DeliveryPoint;

public class DeliveryPointsActivity extends YActivity{

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2130968627);
        ButterKnife.bind(this);

        // If either extra is absent, the fragment gets null for it. The third argument is always
        // null here, and the fragment is shown with fromBackStack false.
        showFragment(ChooseDeliveryPointFragment.newInstance(
                getIntent().<DeliveryPoint>getParcelableExtra("delivery_point_extra_key"),
                getIntent().<DeliveryPoint>getParcelableArrayListExtra("list_delivery_point_extra_key"),
                null),
                "delivery_points_fragment_tag", false);
    }

    private void showFragment(YFragment fragment, String tag, boolean fromBackStack){
        FragmentTransaction transaction = e().a();
        transaction.a(R.id.content, fragment, tag);
        if (fromBackStack) {
            transaction.a(tag);
        }
        transaction.b();
    }
}
