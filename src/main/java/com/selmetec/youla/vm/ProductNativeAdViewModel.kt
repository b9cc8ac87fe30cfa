/*
 * Turns native ad events and product page visibility events into ad display state for a product
 * page, and reports them to analytics. loadData stores the product id and ownership flag, resets
 * analytics, calls loadMore(1) and at once shows whatever the manager has at position 0. Later
 * AdLoad events from the manager's eventsProxy replace that state, and NoAd hides the slot.
 * onCleared removes the page's manager from the factory and ends the event subscription.
 */
package com.selmetec.youla.vm

import androidx.lifecycle.ViewModel

import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.YUIEvent
import com.selmetec.youla.analitycs.ProductCardNativeAdAnalytics
import com.selmetec.youla.adverts.presentation.model.AdMobNativeAdvertItem
import com.selmetec.youla.nativead.AdMobNativeAd
import com.selmetec.youla.nativead.INativeAd
import com.selmetec.youla.nativead.NativeAdEvent
import com.selmetec.youla.nativead.manager.NativeAdManagerFactory
import com.selmetec.youla.nativead.manager.PRODUCT_PAGE_KEY
import com.selmetec.youla.nativead.models.ListPositionData

import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.processors.BehaviorProcessor

class ProductNativeAdViewModel(
        private val nativeAdManagerFactory: NativeAdManagerFactory,
        private val analytics: ProductCardNativeAdAnalytics
) : ViewModel() {

	/**
	 * Set by loadData and read when an AdLoad arrives, so an ad that loads before loadData is
	 * reported with the defaults.
	 */
	private var myProduct = false
	/**
	 * Replays the latest state to new subscribers, so a view that subscribes after the ad arrived
	 * still receives it.
	 */
	private val _states = BehaviorProcessor.create<ProductNativeAdState>()
	private var productId = ""
	private val nativeAdManager = nativeAdManagerFactory.getNativeManager(PRODUCT_PAGE_KEY)
	private val disposable = CompositeDisposable()

	private val listPositionData = ListPositionData(0, 0)

	fun states(): Flowable<ProductNativeAdState> = _states

	init {
		// The subscription starts when the view model is created and is held in disposable so that
		// onCleared stops it.
		nativeAdManager.eventsProxy
				.filter {
					it is NativeAdEvent.AdLoad || it is NativeAdEvent.NoAd || it is NativeAdEvent.AdClick
				}
				.subscribe {
					handleAdEvent(it)
				}
				.let { disposable.add(it) }
	}

	/**
	 * The filter passes only three event kinds, so the final branch handles NoAd.
	 */
	private fun handleAdEvent(event: NativeAdEvent) {
		if (event is NativeAdEvent.AdLoad) {
			// Analytics gets the product data stored by loadData before the new ad state is
			// emitted.
			analytics.prepare(ProductCardNativeAdAnalytics.Data(myProduct, productId))
			showAdvert(event.nativeAd)
		} else if (event is NativeAdEvent.AdClick) {
			analytics.click()
		} else {
			_states.onNext(ProductNativeAdState(hide = true))
		}
	}

	fun handleEvent(event: UIEvent) {
		if (event is YUIEvent.NativeAdProductShow) {
			analytics.show()
		} else if (event is YUIEvent.NativeAdProductHide) {
			analytics.hide()
		}
	}

	fun loadData(productId: String, myProduct: Boolean) {
		this.productId = productId
		this.myProduct = myProduct
		analytics.reset()
		nativeAdManager.loadMore(1)
		// If nothing is ready at position 0, showAdvert emits showEmpty, and a later AdLoad event
		// replaces it with the ad.
		showAdvert(nativeAdManager.getForPosition(0, listPositionData))
	}

	override fun onCleared() {
		super.onCleared()
		nativeAdManagerFactory.remove(PRODUCT_PAGE_KEY)
		disposable.clear()
	}

	/**
	 * Only an AdMobNativeAd is displayed; null or any other INativeAd gives showEmpty, which
	 * differs from the hide state emitted for NoAd.
	 */
	private fun showAdvert(ad: INativeAd?) {
		if (ad is AdMobNativeAd) {
			_states.onNext(ProductNativeAdState(
					nativeAd = AdMobNativeAdvertItem(ad)))
		} else {
			_states.onNext(ProductNativeAdState(showEmpty = true))
		}
	}
}
