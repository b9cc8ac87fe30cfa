/*
 * Runs the credit-button advertisement on the product screen. It loads the ad after the product
 * loads, sends analytics and tracking pixels when the button is drawn, shown and clicked, and
 * routes clicks to links, JSON actions or ad-choice options. Loading chains three steps on the
 * work scheduler: a category params request, building the ad params map, then the ad request. The
 * chain posts Loading, Loaded or Error actions, and the rest of the screen must fold these into
 * state.creditButton. Almost every handler does nothing unless state.creditButton is Loaded, so
 * the order of these actions matters.
 */
package com.selmetec.youla.product.domain.side_effect

import com.selmetec.youla.analitycs.CreditButtonAnalytics
import com.selmetec.youla.analitycs.api.pixel.PixelEngine
import com.selmetec.youla.di.qualifier.ActivityScope
import com.selmetec.youla.models.Product
import com.selmetec.youla.models.entity.ProductEntity
import com.selmetec.youla.nativead.data.api.AdvertisementParamsApi
import com.selmetec.youla.nativead.data.api.RbAdvertisementApi
import com.selmetec.youla.nativead.data.model.AdvertisementCategoryParamsData
import com.selmetec.youla.nativead.data.model.rbAdvertisement.RbAdvertisement
import com.selmetec.youla.nativead.handler.ad_choise.AdChoiceOptionHandler
import com.selmetec.youla.config.api.AbConfigProvider
import com.selmetec.youla.network.providers.MyTargetParamsProvider
import com.selmetec.youla.product.domain.ProductState
import com.selmetec.youla.product.domain.action.ProductAction
import com.selmetec.youla.product.domain.action.ProductInternalAction
import com.selmetec.youla.product.domain.action.ProductRouterAction
import com.selmetec.youla.product.domain.action.ProductUiAction
import com.selmetec.youla.product.domain.action.ProductViewAction
import com.selmetec.youla.providers.CurrentUserInfoProvider
import com.selmetec.youla.utils.rx.Optional
import com.selmetec.youla.utils.rx.SchedulersFactory

import selletor.reduktor.core.Environment
import selletor.reduktor.core.SideEffect
import selletor.reduktor.core.ext.post
import selletor.reduktor.core.ext.set
import selletor.reduktor.rxjava2.ext.toTask

import io.reactivex.Single

import javax.inject.Inject

/**
 * Keeps no mutable fields of its own: every decision is read from the ProductState passed with
 * each action, and load work lives in env.tasks under a fixed key.
 */
@ActivityScope
class ProductCreditButtonSideEffect @Inject constructor(
    private val abConfigProvider: AbConfigProvider,
    private val creditButtonAnalytics: CreditButtonAnalytics,
    private val myTargetParamsProvider: MyTargetParamsProvider,
    private val currentUserInfoProvider: CurrentUserInfoProvider,
    private val pixelEngine: PixelEngine,
    private val rbAdvertisementApi: RbAdvertisementApi,
    private val advertisementParamsApi: AdvertisementParamsApi,
    private val schedulersFactory: SchedulersFactory,
    private val adChoiceOptionHandler: AdChoiceOptionHandler
) : SideEffect<ProductAction, ProductState> {

    /**
     * Delegates so that the handlers can take the environment as an ordinary parameter instead of
     * a receiver.
     */
    override fun Environment<ProductAction>.invoke(action: ProductAction, state: ProductState) {
        invokeWith(this, action, state)
    }

    private fun invokeWith(
        env: Environment<ProductAction>,
        action: ProductAction,
        state: ProductState
    ) {
        // The when is a statement, so any action not listed here passes through with no effect.
        when (action) {
            is ProductInternalAction.ProductLoaded -> {
                // Loading is triggered here, and loadCreditButton itself returns early if a button
                // state already exists.
                loadCreditButton(env, state)
            }
            is ProductUiAction.Bind.CreditButton -> {
                trackCreditButtonDrawn(state)
            }
            is ProductUiAction.Click.CreditButton.AdChoice -> {
                showAdChoicesDialog(env, state)
            }
            is ProductUiAction.Click.CreditButton.Item -> {
                onCreditButtonItemClick(env, state)
            }
            is ProductUiAction.Click.CreditButton.Option -> {
                onCreditOptionClick(env, action.option)
            }
            is ProductUiAction.Show.CreditButton -> {
                onCreditButtonShown(env, state)
            }
        }
    }

    private fun trackCreditButtonDrawn(state: ProductState) {
        val creditButton = state.creditButton
            ?: return
        val product = state.product
            ?: return
        // The drawn event needs a loaded button and a product; either null check returns silently.
        if (creditButton is ProductState.CreditButton.Loaded) {
            creditButtonAnalytics.sendCreditButtonDrawn(creditButton.slotId, product.productId)
        }
    }

    private fun showAdChoicesDialog(env: Environment<ProductAction>, state: ProductState) {
        val creditButton = state.creditButton
            ?: return
        if (creditButton is ProductState.CreditButton.Loaded) {
            val options = creditButton.creditButtonData.adChoices
            // The dialog is posted only when the ad carries adChoices with at least one option.
            if (options != null && options.options.isNotEmpty()) {
                env.actions.post(ProductViewAction.CreditButton.ShowActionsDialog(options.options))
            }
        }
    }

    private fun onCreditButtonItemClick(env: Environment<ProductAction>, state: ProductState) {
        val creditButton = state.creditButton
            ?: return
        if (creditButton is ProductState.CreditButton.Loaded) {
            // The product id comes from state.productId, so unlike draw and show this path does
            // not need state.product.
            handleCreditButtonClick(
                env,
                creditButton.creditButtonData,
                state.productId,
                creditButton.slotId
            )
        }
    }

    private fun onCreditOptionClick(env: Environment<ProductAction>, option: RbAdvertisement.Option) {
        // The option's url pixel fires before the handler runs, whatever the handler then does.
        option.url?.let {
            pixelEngine.sendPixel(it)
        }
        // The callback opens clickLink only when it is non-null; whether and when the callback
        // runs is decided by the handler.
        adChoiceOptionHandler.handle(option) {
            option.clickLink?.let { link ->
                env.actions.post(ProductRouterAction.OpenLink(link))
            }
        }
    }

    private fun onCreditButtonShown(env: Environment<ProductAction>, state: ProductState) {
        val creditButton = state.creditButton
            ?: return
        val product = state.product
            ?: return
        if (creditButton is ProductState.CreditButton.Loaded) {
            // When wasShown is false, the handler posts WasShown and then sends the show pixels;
            // when it is true, nothing happens. Show pixels therefore go out once per loaded
            // button, as long as WasShown sets the flag.
            when (creditButton.wasShown) {
                true -> Unit
                false -> {
                    env.actions.post(ProductInternalAction.CreditButton.WasShown())
                    sendShowPixels(creditButton.creditButtonData.showPixels, product, creditButton.slotId)
                }
            }
        }
    }

    private fun sendShowPixels(showPixels: List<String>, product: Product, slotId: Int) {
        // The analytics event goes first, then each pixel in list order; an empty list sends only
        // the event.
        creditButtonAnalytics.sendCreditButtonShow(slotId, product.productId)
        showPixels.forEach {
            pixelEngine.sendPixel(it)
        }
    }

    private fun handleCreditButtonClick(
        env: Environment<ProductAction>,
        creditButtonData: RbAdvertisement,
        productId: String,
        slotId: Int
    ) {
        // Analytics and click pixels are sent before routing, even when the ad has neither an
        // action nor a link.
        creditButtonAnalytics.sendCreditButtonClick(slotId, productId)
        creditButtonData.clickPixels.forEach { pixelEngine.sendPixel(it) }
        when {
            // A JSON action takes priority over a link; if both are null, no navigation happens.
            creditButtonData.action != null -> {
                env.actions.post(ProductRouterAction.OpenFromJson(creditButtonData.action))
            }
            creditButtonData.link != null -> {
                env.actions.post(ProductRouterAction.OpenLink(creditButtonData.link))
            }
        }
    }

    private fun loadCreditButton(env: Environment<ProductAction>, state: ProductState) {
        // The slot id comes from the cached A/B config; a null slot means the button is off, so
        // nothing is requested. A non-null state.creditButton means loading has already started or
        // finished, which prevents a second request.
        val slotId = abConfigProvider.provideAbTestConfigCached()
            .tests.advAppCreditButtonSlotId ?: return
        if (state.creditButton != null) return
        val product = state.product ?: return
        val productEntity = state.productEntity ?: return

        // Category ids are stored as strings; for example "12" becomes 12 and "abc" becomes null.
        // A null category skips the category params request.
        val categoryId = product.category.toIntOrNull()
        val subcategoryId = product.subcategory.toIntOrNull()
        // The chain is lazy. Nothing runs until the task is subscribed, and doOnSubscribe then
        // records the request and posts Loading.
        env.tasks.set(
            LOAD_CREDIT_BUTTON_TASK,
            loadCategoryParams(categoryId, subcategoryId)
                .map { buildAdParams(product, productEntity, it.get()) }
                .flatMap { rbAdvertisementApi.loadRbAdvertisement(slotId, it) }
                .subscribeOn(schedulersFactory.work)
                .doOnSubscribe {
                    creditButtonAnalytics.sendCreditButtonRequest(slotId, product.productId)
                    env.actions.post(ProductInternalAction.CreditButton.Load.Loading())
                }
                .toTask(
                    onSuccess = { loadedItem ->
                        creditButtonAnalytics.sendCreditButtonResponse(slotId, product.productId)
                        when {
                            // A null ad is treated like a failure and posts Error; the response
                            // analytics event is sent in both cases.
                            loadedItem == null -> {
                                // Error
                                env.actions.post(ProductInternalAction.CreditButton.Load.Error())
                            }
                            else -> {
                                // Success
                                env.actions.post(ProductInternalAction.CreditButton.Load.Loaded(loadedItem, slotId))
                            }
                        }
                    },
                    onError = {
                        postLoadError(env, it)
                    }
                )
        )
    }

    /**
     * Collect all available params and return it in one map.
     */
    private fun buildAdParams(
        product: Product,
        productEntity: ProductEntity,
        categoryParams: AdvertisementCategoryParamsData?
    ): Map<String, String> {
        // Later writes override earlier ones for the same key. An attribute whose rbAlias is
        // "price" would replace the product price, and the MyTarget params and split map, added
        // last, override everything before them.
        val adParams = HashMap<String, String>()

        currentUserInfoProvider.getVkId()?.run {
            adParams["vk_id"] = this
        }

        adParams["price"] = product.price.toString()
        adParams["product_id"] = product.productId
        // The category_id key carries the product's subcategory string, not its category.
        adParams["category_id"] = product.subcategory

        // ProductEntity -> productEntityAttributes
        categoryParams
            ?.productFields
            ?.forEach {
                // For each configured product field, this looks up the first entity attribute with
                // the same slug and takes the value of its first entry, stored under rbAlias; a
                // missing attribute or an empty value list adds nothing.
                val entityAttributeSlug = it.slug
                val entityRbAlias = it.rbAlias
                val value = productEntity
                    .attributes
                    .firstOrNull { it.slug == entityAttributeSlug }
                    ?.values
                    ?.firstOrNull()
                    ?.value
                if (value == null) {
                    // Skip if null
                } else {
                    adParams[entityRbAlias] = value
                }
            }

        // AdvertisementCategoryParamsData -> _SITEZONE
        categoryParams
            ?.siteZoneId
            ?.let {
                // The site zone is passed through toInt() so it is written as integer digits.
                adParams["_SITEZONE"] = it.toInt().toString()
            }

        // Update params
        adParams.putAll(myTargetParamsProvider.paramMap)

        // Update experiments
        val currentExperiment = abConfigProvider.provideAbTestConfigCached()
        // The split map comes from the same cached A/B config as the slot id and is applied last,
        // so its keys win.
        adParams.putAll(currentExperiment.splitMap)

        return adParams
    }

    /**
     * Loads params for ads of the category.
     * Without a category, returns an empty Optional.
     */
    private fun loadCategoryParams(
        categoryId: Int?,
        subcategoryId: Int?
    ): Single<Optional<AdvertisementCategoryParamsData>> {
        // defer makes the API call when the chain is subscribed, which puts it on the work
        // scheduler. A null categoryId yields Optional(null), so buildAdParams skips every
        // category-derived param.
        return Single.defer {
            categoryId
                ?.let { advertisementParamsApi.loadCategoryParams(categoryId, subcategoryId) }
                ?: Single.just(Optional(null))
        }
    }

    /**
     * The Throwable is not used; every failure posts the same Error action as a null ad.
     */
    private fun postLoadError(env: Environment<ProductAction>, error: Throwable) {
        env.actions.post(ProductInternalAction.CreditButton.Load.Error())
    }

    private companion object {
        private const val LOAD_CREDIT_BUTTON_TASK = "load_credit_button"
    }
}
