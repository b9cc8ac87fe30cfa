/*
 * Drives the delivery and payment blocks of a product screen. Each incoming action is matched to a
 * handler, which either posts follow-up actions back through the environment or starts an Rx task
 * on the work scheduler whose callbacks post actions when it ends. Switching own delivery on can
 * take two steps: first a field check that opens a form for missing data, then an update call. A
 * fullscreen loader is shown before each call and hidden in both its success and error callbacks.
 * The buyer-facing block is shown or hidden from product flags plus a category query, and each
 * task is stored under a key from the companion object.
 */
package com.selmetec.youla.features.product.details.domain.side_effect

import com.selmetec.youla.R
import com.selmetec.youla.base.utils.rx.SchedulersFactory
import com.selmetec.youla.categories.api.domain.CategoryInteractor
import com.selmetec.youla.data.model.category.Category
import com.selmetec.youla.data.model.delivery.Delivery
import com.selmetec.youla.data.model.product.ProductEntity
import com.selmetec.youla.di.qualifier.ActivityScope
import com.selmetec.youla.domain.provider.ResourceProvider
import com.selmetec.youla.features.delivery.DeliveryInteractor
import com.selmetec.youla.features.network.YAccountManager
import com.selmetec.youla.features.product.delivery_fields.ProductDeliveryFieldIntent
import com.selmetec.youla.features.product.details.domain.ProductState
import com.selmetec.youla.features.product.details.domain.action.ProductAction
import com.selmetec.youla.features.product.details.domain.action.ProductInternalAction
import com.selmetec.youla.features.product.details.domain.action.ProductRouterAction
import com.selmetec.youla.features.product.details.domain.action.ProductUiAction
import com.selmetec.youla.features.product.details.domain.action.ProductViewAction
import com.selmetec.youla.utils.ktx.isPaymentEnabled
import com.selmetec.youla.webview.WebViewIntent
import selletor.reduktor.core.Environment
import selletor.reduktor.core.SideEffect
import selletor.reduktor.core.ext.post
import selletor.reduktor.core.ext.set
import selletor.reduktor.rxjava2.ext.toTask
import javax.inject.Inject

/**
 * Keeps no mutable state of its own: everything it reads comes from the state passed to each call,
 * apart from the current user read from yAccountManager once an update completes.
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
     * Runs for every action with the current state; only the listed action types do anything, and
     * any other action falls through to Unit.
     */
    override fun Environment<ProductAction>.invoke(
        action: ProductAction,
        state: ProductState
    ) {
        return when (action) {
            is ProductInternalAction.ProductLoaded -> loadPaymentInfoBlock(this, state)
            is ProductInternalAction.Delivery.Own.Result -> handleDeliveryResult(
                this,
                state,
                action.deliveryDto
            )
            is ProductUiAction.Click.Delivery.Own.Link -> openDeliveryLink(this, state)
            is ProductUiAction.Click.Delivery.Own.SafePaymentDetail -> openSafePaymentPromo(
                this
            )
            is ProductUiAction.Click.Delivery.Own.Switch -> toggleDelivery(
                this,
                action.isChecked,
                state
            )
            is ProductUiAction.Click.Delivery.Someone.Item -> showDeliveryItem(this, state)
            is ProductUiAction.Click.Delivery.Someone.Link -> openHowDeliveryWorks(this)
            else -> Unit
        }
    }

    private fun openDeliveryLink(environment: Environment<ProductAction>, state: ProductState) {
        // Without a loaded product or its delivery texts there is no link to open, so the click is
        // ignored.
        val productEntity = state.productEntity ?: return
        val deliveryTexts = productEntity.deliveryTexts ?: return

        // The enabled flag picks which title and URL pair opens: enabled products get the
        // ...Enabled texts, others the ...Disabled ones. The return keeps the second intent from
        // being posted as well.
        if (productEntity.isDeliveryEnabled) {
            environment.actions.post(
                ProductRouterAction.OpenIntent(
                    WebViewIntent(

                    )
                        .withTitle(deliveryTexts.linkNameDeliveryEnabled)
                        .withURL(deliveryTexts.linkDeliveryEnabled)
                )
            )
            return
        }

        environment.actions.post(
            ProductRouterAction.OpenIntent(
                WebViewIntent(

                )
                    .withTitle(deliveryTexts.linkNameDeliveryDisabled)
                    .withURL(deliveryTexts.linkDeliveryDisabled)
            )
        )
    }

    private fun openSafePaymentPromo(environment: Environment<ProductAction>) {
        environment.actions.post(ProductRouterAction.OpenPaymentTransactionPromo())
    }

    private fun toggleDelivery(
        environment: Environment<ProductAction>,
        checked: Boolean,
        state: ProductState
    ) {
        // Enable is posted before any server work, so the switch shows the new value while the
        // check or update runs; nothing is posted here when unchecking.
        if (checked) {
            environment.actions.post(ProductInternalAction.Delivery.Own.Enable())
        }

        val delivery = state.productEntity?.delivery.orEmpty()
        // hasDimensions is false both when no entry has type "bb_pickup" and when that entry
        // reports unfilled dimensions. For example, checked true with a list holding no such entry
        // takes the field-check path.
        val hasDimensions = delivery.find { it.type == "bb_pickup" }
            ?.hasFillDimensions() ?: false

        // Only switching on with missing dimensions takes the check path, and the return stops
        // updateDelivery from also running now. Switching off, or switching on with dimensions
        // filled, goes straight to updateDelivery with a null entity.
        if (checked && !hasDimensions) {
            environment.actions.post(ProductViewAction.ShowFullscreenLoading())
            environment.tasks.set(
                TASK_KEY_DELIVERY_CHECK,
                deliveryInteractor.checkDeliveryFields(delivery)
                    .subscribeOn(schedulersFactory.work)
                    .toTask(
                        { onDeliveryFieldsChecked(environment, it) },
                        { onDeliveryFieldsError(environment, it) }
                    )
            )
            return
        }

        updateDelivery(environment, checked, state, null)
    }

    /**
     * On a successful check, hiding the loader and opening the field form with the returned
     * Delivery and request code REQUEST_FILL_DELIVERY_FIELDS are posted together as one list.
     */
    private fun onDeliveryFieldsChecked(
        environment: Environment<ProductAction>,
        deliveryEntity: Delivery
    ) {
        environment.actions.post(
            listOf(
                ProductViewAction.HideFullscreenLoading(),
                ProductRouterAction.OpenIntent(
                    ProductDeliveryFieldIntent(

                    ).withDeliveryFields(deliveryEntity),
                    REQUEST_FILL_DELIVERY_FIELDS
                )
            )
        )
    }

    /**
     * The loader shown before the check is hidden here too, so a failed check does not leave it on
     * screen.
     */
    private fun onDeliveryFieldsError(
        environment: Environment<ProductAction>,
        error: Throwable
    ) {
        environment.actions.post(
            listOf(
                ProductViewAction.HideFullscreenLoading(),
                ProductViewAction.ShowError(error)
            )
        )
    }

    private fun showDeliveryItem(
        environment: Environment<ProductAction>,
        state: ProductState
    ) {
        val productEntity = state.productEntity ?: return
        // A product that already has an order shows that order; otherwise the safe-deal info is
        // shown.
        if (productEntity.orderEntity != null) {
            environment.actions.post(ProductViewAction.Delivery.ShowOrder())
            return
        }

        environment.actions.post(ProductViewAction.Delivery.SafeDeal())
    }

    private fun openHowDeliveryWorks(environment: Environment<ProductAction>) {
        environment.actions.post(
            ProductRouterAction.OpenIntent(
                WebViewIntent(

                )
                    .withTitle(resourceProvider.getString(R.string.how_works_delivery))
                    .withURL(WEB_VIEW_SAFE_DEAL_BUYER_URL)
            )
        )
    }

    private fun handleDeliveryResult(
        environment: Environment<ProductAction>,
        state: ProductState,
        deliveryEntity: Delivery?
    ) {
        // A null Delivery posts Disable, turning own delivery back off; a non-null one goes to the
        // update with checked forced to true.
        if (deliveryEntity == null) {
            environment.actions.post(ProductInternalAction.Delivery.Own.Disable())
            return
        }

        updateDelivery(environment, true, state, deliveryEntity)
    }

    private fun loadPaymentInfoBlock(
        environment: Environment<ProductAction>,
        state: ProductState
    ) {
        val productEntity = state.productEntity
        // Nothing is shown for a missing product or for the user's own product, and no Hide is
        // posted either.
        if (productEntity == null
            || state.isMyProduct
        ) {
            return
        }

        if (isDeliveryPossible(productEntity)) {
            // The category passed to the query carries only one value set here: its id, taken from
            // the product's subcategory.
            val category: Category = Category.FAKE_INSTANCE.also {
                it.id = productEntity.subcategory
            }

            // toSingle turns the query into the Boolean that onPaymentInfoLoaded receives, and any
            // error in the chain goes to onPaymentInfoError. A product that fails
            // isDeliveryPossible hides the block at once without querying.
            environment.tasks.set(
                TASK_KEY_DELIVERY_LOAD_CATEGORY,
                categoryInteractor.isNeedShowPaymentInfoBlock(category)
                    .subscribeOn(schedulersFactory.work)
                    .toSingle()
                    .toTask(
                        { onPaymentInfoLoaded(environment, it) },
                        { onPaymentInfoError(environment, it) }
                    )
            )
        } else {
            environment.actions.post(ProductInternalAction.Delivery.Someone.Hide())
        }
    }

    private fun onPaymentInfoLoaded(
        environment: Environment<ProductAction>,
        needShowPaymentInfoBlock: Boolean
    ) {
        if (needShowPaymentInfoBlock) {
            environment.actions.post(ProductInternalAction.Delivery.Someone.Show())
        } else {
            environment.actions.post(ProductInternalAction.Delivery.Someone.Hide())
        }
    }

    /**
     * A failed category query hides the block instead of showing an error, so the block appears
     * only when the query succeeds with true.
     */
    private fun onPaymentInfoError(
        environment: Environment<ProductAction>,
        throwable: Throwable
    ) {
        environment.actions.post(ProductInternalAction.Delivery.Someone.Hide())
    }

    /**
     * Shared by the switch and the delivery result. It sends the product id, the checked value,
     * the current delivery list (empty when there is no product) and the optional filled-in
     * Delivery. The first callback receives the Throwable and the second runs on completion.
     */
    private fun updateDelivery(
        environment: Environment<ProductAction>,
        checked: Boolean,
        state: ProductState,
        deliveryEntity: Delivery?
    ) {
        val deliveries = state.productEntity?.delivery.orEmpty()
        environment.actions.post(ProductViewAction.ShowFullscreenLoading())

        environment.tasks.set(
            TASK_KEY_DELIVERY_UPDATE,
            deliveryInteractor.updateDelivery(
                state.productId,
                checked,
                deliveries,
                deliveryEntity
            )
                .subscribeOn(schedulersFactory.work)
                .toTask(
                    { onUpdateDeliveryError(environment, it) },
                    { onUpdateDeliveryComplete(environment, checked) }
                )
        )
    }

    private fun onUpdateDeliveryError(
        environment: Environment<ProductAction>,
        throwable: Throwable
    ) {
        environment.actions.post(
            listOf(
                ProductViewAction.HideFullscreenLoading(),
                ProductViewAction.ShowError(throwable)
            )
        )
    }

    private fun onUpdateDeliveryComplete(
        environment: Environment<ProductAction>,
        checked: Boolean
    ) {
        // The loader is always hidden. The safe-payment dialog is added only when delivery was
        // just switched on and payment is not enabled. For example, checked true with no current
        // user gives isPaymentEnabled false, so both actions are posted in one list.
        val commands = mutableListOf<ProductAction>()
        commands.add(ProductViewAction.HideFullscreenLoading())

        val isPaymentEnabled = yAccountManager.user?.isPaymentEnabled() ?: false
        if (!isPaymentEnabled && checked) {
            commands.add(ProductViewAction.Delivery.ShowSafePaymentEnabledDialog())
        }

        environment.actions.post(commands)
    }

    private fun isDeliveryPossible(productEntity: ProductEntity): Boolean {
        // Checks run in order, and the first failing one returns false. isCanBuy false is still
        // allowed when an order exists, and a sold product is still allowed when
        // ProductEntity.isReserved reports it reserved.
        return when {
            !productEntity.isDeliveryAvailable -> false
            !productEntity.isPaymentAvailable -> false
            !productEntity.isCanBuy && productEntity.orderEntity == null -> false
            productEntity.isSold && !ProductEntity.isReserved(productEntity) -> false
            else -> true
        }
    }

    companion object {
        private const val WEB_VIEW_SAFE_DEAL_BUYER_URL = "https://marketplace.example/webview/safedeal/buyer"
        private const val TASK_KEY_DELIVERY_LOAD_CATEGORY = "delivery_load_category"
        private const val TASK_KEY_DELIVERY_UPDATE = "delivery_update"
        private const val TASK_KEY_DELIVERY_CHECK = "delivery_check"
        /**
         * Request code sent with the field-form intent.
         */
        private const val REQUEST_FILL_DELIVERY_FIELDS = 700
    }
}
