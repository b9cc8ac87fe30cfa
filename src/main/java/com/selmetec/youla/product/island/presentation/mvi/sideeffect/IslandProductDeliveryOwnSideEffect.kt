/*
 * Handles the product owner's delivery controls: the on/off switch, the delivery info link, the
 * safe-payment promo and the result coming back from the delivery settings screen. Turning
 * delivery on first checks whether delivery fields still need to be filled; if so it opens the
 * settings screen, and that screen's result comes back as DeliverySettingsResult. Turning delivery
 * on or off with nothing left to fill goes straight to updateDelivery, which saves the change,
 * loads the current user and may show a safe-payment dialog before refreshing. Screen-layer
 * delivery blocks are converted into data-layer Delivery objects before they reach the interactor.
 */
package com.selmetec.youla.product.island.presentation.mvi.sideeffect

import com.selmetec.youla.base.utils.ktx.orFalse
import com.selmetec.youla.base.utils.rx.SchedulersFactory
import com.selmetec.youla.data.model.delivery.Delivery
import com.selmetec.youla.data.model.field.FieldEntity
import com.selmetec.youla.data.model.user.UserEntity
import com.selmetec.youla.domain.provider.CurrentUserInfoProvider
import com.selmetec.youla.product.island.dependencies.IslandProductInteractor
import com.selmetec.youla.product.island.domain.model.ProductBlock
import com.selmetec.youla.product.island.presentation.mvi.IslandProductAction
import com.selmetec.youla.product.island.presentation.mvi.IslandProductInternalAction
import com.selmetec.youla.product.island.presentation.mvi.IslandProductRouteAction
import com.selmetec.youla.product.island.presentation.mvi.IslandProductState
import com.selmetec.youla.product.island.presentation.mvi.IslandProductUiAction
import com.selmetec.youla.product.island.presentation.mvi.IslandProductViewAction
import com.selmetec.youla.utils.ktx.isPaymentEnabled
import selletor.reduktor.core.Environment
import selletor.reduktor.core.SideEffect
import selletor.reduktor.core.ext.set
import selletor.reduktor.rxjava2.ext.toTask
import io.reactivex.disposables.Disposable
import javax.inject.Inject

class IslandProductDeliveryOwnSideEffect @Inject constructor(
    private val interactor: IslandProductInteractor,
    private val currentUserInfoProvider: CurrentUserInfoProvider,
    private val schedulers: SchedulersFactory
) : SideEffect<IslandProductAction, IslandProductState> {
    /**
     * Actions not listed here are ignored by this side effect.
     */
    override fun Environment<IslandProductAction>.invoke(action: IslandProductAction, state: IslandProductState) {
        when (action) {
            is IslandProductUiAction.Click.Delivery.Switch -> onDeliverySwitch(action, state)
            is IslandProductUiAction.Click.Delivery.Link -> openDeliveryLink(state)
            is IslandProductUiAction.DeliverySettingsResult -> onDeliverySettingsResult(action, state)
            is IslandProductUiAction.Click.Delivery.SafePaymentDetail -> openPaymentTransactionPromo()
        }
    }

    /**
     * Does nothing when the state has no delivery settings yet.
     */
    private fun Environment<IslandProductAction>.openDeliveryLink(state: IslandProductState) {
        val settings = state.deliverySettings ?: return
        val link = settings.link
        actions.post(IslandProductRouteAction.OpenWebView(link.text, link.url))
    }

    private fun Environment<IslandProductAction>.openPaymentTransactionPromo() {
        actions.post(IslandProductRouteAction.OpenPaymentTransactionPromo())
    }

    /**
     * Without delivery settings in the state the switch is ignored entirely, and no UpdateDelivery
     * is posted.
     */
    private fun Environment<IslandProductAction>.onDeliverySwitch(
        action: IslandProductUiAction.Click.Delivery.Switch,
        state: IslandProductState
    ) {
        val settings = state.deliverySettings ?: return

        val checked = action.isChecked
        val deliveries: List<Delivery> = mapDeliveries(settings.deliveries)
        // False both when there is no "bb_pickup" delivery in the list and when that entry reports
        // unfilled dimensions.
        val hasDimension = deliveries.find { d -> d.type == "bb_pickup" }?.hasFillDimensions().orFalse()

        // The switch state is updated at once, before any request runs, so the view reflects the
        // tap right away.
        actions.post(IslandProductInternalAction.UpdateDelivery(checked))

        // For example, turning the switch on with no filled pickup dimensions runs the check and
        // then opens settings. Turning it on with dimensions filled, or turning it off, goes
        // directly to updateDelivery.
        if (checked && !hasDimension) {
            // Проверка нужно ли заполнить данные доставки
            tasks[DELIVERY_ACTION_CHECK] = interactor.checkDeliveryFields(deliveries)
                .subscribeOn(schedulers.work)
                .observeOn(schedulers.main)
                .doOnSubscribe { showCheckDeliveryLoading(it) }
                .doAfterTerminate { hideCheckDeliveryLoading() }
                .toTask(
                    onError = { throwable ->
                        postCheckDeliveryError(throwable!!)
                    },
                    onSuccess = { deliveryResult ->
                        openDeliverySettings(deliveryResult)
                    }
                )
        } else {
            updateDelivery(checked, state, null)
        }
    }

    /**
     * Routes to the settings screen, whose answer comes back later as DeliverySettingsResult.
     */
    private fun Environment<IslandProductAction>.openDeliverySettings(deliveryResult: Delivery?) {
        actions.post(IslandProductRouteAction.OpenDeliverySettings(delivery = deliveryResult!!))
    }

    private fun Environment<IslandProductAction>.postCheckDeliveryError(throwable: Throwable) {
        actions.post(IslandProductViewAction.Error(throwable = throwable))
    }

    /**
     * A null delivery from the settings screen turns the switch back off locally and makes no
     * request. A non-null one enables delivery and passes that delivery to the interactor.
     */
    private fun Environment<IslandProductAction>.onDeliverySettingsResult(
        action: IslandProductUiAction.DeliverySettingsResult,
        state: IslandProductState
    ) {
        val delivery = action.delivery
        when (delivery) {
            null -> {
                actions.post(IslandProductInternalAction.UpdateDelivery(false))
            }
            else -> {
                updateDelivery(true, state, delivery)
            }
        }
    }

    private fun mapDeliveries(deliveries: List<ProductBlock.DeliverySettings.Delivery>): List<Delivery> =
        deliveries.map { quickDeliveryOption ->
            quickDeliveryOption.mapTo()
        }

    /**
     * Copies isDefault, name, mode, type and each field's slug and value into a new data-layer
     * Delivery.
     */
    private fun ProductBlock.DeliverySettings.Delivery.mapTo(): Delivery =
        Delivery().also { delivery ->
            delivery.setDefault(this.isDefault)
            delivery.name = this.name
            delivery.mode = this.mode
            val fieldList: MutableList<FieldEntity> = this.fields.map {
                val fieldEntity = FieldEntity()
                fieldEntity.slug = it.slug
                // The value is turned into text through the string template, so a null value
                // becomes the text "null".
                fieldEntity.value = "${it.value}"
                fieldEntity
            }.toMutableList()
            delivery.fields = fieldList
            delivery.type = this.type
        }

    /**
     * Returns early without a request when the state has no delivery settings.
     */
    private fun Environment<IslandProductAction>.updateDelivery(
        isChecked: Boolean,
        productState: IslandProductState,
        delivery: Delivery?
    ) {
        val settings = productState.deliverySettings ?: return
        val deliveries = settings.deliveries ?: return

        // Once the update completes, andThen switches to loading the current user, so the success
        // callback gets the user only after the save has finished.
        tasks[DELIVERY_ACTION_UPDATE] = interactor.updateDelivery(
            productId = productState.productId,
            isEnabled = isChecked,
            deliveryList = mapDeliveries(deliveries),
            delivery = delivery
        )
            .andThen(currentUserInfoProvider.getUserSingle())
            .subscribeOn(schedulers.work)
            .observeOn(schedulers.main)
            .doOnSubscribe { showUpdateDeliveryLoading(it) }
            .doAfterTerminate { hideUpdateDeliveryLoading() }
            .toTask(
                onError = { throwable ->
                    postUpdateDeliveryError(throwable!!)
                },
                onSuccess = { user ->
                    handleSafePaymentCheck(isChecked, user)
                }
            )
    }

    /**
     * Shows the safe-payment dialog only when delivery was turned on and the user does not have
     * payment enabled. A null user counts as not enabled. A refresh is posted in every case.
     */
    private fun Environment<IslandProductAction>.handleSafePaymentCheck(
        isChecked: Boolean,
        user: UserEntity?
    ) {
        if (!user?.isPaymentEnabled().orFalse() && isChecked) {
            actions.post(IslandProductViewAction.Delivery.ShowSafePaymentEnabledDialog())
        }
        actions.post(IslandProductInternalAction.Refresh())
    }

    private fun Environment<IslandProductAction>.postUpdateDeliveryError(throwable: Throwable) {
        actions.post(IslandProductViewAction.Error(throwable = throwable))
    }

    private fun Environment<IslandProductAction>.showUpdateDeliveryLoading(disposable: Disposable) {
        actions.post(IslandProductInternalAction.FullScreenLoading(true))
    }

    private fun Environment<IslandProductAction>.hideUpdateDeliveryLoading() {
        actions.post(IslandProductInternalAction.FullScreenLoading(false))
    }

    private fun Environment<IslandProductAction>.showCheckDeliveryLoading(disposable: Disposable) {
        actions.post(IslandProductInternalAction.FullScreenLoading(true))
    }

    private fun Environment<IslandProductAction>.hideCheckDeliveryLoading() {
        actions.post(IslandProductInternalAction.FullScreenLoading(false))
    }

    /**
     * Separate keys keep the field check and the update in their own task slots.
     */
    private companion object {
        private const val DELIVERY_ACTION_CHECK = "delivery_check"
        private const val DELIVERY_ACTION_UPDATE = "delivery_update"
    }
}
