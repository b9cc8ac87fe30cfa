/*
 * Decides whether to show the favorite tooltip on a product page and publishes its state.
 * showTooltips checks a once-only flag, the alert manager's permission, the product's status and
 * owner, and the A/B favorite counter setting. If every check passes, it logs analytics, loads the
 * tooltip text on a work thread and emits the state on the main thread. setShownFavoriteTooltip
 * records the display with the alert manager, and release clears the pending text request.
 */
package com.selmetec.youla.vm

import androidx.lifecycle.ViewModel

import com.selmetec.youla.analitycs.ProductPageAnalytics
import com.selmetec.youla.app_alert.AppAlertManager
import com.selmetec.youla.models.entity.ProductEntity
import com.selmetec.youla.models.texts.TooltipTexts
import com.selmetec.youla.network.AbConfigProvider
import com.selmetec.youla.network.YAccountManager
import com.selmetec.youla.repository.text.TextRepository
import com.selmetec.youla.utils.YExecutors
import com.selmetec.youla.utils.rx.CompositeDisposablesMap

import io.reactivex.Flowable
import io.reactivex.processors.PublishProcessor

import java.util.concurrent.atomic.AtomicBoolean

import javax.inject.Inject

class ProductTooltipViewModel @Inject constructor(
	private val accountManager: YAccountManager,
	private val productPageAnalytics: ProductPageAnalytics,
	private val appAlertManager: AppAlertManager,
	private val abConfigProvider: AbConfigProvider,
	private val textsRepository: TextRepository,
	private val executors: YExecutors,
) : ViewModel() {

	private val tooltipKey = "tooltip_key"
	/**
	 * Does not replay, so a state emitted before the view subscribes is lost.
	 */
	private val productStateProcessor = PublishProcessor.create<ProductTooltipScreenState>()
	/**
	 * Reset only when the text request fails, so the tooltip is shown at most once per view model.
	 */
	private val isShownOnScreen = AtomicBoolean(false)
	private val disposables = CompositeDisposablesMap()

	private fun isFavoriteTooltipAllowed() = appAlertManager.isNeedShowFavoriteToolTip()

	private fun isFavCounterNeeded() = abConfigProvider.provideAbTestConfig().tests.showFavCounterInProduct

	fun getEventState(): Flowable<ProductTooltipScreenState> = productStateProcessor

	fun setShownFavoriteTooltip() {
		appAlertManager.setShownFavoriteToolTip()
	}

	fun showTooltips(product: ProductEntity) {
		// Returns early once a tooltip has been requested, unless the text request failed and
		// reset the flag.
		if (isShownOnScreen.get()) return

		val needShowFavoriteToolTip = isFavoriteTooltipAllowed() &&
			needShowForProduct(product) &&
			!isMyProduct(product.owner?.id)
		// When the favorites counter is shown, the tooltip is only for products nobody has liked yet
		if (needShowFavoriteToolTip && (!isFavCounterNeeded() || nobodyLikesProduct(product))) {
			val productId = product.id
			productPageAnalytics.showTooltipFavorite(productId)
			showFavoriteToolTip()
		}
	}

	fun release() {
		disposables.clearAll()
	}

	/**
	 * Uses Kotlin equality, so a null owner id counts as the user's own product only when
	 * getUserId also returns null.
	 */
	private fun isMyProduct(userId: String?) = accountManager.getUserId() == userId

	/**
	 * The product must not be a favorite already, archived, blocked, deleted or sold, and must
	 * have no badge.
	 */
	private fun needShowForProduct(product: ProductEntity): Boolean {
		return !product.isFavorite &&
			!product.isArchived &&
			!product.isBlocked &&
			!product.isDeleted &&
			!product.isSold &&
			!product.hasBadge()
	}

	private fun nobodyLikesProduct(product: ProductEntity) = product.favoriteСounter == 0L

	private fun showFavoriteToolTip() {
		// Set before the request starts, so a second showTooltips call while the text loads
		// returns early.
		isShownOnScreen.set(true)
		// The text is loaded on the work executor and emitted on main, so subscribers get the
		// state on the main thread.
		textsRepository
			.getTexts(TooltipTexts::class.java)
			.map { it.favorite }
			.subscribeOn(executors.work())
			.observeOn(executors.main())
			.subscribe({ favoriteTooltipText ->
				productStateProcessor.onNext(
					ProductTooltipScreenState(
						showFavoriteTooltip = true,
						favoriteTooltipText = favoriteTooltipText,
					)
				)
			}, { isShownOnScreen.set(false) })
			.let { disposables.put(tooltipKey, it) }
	}
}
