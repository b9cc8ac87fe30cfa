/*
 * Reacts to product-screen actions about favorites and sharing by sending analytics, starting
 * share or favorite work, and posting follow-up actions back into the same environment. Favorite
 * clicks go through toggleFavorite, which either routes an unauthorised user to login or runs a
 * keyed favorite task that ends in a silent publication update. Share clicks build a
 * ProductShareData with analytics attached and hand it to ProductShareManager. Share.Start turns a
 * full-screen loader on, and each later share result action turns it off, sometimes adding a toast
 * and a rate-app prompt.
 */
package com.selmetec.youla.product.island.presentation.mvi.sideeffect

import com.selmetec.youla.analytics.SharingAnalytics
import com.selmetec.youla.base.utils.ktx.orFalse
import com.selmetec.youla.domain.provider.CurrentUserInfoProvider
import com.selmetec.youla.domain.provider.ResourceProvider
import com.selmetec.youla.favorites.api.FavoriteAnalytics
import com.selmetec.youla.favorites.api.FavoriteManager
import com.selmetec.youla.product.R
import com.selmetec.youla.product.island.analytics.ProductShareData
import com.selmetec.youla.product.island.analytics.ShareProductAnalyticsData
import com.selmetec.youla.product.island.dependencies.IslandProductExternalAnalytics
import com.selmetec.youla.product.island.dependencies.IslandProductInteractor
import com.selmetec.youla.product.island.dependencies.ProductShareManager
import com.selmetec.youla.product.island.domain.model.ProductBlock
import com.selmetec.youla.product.island.domain.model.ProductWidget
import com.selmetec.youla.product.island.presentation.mvi.IslandProductAction
import com.selmetec.youla.product.island.presentation.mvi.IslandProductInternalAction
import com.selmetec.youla.product.island.presentation.mvi.IslandProductRouteAction
import com.selmetec.youla.product.island.presentation.mvi.IslandProductState
import com.selmetec.youla.product.island.presentation.mvi.IslandProductUiAction
import com.selmetec.youla.product.island.presentation.mvi.IslandProductViewAction
import com.selmetec.youla.util.createSilentPartialScreenUpdateAction
import com.selmetec.youla.util.handleError
import selletor.reduktor.core.Environment
import selletor.reduktor.core.SideEffect
import selletor.reduktor.core.ext.post
import selletor.reduktor.core.ext.set
import selletor.reduktor.rxjava2.ext.toTask
import javax.inject.Inject

class IslandProductShareSideEffect @Inject constructor(
        private val productShareManager: ProductShareManager,
        private val externalAnalytics: IslandProductExternalAnalytics,
        private val productInteractor: IslandProductInteractor,
        private val resourceProvider: ResourceProvider,
        private val favoriteManager: FavoriteManager,
        private val favoriteAnalytics: FavoriteAnalytics,
        private val sharingAnalytics: SharingAnalytics,
        private val currentUserInfoProvider: CurrentUserInfoProvider
) : SideEffect<IslandProductAction, IslandProductState> {

    /**
     * Runs once per dispatched action with the state at that moment; the receiver environment is
     * passed explicitly to the helpers so they can post actions or register tasks.
     */
    override fun Environment<IslandProductAction>.invoke(
            action: IslandProductAction,
            state: IslandProductState
    ) {
        // Used as a statement without an else branch, so any action not listed here falls through
        // with no effect.
        when (action) {
            is IslandProductUiAction.Click.Favorite -> toggleFavorite(this, state)

            is IslandProductInternalAction.PostAction.AddToFavorite -> requestAddToFavorite(this, state)

            is IslandProductUiAction.Share.Start -> showFullScreenLoading(this)
            is IslandProductUiAction.Share.System.Success -> onSystemShareSuccess(this)
            is IslandProductUiAction.Share.System.Error -> onSystemShareError(this)
            is IslandProductUiAction.Share.Vk.Success -> onVkShareSuccess(this, action.isShouldNotify)
            is IslandProductUiAction.Share.Vk.Error -> onVkShareError(this)
            is IslandProductUiAction.Share.Vk.Cancel -> onVkShareCancel(this)
            is IslandProductUiAction.Share.Ok.Post.Success -> onOkPostSuccess(this)
            is IslandProductUiAction.Share.Ok.Post.Error -> onOkPostError(this)
            is IslandProductUiAction.Share.Ok.AuthError -> onOkAuthError(this)

            is IslandProductUiAction.Click.Share.FromToolbar -> shareFromToolbar(state)
            is IslandProductUiAction.Click.Share.Ok -> shareOk(action.shareText, action.shareUrl, state)
            is IslandProductUiAction.Click.Share.Vk -> shareVk(action.shareText, action.shareUrl, state)
            is IslandProductUiAction.Click.Share.More -> shareViaSystem(action.shareText, action.shareUrl, state)
            is IslandProductUiAction.Click.Share.Copy -> copyShareLink(action.shareUrl, state)
        }
    }

    /**
     * Works out the current favorite flag from the navbar, sends add or remove analytics, then
     * either opens login or starts the status change.
     */
    private fun toggleFavorite(
            environment: Environment<IslandProductAction>,
            state: IslandProductState
    ) {
        // A null navbar or any FavoriteState other than True or False returns before any analytics
        // or task, so the click does nothing.
        val isFavorite = when (state.navbar?.isFavorite) {
            ProductWidget.Navbar.FavoriteState.True -> true
            ProductWidget.Navbar.FavoriteState.False -> false
            else -> return
        }
        // The non-null assertion holds because the when above already returned when navbar was
        // null.
        val price = state.navbar!!.price.price
        // The flag is the state before the click, so true means the item is being removed and
        // false means it is being added.
        if (isFavorite) {
            favoriteAnalytics.removeItem(state.productId, state.categoryId, price)
        } else {
            favoriteAnalytics.addItem(state.productId, state.categoryId, price)
            // External analytics is sent only for adds, never for removals.
            externalAnalytics.sendAddFavorite(state.categoryId, state.subcategoryId)
        }
        // Unauthorised users must log in before adding to favorites
        if (!currentUserInfoProvider.isAuthorised() && !isFavorite) {
            val action = productInteractor.getLoginAction(state.productId, "", state.prevSource)
            // Analytics for the add has already been sent at this point, even though the user is
            // routed to login and no favorite change is started.
            environment.actions.post(IslandProductRouteAction.OpenAction(action))
        } else {
            // Registered under a fixed key, so every toggle from this screen uses the same task
            // slot; the current flag is passed and the manager decides the change.
            environment.tasks.set(
                    key = "toggle_favorite",
                    task = favoriteManager.changeFavoriteStatus(state.productId, isFavorite)
                            .toTask(
                                    onError = { reportError(environment, it) },
                                    onComplete = { postSilentPublicationUpdate(state, environment) }
                            )
            )
        }
    }

    /**
     * Looks through every section's blocks in order and takes the first PublicationInfo; for
     * sections [Gallery] and [Description, PublicationInfo], the flattened list yields the block
     * from the second section. Returns without posting when no such block exists.
     */
    private fun postSilentPublicationUpdate(
            state: IslandProductState,
            environment: Environment<IslandProductAction>
    ) {
        // The cast cannot fail, because firstOrNull only lets a PublicationInfo through; a null
        // result reaches the elvis and returns.
        val block = state.sections
                .flatMap { it.blocks }
                .firstOrNull { it is ProductBlock.PublicationInfo } as ProductBlock.PublicationInfo?
                ?: return
        // Uses the state captured when the click was handled, not any state reached while the task
        // was running.
        environment.actions.post(createSilentPartialScreenUpdateAction(block))
    }

    private fun reportError(environment: Environment<IslandProductAction>, throwable: Throwable) {
        environment.handleError(throwable)
    }

    /**
     * Handles a request to add the product to favorites by re-dispatching a favorite click, so
     * login routing and analytics stay in toggleFavorite.
     */
    private fun requestAddToFavorite(
            environment: Environment<IslandProductAction>,
            state: IslandProductState
    ) {
        // An empty product id or a product the manager already holds stops here, so this path
        // never turns into a removal.
        if (state.productId.isEmpty()) return
        val isFavorite = favoriteManager.contains(state.productId)
        if (isFavorite) return

        // Comes back into invoke as Click.Favorite; toggleFavorite then reads the direction from
        // the navbar, not from the manager.
        environment.actions.post(IslandProductUiAction.Click.Favorite())
    }

    private fun copyShareLink(shareUrl: String, state: IslandProductState) {
        // When ownership is unknown, nothing is sent and nothing is copied.
        val isOwner = state.isOwner ?: return
        if (isOwner) {
            // Owners and other users are reported through different analytics events, both tagged
            // "copy".
            sharingAnalytics.clickMyProductShare(
                element = "copy",
                productId = state.productId
            )
        } else {
            sharingAnalytics.clickProductShare(
                element = "copy",
                productId = state.productId
            )
        }
        productShareManager.copy(shareUrl)
    }

    /**
     * Sharing-block path to the system share sheet; analytics data travels inside
     * ProductShareData, so the manager is the one that reports it.
     */
    private fun shareViaSystem(
            shareText: String,
            shareUrl: String,
            state: IslandProductState
    ) {
        // The sharing-block methods need a known owner flag and do nothing when isOwner is null.
        val isOwner = state.isOwner ?: return
        val data = ProductShareData(
                shareText = shareText,
                shareUrl = shareUrl,
                shareProductAnalyticsData = ShareProductAnalyticsData(
                        productId = state.productId,
                        isMyProduct = isOwner,
                        element = "other",
                        shareSource = SharingAnalytics.ShareSource.SHARING_BLOCK
                )
        )
        productShareManager.shareSystem(data)
    }

    /**
     * Same as shareViaSystem except for the "ok" element tag and the manager call it ends in.
     */
    private fun shareOk(
            shareText: String,
            shareUrl: String,
            state: IslandProductState
    ) {
        val isOwner = state.isOwner ?: return
        val data = ProductShareData(
                shareText = shareText,
                shareUrl = shareUrl,
                shareProductAnalyticsData = ShareProductAnalyticsData(
                        productId = state.productId,
                        isMyProduct = isOwner,
                        element = "ok",
                        shareSource = SharingAnalytics.ShareSource.SHARING_BLOCK
                )
        )
        productShareManager.shareOk(data)
    }

    /**
     * Same as shareViaSystem except for the "vk" element tag and the manager call it ends in.
     */
    private fun shareVk(
            shareText: String,
            shareUrl: String,
            state: IslandProductState
    ) {
        val isOwner = state.isOwner ?: return
        val data = ProductShareData(
                shareText = shareText,
                shareUrl = shareUrl,
                shareProductAnalyticsData = ShareProductAnalyticsData(
                        productId = state.productId,
                        isMyProduct = isOwner,
                        element = "vk",
                        shareSource = SharingAnalytics.ShareSource.SHARING_BLOCK
                )
        )
        productShareManager.shareVk(data)
    }

    /**
     * Takes the text and url from the navbar instead of the action, and stops only when the navbar
     * is null.
     */
    private fun shareFromToolbar(state: IslandProductState) {
        val data = state.navbar ?: return
        val shareData = ProductShareData(
                shareText = data.shareText,
                shareUrl = data.shareUrl,
                shareProductAnalyticsData = ShareProductAnalyticsData(
                        productId = state.productId,
                        isMyProduct = state.isOwner.orFalse(),
                        element = "other",
                        shareSource = SharingAnalytics.ShareSource.TOOLBAR_SHARE_MENU
                )
        )
        productShareManager.shareSystem(shareData)
    }

    /**
     * Every share result handler below first clears the loader that showFullScreenLoading set on
     * Share.Start; if one skipped it, the loader would stay on screen.
     */
    private fun onOkAuthError(environment: Environment<IslandProductAction>) {
        environment.actions.post(IslandProductInternalAction.FullScreenLoading(false))
        environment.actions.post(IslandProductViewAction.Toast(
                resourceProvider.getString(R.string.product_social_publishing_fail)
        ))
    }

    /**
     * Shows the same failure toast as onOkAuthError, so the user cannot tell the two failures
     * apart.
     */
    private fun onOkPostError(environment: Environment<IslandProductAction>) {
        environment.actions.post(IslandProductInternalAction.FullScreenLoading(false))
        environment.actions.post(IslandProductViewAction.Toast(
                resourceProvider.getString(R.string.product_social_publishing_fail)
        ))
    }

    private fun onOkPostSuccess(environment: Environment<IslandProductAction>) {
        environment.actions.post(IslandProductInternalAction.FullScreenLoading(false))
        environment.actions.post(IslandProductViewAction.Toast(
                resourceProvider.getString(R.string.product_social_publishing_success)
        ))
        // A successful OK post always ends with a rate-app prompt after the success toast.
        environment.actions.post(IslandProductViewAction.RateApp())
    }

    private fun showFullScreenLoading(environment: Environment<IslandProductAction>) {
        environment.actions.post(IslandProductInternalAction.FullScreenLoading(true))
    }

    private fun onSystemShareError(environment: Environment<IslandProductAction>) {
        environment.actions.post(IslandProductInternalAction.FullScreenLoading(false))
        environment.actions.post(IslandProductViewAction.Toast(
                resourceProvider.getString(R.string.product_social_publishing_fail)
        ))
    }

    /**
     * A system share result only hides the loader, with no toast and no rate-app prompt.
     */
    private fun onSystemShareSuccess(environment: Environment<IslandProductAction>) {
        environment.actions.post(IslandProductInternalAction.FullScreenLoading(false))
    }

    /**
     * Cancelling a VK share only hides the loader, with no toast.
     */
    private fun onVkShareCancel(environment: Environment<IslandProductAction>) {
        environment.actions.post(IslandProductInternalAction.FullScreenLoading(false))
    }

    private fun onVkShareError(environment: Environment<IslandProductAction>) {
        environment.actions.post(IslandProductInternalAction.FullScreenLoading(false))
        environment.actions.post(IslandProductViewAction.Toast(
                resourceProvider.getString(R.string.product_social_publishing_fail)
        ))
    }

    private fun onVkShareSuccess(
            environment: Environment<IslandProductAction>,
            shouldNotify: Boolean
    ) {
        environment.actions.post(IslandProductInternalAction.FullScreenLoading(false))
        // The success toast depends on the action's isShouldNotify flag, but the rate-app prompt
        // below is posted either way.
        if (shouldNotify) {
            environment.actions.post(IslandProductViewAction.Toast(
                    resourceProvider.getString(R.string.product_social_publishing_success)
            ))
        }
        environment.actions.post(IslandProductViewAction.RateApp())
    }
}
