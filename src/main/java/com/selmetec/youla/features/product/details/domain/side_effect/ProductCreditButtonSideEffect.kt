/*
 * Runs the credit button ad on the product screen as a side effect that reacts to product actions.
 * When the product has loaded, it loads the category ad params and builds a request map from them.
 * It then loads an ad from the rb advertisement API for the slot id in the cached A/B config,
 * posting Loading, then Loaded or Error, back into the environment. Later UI actions read the
 * button from the state passed in: bind and show send analytics and show pixels, and an item click
 * sends click pixels and routes to the ad's action or link. Ad-choice clicks open the options
 * dialog or handle a single option.
 */
package com.selmetec.youla.features.product.details.domain.side_effect

import com.selmetec.youla.adverts.api.analytics.CreditButtonAnalytics
import com.selmetec.youla.adverts.api.data.AdvertisementCategoryParamsData
import com.selmetec.youla.adverts.api.data.AdvertisementParamsApi
import com.selmetec.youla.adverts.api.data.RbAdvertisement
import com.selmetec.youla.adverts.api.data.RbAdvertisementApi
import com.selmetec.youla.adverts.api.domain.AdChoiceOptionHandler
import com.selmetec.youla.analitycs.api.pixel.PixelEngine
import com.selmetec.youla.base.models.Optional
import com.selmetec.youla.base.utils.rx.SchedulersFactory
import com.selmetec.youla.config.api.AbConfigProvider
import com.selmetec.youla.data.model.product.ProductEntity
import com.selmetec.youla.data.network.providers.MyTargetParamsProvider
import com.selmetec.youla.di.qualifier.ActivityScope
import com.selmetec.youla.domain.model.product.Product
import com.selmetec.youla.domain.provider.CurrentUserInfoProvider
import com.selmetec.youla.features.product.details.domain.ProductState
import com.selmetec.youla.features.product.details.domain.action.ProductAction
import com.selmetec.youla.features.product.details.domain.action.ProductInternalAction
import com.selmetec.youla.features.product.details.domain.action.ProductRouterAction
import com.selmetec.youla.features.product.details.domain.action.ProductUiAction
import com.selmetec.youla.features.product.details.domain.action.ProductViewAction
import selletor.reduktor.core.Environment
import selletor.reduktor.core.SideEffect
import selletor.reduktor.core.ext.post
import selletor.reduktor.core.ext.set
import selletor.reduktor.rxjava2.ext.toTask
import io.reactivex.Single
import javax.inject.Inject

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
    private val adChoiceOptionHandler: AdChoiceOptionHandler,
) : SideEffect<ProductAction, ProductState> {

    override fun Environment<ProductAction>.invoke(action: ProductAction, state: ProductState) = invokeWith(this, action, state)


    private fun invokeWith(environment: Environment<ProductAction>, action: ProductAction, state: ProductState) {
        // Any action not listed here is ignored by this side effect.
        when (action) {
            is ProductInternalAction.ProductLoaded ->
                loadCreditButton(environment, state)
            is ProductUiAction.Bind.CreditButton ->
                drawnCreditButton(state)
            is ProductUiAction.Click.CreditButton.AdChoice ->
                showAdChoices(environment, state)
            is ProductUiAction.Click.CreditButton.Item ->
                clickCreditButtonItem(environment, state)
            is ProductUiAction.Show.CreditButton ->
                showCreditButton(environment, state)
            is ProductUiAction.Click.CreditButton.Option ->
                clickOption(environment, action.option)
        }
    }

    private fun loadCreditButton(environment: Environment<ProductAction>, state: ProductState) {
        // With no slot id in the cached A/B config, the credit button is never requested. This is
        // checked before any state is read.
        val creditButtonSlotId = abConfigProvider.provideAbTestConfigCached().tests.advAppCreditButtonSlotId
            ?: return
        // Any button already in state stops a new request, so a repeated ProductLoaded does not
        // load the ad twice.
        if (state.creditButton != null) return
        val product = state.product ?: return
        val productEntity = state.productEntity ?: return

        // Ids that are not numeric become null. A null category skips the params request (see
        // loadCategoryParams).
        val categoryId = product.category.toIntOrNull()
        val subcategoryId = product.subcategory.toIntOrNull()

        // The whole chain runs as a task held in the environment under one fixed key.
        environment.tasks.set(
            "load_credit_button",
            loadCategoryParams(categoryId, subcategoryId)
                .map { buildParams(product, productEntity, it.get()) }
                // the first parameter is left at its default value
                .flatMap { rbAdvertisementApi.loadRbAdvertisement(slotId = creditButtonSlotId, params = it) }
                .subscribeOn(schedulersFactory.work)
                .doOnSubscribe {
                    // Request analytics and the Loading action are sent on subscription, before
                    // the params or ad calls run.
                    creditButtonAnalytics.sendCreditButtonRequest(creditButtonSlotId, product.productId)
                    environment.actions.post(ProductInternalAction.CreditButton.Load.Loading())
                }
                .toTask(
                    { ad ->
                        creditButtonAnalytics.sendCreditButtonResponse(creditButtonSlotId, product.productId)
                        // A null ad is reported as Error, just like a failure. The response
                        // analytics event is still sent first on this path.
                        if (ad == null) {
                            environment.actions.post(ProductInternalAction.CreditButton.Load.Error())
                        } else {
                            environment.actions.post(ProductInternalAction.CreditButton.Load.Loaded(ad, creditButtonSlotId))
                        }
                    },
                    {
                        // Failures in the params load, in param building or in the ad load all end
                        // here, and no response analytics is sent for them.
                        environment.actions.post(ProductInternalAction.CreditButton.Load.Error())
                    }
                )
        )
    }

    private fun loadCategoryParams(
        categoryId: Int?,
        subcategoryId: Int?,
    ): Single<Optional<AdvertisementCategoryParamsData>> {
        // defer builds the inner Single only on subscription. A null categoryId, or a null result
        // from the params API, gives an empty Optional, so buildParams receives null params.
        return Single.defer {
            (if (categoryId != null) advertisementParamsApi.loadCategoryParams(categoryId, subcategoryId) else null)
                ?: Single.just(Optional(null))
        }
    }

    private fun buildParams(
        product: Product,
        productEntity: ProductEntity,
        params: AdvertisementCategoryParamsData?,
    ): Map<String, String> = hashMapOf<String, String>().apply {
        // vk_id is added only when the current user has one.
        currentUserInfoProvider.getVkId()?.let { put("vk_id", it) }
        put("price", product.price.toString())
        put("product_id", product.productId)
        // The category_id key is filled from the product's subcategory.
        put("category_id", product.subcategory)

        // For each product field in the category params, the first value of the product attribute
        // with the same slug is sent under that field's rbAlias. Fields with no matching attribute
        // or no value are skipped. For example, an attribute with values [A, B] sends A.
        params?.productFields?.forEach { fieldApi ->
            val attr = productEntity.attributes
                .firstOrNull { attr -> fieldApi.slug == attr.slug }
                ?.values?.firstOrNull()?.value
            if (attr != null) put(fieldApi.rbAlias, attr)
        }

        // The site zone goes through toInt before being put as _SITEZONE.
        params?.siteZoneId?.let { put("_SITEZONE", it.toInt().toString()) }
        // Later puts overwrite earlier keys. The myTarget params can replace the product keys, and
        // the A/B split map can replace everything put before it.
        putAll(myTargetParamsProvider.paramMap)

        abConfigProvider.provideAbTestConfigCached().splitMap.let {
            putAll(it)
        }
    }

    /**
     * Drawn analytics is sent only for a Loaded button while a product is present; otherwise
     * nothing happens.
     */
    private fun drawnCreditButton(state: ProductState) {
        state.creditButton?.also { button ->
            state.product?.also { product ->
                if (button is ProductState.CreditButton.Loaded) {
                    creditButtonAnalytics.sendCreditButtonDrawn(button.slotId, product.productId)
                }
            }
        }
    }

    private fun showAdChoices(environment: Environment<ProductAction>, state: ProductState) {
        val button = state.creditButton
        // The options dialog is posted only when the loaded ad has ad choices with at least one
        // option.
        if (button != null && button is ProductState.CreditButton.Loaded) {
            val adChoices = button.creditButtonData.adChoices
            if (adChoices != null && adChoices.options.isNotEmpty()) {
                environment.actions.post(ProductViewAction.CreditButton.ShowActionsDialog(adChoices.options))
            }
        }
    }

    private fun clickCreditButton(
        environment: Environment<ProductAction>,
        creditButtonData: RbAdvertisement,
        productId: String,
        slotId: Int,
    ) {
        // Click analytics and every click pixel are sent before routing, even when the ad has
        // neither an action nor a link.
        creditButtonAnalytics.sendCreditButtonClick(slotId, productId)
        creditButtonData.clickPixels.forEach(pixelEngine::sendPixel)

        val action = creditButtonData.action
        // A JSON action takes priority over the link. With neither, no navigation is posted.
        if (action != null) {
            environment.actions.post(ProductRouterAction.OpenFromJson(action))
            return
        }

        val link = creditButtonData.link
        if (link != null) {
            environment.actions.post(ProductRouterAction.OpenLink(link))
        }
    }

    private fun clickCreditButtonItem(environment: Environment<ProductAction>, state: ProductState) {
        state.creditButton?.also { stateButton ->
            if (stateButton is ProductState.CreditButton.Loaded) {
                // Clicks count only on a Loaded button, and the product id comes straight from the
                // state.
                clickCreditButton(environment, stateButton.creditButtonData, state.productId, stateButton.slotId)
            }
        }
    }

    private fun clickOption(environment: Environment<ProductAction>, option: RbAdvertisement.Option) {
        // The option url is sent as a pixel before the handler runs. The callback given to the
        // handler opens clickLink only if the option has one.
        option.url?.also { pixelEngine.sendPixel(it) }
        adChoiceOptionHandler.handle(option) {
            option.clickLink?.also {
                environment.actions.post(ProductRouterAction.OpenLink(it))
            }
        }
    }

    private fun showCreditButton(environment: Environment<ProductAction>, state: ProductState) {
        state.creditButton?.also { button ->
            state.product?.also { product ->
                if (button is ProductState.CreditButton.Loaded) {
                    // Show pixels fire only while wasShown is false. The WasShown action posted
                    // here is what can set it; without it, every Show action would resend the
                    // pixels.
                    if (!button.wasShown) {
                        environment.actions.post(ProductInternalAction.CreditButton.WasShown())
                        sendShowPixels(button.creditButtonData.showPixels, product, button.slotId)
                    }
                }
            }
        }
    }

    private fun sendShowPixels(showPixels: List<String>, product: Product, slotId: Int) {
        creditButtonAnalytics.sendCreditButtonShow(slotId, product.productId)
        showPixels.forEach(pixelEngine::sendPixel)
    }
}
