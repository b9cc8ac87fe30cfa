/*
 * Drives the credit-button advertisement on a product screen as an MVI side effect. When product
 * data arrives with a credit-button block still loading, it fetches the ad. It then reacts to
 * bind, show, click and ad-choice UI actions. Its results leave only as posted internal, view or
 * route actions, plus analytics events and tracking pixels. Most handlers look up the first
 * ProductBlock.CreditButton across all sections' blocks and act only when that block is Loaded.
 */
package com.selmetec.youla.product.island.presentation.mvi.sideeffect

import com.selmetec.youla.adverts.api.analytics.CreditButtonAnalytics
import com.selmetec.youla.adverts.api.data.RbAdvertisement
import com.selmetec.youla.adverts.api.data.RbAdvertisementApi
import com.selmetec.youla.adverts.api.domain.AdChoiceOptionHandler
import com.selmetec.youla.analitycs.api.pixel.PixelEngine
import com.selmetec.youla.base.utils.rx.SchedulersFactory
import com.selmetec.youla.config.api.AbConfigProvider
import com.selmetec.youla.data.network.providers.MyTargetParamsProvider
import com.selmetec.youla.domain.provider.CurrentUserInfoProvider
import com.selmetec.youla.product.island.domain.model.ProductBlock
import com.selmetec.youla.product.island.presentation.mvi.IslandProductAction
import com.selmetec.youla.product.island.presentation.mvi.IslandProductInternalAction
import com.selmetec.youla.product.island.presentation.mvi.IslandProductRouteAction
import com.selmetec.youla.product.island.presentation.mvi.IslandProductState
import com.selmetec.youla.product.island.presentation.mvi.IslandProductUiAction
import com.selmetec.youla.product.island.presentation.mvi.IslandProductViewAction

import selletor.reduktor.core.Environment
import selletor.reduktor.core.SideEffect
import selletor.reduktor.core.ext.post
import selletor.reduktor.core.ext.set
import selletor.reduktor.rxjava2.ext.toTask

import javax.inject.Inject

/**
 * Holds no mutable state of its own. Everything it needs comes from the incoming action, the
 * current IslandProductState, or the injected providers.
 */
class IslandProductCreditButtonSideEffect @Inject constructor(
    private val creditButtonAnalytics: CreditButtonAnalytics,
    private val pixelEngine: PixelEngine,
    private val adChoiceOptionHandler: AdChoiceOptionHandler,
    private val abConfigProvider: AbConfigProvider,
    private val rbAdvertisementApi: RbAdvertisementApi,
    private val currentUserInfoProvider: CurrentUserInfoProvider,
    private val myTargetParamsProvider: MyTargetParamsProvider,
    private val schedulersFactory: SchedulersFactory,
) : SideEffect<IslandProductAction, IslandProductState> {

    override fun Environment<IslandProductAction>.invoke(
        action: IslandProductAction,
        state: IslandProductState
    ) {
        // Every other action type falls through to Unit, so this side effect ignores it.
        when (action) {
            is IslandProductUiAction.Click.AdvertCreditButton.Item -> {
                handleItemClick(this, state)
            }
            is IslandProductUiAction.Click.AdvertCreditButton.AdChoice -> {
                showAdChoices(this, state)
            }
            is IslandProductUiAction.Click.AdvertCreditButton.Option -> {
                handleOptionClick(this, action)
            }
            is IslandProductUiAction.Bind.AdvertCreditButton -> {
                trackCreditButtonDrawn(state)
            }
            is IslandProductInternalAction.Data.Loaded -> {
                loadCreditButton(this, action, state)
            }
            is IslandProductUiAction.Show.AdvertCreditButton -> {
                handleCreditButtonShow(this, state)
            }
            else -> Unit
        }
    }

    private fun showAdChoices(
        environment: Environment<IslandProductAction>,
        state: IslandProductState
    ) {
        // The search stops at the first block of any CreditButton subtype. If that block is not
        // Loaded, nothing is shown, even when a later block is Loaded.
        val creditButton = state.sections.flatMap { it.blocks }.firstOrNull { it is ProductBlock.CreditButton }
        // Options must be non-null and non-empty here, and the !! on the next line depends on this
        // check.
        if (creditButton is ProductBlock.CreditButton.Loaded && !creditButton.ad.adChoices?.options.isNullOrEmpty()) {
            environment.actions.post(IslandProductViewAction.ShowCreditButtonOptions(creditButton.ad.adChoices!!.options))
        }
    }

    private fun trackCreditButtonDrawn(state: IslandProductState) {
        val creditButton = state.sections.flatMap { it.blocks }.firstOrNull { it is ProductBlock.CreditButton }
        if (creditButton is ProductBlock.CreditButton.Loaded) {
            // A Loaded block without a slotId sends no drawn event. No deduplication happens, so
            // each Bind action sends the event again.
            val slotId = creditButton.slotId ?: return
            creditButtonAnalytics.sendCreditButtonDrawn(slotId, state.productId)
        }
    }

    private fun handleItemClick(
        environment: Environment<IslandProductAction>,
        state: IslandProductState
    ) {
        val creditButton = state.sections.flatMap { it.blocks }.firstOrNull { it is ProductBlock.CreditButton }
        if (creditButton is ProductBlock.CreditButton.Loaded) {
            // A missing slotId returns before any work, so the click analytics, the click pixels
            // and the navigation are all skipped.
            val slotId = creditButton.slotId ?: return
            creditButtonAnalytics.sendCreditButtonClick(slotId, state.productId)
            creditButton.ad.clickPixels.forEach(pixelEngine::sendPixel)
            val action = creditButton.ad.action
            val link = creditButton.ad.link
            // A JSON action takes precedence over a plain link. If both are null, the click only
            // records analytics and pixels.
            if (action != null) {
                environment.actions.post(IslandProductRouteAction.OpenJson(action))
            } else if (link != null) {
                environment.actions.post(IslandProductRouteAction.OpenBrowser(link))
            }
        }
    }

    private fun handleOptionClick(
        environment: Environment<IslandProductAction>,
        action: IslandProductUiAction.Click.AdvertCreditButton.Option
    ) {
        val option = action.option
        val url = option.url
        // The option's own pixel is fired before delegating, so it is sent whatever the handler
        // does next.
        if (url != null) {
            pixelEngine.sendPixel(url)
        }
        // The lambda passed here is the only path to opening the option's clickLink in the
        // browser.
        adChoiceOptionHandler.handle(
            option,
            { option.openOptionLink(environment) }
        )
    }

    private fun RbAdvertisement.Option.openOptionLink(
        environment: Environment<IslandProductAction>
    ) {
        // When clickLink is null, nothing is posted.
        clickLink?.let { environment.actions.post(IslandProductRouteAction.OpenBrowser(it)) }
    }

    private fun loadCreditButton(
        environment: Environment<IslandProductAction>,
        action: IslandProductInternalAction.Data.Loaded,
        state: IslandProductState
    ) {
        // The sections come from the Loaded action itself rather than from state. Only a block
        // still in Loading triggers a request, so an already Loaded block is not fetched again.
        val creditButton = action.sections.flatMap { it.blocks }.firstOrNull { it is ProductBlock.CreditButton }
        if (creditButton is ProductBlock.CreditButton.Loading) {
            // Without a slot id in the cached A/B config, no request or request analytics happen.
            val slotId = abConfigProvider.provideAbTestConfigCached().tests.advAppCreditButtonSlotId ?: return
            val productId = state.productId
            // The request runs on the work scheduler and delivers on main. The request event fires
            // at subscription, and the response event fires only on success. The task is stored
            // under the fixed key "load_credit_button".
            environment.tasks["load_credit_button"] = rbAdvertisementApi
                .loadRbAdvertisement(
                    creditButton.advertUrl,
                    slotId,
                    buildRequestParams(creditButton, productId)
                )
                .subscribeOn(schedulersFactory.work)
                .observeOn(schedulersFactory.main)
                .doOnSubscribe { creditButtonAnalytics.sendCreditButtonRequest(slotId, productId) }
                .doOnSuccess { creditButtonAnalytics.sendCreditButtonResponse(slotId, productId) }
                .toTask(
                    {
                        // The block id and slotId travel with the ad, so the reducer can attach
                        // the result to the matching block.
                        environment.actions.post(
                            IslandProductInternalAction.CreditButton.Loaded(
                                creditButton.id,
                                it,
                                slotId
                            )
                        )
                    },
                    { postCreditButtonError(environment) }
                )
        }
    }

    private fun handleCreditButtonShow(
        environment: Environment<IslandProductAction>,
        state: IslandProductState
    ) {
        // Unlike the other lookups, this one filters for Loaded directly, so an earlier Loading
        // block does not hide a later Loaded one.
        val creditButton = state.sections.flatMap { it.blocks }.firstOrNull { it is ProductBlock.CreditButton.Loaded } as? ProductBlock.CreditButton.Loaded
        val slotId = creditButton?.slotId ?: return
        // The wasShow flag keeps show tracking to one pass per Loaded block. If showPixels is
        // empty, neither WasShow nor the show analytics is sent.
        if (creditButton.wasShow.not() && creditButton.ad.showPixels.isNotEmpty()) {
            // WasShow is posted before the pixels go out, so the reducer can set wasShow before
            // the next Show action is handled.
            environment.actions.post(
                IslandProductInternalAction.CreditButton.WasShow()
            )
            creditButtonAnalytics.sendCreditButtonShow(slotId, state.productId)
            creditButton.ad.showPixels.forEach(pixelEngine::sendPixel)
        }
    }

    private fun postCreditButtonError(environment: Environment<IslandProductAction>) {
        environment.actions.post(
            IslandProductInternalAction.CreditButton.Error()
        )
    }

    /**
     * The map is filled in order, and a later put overwrites an earlier key. For example, if the
     * A/B splitMap contains "price", it replaces creditButton.price. The myTarget and split params
     * are added last, so they override every field above them.
     */
    private fun buildRequestParams(creditButton: ProductBlock.CreditButton.Loading, productId: String) = buildMap {
        currentUserInfoProvider.getVkId()?.let {
            put("vk_id", it)
        }
        put("price", creditButton.price.toString())
        put("product_id", productId)
        put("category_id", creditButton.subcategoryId.toString())
        // Each product field adds its rbAlias as the key and its slug as the value. A null list
        // adds nothing.
        creditButton.productFields
            ?.forEach { productField ->
                put(productField.rbAlias, productField.slug)
            }
        creditButton.siteZoneId?.let {
            put("_SITEZONE", it.toString())
        }
        putAll(myTargetParamsProvider.paramMap)
        putAll(abConfigProvider.provideAbTestConfigCached().splitMap)
    }
}
