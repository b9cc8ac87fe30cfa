/*
 * Hosts a payment web view fragment and turns its callbacks into a result for the caller. onCreate
 * builds the fragment from the intent extras and finishes at once if none can be made. The web
 * view then reports back through actionClose, actionScreen and actionSuccess. On success the
 * seller's rating is copied onto the product owner, a purchase event is logged, and RESULT_OK is
 * returned with a flag derived from the payment mode.
 */
package com.selmetec.youla.activities.order;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.selmetec.youla.R;
import com.selmetec.youla.actions.Action;
import com.selmetec.youla.actions.YAction;
import com.selmetec.youla.activities.YActivity;
import com.selmetec.youla.analitycs.AnalyticsManager;
import com.selmetec.youla.fragments.WebViewFragmentsFactory;
import com.selmetec.youla.fragments.YFragment;
import com.selmetec.youla.fragments.payment.PaymentWebViewFragment;
import com.selmetec.youla.models.entity.OrderEntity;
import com.selmetec.youla.models.entity.ProductEntity;
import com.selmetec.youla.features.user_cards.data.UserCardRepository;
import com.selmetec.youla.providers.AppRouter;
import com.selmetec.youla.utils.rx.SchedulersFactory;
import com.selmetec.youla.utils.OpenWebViewToastError;
import com.selmetec.youla.web.WebViewActionListener;

import dagger.Lazy;
import dagger.android.HasAndroidInjector;

import javax.inject.Inject;

public class OrderPayActivity extends YActivity implements WebViewActionListener, HasAndroidInjector {

    @Inject
    Lazy<UserCardRepository> userCardRepository;
    @Inject
    SchedulersFactory schedulersFactory;
    @Inject
    AppRouter appRouter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_container);
        YFragment paymentWebViewFragment = new WebViewFragmentsFactory(getPackageManager())
                .create(PaymentWebViewFragment.class, getIntent().getExtras(),
                        new OpenWebViewToastError(OrderPayActivity.this));
        // A null fragment means none could be created; the activity then finishes without showing
        // anything.
        if (paymentWebViewFragment != null) {
            mountFragment(paymentWebViewFragment, "payment_webview_fragment_tag", false);
        } else {
            actionClose();
        }
        // This runs even when the fragment was null and the activity is already finishing.
        AnalyticsManager.afInitiatedCheckout((ProductEntity) getIntent().getParcelableExtra("y_extra_key_product_entity"));
   }

    private void mountFragment(YFragment fragment, String tag, boolean addToBackStack) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(R.id.container, fragment, tag);
        if (addToBackStack) {
            fragmentTransaction.addToBackStack(tag);
        }
        fragmentTransaction.commit();
    }

    @Override
    public void actionClose() {
        finish();
    }

    @Override
    public void actionScreen(Action action) {
        // The action goes to the router only when the from-key extra is 13; in every case it then
        // counts as a success.
        if(getIntent().getIntExtra("y_extra_key_from_key", 0) == 13) {
            appRouter.handleAction((YAction) action);
        }
        actionSuccess();
    }

    @Override
    public void actionSuccess() {
        // Saved cards are cleared after every successful payment, off the main thread.
        addDisposable(userCardRepository.get()
                .clearCacheLock()
                .subscribeOn(schedulersFactory.getWork())
                .subscribe(() -> { }, throwable -> { }));
        // The mode defaults to 11 when absent, and the result flag is true only for mode 11: mode
        // 12, for example, yields false.
        int paymentMode = getIntent().getIntExtra("y_extra_key_payment_mode", 11);
        OrderEntity orderEntity = getIntent().getParcelableExtra("order_entity_extra_key");
        // A missing seller gives a rating of 0. The order extra, its product and that product's
        // owner must all be non-null, or this throws.
        float rating = orderEntity.getSeller() != null ? orderEntity.getSeller().getRatingMark() : 0.0f;
        orderEntity.getProduct().getOwner().setRatingMark(rating);

        AnalyticsManager.afPurchase(orderEntity.getProduct());
        setResult(RESULT_OK, new Intent().putExtra("y_extra_key__RAR_", paymentMode == 11));
        finish();
    }

    @Override
    public void actionBack() {

    }

    @Override
    public void actionLate() {

    }

    @Override
    public void onBackPressed() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.container);
        // Back goes to the payment fragment first. If the fragment is of another type or does not
        // consume the press, the activity closes.
        if (!(fragment instanceof PaymentWebViewFragment) || !((PaymentWebViewFragment) fragment).onBackPressed()) {
            actionClose();
        }
    }
}
