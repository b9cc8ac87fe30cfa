/*
 * Turns product-page share clicks and share-result actions into view actions (system chooser, link
 * copy, VK and OK posting, a fullscreen loading overlay, toasts), plus analytics calls and
 * rate-app prompts. Click handlers need a loaded product in state: they read its share text, URL
 * and id, plus whether the product is the user's own, and wrap them in ProductShareData with a
 * channel label and a share source. Every result action hides the loading overlay that Share.Start
 * showed, and failures add the same failure toast. VK and OK successes then call
 * pageManager.rateApp, and system-share success marks the chooser as opened.
 */
package com.selmetec.youla.product.domain.side_effect

import com.selmetec.youla.R
import com.selmetec.youla.activities.product.ProductPageManager
import com.selmetec.youla.analitycs.ProductPageAnalytics
import com.selmetec.youla.analytics.SharingAnalytics
import com.selmetec.youla.di.qualifier.ActivityScope
import com.selmetec.youla.product.ProductShareData
import com.selmetec.youla.product.domain.ProductState
import com.selmetec.youla.product.domain.action.ProductAction
import com.selmetec.youla.product.domain.action.ProductUiAction
import com.selmetec.youla.product.domain.action.ProductViewAction
import com.selmetec.youla.social.share.Sharer
import selletor.reduktor.core.Environment
import selletor.reduktor.core.SideEffect
import selletor.reduktor.core.ext.post
import javax.inject.Inject

@ActivityScope
class ProductShareSideEffect @Inject constructor(
	private val pageAnalytics: ProductPageAnalytics,
	private val pageManager: ProductPageManager,
	private val sharingAnalytics: SharingAnalytics,
) : SideEffect<ProductAction, ProductState> {
	/**
	 * The when is a statement with no else branch, so any action not listed here passes through
	 * without effect.
	 */
	override fun Environment<ProductAction>.invoke(action: ProductAction, state: ProductState) {
		when (action) {
			is ProductUiAction.Click.Share.FromToolbar -> shareFromToolbar(this, state)
			is ProductUiAction.Click.Share.Copy -> shareCopy(this, state)
			is ProductUiAction.Click.Share.More -> shareMore(this, state)
			is ProductUiAction.Click.Share.Vk -> shareVk(this, state)
			is ProductUiAction.Click.Share.Ok -> shareOk(this, state)
			is ProductUiAction.Share.Start -> showFullscreenLoading(this)
			is ProductUiAction.Share.Vk.Success -> onVkShareSuccess(this, action.isShouldNotify, state)
			is ProductUiAction.Share.Vk.Cancel -> hideFullscreenLoading(this)
			is ProductUiAction.Share.Vk.Error -> showVkShareFailure(this)
			is ProductUiAction.Share.Ok.Post.Success -> onOkPostSuccess(this, state)
			is ProductUiAction.Share.Ok.Post.Error -> showOkPostFailure(this)
			is ProductUiAction.Share.Ok.AuthError -> showOkAuthFailure(this)
			is ProductUiAction.Share.System.Success -> onSystemShareSuccess(this, state)
			is ProductUiAction.Share.System.Error -> showSystemShareFailure(this)
		}
	}

	/**
	 * Opens the system chooser under the label "other", like shareMore, but tags the source as
	 * TOOLBAR_SHARE_MENU instead of SHARING_BLOCK, so analytics can tell the two entry points
	 * apart.
	 */
	private fun shareFromToolbar(env: Environment<ProductAction>, state: ProductState) {
		// With no product loaded yet the click is dropped and nothing is posted; the other click
		// handlers do the same.
		val product = state.product ?: return
		env.actions.post(
			ProductViewAction.Share.System(
				ProductShareData(
					product.shareText,
					product.shareUrl,
					Sharer.ShareProductAnalyticsData(
						product.productId,
						state.isMyProduct,
						"other",
						SharingAnalytics.ShareSource.TOOLBAR_SHARE_MENU
					)
				)
			)
		)
	}

	/**
	 * Copy logs its analytics here rather than passing share analytics data along, because the
	 * Copy view action carries only the URL; own and other products go to different analytics
	 * methods.
	 */
	private fun shareCopy(env: Environment<ProductAction>, state: ProductState) {
		val product = state.product ?: return
		if (state.isMyProduct) {
			sharingAnalytics.clickMyProductShare("copy", product.productId)
		} else {
			sharingAnalytics.clickProductShare("copy", product.productId)
		}
		env.actions.post(ProductViewAction.Share.Copy(product.shareUrl))
	}

	private fun shareMore(env: Environment<ProductAction>, state: ProductState) {
		val product = state.product ?: return
		env.actions.post(
			ProductViewAction.Share.System(
				ProductShareData(
					product.shareText,
					product.shareUrl,
					Sharer.ShareProductAnalyticsData(
						product.productId,
						state.isMyProduct,
						"other",
						SharingAnalytics.ShareSource.SHARING_BLOCK
					)
				)
			)
		)
	}

	/**
	 * VK and OK differ from shareMore only in the view action posted and the channel label ("vk"
	 * or "ok").
	 */
	private fun shareVk(env: Environment<ProductAction>, state: ProductState) {
		val product = state.product ?: return
		env.actions.post(
			ProductViewAction.Share.Vk(
				ProductShareData(
					product.shareText,
					product.shareUrl,
					Sharer.ShareProductAnalyticsData(
						product.productId,
						state.isMyProduct,
						"vk",
						SharingAnalytics.ShareSource.SHARING_BLOCK
					)
				)
			)
		)
	}

	private fun shareOk(env: Environment<ProductAction>, state: ProductState) {
		val product = state.product ?: return
		env.actions.post(
			ProductViewAction.Share.Ok(
				ProductShareData(
					product.shareText,
					product.shareUrl,
					Sharer.ShareProductAnalyticsData(
						product.productId,
						state.isMyProduct,
						"ok",
						SharingAnalytics.ShareSource.SHARING_BLOCK
					)
				)
			)
		)
	}

	private fun showFullscreenLoading(env: Environment<ProductAction>) {
		env.actions.post(ProductViewAction.ShowFullscreenLoading())
	}

	private fun hideFullscreenLoading(env: Environment<ProductAction>) {
		env.actions.post(ProductViewAction.HideFullscreenLoading())
	}

	/**
	 * The success toast is shown only when the action asks for it, but the rate-app prompt is
	 * requested either way.
	 */
	private fun onVkShareSuccess(
		env: Environment<ProductAction>,
		isShouldNotify: Boolean,
		state: ProductState,
	) {
		env.actions.post(ProductViewAction.HideFullscreenLoading())
		if (isShouldNotify) {
			env.actions.post(ProductViewAction.ShowToast(R.string.succes_social_publishing))
		}
		pageManager.rateApp()
	}

	/**
	 * Hiding the overlay and showing the toast are posted together as one list.
	 */
	private fun showVkShareFailure(env: Environment<ProductAction>) {
		env.actions.post(
			listOf(
				ProductViewAction.HideFullscreenLoading(),
				ProductViewAction.ShowToast(R.string.fail_social_publishing)
			)
		)
	}

	/**
	 * Unlike VK success, OK post success always shows the success toast before requesting the
	 * rate-app prompt.
	 */
	private fun onOkPostSuccess(env: Environment<ProductAction>, state: ProductState) {
		env.actions.post(
			listOf(
				ProductViewAction.HideFullscreenLoading(),
				ProductViewAction.ShowToast(R.string.succes_social_publishing)
			)
		)
		pageManager.rateApp()
	}

	private fun showOkPostFailure(env: Environment<ProductAction>) {
		env.actions.post(
			listOf(
				ProductViewAction.HideFullscreenLoading(),
				ProductViewAction.ShowToast(R.string.fail_social_publishing)
			)
		)
	}

	/**
	 * An OK auth error gets the same overlay hide and failure toast as a failed OK post.
	 */
	private fun showOkAuthFailure(env: Environment<ProductAction>) {
		env.actions.post(
			listOf(
				ProductViewAction.HideFullscreenLoading(),
				ProductViewAction.ShowToast(R.string.fail_social_publishing)
			)
		)
	}

	/**
	 * System-share success shows no toast and does not request the rate-app prompt; it only
	 * records on pageManager.shareCommand that the chooser was opened.
	 */
	private fun onSystemShareSuccess(env: Environment<ProductAction>, state: ProductState) {
		env.actions.post(ProductViewAction.HideFullscreenLoading())
		pageManager.shareCommand.setChooserBeenOpen(true)
	}

	private fun showSystemShareFailure(env: Environment<ProductAction>) {
		env.actions.post(
			listOf(
				ProductViewAction.HideFullscreenLoading(),
				ProductViewAction.ShowToast(R.string.fail_social_publishing)
			)
		)
	}
}
