/*
 * Answers, for a chosen category, whether payment is allowed and whether the create promo should
 * be shown, but only once a payment config request has finished. The constructor starts that
 * request, either blocking or asynchronously through the disposable delegate. checkPaymentCategory
 * stores the category and listener, then either answers at once, retries a failed load, or leaves
 * the answer to the pending load's callbacks. Those callbacks notify whichever listener was stored
 * last. The loading, loadError and checkingCategory flags carry this state between calls.
 */
package com.selmetec.youla.features.product.payment;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.data.model.category.Category;
import com.selmetec.youla.data.model.user.UserEntity;
import com.selmetec.youla.domain.model.PaymentConfig;
import com.selmetec.youla.features.app_alert.AppAlertManager;
import com.selmetec.youla.network.ApiUrlProvider;
import com.selmetec.youla.network.RequestManager;
import com.selmetec.youla.presentation.delegate.DisposableDelegate;
import com.selmetec.youla.utils.YError;
import com.selmetec.youla.utils.ktx.UserEntityKt;

public class PaymentConfigManager {
    private final UserEntity user;
    private final DisposableDelegate disposables;
    private final SchedulersFactory schedulers;

    private PaymentConfig paymentConfig;
    private boolean loadError;
    private boolean loading;

    private boolean checkingCategory;
    private Category category;
    private OnCheckPaymentListener listener;

    private boolean paymentEnabled;
    private boolean paymentAvailable;
    private boolean promoShowed;
    private final PaymentConfigApi api;

    public PaymentConfigManager(RequestManager requestManager, UserEntity user, boolean loadConfig, DisposableDelegate disposables, SchedulersFactory schedulers, ApiUrlProvider apiUrlProvider, AppAlertManager appAlertManager) {
        this.user = user;
        this.disposables = disposables;
        this.schedulers = schedulers;
        this.api = new PaymentConfigApi(requestManager, apiUrlProvider);
        this.promoShowed = appAlertManager.isCreatePromoBeenShowed();
        loadConfig(loadConfig);
    }

    /**
     * The category flag must be exactly TRUE, the user must not be payment-blocked, and either
     * payment is enabled for the user or the promo is not yet shown. Example: payment disabled,
     * promo unseen, flag true and not blocked gives true. category must not be null, because
     * isPaymentCategory reads its field directly.
     */
    private boolean isPaymentAllowedFor(Category category) {
        return (UserEntityKt.isPaymentEnabled(user) || !promoShowed) && Boolean.TRUE.equals(isPaymentCategory(category)) && !user.getPaymentBlocked();
    }

    /**
     * Can be true together with isPaymentAllowedFor, for a user without payment whose promo is
     * unseen, so a listener may receive allowed=true and promo=true at once.
     */
    private boolean shouldShowCreatePromo() {
        return !UserEntityKt.isPaymentEnabled(user) && !promoShowed;
    }

    /**
     * Loading and checkingCategory are cleared before the listener runs, so the listener sees
     * isLoading() false. If no check has been requested yet, the listener is null, and a later
     * checkPaymentCategory answers immediately instead.
     */
    private void onConfigReceived(PaymentConfig paymentConfig) {
        this.paymentConfig = paymentConfig;
        setLoading(false);
        checkingCategory = false;
        if (listener != null) {
            listener.onConfigLoaded(isPaymentAllowedFor(category), shouldShowCreatePromo());
        }
    }

    /**
     * loadError stays set after this, so the next checkPaymentCategory starts a new asynchronous
     * load instead of answering from the failed state.
     */
    private void onConfigError(Throwable throwable) {
        loadError = true;
        setLoading(false);
        checkingCategory = false;
        if (listener != null) listener.onConfigLoadError(YError.fromThrowable(throwable, null));
    }

    /**
     * With async false, blockingGet holds the calling thread and the outcome is handled before the
     * constructor returns. No listener exists yet at that point, so no callback fires. With async
     * true, the request runs on the work scheduler and delivers on main, registered under the
     * "payment_config" key.
     */
    private void loadConfig(boolean async) {
        setLoading(true);
        if (async) {
            disposables.addDisposable("payment_config", api.requestPaymentConfig()
                    .subscribeOn(schedulers.getWork())
                    .observeOn(schedulers.getMain())
                    .subscribe(this::onConfigReceived, this::onConfigError));
        } else {
            // Catching Throwable sends blocking failures through the same onConfigError path that
            // asynchronous errors take.
            try {
                onConfigReceived(api.requestPaymentConfig().blockingGet());
            } catch (Throwable e) {
                onConfigError(e);
            }
        }
    }

    private void setLoading(boolean loading) {
        this.loading = loading;
    }

    /**
     * While a load is running, this only records the category and listener. Calling it again
     * before completion replaces both, so only the latest listener is told the result. When a
     * loaded config is already present, it answers synchronously and clears checkingCategory
     * afterwards.
     */
    public void checkPaymentCategory(Category category, @NonNull OnCheckPaymentListener listener) {
        checkingCategory = true;
        this.category = category;
        this.listener = listener;
        if (!loading) {
            if (loadError) {
                loadConfig(true);
            } else {
                listener.onConfigLoaded(isPaymentAllowedFor(category), shouldShowCreatePromo());
                checkingCategory = false;
            }
        }
    }

    /**
     * Null until a load succeeds.
     */
    public PaymentConfig getPaymentConfig() {
        return paymentConfig;
    }

    public boolean isCheckingCategory() {
        return checkingCategory;
    }

    public boolean isLoading() {
        return loading;
    }

    public boolean isPaymentAvailable() {
        return paymentAvailable;
    }

    /**
     * Returns null when the category's flag is unset; isPaymentAllowedFor treats null the same as
     * false through Boolean.TRUE.equals.
     */
    @Nullable
    public Boolean isPaymentCategory(Category category) {
        return category.isPaymentAvailable;
    }

    public boolean isPaymentEnabled() {
        return paymentEnabled;
    }

    public void setPaymentAvailable(boolean paymentAvailable) {
        this.paymentAvailable = paymentAvailable;
    }

    public void setPaymentEnabled(boolean paymentEnabled) {
        this.paymentEnabled = paymentEnabled;
    }

    /**
     * Changes the results of later checks, because both isPaymentAllowedFor and
     * shouldShowCreatePromo read promoShowed.
     */
    public void setPromoShowed(boolean promoShowed) {
        this.promoShowed = promoShowed;
    }

    /**
     * Exactly one of the two methods is called per answered check: onConfigLoaded after a
     * successful or already present config, and onConfigLoadError after a failed request.
     */
    public interface OnCheckPaymentListener {
        void onConfigLoaded(boolean paymentAllowed, boolean shouldShowPromo);
        void onConfigLoadError(YError e);
    }
}
