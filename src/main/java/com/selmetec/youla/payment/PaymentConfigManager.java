/*
 * Loads the payment configuration through PaymentConfigServices and tells a listener whether
 * payment and the promo apply to a category. The constructor starts the load, blocking when
 * refresh is false and asynchronous otherwise. checkPaymentCategory stores the category and
 * listener, then answers at once, waits for a running load, or after a load error starts a new
 * asynchronous one.
 */
package com.selmetec.youla.payment;

import com.selmetec.youla.app_alert.AppAlertManager;
import com.selmetec.youla.models.LocalUser;
import com.selmetec.youla.models.PaymentConfig;
import com.selmetec.youla.models.category.Category;
import com.selmetec.youla.network.YError;
import com.selmetec.youla.network.YRequestManager;
import com.selmetec.youla.services.PaymentConfigServices;
import com.selmetec.youla.presentation.delegate.DisposableDelegate;
import com.selmetec.youla.utils.rx.SchedulersTransformer;

public class PaymentConfigManager {

	public interface OnCheckPaymentListener {
		void onConfigLoaded(boolean available, boolean showPromo);
		void onConfigLoadError(YError error);
	}

	private final LocalUser localUser;
	private final PaymentConfigServices paymentConfigServices;
	private final DisposableDelegate disposableDelegate;
	private PaymentConfig paymentConfig;
	private boolean isPaymentAvailable;
	private boolean isPromoShowed;
	private boolean isPaymentEnabled;

	private boolean isLoading;

	public boolean isLoading() {
		return isLoading;
	}

	public boolean isCheckingCategory() {
		return isCheckingCategory;
	}

	private boolean isCheckingCategory;

	public PaymentConfig getPaymentConfig() {
		return paymentConfig;
	}

	private OnCheckPaymentListener onCheckPaymentListener;
	private Category checkingСategory;
	/**
	 * Set by onError and read by checkPaymentCategory to decide whether to retry the load instead
	 * of answering from the current state.
	 */
	private boolean isLoadConfigError;

	public PaymentConfigManager(YRequestManager requestManager, LocalUser localUser,
			boolean refresh, DisposableDelegate disposableDelegate) {
		this.localUser = localUser;
		this.disposableDelegate = disposableDelegate;
		this.paymentConfigServices = new PaymentConfigServices(requestManager);
		this.isPromoShowed = AppAlertManager.get().isCreatePromoBeenShowed();
		requestConfig(refresh);
	}

	public void checkPaymentCategory(Category сategory, OnCheckPaymentListener onCheckPaymentListener) {
		isCheckingCategory = true;
		this.checkingСategory = сategory;
		this.onCheckPaymentListener = onCheckPaymentListener;
		// While a load is in flight nothing is answered here; onConfigLoaded or onError will
		// notify the listener stored above.
		if (!isLoading) {
			if(isLoadConfigError) {
				requestConfig(true);
			} else {
				onCheckPaymentListener.onConfigLoaded(isPaymentEnabled(сategory), isPromoNotShowed());
				isCheckingCategory = false;
			}
		}
	}

	public void setPromoShowed(boolean isPromoShowed) {
		this.isPromoShowed = isPromoShowed;
	}

	public Boolean isPaymentCategory(Category сategory) {
		return сategory.isPaymentAvailable;
	}

	/**
	 * Example: the user has payment disabled, the promo is not yet shown, the category allows
	 * payment and saving is not blocked, so the result is true; after setPromoShowed(true) the
	 * same inputs give false.
	 */
	private boolean isPaymentEnabled(Category сategory) {
	  // Если оплата у пользователя включена или промо-экран ещё не был показан,
    // проверяем категорию и что оплата не заблокирована
    return (localUser.isPaymentEnabled() || !isPromoShowed) && isPaymentCategory(сategory) && !localUser.isSavePaymentBlocked;
  }

	private void setLoading(boolean loading) {
		this.isLoading = loading;
	}

	private void requestConfig(boolean refresh) {
		setLoading(true);
		if (refresh) {
			// Asynchronous path: the subscription is registered with the delegate under the key
			// "payment_config", and its result reaches onConfigLoaded or onError.
			disposableDelegate.addDisposable("payment_config", paymentConfigServices.requestPaymentConfig()
					.compose(SchedulersTransformer.single2())
					.subscribe(mapperResponse -> onConfigLoaded(mapperResponse),
							throwable -> onError(throwable)));
		} else {
			try {
				// Synchronous path blocks the calling thread until the request finishes; any
				// failure thrown by blockingGet is routed to onError.
				onConfigLoaded(paymentConfigServices.requestPaymentConfig().blockingGet());
			} catch (Throwable throwable) {
				onError(throwable);
			}
		}
	}

	private void onError(Throwable throwable) {
		isLoadConfigError = true;
		setLoading(false);
		isCheckingCategory = false;
		if (onCheckPaymentListener != null) {
			onCheckPaymentListener.onConfigLoadError(YError.fromThrowable(throwable, null));
		}
	}

	private void onConfigLoaded(PaymentConfig paymentConfig) {
		this.paymentConfig = paymentConfig;
		setLoading(false);
		isCheckingCategory = false;
		if (onCheckPaymentListener != null) {
			// Listener and category are assigned together in checkPaymentCategory; when the
			// constructor's own load finishes first, the listener is still null and nothing is
			// reported.
			onCheckPaymentListener.onConfigLoaded(isPaymentEnabled(checkingСategory), isPromoNotShowed());
		}
	}

	private boolean isPromoNotShowed() {
	  // Если оплата у пользователя включена - всегда false, иначе по флагу isPromoShowed
    return !localUser.isPaymentEnabled() && !isPromoShowed;
  }

  public boolean isPaymentEnabled() {
		return isPaymentEnabled;
	}

	public void setPaymentEnabled(boolean isPaymentEnabled) {
		this.isPaymentEnabled = isPaymentEnabled;
	}

	public boolean isPaymentAvailable() {
		return isPaymentAvailable;
	}

	public void setPaymentAvailable(boolean isPaymentAvailable) {
		this.isPaymentAvailable = isPaymentAvailable;
	}
}
