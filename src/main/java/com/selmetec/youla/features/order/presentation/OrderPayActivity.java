/*
 * Hosts the payment web view for an order and closes with a result. onCreate adds a
 * PaymentWebViewFragment built from the intent extras, or finishes if none was built. actionScreen
 * and actionSuccess both clear the card cache lock off the main thread and then finish with
 * RESULT_OK, whether the clear succeeds or fails.
 */
package com.selmetec.youla.features.order.presentation;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.selmetec.youla.R;
import com.selmetec.youla.base.action.api.model.base.Action;
import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.data.model.order.OrderEntity;
import com.selmetec.youla.features.user_cards.data.UserCardRepository;
import com.selmetec.youla.features.webview.PaymentWebViewFragment;
import com.selmetec.youla.features.webview.WebViewFragmentsFactory;
import com.selmetec.youla.presentation.activity.BaseActivity;
import com.selmetec.youla.presentation.router.AppRouter;
import com.selmetec.youla.webview.action.WebViewActionListener;
import com.selmetec.youla.webview.ui.OpenWebViewToastError;

import dagger.Lazy;
import dagger.android.HasAndroidInjector;

import javax.inject.Inject;

/**
 * Activity for order payment
 */
public class OrderPayActivity extends BaseActivity  implements WebViewActionListener, HasAndroidInjector {

    public static final int FROM_DEFAULT = 0;
    /**
     * When the y_extra_key_from_key extra equals this value, actionScreen forwards its action to
     * the router. FROM_DEFAULT, the fallback for a missing extra, does not.
     */
    public static final int FROM_ORDER = 13;
    /**
     * Held as Lazy, so the repository is first obtained in actionSuccess.
     */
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
        // create may return null; the check below then finishes the activity instead of showing an
        // empty container.
        Fragment fragment = new WebViewFragmentsFactory(getPackageManager())
                .create(PaymentWebViewFragment.class, getIntent().getExtras(), new OpenWebViewToastError(this));
        if (fragment != null) {
            // Added without a back stack entry, so a back press cannot pop it; onBackPressed
            // handles back itself.
            addFragment(fragment, "payment_webview_fragment_tag", false);
        } else {
            actionClose();
        }
    }

    private void addFragment(Fragment fragment, String tag, boolean backstack) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction();
        ft.add(R.id.container, fragment, tag);
        if(backstack) {
            ft.addToBackStack(tag);
        }
        ft.commit();
    }

    @Override
    public void actionClose() {
        finish();
    }

    @Override
    public void actionScreen(@NonNull Action action) {
        int fromKey = getIntent().getIntExtra("y_extra_key_from_key", FROM_DEFAULT);
        // Only a caller that passed FROM_ORDER gets the action routed, but every caller still
        // reaches actionSuccess and finishes.
        if(fromKey == FROM_ORDER) {
            appRouter.handleAction(action);
        }
        actionSuccess();
    }

    /**
     * Both callbacks do nothing, so these fragment events leave the activity open.
     */
    @Override
    public void actionBack() {}

    @Override
    public void actionLate() {}

    @Override
    public void actionSuccess() {
        // The clear runs on the work scheduler and its outcome is delivered on the main scheduler
        // before finishing. The subscription is registered through addDisposable.
        addDisposable(userCardRepository
                .get()
                .clearCacheLock()
                .subscribeOn(schedulersFactory.getWork())
                .observeOn(schedulersFactory.getMain())
                .subscribe(this::onCacheCleared, this::onCacheClearFailed));
    }

    private void onCacheCleared() throws Exception {
        finishWithResult();
    }

    /**
     * A failed clear is not reported; payment still finishes with a result.
     */
    private void onCacheClearFailed(Throwable t) throws Exception {
        finishWithResult();
    }

    private void finishWithResult() {
        // The result flag y_extra_key__RAR_ is true only when the payment-mode extra equals 11,
        // which is also the value used when the extra is absent. Any other mode gives false.
        final int paymentVia = getIntent().getIntExtra("y_extra_key_payment_mode", 11);
        OrderEntity orderEntity = getIntent()
                .getParcelableExtra("order_entity_extra_key");
        float ratingMark = orderEntity.getSeller() != null ? orderEntity.getSeller().getRatingMark() : 0;
        orderEntity.getProduct().getOwner().setRatingMark(ratingMark);
        setResult(Activity.RESULT_OK, new Intent()
                .putExtra("y_extra_key__RAR_", paymentVia == 11));
        finish();
    }

    @SuppressLint("MissingSuperCall")
    @Override
    public void onBackPressed() {
        // Back is offered to the payment fragment first. If the fragment consumes it, the activity
        // stays open; otherwise it finishes without calling super.
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.container);
        if (fragment instanceof PaymentWebViewFragment){
            if (((PaymentWebViewFragment) fragment).onBackPressed()) return;
        }
        actionClose();
    }
}
