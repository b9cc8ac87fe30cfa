/*
 * Runs promotionCheckerApi's check on a product before a caller continues, and reports the outcome
 * through a PromotionCheckerListener. A product without promotions continues at once. Otherwise
 * the request is subscribed on the work scheduler and observed on the main scheduler; when the
 * result asks for confirmation, an AlertDialog lets the user cancel or go on. The inProgress flag
 * makes calls that arrive while a request is pending return without doing anything.
 */
package com.selmetec.youla.features.product.add_product.presentation;

import android.annotation.SuppressLint;

import androidx.appcompat.app.AlertDialog;

import com.selmetec.youla.R;
import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.data.model.product.FeatureProduct;
import com.selmetec.youla.data.model.product.ProductEntity;
import com.selmetec.youla.features.product.add_product.data.ProductPromotionCheckerApi;
import com.selmetec.youla.features.product.add_product.data.PromotionCheckerResult;
import com.selmetec.youla.presentation.activity.BaseActivity;

import io.reactivex.disposables.Disposable;

import java.util.concurrent.atomic.AtomicBoolean;

public class ProductPromotionChecker {

	/**
	 * True from subscription until the request succeeds or fails; check() reads it to drop
	 * overlapping calls.
	 */
	private final AtomicBoolean inProgress = new AtomicBoolean(false);
	private final BaseActivity                	activity;
	private final ProductPromotionCheckerApi 	promotionCheckerApi;
	private final SchedulersFactory				schedulersFactory;

	public ProductPromotionChecker(BaseActivity activity, ProductPromotionCheckerApi promotionCheckerApi, SchedulersFactory schedulersFactory) {
		this.activity = activity;
		this.promotionCheckerApi = promotionCheckerApi;
		this.schedulersFactory = schedulersFactory;
	}

	/**
	 * The Disposable is unused. These signatures match RxJava's Consumer and Action, which declare
	 * throws Exception.
	 */
	private void onRequestStarted(Disposable disposable) throws Exception {
		inProgress.set(true);
	}

	private void onRequestFinished() throws Exception {
		inProgress.set(false);
	}

	private void onPromotionResult(final PromotionCheckerListener listener, PromotionCheckerResult result) throws Exception {

	    // If confirmation is needed but the activity is finishing, no dialog is shown. The else
	    // branch then calls onNext, so the caller proceeds without confirmation.
	    if (result.isNeedConfirm() && !activity.isFinishing()) {
            new AlertDialog.Builder(activity, R.style.YAlertDialog)
                    .setTitle(result.getTitle())
                    .setMessage(result.getText())
                    .setNegativeButton(R.string.cancel_, (dialog, which) -> {
                        listener.onCancel();
                        dialog.dismiss();
                    })
                    .setPositiveButton(R.string.change, (dialog, which) -> {
                        listener.onNext();
                        dialog.dismiss();
                    })
                    .show();
        } else {
	        listener.onNext();
        }
	}

	/**
	 * On failure the listener receives neither onNext nor onCancel.
	 */
	private void onPromotionError(Throwable e) throws Exception {
		activity.displayError(e);
	}


	public void check(ProductEntity product, PromotionCheckerListener listener){
		check(FeatureProduct.fromProductEntity(product), listener);
	}

	@SuppressLint("CheckResult")
	public void check(FeatureProduct product, final PromotionCheckerListener listener){
		// Only null skips the request; an empty promotions list is still sent to the checker.
		if (product.promotions == null) {
			listener.onNext();
			return;
		}
		// A call dropped here also never reaches the listener.
		if (!inProgress.get()) {
			activity.addDisposable(promotionCheckerApi.checkPromotionRequest(product)
					.subscribeOn(schedulersFactory.getWork())
					.observeOn(schedulersFactory.getMain())
					.doOnSubscribe(this::onRequestStarted)
					.doOnTerminate(this::onRequestFinished)
					.subscribe(promotionCheckerResult -> onPromotionResult(listener, promotionCheckerResult),
							this::onPromotionError));
		}
	}

	public interface PromotionCheckerListener {
		void onNext();
		void onCancel();
	}
}
