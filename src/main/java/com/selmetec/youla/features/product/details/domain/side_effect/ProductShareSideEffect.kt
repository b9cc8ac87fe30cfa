/*
 * Turns share actions on the product page into view actions, analytics calls and page-manager
 * calls. Click handlers read the product from state and post a Share view action. That action
 * carries ProductShareData with the share text, the URL and ShareProductAnalyticsData, which holds
 * the product id, the own-product flag, a channel label and the share source. The copy click
 * instead logs analytics here and posts only the share URL. Result actions hide the fullscreen
 * loader that Share.Start shows and add a toast where needed. Successful Ok and Vk posts also call
 * pageManager.rateApp.
 */
package com.selmetec.youla.features.product.details.domain.side_effect

import com.selmetec.youla.R
import com.selmetec.youla.analytics.SharingAnalytics
import com.selmetec.youla.di.qualifier.ActivityScope
import com.selmetec.youla.features.product.details.domain.ProductState
import com.selmetec.youla.features.product.details.domain.action.ProductAction
import com.selmetec.youla.features.product.details.domain.action.ProductUiAction
import com.selmetec.youla.features.product.details.domain.action.ProductViewAction
import com.selmetec.youla.features.product.details.presentation.ProductPageManager
import com.selmetec.youla.product.island.analytics.ProductShareData
import com.selmetec.youla.product.island.analytics.ShareProductAnalyticsData
import selletor.reduktor.core.Environment
import selletor.reduktor.core.SideEffect
import selletor.reduktor.core.ext.post
import javax.inject.Inject

/**
 * SideEffect блока публикации в соцсети/шаринг
 */
@ActivityScope
class ProductShareSideEffect @Inject constructor(
	private val pageManager: ProductPageManager,
	private val sharingAnalytics: SharingAnalytics
) : SideEffect<ProductAction, ProductState> {

	/**
	 * Every click handler returns without posting when state has no product. The result handlers
	 * never read state.
	 */
	override fun Environment<ProductAction>.invoke(
		action: ProductAction,
		state: ProductState
	) {
		when (action) {
			is ProductUiAction.Click.Share.Copy -> copyShareLink(this, state)
			is ProductUiAction.Click.Share.FromToolbar -> shareFromToolbar(this, state)
			is ProductUiAction.Click.Share.More -> shareViaSystem(this, state)
			is ProductUiAction.Click.Share.Ok -> shareToOk(this, state)
			is ProductUiAction.Click.Share.Vk -> shareToVk(this, state)
			is ProductUiAction.Share.Ok.AuthError -> showOkAuthError(this)
			is ProductUiAction.Share.Ok.Post.Error -> showOkPostError(this)
			is ProductUiAction.Share.Ok.Post.Success -> showOkPostSuccess(this)
			is ProductUiAction.Share.Start -> showShareLoading(this)
			is ProductUiAction.Share.System.Error -> showSystemShareError(this)
			is ProductUiAction.Share.System.Success -> onSystemShareSuccess(this)
			is ProductUiAction.Share.Vk.Cancel -> onVkCancel(this)
			is ProductUiAction.Share.Vk.Error -> showVkError(this)
			is ProductUiAction.Share.Vk.Success -> onVkSuccess(this, action.isShouldNotify)
		}
	}

	/**
	 * The analytics method is chosen by isMyProduct, with the "copy" label in both cases.
	 */
	private fun copyShareLink(
		environment: Environment<ProductAction>,
		productState: ProductState
	) {
		val product = productState.product ?: return
		if (productState.isMyProduct) {
			sharingAnalytics.clickMyProductShare("copy", product.productId)
		} else {
			sharingAnalytics.clickProductShare("copy", product.productId)
		}
		environment.actions.post(ProductViewAction.Share.Copy(product.shareUrl))
	}

	/**
	 * The view action and channel label match shareFromToolbar; only the share source differs
	 * (SHARING_BLOCK here).
	 */
	private fun shareViaSystem(
		environment: Environment<ProductAction>,
		productState: ProductState
	) {
		val product = productState.product ?: return
		environment.actions.post(
			ProductViewAction.Share.System(
				ProductShareData(
					product.shareText,
					product.shareUrl,
					ShareProductAnalyticsData(
						product.productId,
						productState.isMyProduct,
						"other",
						SharingAnalytics.ShareSource.SHARING_BLOCK
					)
				)
			)
		)
	}

	/**
	 * The payload has the same shape as the system share, labelled "ok" and posted as Share.Ok.
	 */
	private fun shareToOk(
		environment: Environment<ProductAction>,
		productState: ProductState
	) {
		val product = productState.product ?: return
		environment.actions.post(
			ProductViewAction.Share.Ok(
				ProductShareData(
					product.shareText,
					product.shareUrl,
					ShareProductAnalyticsData(
						product.productId,
						productState.isMyProduct,
						"ok",
						SharingAnalytics.ShareSource.SHARING_BLOCK
					)
				)
			)
		)
	}

	/**
	 * The payload has the same shape again, labelled "vk" and posted as Share.Vk.
	 */
	private fun shareToVk(
		environment: Environment<ProductAction>,
		productState: ProductState
	) {
		val product = productState.product ?: return
		environment.actions.post(
			ProductViewAction.Share.Vk(
				ProductShareData(
					product.shareText,
					product.shareUrl,
					ShareProductAnalyticsData(
						product.productId,
						productState.isMyProduct,
						"vk",
						SharingAnalytics.ShareSource.SHARING_BLOCK
					)
				)
			)
		)
	}

	/**
	 * Toolbar shares post the same Share.System action with the "other" label, but with
	 * TOOLBAR_SHARE_MENU as the source.
	 */
	private fun shareFromToolbar(
		environment: Environment<ProductAction>,
		productState: ProductState
	) {
		val product = productState.product ?: return
		environment.actions.post(
			ProductViewAction.Share.System(
				ProductShareData(
					product.shareText,
					product.shareUrl,
					ShareProductAnalyticsData(
						product.productId,
						productState.isMyProduct,
						"other",
						SharingAnalytics.ShareSource.TOOLBAR_SHARE_MENU
					)
				)
			)
		)
	}

	/**
	 * An Ok auth error and an Ok post error post the same loader hide and failure toast.
	 */
	private fun showOkAuthError(environment: Environment<ProductAction>) {
		environment.actions.post(
			listOf(
				ProductViewAction.HideFullscreenLoading(),
				ProductViewAction.ShowToast(R.string.fail_social_publishing)
			)
		)
	}

	private fun showOkPostError(environment: Environment<ProductAction>) {
		environment.actions.post(
			listOf(
				ProductViewAction.HideFullscreenLoading(),
				ProductViewAction.ShowToast(R.string.fail_social_publishing)
			)
		)
	}

	/**
	 * Ok success always shows the success toast. The rating prompt is requested after the actions
	 * are posted.
	 */
	private fun showOkPostSuccess(environment: Environment<ProductAction>) {
		environment.actions.post(
			listOf(
				ProductViewAction.HideFullscreenLoading(),
				ProductViewAction.ShowToast(R.string.succes_social_publishing)
			)
		)
		pageManager.rateApp()
	}

	/**
	 * Each result handler below hides the loader shown here.
	 */
	private fun showShareLoading(environment: Environment<ProductAction>) {
		environment.actions.post(
			ProductViewAction.ShowFullscreenLoading()
		)
	}

	private fun showSystemShareError(environment: Environment<ProductAction>) {
		environment.actions.post(
			listOf(
				ProductViewAction.HideFullscreenLoading(),
				ProductViewAction.ShowToast(R.string.fail_social_publishing)
			)
		)
	}

	/**
	 * Only a successful system share marks the share command's chooser as opened.
	 */
	private fun onSystemShareSuccess(environment: Environment<ProductAction>) {
		environment.actions.post(
			ProductViewAction.HideFullscreenLoading()
		)
		pageManager.shareCommand.setChooserBeenOpen(true)
	}

	/**
	 * A Vk cancel only hides the loader, with no toast and no rating prompt.
	 */
	private fun onVkCancel(environment: Environment<ProductAction>) {
		environment.actions.post(
			ProductViewAction.HideFullscreenLoading()
		)
	}

	private fun showVkError(environment: Environment<ProductAction>) {
		environment.actions.post(
			listOf(
				ProductViewAction.HideFullscreenLoading(),
				ProductViewAction.ShowToast(R.string.fail_social_publishing)
			)
		)
	}

	/**
	 * The loader is always hidden. The success toast depends on isShouldNotify, but rateApp runs
	 * whether or not the flag is set.
	 */
	private fun onVkSuccess(
		environment: Environment<ProductAction>,
		isShouldNotify: Boolean
	) {
		environment.actions.post(
			ProductViewAction.HideFullscreenLoading()
		)
		if (isShouldNotify) {
			environment.actions.post(
				ProductViewAction.ShowToast(R.string.succes_social_publishing)
			)
		}
		pageManager.rateApp()
	}

}
