/*
 * Finishes a cashback popup activity in response to events from CashbackBannerViewModel, tied to
 * that activity's lifecycle. onCreate subscribes to the view model's event stream. Close and
 * dismiss events finish the activity unless a discount is being enabled, while discount results
 * and opening the discount screen finish it in every case. Finishing is posted to the main
 * handler, clears the alert handler and drops the activity reference; onDestroy clears in the same
 * way.
 */
package com.selmetec.youla.activities.popup;

import android.os.Handler;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProviders;

import com.selmetec.youla.activities.YActivity;
import com.selmetec.youla.models.cashback.AlertDataHandler;
import com.selmetec.youla.utils.rx.SchedulersTransformer;
import com.selmetec.youla.vm.CashbackBannerViewModel;

import java.util.concurrent.atomic.AtomicBoolean;

class CashbackLifecycleObserver implements DefaultLifecycleObserver {

    private final AlertDataHandler cbAlertHandler;
    private final CashbackBannerViewModel bannerViewModel;
    private final Handler mainHandler;
    private YActivity yActivity;

    /**
     * Set when discount loading starts and never reset here, so later close or dismiss events are
     * ignored until a discount result or screen-open event arrives.
     */
    private AtomicBoolean enablingDiscount = new AtomicBoolean(false);

    public CashbackLifecycleObserver(AlertDataHandler cbAlertHandler, YActivity yActivity) {
        this.cbAlertHandler = cbAlertHandler;
        this.mainHandler =  yActivity.getMainHandler();
        // The view model is scoped to the activity, so other users of the same activity and
        // factory get this same instance.
        bannerViewModel = ViewModelProviders.of(yActivity, cbAlertHandler.getViewModelFactory())
                .get(CashbackBannerViewModel.class);
        this.yActivity = yActivity;
    }

    @Override
    public void onCreate(@NonNull LifecycleOwner owner) {
        // yActivity is null once clearWithFinish has run or onDestroy has been called.
        if (yActivity == null) return;
        yActivity.addDisposable(bannerViewModel.observe()
                .compose(SchedulersTransformer.observable2())
                .subscribe(cashbackEvent -> {
                    switch (cashbackEvent.getType()) {
                        case CB_BANNER_CLOSE:
                        case CB_DIALOG_DISMISSED: {
                            if (!enablingDiscount.get()) {
                                clearWithFinish();
                            }
                            break;
                        }
                        case CB_DISCOUNT_LOADING: {
                            enablingDiscount.set(true);
                            break;
                        }
                        case CB_DISCOUNT_ENABLING_ERROR:
                        case CB_DISCOUNT_ENABLED:
                        case CB_DISCOUNT_SCREEN_OPEN:
                            clearWithFinish();
                            break;
                    }
                }, throwable -> {}));
    }

    private void clearWithFinish() {
        // The delay is 250 ms. Several events can post several runnables, and later ones find
        // yActivity null, so they only clear again.
        mainHandler.postDelayed(() -> {
            clear();
            if (yActivity != null) yActivity.finish();
            this.yActivity = null;
        }, 250);
    }

    private void clear() {
        cbAlertHandler.clearOnDetach();
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        // Clearing here covers the case where the activity closes without any cashback event.
        clear();
        this.yActivity = null;
    }
}
