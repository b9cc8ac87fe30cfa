/*
 * Shows a store promo screen built from a StorePromoEntity that arrives in the Init bundle, and
 * hands the action button press to StoreTariffActionHandler. On Init the entity is read from the
 * bundle, turned into an ordered adapter list, the button text and a Meta record, and posted as
 * the view state. A later ActionButtonClick reads that Meta back from the last posted state, so it
 * expects Init to have run first; otherwise the default Meta, with UNKNOWN action and null ids, is
 * passed on. Route and service events from the handler are merged into this view model's own
 * streams, so one subscriber receives both.
 */
package com.selmetec.youla.store.store_promo.presentation.view_model

import android.os.Build
import com.selmetec.youla.domain.provider.ResourceProvider
import com.selmetec.youla.presentation.events.BaseRouteEvent
import com.selmetec.youla.presentation.events.BaseUiEvent
import com.selmetec.youla.presentation.events.RouteEvent
import com.selmetec.youla.presentation.events.ServiceEvent
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.presentation.viewmodel.BaseVm
import com.selmetec.youla.store.R
import com.selmetec.youla.store.common.util.StoreTariffActionHandler
import com.selmetec.youla.store.store_promo.domain.StorePromoEntity
import com.selmetec.youla.store.store_promo.presentation.model.StorePromoBlockItem
import com.selmetec.youla.store.store_promo.presentation.model.StorePromoDescriptionItem
import com.selmetec.youla.store.store_promo.presentation.model.StorePromoHeaderItem
import com.selmetec.youla.store.store_promo.presentation.model.StorePromoTitleItem
import com.selmetec.youla.store.store_promo.presentation.model.StorePromoUiEvent
import com.selmetec.youla.store.store_promo.presentation.view_state.StorePromoViewState
import io.reactivex.Flowable
import javax.inject.Inject

class StorePromoViewModel @Inject constructor(
    private val resourceProvider: ResourceProvider,
    private val tariffActionHandler: StoreTariffActionHandler
) : BaseVm<StorePromoViewState>() {

    /**
     * Built once, on first access, and the same list is reused by every later Init; strings are
     * resolved through resourceProvider at that moment.
     */
    private val blockItems by lazy { createBlockItems() }

    /**
     * Seven fixed blocks with ids 1 to 7, each pairing a title string, a text string and a
     * drawable of the same number; the order here is the order shown on screen.
     */
    private fun createBlockItems() = listOf(
        StorePromoBlockItem(
            1,
            resourceProvider.getString(R.string.store_promo_block_01_title),
            resourceProvider.getString(R.string.store_promo_block_01_text),
            R.drawable.pic_store_promo_block_01
        ),
        StorePromoBlockItem(
            2,
            resourceProvider.getString(R.string.store_promo_block_02_title),
            resourceProvider.getString(R.string.store_promo_block_02_text),
            R.drawable.pic_store_promo_block_02
        ),
        StorePromoBlockItem(
            3,
            resourceProvider.getString(R.string.store_promo_block_03_title),
            resourceProvider.getString(R.string.store_promo_block_03_text),
            R.drawable.pic_store_promo_block_03
        ),
        StorePromoBlockItem(
            4,
            resourceProvider.getString(R.string.store_promo_block_04_title),
            resourceProvider.getString(R.string.store_promo_block_04_text),
            R.drawable.pic_store_promo_block_04
        ),
        StorePromoBlockItem(
            5,
            resourceProvider.getString(R.string.store_promo_block_05_title),
            resourceProvider.getString(R.string.store_promo_block_05_text),
            R.drawable.pic_store_promo_block_05
        ),
        StorePromoBlockItem(
            6,
            resourceProvider.getString(R.string.store_promo_block_06_title),
            resourceProvider.getString(R.string.store_promo_block_06_text),
            R.drawable.pic_store_promo_block_06
        ),
        StorePromoBlockItem(
            7,
            resourceProvider.getString(R.string.store_promo_block_07_title),
            resourceProvider.getString(R.string.store_promo_block_07_text),
            R.drawable.pic_store_promo_block_07
        )
    )

    /**
     * The JVM name is changed so this method does not clash with the getter generated for the
     * delegated blockItems property. The return type is widened to List<AdapterItem> so the list
     * can be appended to the mixed adapter list.
     */
    @JvmName("getBlockItemsCall")
    private fun getBlockItems(): List<AdapterItem> {
        return blockItems
    }

    private fun getCurrentState(): StorePromoViewState {
        // Falls back to a default state when nothing has been posted yet.
        return viewStateProcessor.value ?: StorePromoViewState()
    }

    override fun getRouteEvents(): Flowable<RouteEvent> {
        // Handler navigation, such as AddTrial, reaches the router through this merged stream.
        return super.getRouteEvents().mergeWith(tariffActionHandler.getRouteEvents())
    }

    override fun getServiceEvents(): Flowable<ServiceEvent> {
        return super.getServiceEvents().mergeWith(tariffActionHandler.getServiceEvents())
    }

    override fun accept(event: UIEvent) {
        when (event) {
            is BaseUiEvent.Init -> {
                val bundle = event.bundle
                // The sender must store the entity under this same key, the class's simple name.
                val key = StorePromoEntity::class.simpleName
                // The typed getParcelable overload exists since API 33
                val entity = if (Build.VERSION.SDK_INT >= 33) {
                    // The non-null assertion makes Init throw NullPointerException when the bundle
                    // has no entity under the key.
                    bundle.getParcelable(key, StorePromoEntity::class.java)!!
                } else {
                    @Suppress("DEPRECATION")
                    bundle.getParcelable<StorePromoEntity>(key)!!
                }
                onEntityLoaded(entity)
            }
            is BaseUiEvent.Back -> postEvent(BaseRouteEvent.Back())
            is StorePromoUiEvent.ActionButtonClick -> handleTariffAction()
        }
    }

    private fun handleTariffAction() {
        getCurrentState().meta.let {
            tariffActionHandler.handle(
                this,
                this,
                it.actionType,
                it.tariffId,
                it.optionSlug,
                "store"
            )
        }
    }

    private fun onEntityLoaded(entity: StorePromoEntity) {
        postViewState(toViewState(entity))
    }

    /**
     * Rows go in a fixed order: header, blocks title, the seven blocks, then the button
     * description, so the list always holds 10 items. Meta copies actionType, tariffId and
     * optionSlug for handleTariffAction to read later.
     */
    private fun toViewState(entity: StorePromoEntity): StorePromoViewState {
        val items = mutableListOf<AdapterItem>()
        with(entity) {
            items.add(StorePromoHeaderItem(headerDescription))
            items.add(StorePromoTitleItem(resourceProvider.getString(R.string.store_promo_blocks_title)))
            items.addAll(getBlockItems())
            items.add(StorePromoDescriptionItem(actionButtonDescription))

            return StorePromoViewState(
                items = items,
                buttonText = actionButtonText,
                meta = StorePromoViewState.Meta(
                    actionType,
                    tariffId,
                    optionSlug
                )
            )
        }
    }
}
