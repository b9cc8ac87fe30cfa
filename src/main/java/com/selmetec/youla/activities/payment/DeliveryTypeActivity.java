/*
 * Lets the user pick a delivery method for a product in a city and returns that choice to the
 * caller as the activity result. The city and product come from the intent or, after recreation,
 * from the saved state, together with any delivery list already loaded. With a city but no list,
 * the activity asks the server for delivery costs. Once the list is set, the self-pickup entry
 * gets its own row and all other entries go into a RecyclerView, with a description text that
 * links to the offer. Tapping either row puts the chosen Delivery under "key_delivery" in the
 * result and finishes the activity.
 */
package com.selmetec.youla.activities.payment;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selmetec.youla.R;
import com.selmetec.youla.activities.YActivity;
import com.selmetec.youla.adapters.recyclerview.DeliveryTypeAdapter;
import com.selmetec.youla.models.delivery.Delivery;
import com.selmetec.youla.models.entity.ProductEntity;
import com.selmetec.youla.models.geo.GeoObject;
import com.selmetec.youla.network.YError;
import com.selmetec.youla.network.YErrorListener;
import com.selmetec.youla.network.YParams;
import com.selmetec.youla.network.YResponseListener;
import com.selmetec.youla.requests.GetDeliveryCostRequest;
import com.selmetec.youla.utils.SupportHelper;
import com.selmetec.youla.utils.TypeFormatter;

import java.util.ArrayList;
import java.util.List;

public class DeliveryTypeActivity extends YActivity implements DeliveryTypeAdapter.OnDeliveryTypeClickListener {
    private GeoObject city;
    /**
     * Holds the full server list, self pickup included. It is null until the response arrives or a
     * saved list is restored, and it is saved in onSaveInstanceState so that recreation skips the
     * request.
     */
    private List<Delivery> deliveries;
    private ProductEntity product;
    private SupportHelper supportHelper;

    @BindView(R.id.root_view)
    View rootView;

    @BindView(R.id.yToolbar)
    Toolbar toolbar;

    @BindView(R.id.recycler_view_separator)
    View recyclerViewSeparator;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.self_pickup_delivery_wrapper)
    View selfPickupDeliveryWrapper;

    @BindView(R.id.self_pickup_delivery_name_text)
    TextView selfPickupDeliveryNameTextView;

    @BindView(R.id.self_pickup_delivery_cost_text)
    TextView selfPickupDeliveryCostTextView;

    @BindView(R.id.delivery_description_txt)
    TextView deliveryDescriptionTextView;

    /**
     * Set by initSelfPickupView; it stays null when the list has no self-pickup entry, and then
     * its row is not made visible.
     */
    private Delivery selfPickupDelivery;

    /**
     * The list is stored in the field before both views are built, because initSelfPickupView and
     * initList read the field rather than the argument.
     */
    private YResponseListener<List<Delivery>> getDeliveryCostResponseListener = deliveries -> {
        hideFullScreenLoading();
        this.deliveries = deliveries;
        initSelfPickupView();
        initList();
    };

    private YErrorListener getDeliveryCostErrorListener = new YErrorListener() {
        @Override
        public void onYError(YError e) {
            hideFullScreenLoading();
            // The snackbar action sends the same request again, and getDeliveryCostRequest hides
            // the snackbar before it shows the loading screen.
            showSnackBar(e.getErrorDescription(DeliveryTypeActivity.this), rootView, v -> getDeliveryCostRequest());
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_delivery_type);
        ButterKnife.bind(this);
        toolbar.setNavigationOnClickListener(v -> onBackPressed());

        // A restored bundle takes precedence over the intent; it uses the same keys that
        // onSaveInstanceState writes.
        if (savedInstanceState != null) {
            deliveries = savedInstanceState.getParcelableArrayList("key_delivery");
            city = savedInstanceState.getParcelable("geo_obj_key");
            product = savedInstanceState.getParcelable("y_extra_key_key_product");
        } else {
            city = getIntent().getParcelableExtra("geo_obj_key");
            product = getIntent().getParcelableExtra("y_extra_key_key_product");
        }

        // Without a city, nothing is requested and no row or list is filled in.
        if (city != null) {
            // deliveries is null on a fresh start and after a restore saved before the list
            // arrived; both send the request.
            if (deliveries == null) {
                getDeliveryCostRequest();
            } else {
                initSelfPickupView();
                initList();
            }
        }
    }

    private void getDeliveryCostRequest() {
        hideSnackBar();
        showFullScreenLoading();

        YParams params = new YParams();
        // Each parameter is added only when its object is present, so a missing product yields a
        // request keyed by city alone.
        if (city != null) {
            params.add("city_id", city.getId());
        }
        if (product != null) {
            params.add("product_id", product.getId());
        }
        // Both listeners are fields, so every retry from the snackbar reuses the same callbacks.
        executeRequest(new GetDeliveryCostRequest(params, getDeliveryCostResponseListener, getDeliveryCostErrorListener));
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // null is stored while no list has arrived, so the restore path sends the request again.
        ArrayList list = null;
        if (deliveries != null) {
            // The copy gives putParcelableArrayList the ArrayList it requires, whatever List type
            // the response delivered.
            list = new ArrayList<>(deliveries);
        }
        outState.putParcelableArrayList("key_delivery", list);
        outState.putParcelable("geo_obj_key", city);
        outState.putParcelable("y_extra_key_key_product", product);
        super.onSaveInstanceState(outState);
    }

    /**
     * Builds the list only when at least one entry other than self pickup exists; with none, the
     * RecyclerView, separator and description are not made visible.
     */
    private void initList() {
        List<Delivery> deliveries = getDeliveriesExcludeSelfPickup();
        if (deliveries.size() > 0) {
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            DeliveryTypeAdapter adapter = new DeliveryTypeAdapter(this);
            adapter.setData(deliveries);
            adapter.setClickListener(this);
            recyclerView.setAdapter(adapter);
            recyclerView.setVisibility(View.VISIBLE);
            recyclerViewSeparator.setVisibility(View.VISIBLE);

            // The whole offer string becomes one clickable span, so the description reads as the
            // type text, a space, the link and a period.
            SpannableString spannableString = new SpannableString(getString(R.string.offer));
            spannableString.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View v) {
                    // The helper is created on the first tap and reused on later taps.
                    if (supportHelper == null) {
                        supportHelper = new SupportHelper(DeliveryTypeActivity.this);
                    }
                    supportHelper.openBoxberryOffer();
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    // Keeps the base link styling but removes the underline.
                    ds.setUnderlineText(false);
                }
            }, 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            deliveryDescriptionTextView.setText(R.string.delivery_description_type);
            deliveryDescriptionTextView.append(" ");
            deliveryDescriptionTextView.append(spannableString);
            deliveryDescriptionTextView.append(".");
            // LinkMovementMethod is what passes taps on to the ClickableSpan; without it the link
            // would not respond.
            deliveryDescriptionTextView.setMovementMethod(LinkMovementMethod.getInstance());
            deliveryDescriptionTextView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Returns a new list of every entry not in mode 1, in server order; an empty result makes
     * initList show nothing.
     */
    private List<Delivery> getDeliveriesExcludeSelfPickup() {
        List<Delivery> list = new ArrayList<>();
        for (Delivery delivery : deliveries) {
            // mode 1 is self pickup
            if (delivery.getMode() != 1) {
                list.add(delivery);
            }
        }
        return list;
    }

    private void initSelfPickupView() {
        selfPickupDelivery = getSelfPickupDelivery();
        if (selfPickupDelivery != null) {
            selfPickupDeliveryNameTextView.setText(selfPickupDelivery.getName());
            // The price is formatted with the short rouble suffix from resources before it is
            // shown.
            TypeFormatter.CostFormatter.Builder builder = TypeFormatter.CostFormatter.Builder(selfPickupDelivery.getPrice());
            builder.withRoubleShort(getString(R.string.roubles_short));
            selfPickupDeliveryCostTextView.setText(builder.build());
            selfPickupDeliveryWrapper.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Returns the first mode-1 entry, or null if there is none; any later mode-1 entries appear
     * nowhere, since initList drops them all.
     */
    private Delivery getSelfPickupDelivery() {
        for (Delivery delivery : deliveries) {
            if (delivery.getMode() == 1) {
                return delivery;
            }
        }
        return null;
    }

    @Override
    public void onDeliveryTypeClick(Delivery delivery) {
        sendResult(delivery);
    }

    @OnClick(R.id.self_pickup_delivery_wrapper)
    public void onSelfPickupDeliveryClick() {
        // Sends the entry that initSelfPickupView found as the result.
        sendResult(selfPickupDelivery);
    }

    /**
     * The chosen Delivery goes to the caller under "key_delivery" with RESULT_OK, and finish
     * closes the screen so that only one choice is returned.
     */
    private void sendResult(Delivery delivery) {
        Intent intent = new Intent();
        intent.putExtra("key_delivery", delivery);
        setResult(RESULT_OK, intent);
        finish();
    }
}
