/*
 * Turns delivery-related product-screen actions into follow-up actions and background tasks.
 * invokeWith sends each handled action to one handler and ignores all others. When a product
 * loads, a buyer-side check decides whether the "someone" delivery block is shown or hidden.
 * Switching own delivery on either checks delivery fields first or goes straight to an update.
 * Both request paths post ShowFullscreenLoading, and each of their four result handlers posts
 * HideFullscreenLoading. Link and info clicks only post router or view actions.
 */
package com.selmetec.youla.product.domain.side_effect

import com.selmetec.youla.R
import com.selmetec.youla.database.models.Product
import com.selmetec.youla.delivery.DeliveryInteractor
import com.selmetec.youla.di.qualifier.ActivityScope
import com.selmetec.youla.intent.ProductDeliveryFieldIntent
import com.selmetec.youla.intent.WebViewIntent
import com.selmetec.youla.interactor.CategoryInteractor
import com.selmetec.youla.models.category.Category
import com.selmetec.youla.models.delivery.Delivery
import com.selmetec.youla.models.entity.ProductEntity
import com.selmetec.youla.network.YAccountManager
import com.selmetec.youla.product.domain.ProductState
import com.selmetec.youla.product.domain.action.ProductAction
import com.selmetec.youla.product.domain.action.ProductInternalAction
import com.selmetec.youla.product.domain.action.ProductRouterAction
import com.selmetec.youla.product.domain.action.ProductUiAction
import com.selmetec.youla.product.domain.action.ProductViewAction
import com.selmetec.youla.utils.ResourceProvider
import com.selmetec.youla.utils.ktx.isPaymentEnabled
import com.selmetec.youla.utils.rx.SchedulersFactory
import selletor.reduktor.core.Environment
import selletor.reduktor.core.SideEffect
import selletor.reduktor.core.ext.post
import selletor.reduktor.core.ext.set
import selletor.reduktor.rxjava2.ext.toTask
import javax.inject.Inject

/**
 * Takes its collaborators by injection; the account manager is read only after a delivery update
 * completes, to decide whether the safe-payment dialog is added.
 */
@ActivityScope
class ProductDeliverySideEffect @Inject constructor(
        private val categoryInteractor: CategoryInteractor,
        private val deliveryInteractor: DeliveryInteractor,
        private val resourceProvider: ResourceProvider,
        private val schedulersFactory: SchedulersFactory,
        private val yAccountManager: YAccountManager
) : SideEffect<ProductAction, ProductState> {

    /**
     * Delegates to invokeWith so that the handlers receive the environment as an ordinary
     * parameter rather than as a receiver.
     */
    override fun Environment<ProductAction>.invoke(action: ProductAction, state: ProductState) = invokeWith(this, action, state)

    private fun invokeWith(environment: Environment<ProductAction>, action: ProductAction, state: ProductState) {
        // Only the seven listed action types lead to effects; every other action reaches the else
        // branch and nothing is posted.
        when (action) {
            is ProductInternalAction.ProductLoaded -> onProductLoaded(environment, state)
            is ProductInternalAction.Delivery.Own.Result -> onOwnDeliveryResult(environment, state, action.deliveryDto)
            is ProductUiAction.Click.Delivery.Own.Link -> openDeliveryLink(environment, state)
            is ProductUiAction.Click.Delivery.Own.SafePaymentDetail -> openPaymentTransactionPromo(environment)
            is ProductUiAction.Click.Delivery.Own.Switch -> onDeliverySwitched(environment, action.isChecked, state)
            is ProductUiAction.Click.Delivery.Someone.Item -> openSomeoneDeliveryItem(environment, state)
            is ProductUiAction.Click.Delivery.Someone.Link -> openSafeDealHowWorks(environment)
            else -> Unit
        }
    }

    private fun openPaymentTransactionPromo(environment: Environment<ProductAction>) = post(
            environment.actions,
            ProductRouterAction.OpenPaymentTransactionPromo()
    )

    private fun openSafeDealHowWorks(environment: Environment<ProductAction>) {
        // The title comes from resources, while the URL is fixed in code rather than taken from
        // the product's delivery texts.
        val guideTitle = resourceProvider.getString(R.string.how_works_delivery)
        val intent = WebViewIntent()
                .withTitle(guideTitle)
                .withURL("https://marketplace.example/webview/safedeal/buyer")
        post(
                environment.actions,
                ProductRouterAction.OpenIntent(intent)
        )
    }

    /**
     * Does nothing until the product entity is loaded. A product that already has an order opens
     * the order view; otherwise the safe-deal view opens.
     */
    private fun openSomeoneDeliveryItem(environment: Environment<ProductAction>, state: ProductState) {
        val productEntity = state.productEntity ?: return
        if (productEntity.orderEntity != null) post(
                environment.actions,
                ProductViewAction.Delivery.ShowOrder()
        ) else post(
                environment.actions,
                ProductViewAction.Delivery.SafeDeal()
        )
    }

    /**
     * Returns silently if the entity or its delivery texts are missing.
     */
    private fun openDeliveryLink(environment: Environment<ProductAction>, state: ProductState) {
        val productEntity = state.productEntity ?: return
        val deliveryTexts = productEntity.deliveryTexts ?: return
        // The title and URL pair is chosen by isDeliveryEnabled, so the same click opens a
        // different page depending on whether delivery is on.
        if (productEntity.isDeliveryEnabled) {
            post(
                    environment.actions,
                    ProductRouterAction.OpenIntent(
                            WebViewIntent()
                                    .withTitle(deliveryTexts.linkNameDeliveryEnabled)
                                    .withURL(deliveryTexts.linkDeliveryEnabled)
                    )
            )
        } else {
            post(
                    environment.actions,
                    ProductRouterAction.OpenIntent(
                            WebViewIntent()
                                    .withTitle(deliveryTexts.linkNameDeliveryDisabled)
                                    .withURL(deliveryTexts.linkDeliveryDisabled)
                    )
            )
        }
    }

    /**
     * A null result disables the own-delivery switch. Any delivery that does come back is saved as
     * switched on, with checked passed as true.
     */
    private fun onOwnDeliveryResult(environment: Environment<ProductAction>, state: ProductState, delivery: Delivery?) {
        if (delivery == null) {
            post(environment.actions, ProductInternalAction.Delivery.Own.Disable())
        } else {
            updateDelivery(environment, true, state, delivery)
        }
    }

    private fun onDeliverySwitched(environment: Environment<ProductAction>, checked: Boolean, state: ProductState) {
        // Enable is posted at once when the switch goes on, before any field check or update has
        // run.
        if (checked) post(environment.actions, ProductInternalAction.Delivery.Own.Enable())
        val deliveries = state.productEntity?.delivery ?: emptyList()
        // Only the entry typed bb_pickup counts. If it is absent, dimensionsFilled is false, so
        // switching on always goes through the field check.
        val bbPickUp = deliveries.find { d -> d.type == "bb_pickup" }
        val dimensionsFilled: Boolean = bbPickUp?.hasFillDimensions() ?: false
        // Dimensions must be filled in before delivery can be switched on
        if (checked && !dimensionsFilled) {
            post(environment.actions, ProductViewAction.ShowFullscreenLoading())
            // This path sends no update. On success the returned delivery opens the fields screen;
            // on failure an error is shown.
            environment.tasks.set("delivery_check",
                    deliveryInteractor.checkDeliveryFields(deliveries)
                            .subscribeOn(schedulersFactory.work)
                            .toTask({ onDeliveryFieldsChecked(environment, it) }, { onDeliveryFieldsError(environment, it) }))
        } else updateDelivery(environment, checked, state, null)
    }

    /**
     * The own-delivery result path passes its delivery here, while the switch path passes null and
     * relies on the product's current delivery list.
     */
    private fun updateDelivery(environment: Environment<ProductAction>, checked: Boolean, state: ProductState, delivery: Delivery?) {
        val deliveries = state.productEntity?.delivery ?: emptyList()
        post(environment.actions, ProductViewAction.ShowFullscreenLoading())
        environment.tasks.set("delivery_update",
                deliveryInteractor.updateDelivery(state.productId, checked, deliveries, delivery)
                        .subscribeOn(schedulersFactory.work)
                        .toTask({ onUpdateDeliveryError(environment, it) }, { onUpdateDeliveryComplete(this, checked, environment) }))
    }

    private fun onDeliveryFieldsChecked(environment: Environment<ProductAction>, delivery: Delivery) {
        // Loading is hidden before the fields screen opens; the screen is opened with request code
        // 700 and the delivery returned by the check.
        post(environment.actions, listOf(
                ProductViewAction.HideFullscreenLoading(),
                ProductRouterAction.OpenIntent(ProductDeliveryFieldIntent().withDeliveryFields(delivery), 700)
        ))
    }

    private fun onDeliveryFieldsError(environment: Environment<ProductAction>, error: Throwable) {
        post(environment.actions, listOf(
                ProductViewAction.HideFullscreenLoading(),
                ProductViewAction.ShowError(error)
        ))
    }

    private fun onUpdateDeliveryComplete(effect: ProductDeliverySideEffect, checked: Boolean, environment: Environment<ProductAction>) {
        val actions = ArrayList<ProductAction>()
        actions.add(ProductViewAction.HideFullscreenLoading())
        // The user is read when the update finishes, through the effect instance passed in from
        // the task callback.
        val user = effect.yAccountManager.user
        // For example, switching on with no user, or with a user whose payment is not enabled,
        // adds ShowSafePaymentEnabledDialog. Switching off never adds it.
        if (user == null || !user.isPaymentEnabled) if (checked) actions.add(ProductViewAction.Delivery.ShowSafePaymentEnabledDialog())
        post(environment.actions, actions)
    }

    private fun onUpdateDeliveryError(environment: Environment<ProductAction>, error: Throwable) {
        post(environment.actions, listOf(
                ProductViewAction.HideFullscreenLoading(),
                ProductViewAction.ShowError(error)
        ))
    }

    /**
     * Every check must pass. Delivery and payment must both be available. The product must be
     * buyable or already have an order, and a sold product qualifies only if it is reserved.
     * Example: isCanBuy false, an order present and isSold false gives true.
     */
    private fun canOfferDelivery(productEntity: ProductEntity): Boolean {
        if (!productEntity.isDeliveryAvailable) return false
        if (!productEntity.isPaymentAvailable) return false
        if (!productEntity.isCanBuy && productEntity.orderEntity == null) return false
        return if (productEntity.isSold && !Product.SOLD_MODE.isReserved(productEntity)) false else true
    }

    private fun onProductLoaded(environment: Environment<ProductAction>, state: ProductState) {
        val productEntity = state.productEntity ?: return
        // Own products skip the buyer-side check entirely, so neither Show nor Hide is posted for
        // them.
        if (state.isMyProduct) return
        if (canOfferDelivery(productEntity)) {
            // The fake category only carries the product's subcategory id into the payment-info
            // check.
            val category = Category.FAKE_INSTANCE
            category.id = productEntity.subcategory
            // If the category check succeeds, its boolean decides between Show and Hide. If it
            // fails, the block is hidden.
            environment.tasks.set("delivery_load_category",
                    categoryInteractor.isNeedShowPaymentInfoBlock(category)
                            .subscribeOn(schedulersFactory.work)
                            .toSingle()
                            .toTask({ onSomeoneDeliveryChecked(environment, it) }, { onSomeoneCheckError(environment, it) }))
        } else post(environment.actions, ProductInternalAction.Delivery.Someone.Hide())
    }

    private fun onSomeoneDeliveryChecked(environment: Environment<ProductAction>, needShow: Boolean) {
        if (needShow) post(environment.actions, ProductInternalAction.Delivery.Someone.Show())
        else post(environment.actions, ProductInternalAction.Delivery.Someone.Hide())
    }

    /**
     * A failed category check is treated the same as a negative answer.
     */
    private fun onSomeoneCheckError(environment: Environment<ProductAction>, throwable: Throwable) = post(
            environment.actions,
            ProductInternalAction.Delivery.Someone.Hide()
    )
}
