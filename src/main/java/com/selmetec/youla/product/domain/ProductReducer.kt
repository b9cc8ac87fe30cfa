/*
 * Turns each product-screen action into a new immutable ProductState by copying the current one,
 * and returns the same instance when an action does not apply. Most state slices, such as the
 * native ad, credit button, auto boost, auto renewal and promotions, are stored twice: once as raw
 * data and once as a render item under state.items. Each branch updates both from the same value,
 * usually through a mapToItem or build helper. Promocodes and promotion auto-renewal data can
 * arrive before the product. They are stored raw at first, and applyProductLoaded later rebuilds
 * their items from what the state already holds. Most branches increment stateChangesCounter, but
 * the flag-only updates copy the state without touching it.
 */
package com.selmetec.youla.product.domain

import android.graphics.Typeface
import android.text.Html
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.TypefaceSpan
import com.selmetec.youla.base.colors_night.R
import com.selmetec.youla.di.qualifier.ActivityScope
import com.selmetec.youla.domain.mappers.VasIdToVasTypeMapper
import com.selmetec.youla.models.Product
import com.selmetec.youla.models.PromotionContract
import com.selmetec.youla.models.domain.VasAutoRenewalEntity
import com.selmetec.youla.models.entity.ProductEntity
import com.selmetec.youla.nativead.data.model.rbAdvertisement.RbAdvertisement
import com.selmetec.youla.config.api.AbConfigProvider
import com.selmetec.youla.product.domain.action.ProductAction
import com.selmetec.youla.product.domain.action.ProductInternalAction
import com.selmetec.youla.product.domain.action.ProductUiAction
import com.selmetec.youla.promocodes.domain.PromocodesData
import com.selmetec.youla.utils.DateTimeFormatter
import com.selmetec.youla.utils.ResourceProvider
import com.selmetec.youla.utils.TypeFormatter
import com.selmetec.youla.base.utils.ktx.orFalse
import selletor.reduktor.core.Reducer
import javax.inject.Inject

/**
 * Keeps no state of its own apart from the injected collaborators, so a single instance per
 * activity scope can reduce any sequence of actions. Resource strings, colours, AB config and date
 * formatting are read through those collaborators at the moment an item is built.
 */
@ActivityScope
class ProductReducer @Inject constructor(
    private val abConfigProvider: AbConfigProvider,
    private val dateTimeFormatter: DateTimeFormatter,
    private val resourceProvider: ResourceProvider,
    private val vasIdToVasTypeMapper: VasIdToVasTypeMapper,
) : Reducer<ProductAction, ProductState> {

    /**
     * Dispatches on the concrete action type and delegates each case to a helper. Actions that
     * match no branch, including any ProductUiAction not listed, fall through to the final else
     * and return the receiver unchanged.
     */
    override fun ProductState.invoke(action: ProductAction): ProductState {
        // Gives the extension receiver a name so that every branch passes the current state to
        // helpers explicitly.
        val state = this
        return when (action) {
            /** Внутренние экшены [ProductInternalAction] */
            is ProductInternalAction.ProductLoaded -> {
                // Rebuilds most product-dependent items in one copy, including delivery,
                // description, discount, promocodes, promotions, service request and share.
                applyProductLoaded(
                    state = state,
                    internalAction = action
                )
            }
            is ProductInternalAction.UpdateUi -> {
                // Re-evaluates the product's status and clears every promotion-related block when
                // the product is no longer active.
                applyUpdateUi(
                    state = state
                )
            }
            is ProductInternalAction.Promotions.Update -> {
                // Replaces the auto-renewal promotion list and recomputes the promotion items that
                // depend on it.
                applyPromotions(
                    state = state,
                    promotions = action.promotions,
                )
            }
            is ProductInternalAction.PromotionDiscount.Loaded.Block -> {
                // Stores the block only as a render item, because there is no raw
                // promotion-discount slice in the state.
                applyPromotionDiscountBlock(
                    state = state,
                    internalAction = action
                )
            }
            is ProductInternalAction.PromotionButton -> {
                // Replaces only the promotion button item, leaving every other slice untouched.
                applyPromotionButton(state = state, internalAction = action)
            }
            is ProductInternalAction.Promocodes.Loaded -> {
                // May also pick a default promocode, depending on the AB config, before the
                // product is known.
                applyPromocodesLoaded(
                    state = state,
                    promocodes = action.promocodes
                )
            }
            is ProductInternalAction.Promocodes.UpdateSelected -> {
                // A null promocode clears the selection and leaves every promocode unchecked.
                updateSelectedPromocode(
                    state = state,
                    selectedPromocode = action.promocode
                )
            }
            is ProductInternalAction.AutoRenewal.Update -> {
                // A null auto-renewal removes both the raw slice and its item.
                updateAutoRenewal(
                    state = state,
                    autoRenewal = action.autoRenewal
                )
            }
            is ProductInternalAction.AutoBoost.Clear -> {
                // Removes both the raw auto boost and its item together, so the two cannot drift
                // apart.
                clearAutoBoost(
                    state = state
                )
            }
            is ProductInternalAction.AutoBoost.Update -> {
                // Overwrites any previous auto boost and derives its item from the new value.
                updateAutoBoost(
                    state = state,
                    autoBoost = action.autoBoost
                )
            }
            is ProductInternalAction.NativeAd.Load.Loading -> {
                // Puts the ad into the Loading phase, which produces a Loading item for the UI.
                loadingNativeAd(state = state)

            }
            is ProductInternalAction.NativeAd.Load.Loaded.MyTarget -> {
                // Stores the loaded banner with both display flags reset to false.
                loadMyTargetNativeAd(state = state, internalAction = action)
            }
            is ProductInternalAction.NativeAd.Load.Empty -> {
                // Reuses clearNativeAd, so an empty load result hides the ad item in the same way
                // the ad-option hide action does.
                clearNativeAd(state = state)
            }
            is ProductInternalAction.NativeAd.WasShown -> {
                markNativeAdShown(state = state)
            }
            is ProductInternalAction.NativeAd.TimerCompleted -> {
                // Records on the loaded ad that its show event was sent, without changing the
                // render item.
                completeNativeAdTimer(state = state)
            }
            is ProductInternalAction.CreditButton.Load.Error -> {
                // Empty maps to a null item, so a load error removes the credit button from the
                // screen rather than showing an error block.
                val creditButton = ProductState.CreditButton.Empty()
                state.copy(
                    stateChangesCounter = state.stateChangesCounter.inc(),
                    creditButton = creditButton,
                    items = state.items.copy(
                        creditButton = creditButton.mapToItem()
                    )
                )
            }
            is ProductInternalAction.PublishStrategy.Loaded -> {
                applyPublishStrategy(
                    state = state,
                    internalAction = action
                )
            }
            is ProductInternalAction.CreditButton.Load.Loaded -> {
                // Starts with wasShown false, so that the later WasShown action has a Loaded
                // instance whose flag it can set.
                val creditButton = ProductState.CreditButton.Loaded(
                    wasShown = false,
                    creditButtonData = action.creditButtonData,
                    slotId = action.slotId
                )
                // Replaces both the raw button and its item in the same copy, which keeps them
                // consistent.
                state.copy(
                    stateChangesCounter = state.stateChangesCounter.inc(),
                    creditButton = creditButton,
                    items = state.items.copy(
                        creditButton = creditButton.mapToItem()
                    )
                )
            }
            is ProductInternalAction.CreditButton.Load.Loading -> {
                // The Loading raw state maps to a Loading item, so the UI can show a placeholder
                // while the button loads.
                val creditButton = ProductState.CreditButton.Loading()
                state.copy(
                    stateChangesCounter = state.stateChangesCounter.inc(),
                    creditButton = creditButton,
                    items = state.items.copy(
                        creditButton = creditButton.mapToItem()
                    )
                )
            }
            is ProductInternalAction.CreditButton.WasShown -> {
                // A null button returns the state unchanged; only a Loaded button can be marked as
                // shown.
                val creditButton = state.creditButton ?: return state
                // Loading and Empty buttons have no shown flag, so they fall into else and return
                // the state unchanged.
                when (creditButton) {
                    is ProductState.CreditButton.Loaded -> {
                        // Changes only the flag inside the raw button, so items stays as it is and
                        // the counter is left alone.
                        state.copy(
                            creditButton = creditButton.copy(wasShown = true)
                        )
                    }
                    else -> state
                }
            }
            is ProductInternalAction.Delivery.Own.Enable -> {
                // Changes only the checkbox of an existing own-delivery item, and does nothing
                // when no item was built.
                enableOwnDelivery(
                    state = state
                )
            }
            is ProductInternalAction.Delivery.Own.Disable -> {
                // Mirrors the enable branch with isChecked set to false.
                disableOwnDelivery(
                    state = state
                )
            }
            is ProductInternalAction.Delivery.Someone.Show -> {
                // Builds the item from the loaded product entity, so it may still end up null if
                // the entity or its delivery title is missing.
                updateSomeoneDelivery(
                    state = state,
                    showButton = true
                )
            }
            is ProductInternalAction.Delivery.Someone.Hide -> {
                // Passing false makes buildSomeoneDelivery return null, which removes the item.
                updateSomeoneDelivery(
                    state = state,
                    showButton = false
                )
            }
            is ProductInternalAction.SimilarNativeAd.Load.Loading -> {
                // Starts a fresh, empty list of similar-product ads; the Loaded actions that
                // follow append to it.
                applySimilarNativeAdLoading(
                    state = state
                )
            }
            is ProductInternalAction.SimilarNativeAd.Load.Loaded.MyTarget -> {
                // Appends one ad to the list instead of replacing it.
                applySimilarNativeAdMyTarget(
                    state = state,
                    internalAction = action
                )
            }

            /** Экшены пользовательского интерфейса [ProductUiAction] */
            is ProductUiAction.AdOptionHide -> clearNativeAd(state)
            is ProductUiAction.Hide.NativeAd -> hideNativeAd(state)
            is ProductUiAction.Click.CreditButton.Option -> closeCreditButtonAd(
                state = state,
                option = action.option
            )

            else -> state
        }
    }

    /**
     * Inactive means sold, archived, blocked or deleted. For example, a sold product nulls
     * autoBoost, autoRenewal and promotions in both the raw and item forms, along with the
     * discount block and the promotion button. A null product counts as active, so the state is
     * copied with only the counter bumped.
     */
    private fun applyUpdateUi(
        state: ProductState
    ): ProductState {
        // Read once from state, because ProductLoaded is what sets it; before that it is null.
        val product = state.product
        // Для проданного, архивного, заблокированного или удалённого товара блоки продвижения скрываются
        val isInactive = product != null &&
            (product.isSold || product.isArchived || product.isBlocked || product.isDeleted)

        // Every field is either kept or nulled; nothing is rebuilt here, so a product that becomes
        // active again needs other actions to restore the blocks.
        return state.copy(
            stateChangesCounter = state.stateChangesCounter.inc(),
            autoBoost = if (isInactive) null else state.autoBoost,
            autoRenewal = if (isInactive) null else state.autoRenewal,
            promotions = if (isInactive) null else state.promotions,
            items = state.items.copy(
                autoBoost = if (isInactive) null else state.items.autoBoost,
                autoRenewal = if (isInactive) null else state.items.autoRenewal,
                promotionDiscountBlock = if (isInactive) null else state.items.promotionDiscountBlock,
                promotions = if (isInactive) null else state.items.promotions,
                promotionButton = if (isInactive) null else state.items.promotionButton
            )
        )
    }

    /**
     * Stores the raw strategy and the item built from the whole action, because the offer URL,
     * offer text and info state come from the action rather than from publishStrategy.
     */
    private fun applyPublishStrategy(
        state: ProductState,
        internalAction: ProductInternalAction.PublishStrategy.Loaded
    ): ProductState = state.copy(
        stateChangesCounter = state.stateChangesCounter.inc(),
        publishStrategy = internalAction.publishStrategy,
        items = state.items.copy(
            publishStrategy = internalAction.mapToItem()
        )
    )

    /**
     * Each new block replaces the previous one, and no other item is affected.
     */
    private fun applyPromotionDiscountBlock(
        state: ProductState,
        internalAction: ProductInternalAction.PromotionDiscount.Loaded.Block,
    ): ProductState = state.copy(
        stateChangesCounter = state.stateChangesCounter.inc(),
        items = state.items.copy(
            promotionDiscountBlock = internalAction.mapToItem()
        )
    )

    /**
     * The button title is taken from the action's text field.
     */
    private fun applyPromotionButton(state: ProductState, internalAction: ProductInternalAction.PromotionButton): ProductState =
        state.copy(
            stateChangesCounter = state.stateChangesCounter.inc(),
            items = state.items.copy(promotionButton = internalAction.mapToItem())
        )

    /**
     * Because mapToItem returns null for an empty list, the similar-ads item is hidden while
     * loading, even though the raw slice is non-null.
     */
    private fun applySimilarNativeAdLoading(
        state: ProductState
    ): ProductState {
        // The empty list becomes the base that the MyTarget loaded branch appends to.
        val similarNativeAd = ProductState.SimilarNativeAd(items = emptyList())
        return state.copy(
            stateChangesCounter = state.stateChangesCounter.inc(),
            similarNativeAd = similarNativeAd,
            items = state.items.copy(
                similarNativeAd = similarNativeAd.mapToItem()
            )
        )
    }

    /**
     * Each loaded ad is appended in arrival order. For example, Loading followed by two Loaded
     * actions gives a list of two ads, and the item shows both. If no Loading came first, the new
     * ad is appended to whatever list is already there, or to a new empty one.
     */
    private fun applySimilarNativeAdMyTarget(
        state: ProductState,
        internalAction: ProductInternalAction.SimilarNativeAd.Load.Loaded.MyTarget
    ): ProductState {
        // Copies into a mutable list, so the list held by the previous state is not modified by
        // the add below.
        val itemList = state.similarNativeAd?.items?.toMutableList() ?: mutableListOf()
        itemList.add(
            ProductState.SimilarNativeAd.Item.MyTarget(
                mtMediationNativeAd = internalAction.mtMediationNativeAd
            )
        )
        // Wraps the grown list in a new SimilarNativeAd instead of mutating the old one, so
        // earlier states keep their own list.
        val similarNativeAd = ProductState.SimilarNativeAd(items = itemList)

        return state.copy(
            stateChangesCounter = state.stateChangesCounter.inc(),
            similarNativeAd = similarNativeAd,
            items = state.items.copy(
                similarNativeAd = similarNativeAd.mapToItem()
            )
        )
    }

    /**
     * Removes the credit button when the chosen ad option asks for the ad to be closed; any other
     * option leaves the state as it is.
     */
    private fun closeCreditButtonAd(
        state: ProductState,
        option: RbAdvertisement.Option
    ): ProductState {
        return if (option.shouldCloseAd) {
            // Sets Empty rather than null, which matches the error path; its item is null either
            // way.
            val creditButton = ProductState.CreditButton.Empty()
            state.copy(
                creditButton = creditButton,
                items = state.items.copy(
                    creditButton = null
                )
            )
        } else {
            // Options that do not close the ad have no effect here.
            state
        }
    }

    /**
     * A missing own-delivery item, for example on someone else's product, means there is nothing
     * to toggle, so the state is returned unchanged.
     */
    private fun enableOwnDelivery(
        state: ProductState
    ): ProductState {
        // Only items exist for own delivery; there is no raw own-delivery slice to update.
        val ownDelivery = state.items.deliveryOwn ?: return state

        // Keeps the title, description, icon and link built at load time, and changes only the
        // checkbox.
        return state.copy(
            stateChangesCounter = state.stateChangesCounter.inc(),
            items = state.items.copy(
                deliveryOwn = ownDelivery.copy(
                    isChecked = true
                )
            )
        )
    }

    /**
     * Same contract as enableOwnDelivery, with the flag set to false.
     */
    private fun disableOwnDelivery(
        state: ProductState
    ): ProductState {
        // Without an item there is nothing to uncheck, so the state is returned as it is.
        val ownDelivery = state.items.deliveryOwn ?: return state

        return state.copy(
            stateChangesCounter = state.stateChangesCounter.inc(),
            items = state.items.copy(
                deliveryOwn = ownDelivery.copy(
                    isChecked = false
                )
            )
        )
    }

    /**
     * Rebuilds the someone-delivery item from the current product entity each time, instead of
     * toggling a stored item.
     */
    private fun updateSomeoneDelivery(
        state: ProductState,
        showButton: Boolean
    ): ProductState {
        // Returns null when the button is hidden or when the data needed to fill it is missing.
        val deliverySomeoneItem = state.buildSomeoneDelivery(showButton = showButton)

        // Assigns the result even when it is null, which clears the item.
        return state.copy(
            stateChangesCounter = state.stateChangesCounter.inc(),
            items = state.items.copy(
                deliverySomeone = deliverySomeoneItem
            )
        )
    }

    /**
     * Resets wasShown on a loaded ad while keeping the ad and its item. Any other phase, or a null
     * ad, returns the state unchanged.
     */
    private fun hideNativeAd(state: ProductState): ProductState {
        // Only a MyTarget loaded ad carries display flags; null and other phases have nothing to
        // reset.
        val nativeAd = state.nativeAd ?: return state
        return when (nativeAd) {
            is ProductState.NativeAd.Loaded.MyTarget -> {
                state.copy(nativeAd = nativeAd.copy(wasShown = false))
            }
            else -> state
        }
    }

    /**
     * Empty maps to a null item, so both the load-empty action and the ad-option hide action
     * remove the ad from the screen.
     */
    private fun clearNativeAd(state: ProductState): ProductState {
        // Stores Empty rather than null, which separates a finished empty load from an ad that was
        // never requested.
        val nativeAd = ProductState.NativeAd.Empty()
        return state.copy(
            stateChangesCounter = state.stateChangesCounter.inc(),
            nativeAd = nativeAd,
            items = state.items.copy(
                nativeAd = nativeAd.mapToItem()
            )
        )
    }

    /**
     * Each loaded ad replaces the previous one, and both display flags start as false, so flags
     * from an earlier ad do not carry over.
     */
    private fun loadMyTargetNativeAd(
        state: ProductState,
        internalAction: ProductInternalAction.NativeAd.Load.Loaded.MyTarget
    ): ProductState {
        // Both flags start false, so WasShown and TimerCompleted each have something to set later.
        val nativeAd = ProductState.NativeAd.Loaded.MyTarget(
            wasShown = false, showEventWasSent = false, mtNativeBannerAd = internalAction.mtNativeBannerAd
        )
        // The item carries only the banner, without the display flags.
        return state.copy(
            stateChangesCounter = state.stateChangesCounter.inc(),
            nativeAd = nativeAd,
            items = state.items.copy(
                nativeAd = nativeAd.mapToItem()
            )
        )
    }

    /**
     * Replaces any earlier ad, including a loaded one, with the Loading phase.
     */
    private fun loadingNativeAd(state: ProductState): ProductState {
        // Maps to a Loading item, so the UI can reserve the slot.
        val nativeAd = ProductState.NativeAd.Loading()
        return state.copy(
            stateChangesCounter = state.stateChangesCounter.inc(),
            nativeAd = nativeAd,
            items = state.items.copy(
                nativeAd = nativeAd.mapToItem()
            )
        )
    }

    /**
     * Applies only to a loaded MyTarget ad; otherwise the state is returned unchanged.
     */
    private fun completeNativeAdTimer(state: ProductState): ProductState {
        // A null ad leaves nothing to flag, so the state is returned unchanged.
        val nativeAd = state.nativeAd ?: return state
        return when (nativeAd) {
            is ProductState.NativeAd.Loaded.MyTarget -> {
                // Changes only the raw flag, so items stays untouched.
                state.copy(nativeAd = nativeAd.copy(showEventWasSent = true))
            }
            else -> state
        }
    }

    /**
     * Same pattern as completeNativeAdTimer, but sets wasShown.
     */
    private fun markNativeAdShown(state: ProductState): ProductState {
        // A null ad returns the state unchanged.
        val nativeAd = state.nativeAd ?: return state
        return when (nativeAd) {
            is ProductState.NativeAd.Loaded.MyTarget -> {
                state.copy(nativeAd = nativeAd.copy(wasShown = true))
            }
            else -> state
        }
    }

    /**
     * Items not named here, such as the native ad, credit button, auto boost, auto renewal and
     * publish strategy, keep their current values. Promocodes and promotions are rebuilt from data
     * already in the state, which picks up values that arrived before the product.
     */
    private fun applyProductLoaded(
        state: ProductState,
        internalAction: ProductInternalAction.ProductLoaded
    ): ProductState {
        // Kept as the general Product type for helpers that only need that interface.
        val product = internalAction.product
        // The loaded product must be a ProductEntity, otherwise this cast throws
        // ClassCastException. The entity-specific helpers, such as cover, own delivery and
        // promotions, need this type.
        val entity = product as ProductEntity
        // The product field is set in this same copy, while the build helpers read other fields of
        // the current state, such as isMyProduct, promocodes and promotions.
        return state.copy(
            product = product,
            productCover = entity.buildProductCover(),
            stateChangesCounter = state.stateChangesCounter.inc(),
            items = state.items.copy(
                deliveryOwn = state.buildOwnDelivery(product = entity),
                description = product.buildDescription(),
                makeDiscount = state.buildMakeDiscount(product = product),
                promocodes = state.buildPromocodes(product = product),
                promotions = buildPromotions(
                    promotionsList = state.promotions?.promotions,
                    productEntity = entity
                ),
                serviceRequest = state.buildServiceRequest(product = product),
                share = state.buildShare(product = product)
            )
        )
    }

    /**
     * Offers sharing only for a product that is not archived, blocked, deleted or sold. Any one of
     * those flags hides the item.
     */
    private fun ProductState.buildShare(product: Product): ProductState.Items.Share? {
        return if (
            !product.isArchived && !product.isBlocked && !product.isDeleted && !product.isSold
        ) {
            ProductState.Items.Share()
        } else {
            null
        }
    }

    /**
     * The branches are checked in order, so the first match wins. Non-owners, hidden delivery and
     * missing texts all give null. A blocked delivery shows the unavailable variant even if
     * delivery is enabled. Otherwise isDeliveryEnabled chooses between the checked and unchecked
     * variants.
     */
    private fun ProductState.buildOwnDelivery(
        product: ProductEntity
    ): ProductState.Items.Delivery.Own? {
        // Branch order matters: moving isDeliveryEnabled above isDeliveryBlock would show an
        // enabled block for a product whose delivery is blocked.
        return when {
            // Uses isMyProduct from the receiver state, not from the product.
            !isMyProduct -> null
            // A product whose delivery is not visible gets no own-delivery block at all.
            !product.isDeliveryVisible -> null
            // This null check is what lets the branches below call requireNotNull on the texts.
            product.deliveryTexts == null -> null
            // isChecked is null in this variant, which is different from false: the blocked
            // variant carries no checkbox value.
            product.isDeliveryBlock -> {
                // Only restates non-nullness, because the branch above has already returned for
                // null texts.
                val deliveryTexts = requireNotNull(product.deliveryTexts)
                ProductState.Items.Delivery.Own(
                    isChecked = null,
                    title = resourceProvider.getString(com.selmetec.youla.R.string.delivery_not_available),
                    description = deliveryTexts.textDeliveryUnavailable.formatHtmlWithBold(),
                    iconRes = com.selmetec.youla.R.drawable.ic_delivery_off_gray,
                    link = deliveryTexts.linkNameDeliveryDisabled,
                )
            }
            // Reached only when delivery is visible, the texts exist and delivery is not blocked.
            product.isDeliveryEnabled -> {
                // The earlier null branch already guarantees this value, so requireNotNull only
                // restates it.
                val deliveryTexts = requireNotNull(product.deliveryTexts)
                ProductState.Items.Delivery.Own(
                    isChecked = true,
                    title = resourceProvider.getString(com.selmetec.youla.R.string.youla_delivery),
                    description = deliveryTexts.textDeliveryEnabled.formatHtmlWithBold(),
                    iconRes = com.selmetec.youla.R.drawable.ic_delivery_on,
                    link = deliveryTexts.linkNameDeliveryEnabled,
                )
            }
            else -> {
                // The remaining case is delivery that is visible but not enabled, shown unchecked
                // with the disabled text and link.
                val deliveryTexts = requireNotNull(product.deliveryTexts)
                // Uses the same off icon and disabled link as the blocked variant, but with
                // isChecked false and a different title.
                ProductState.Items.Delivery.Own(
                    isChecked = false,
                    title = resourceProvider.getString(com.selmetec.youla.R.string.youla_delivery),
                    description = deliveryTexts.textDeliveryDisabled.formatHtmlWithBold(),
                    iconRes = com.selmetec.youla.R.drawable.ic_delivery_off_gray,
                    link = deliveryTexts.linkNameDeliveryDisabled,
                )
            }
        }
    }

    /**
     * Returns null when the button is hidden, when there is no product entity, when formatting the
     * title gives null, or when the title is blank.
     */
    private fun ProductState.buildSomeoneDelivery(showButton: Boolean): ProductState.Items.Delivery.Someone? {
        // Checked first, so no resources are read when the button is hidden.
        if (!showButton) return null

        // Reads productEntity from the state, so this returns null before ProductLoaded.
        val product = productEntity ?: return null

        // The same format string is used for both the title and the description.
        val deliveryFormat = resourceProvider.getString(R.string.chat_delivery_format)
        // Formats the delivery title with the format string; a null result ends the build with no
        // item.
        val deliveryTitle = TypeFormatter.replaceCompatRubleSymbol(
            deliveryFormat,
            product.info?.deliveryTitle
        ) ?: return null
        // A blank formatted title would give an empty block, so it is treated the same as a
        // missing one.
        if (deliveryTitle.isBlank()) {
            return null
        }

        // The badge follows the product's isDeliverySale flag and defaults to false when the info
        // is missing. The description may still be null even when the title exists.
        return ProductState.Items.Delivery.Someone(
            hasBadge = product.info?.isDeliverySale.orFalse(),
            link = resourceProvider.getString(
                com.selmetec.youla.R.string.how_works_delivery
            ),
            title = deliveryTitle,
            description = TypeFormatter.replaceCompatRubleSymbol(
                deliveryFormat,
                product.info?.deliveryDescription
            )
        )
    }

    /**
     * Offers a service request only to a viewer who is not the owner, when the product type counts
     * as a proposal and the product has no response to a request yet.
     */
    private fun ProductState.buildServiceRequest(
        product: Product
    ): ProductState.Items.ServiceRequest? {
        // The owner check comes first, so an owner never gets the item, whatever the product type.
        return when {
            // The owner is never offered a request on their own listing.
            isMyProduct -> null
            // The type check uses the TYPE helper from the database Product model, not the domain
            // Product.
            com.selmetec.youla.database.models.Product.TYPE.isProposal(product.type) &&
                !product.hasResponseToRequest() -> {
                ProductState.Items.ServiceRequest()
            }
            else -> null
        }
    }

    /**
     * Shown only to the owner of a discountable product that has no discount yet. For example, a
     * discount of 0 shows the item and a discount of 10 hides it. The check uses <= 0, so a
     * negative value also counts as having no discount.
     */
    private fun ProductState.buildMakeDiscount(product: Product): ProductState.Items.MakeDiscount? {
        // Every condition must hold; any single false one hides the item.
        val makeDiscountVisible = isMyProduct && product.isDiscountable && product.discount <= 0
        // The visibility flag is the only input; the text is always the same resource string.
        return if (makeDiscountVisible) {
            ProductState.Items.MakeDiscount(
                text = resourceProvider.getString(com.selmetec.youla.R.string.make_discount)
            )
        } else {
            null
        }
    }

    /**
     * A null or blank description gives no item, so an empty description block is never shown.
     */
    private fun Product.buildDescription(): ProductState.Items.Description? {
        // Shadows the property with a local value so it can be used as non-null below.
        val description = description ?: return null
        // isBlank also catches strings made only of whitespace.
        return if (description.isBlank()) {
            null
        } else {
            ProductState.Items.Description(
                text = description
            )
        }
    }

    /**
     * Builds one item per visible entity promotion and merges in the auto-renewal list from state
     * by vasType. It returns null when there is no entity, no promotions, or no visible ones, so
     * an empty block is never produced.
     */
    private fun buildPromotions(
        promotionsList: List<ProductState.Promotions.Promotion>?,
        productEntity: ProductEntity?,
    ): ProductState.Items.Promotions? {
        return productEntity?.promotions
            ?.filter { PromotionContract.STATUS.isVisibleStatus(it) }
            ?.map { promotionEntity ->
                val vasType = vasIdToVasTypeMapper.map(promotionEntity.promotionType.intId)
                // Auto-renewal counts as active when any auto-renewal record has the same vasType.
                // A null list gives false.
                val isActiveProlongation = promotionsList
                    ?.any { promotion ->
                        promotion.vasType == vasType
                    }
                    .orFalse()
                // Status 50 disables the auto-renewal toggle and chooses the inactive colour.
                val isProlongationInactive = promotionEntity.status == 50
                // The auto-renewal row is visible when the promotion allows auto-prolonging or
                // when renewal is already active.
                val showAutoProlongation = promotionEntity.autoProlong?.canAutoProlong.orFalse()
                    || isActiveProlongation

                // Statuses 30, 25 and 20 show a full striped bar instead of a countdown.
                val showStatusText = promotionEntity.status == 30
                    || promotionEntity.status == 25
                    || promotionEntity.status == 20

                // Read into a local so the smart cast to non-null works in the else branch.
                val timeToFinish = promotionEntity.timeToFinish
                // A null timeToFinish also falls back to stripes, so the colour branch always has
                // a value to compare.
                val progress = when {
                    showStatusText || timeToFinish == null -> {
                        ProductState.Items.Promotions.Promotion.Progress.Stripes(
                            progress = 1,
                            max = 1
                        )
                    }
                    else -> {
                        // The bar maximum comes from the promotion's duration and the current
                        // value from the time remaining.
                        val max = promotionEntity.duration
                        val current = timeToFinish
                        ProductState.Items.Promotions.Promotion.Progress.Color(
                            colorRes = when {
                                isProlongationInactive -> R.color.ui_inactive
                                // With a duration of 100, timeToFinish 20 is below 28 and shows
                                // the error colour unless renewal is active. A value of 50 shows
                                // the warning colour.
                                isActiveProlongation.not() && current < max * 0.28f -> R.color.ui_error
                                else -> R.color.ui_warning
                            },
                            max = max.toInt(),
                            progress = current.toInt()
                        )
                    }
                }

                // The status icon needs both conditions, which in practice means auto-renewal is
                // active.
                val showProlongationStatus = showAutoProlongation && isActiveProlongation
                // The toggle is enabled for every status except 50.
                ProductState.Items.Promotions.Promotion(
                    isAutoRenewalChecked = isActiveProlongation,
                    isAutoRenewalVisible = showAutoProlongation,
                    isAutoRenewalEnabled = isProlongationInactive.not(),
                    isStatusIconVisible = showProlongationStatus,
                    progress = progress,
                    id = promotionEntity.id,
                    status = promotionEntity.statusText,
                    title = promotionEntity.promotionType.name,
                    iconUrl = promotionEntity.promotionType.iconUrl
                )
            }
            ?.takeIf { it.isNotEmpty() }
            ?.let { ProductState.Items.Promotions(it) }
    }

    /**
     * A null value clears both forms; otherwise the item copies the checked flag, description and
     * status description.
     */
    private fun updateAutoRenewal(state: ProductState, autoRenewal: ProductState.AutoRenewal?): ProductState {
        // Branches on null so the item never has to be built from a missing value.
        return if (autoRenewal == null) {
            state.copy(
                stateChangesCounter = state.stateChangesCounter.inc(),
                autoRenewal = null,
                items = state.items.copy(autoRenewal = null)
            )
        } else {
            // The raw value is kept as well, for later logic that reads state.autoRenewal.
            state.copy(
                stateChangesCounter = state.stateChangesCounter.inc(),
                autoRenewal = autoRenewal,
                items = state.items.copy(
                    autoRenewal = ProductState.Items.AutoRenewal(
                        isChecked = autoRenewal.isChecked,
                        description = autoRenewal.description,
                        statusDescription = autoRenewal.statusDescription,
                    )
                )
            )
        }
    }

    /**
     * Always replaces any previous value. The item's isChecked comes from isActive.
     */
    private fun updateAutoBoost(
        state: ProductState,
        autoBoost: ProductState.AutoBoost,
    ): ProductState {
        // The item copies the status and icon URL from the raw value without changing them.
        return state.copy(
            stateChangesCounter = state.stateChangesCounter.inc(),
            autoBoost = autoBoost,
            items = state.items.copy(
                autoBoost = ProductState.Items.AutoBoost(
                    isChecked = autoBoost.isActive,
                    isEnabled = autoBoost.isEnabled,
                    status = autoBoost.status,
                    iconUrl = autoBoost.iconUrl,
                )
            )
        )
    }

    /**
     * Has the same effect as applyUpdateUi on an inactive product, but only for auto boost.
     */
    private fun clearAutoBoost(
        state: ProductState
    ): ProductState {
        return state.copy(
            stateChangesCounter = state.stateChangesCounter.inc(),
            autoBoost = null,
            items = state.items.copy(autoBoost = null)
        )
    }

    /**
     * The defaults read the receiver's promocodes and selection, which lets callers pass values
     * they have just computed before those values are in state. The item is null unless the
     * product can be bought and at least one promocode exists.
     */
    private fun ProductState.buildPromocodes(
        product: Product,
        promocodes: List<PromocodesData>? = this.promocodes,
        selectedPromocode: PromocodesData? = this.selectedPromocode
    ): ProductState.Items.Promocodes? {
        // The order sets which reason applies first; each one hides the button.
        return when {
            // A product that cannot be bought never shows promocodes, even when some are loaded.
            product.isCanBuy.not() -> {
                // Кнопку показываем только, если продукт можно купить
                null
            }
            // A null list means the promocodes have not loaded yet.
            promocodes == null -> {
                // Если промокоды еще не загрузились, кнопку не показываем
                null
            }
            // An empty list means they loaded but there are none to show.
            promocodes.isEmpty() -> {
                // Если промокодов нет, кнопку не показываем
                null
            }
            else -> {
                // Если промокоды уже загрузились, показываем кнопку
                ProductState.Items.Promocodes(
                    promocodes = promocodes.map { data ->
                        val isSelected = data == selectedPromocode
                        // The expiry date is formatted to day and month, then placed into the date
                        // template below.
                        val dateExpired = dateTimeFormatter.getDayMonth(data.dateExpired)

                        ProductState.Items.Promocodes.Promocode(
                            background = ProductState.Items.Promocodes.Promocode.BgColor(
                                from = data.bgColor.from,
                                to = data.bgColor.to
                            ),
                            isChecked = isSelected,
                            button = when {
                                // A selected promocode shows a fixed resource label, while
                                // unselected ones show their own button text.
                                isSelected -> resourceProvider.getString(
                                    com.selmetec.youla.promocodes.R.string.promocodes_product_button
                                )
                                else -> data.buttonText
                            },
                            date = resourceProvider.getString(
                                com.selmetec.youla.promocodes.R.string.promocodes_product_date,
                                dateExpired
                            ),
                            imageUrl = data.imageUrl,
                            title = data.title
                        )
                    }
                )
            }
        }
    }

    /**
     * A null or empty list sets promotions to null. The items are rebuilt from the current product
     * entity, which gives null before the product loads; applyProductLoaded rebuilds them later
     * from the stored list.
     */
    private fun applyPromotions(state: ProductState, promotions: List<VasAutoRenewalEntity>?): ProductState {
        // Treats null and empty the same, so later checks only need to test for null.
        val newPromotions = if (promotions.isNullOrEmpty()) {
            null
        } else {
            // Keeps only the status and type of each auto-renewal record.
            ProductState.Promotions(
                promotions = promotions.map { promotion ->
                    ProductState.Promotions.Promotion(
                        vasAutoRenewalStatus = promotion.status,
                        vasType = promotion.type,
                    )
                }
            )
        }

        // Stores the raw list and rebuilds the items from it in the same copy.
        return state.copy(
            stateChangesCounter = state.stateChangesCounter.inc(),
            promotions = newPromotions,
            items = state.items.copy(
                promotions = buildPromotions(
                    promotionsList = newPromotions?.promotions,
                    productEntity = state.productEntity
                )
            )
        )
    }

    /**
     * Keeps an existing selection. When nothing is selected and the auto-select AB flag is on, it
     * picks the first promocode whose id is not null. For example, with ids [null, 7, 9] it picks
     * the one with id 7.
     */
    private fun applyPromocodesLoaded(
        state: ProductState,
        promocodes: List<PromocodesData>,
    ): ProductState {
        // Reads the cached AB configuration, not a fresh fetch.
        val abTests = abConfigProvider.provideAbTestConfigCached().tests
        // The AB flag is consulted only when nothing is selected yet.
        val selectedPromocode = state.selectedPromocode ?: run {
            // Если промокод не выбран и включен AB тест автовыбора,
            // выбираем первый промокод с id
            when {
                // With the flag off, or with no promocode that has an id, the selection stays
                // null.
                abTests.productCouponAutoSelectEnabled -> promocodes.firstOrNull { promocode ->
                    promocode.id != null
                }
                else -> null
            }
        }

        // Если продукт еще не загрузился, мы отображаем промокод, как только он загрузится
        if (state.product == null) {
            // Only stores the data and leaves the counter unchanged. applyProductLoaded builds the
            // promocode item once the product arrives.
            return state.copy(
                promocodes = promocodes,
                selectedPromocode = selectedPromocode
            )
        }

        // The fresh list and selection are passed in explicitly, because the state's own fields
        // still hold the old values at this point.
        return state.copy(
            stateChangesCounter = state.stateChangesCounter.inc(),
            promocodes = promocodes,
            selectedPromocode = selectedPromocode,
            items = state.items.copy(
                promocodes = state.buildPromocodes(
                    product = requireNotNull(state.product),
                    promocodes = promocodes,
                    selectedPromocode = selectedPromocode
                )
            )
        )
    }

    /**
     * Same pattern as applyPromocodesLoaded: store only until the product exists, then rebuild the
     * item using the stored promocode list.
     */
    private fun updateSelectedPromocode(
        state: ProductState,
        selectedPromocode: PromocodesData?
    ): ProductState {
        // Если продукт еще не загрузился, мы отображаем промокод, как только он загрузится
        if (state.product == null) {
            // Stores the choice without changing the counter, so it takes effect once the product
            // loads.
            return state.copy(
                selectedPromocode = selectedPromocode
            )
        }

        // Rebuilds the item so that the checked flag and button text follow the new selection.
        return state.copy(
            stateChangesCounter = state.stateChangesCounter.inc(),
            selectedPromocode = selectedPromocode,
            items = state.items.copy(
                promocodes = state.buildPromocodes(
                    product = requireNotNull(state.product),
                    promocodes = state.promocodes,
                    selectedPromocode = selectedPromocode
                )
            )
        )
    }

    /**
     * A missing or empty image list gives no cover, rather than an empty cover.
     */
    private fun ProductEntity.buildProductCover(): ProductState.ProductCover? {
        // Copied into a local so the null check below smart-casts it.
        val imageList = imageList
        // Chooses between no cover and a cover built from the images.
        return when {
            // Covers both a null list and an empty one.
            imageList.isNullOrEmpty() -> null
            else -> ProductState.ProductCover(images = imageList)
        }
    }

    /**
     * Null and Empty both give no item. A loaded button copies its title, description and image,
     * and reports ad-choice options only when a non-empty options list exists.
     */
    private fun ProductState.CreditButton?.mapToItem(): ProductState.Items.CreditButton? {
        // Each phase of the raw button maps to exactly one item variant.
        return when (this) {
            // Null and Empty are handled together because neither should render anything.
            null, is ProductState.CreditButton.Empty -> null
            is ProductState.CreditButton.Loading -> ProductState.Items.CreditButton.Loading()
            is ProductState.CreditButton.Loaded -> {
                // Read into a local so the nested null-safe chain below stays readable.
                val creditButtonData = this.creditButtonData
                // hasAdChoiceOptions defaults to false when adChoices or its options are missing.
                ProductState.Items.CreditButton.Loaded(
                    title = creditButtonData.title,
                    description = creditButtonData.description,
                    image = creditButtonData.image,
                    hasAdChoiceOptions = creditButtonData.adChoices?.options?.isNotEmpty().orFalse()
                )
            }
        }
    }

    /**
     * Combines action fields with the strategy's info. A missing info gives an unpaid button with
     * null text.
     */
    private fun ProductInternalAction.PublishStrategy.Loaded.mapToItem(): ProductState.Items.PublishStrategy {
        // The offer and info state are copied from the action as they are.
        return ProductState.Items.PublishStrategy(
            offerState = ProductState.Items.PublishStrategy.OfferState(
                url = offerUrl,
                text = offer,
            ),
            infoState = infoState,
            buttonState = publishStrategy.info.let { info ->
                ProductState.Items.PublishStrategy.ButtonState(
                    isPaid = info?.isPaid.orFalse(),
                    text = info?.buttonText
                )
            }
        )
    }

    /**
     * A null slice or an empty list gives a null item, which is what hides the block while
     * loading.
     */
    private fun ProductState.SimilarNativeAd?.mapToItem(): ProductState.Items.SimilarNativeAd? {
        // Both cases hide the block, since an item with no ads would show nothing.
        return if (this == null || this.items.isEmpty()) {
            null
        } else {
            // Keeps the list order, which is the order the ads arrived in.
            ProductState.Items.SimilarNativeAd(
                this.items.map {
                    // MyTarget is the only item variant handled; each one is copied into its
                    // render form.
                    when (it) {
                        is ProductState.SimilarNativeAd.Item.MyTarget -> ProductState.Items.SimilarNativeAd.Item.MyTarget(
                            mtMediationNativeAd = it.mtMediationNativeAd
                        )
                    }
                }
            )
        }
    }

    /**
     * Same mapping rule as the credit button: null and Empty give no item, Loading gives a
     * placeholder, and a loaded ad gives its banner.
     */
    private fun ProductState.NativeAd?.mapToItem(): ProductState.Items.NativeAd? {
        // The display flags on the loaded ad are not part of the item.
        return when (this) {
            // Null and Empty are grouped because neither should render an item.
            null, is ProductState.NativeAd.Empty -> null
            is ProductState.NativeAd.Loading -> ProductState.Items.NativeAd.Loading()
            is ProductState.NativeAd.Loaded.MyTarget -> ProductState.Items.NativeAd.MyTarget(
                mtNativeBannerAd = mtNativeBannerAd
            )
        }
    }

    /**
     * A direct field-by-field copy of the action into the item.
     */
    private fun ProductInternalAction.PromotionDiscount.Loaded.Block.mapToItem(): ProductState.Items.PromotionDiscountBlock {
        // Copies alias, description, icon URL and title without changing them.
        return ProductState.Items.PromotionDiscountBlock(
            alias = alias,
            description = description,
            iconUrl = iconUrl,
            title = title
        )
    }

    /**
     * Maps the action's text into the item's title.
     */
    private fun ProductInternalAction.PromotionButton.mapToItem(): ProductState.Items.PromotionButtonItem {
        // Only the title is carried over into the item.
        return ProductState.Items.PromotionButtonItem(title = text)
    }

    /**
     * Parses the HTML and swaps every bold span for the medium typeface plus the primary text
     * colour over the same range. For example, in "<b>Free</b> delivery" the word Free is rendered
     * in the medium typeface and the primary colour, but not bold. Other markup is left as Html
     * produced it.
     */
    private fun String.formatHtmlWithBold(): SpannableString {
        // The spans are read from the parsed result, so tags must already be converted before the
        // bold search below.
        val spanned: Spanned = Html.fromHtml(this)
        // Wraps the parsed text in a SpannableString, which allows spans to be removed and added.
        val stringBuilder = SpannableString(spanned)
        stringBuilder
            .getSpans(0, stringBuilder.length, StyleSpan::class.java)
            .filter { it.style == Typeface.BOLD }
            .forEach { span ->
                val spanStart = stringBuilder.getSpanStart(span)
                // Read before the removal below, because a removed span no longer reports its
                // range.
                val spanEnd = stringBuilder.getSpanEnd(span)
                // Removing the bold span keeps the range from being drawn both bold and in the
                // medium typeface.
                stringBuilder.removeSpan(span)
                // Exclusive-exclusive flags mean text inserted at either edge later does not take
                // on the styling.
                stringBuilder.setSpan(
                    TypefaceSpan(resourceProvider.getString(com.selmetec.youla.core.R.string.roboto_medium)),
                    spanStart, spanEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                // The colour span covers exactly the same range as the typeface span.
                stringBuilder.setSpan(
                    ForegroundColorSpan(resourceProvider.getColor(R.color.text_primary)),
                    spanStart, spanEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }

        // Returns the same SpannableString it was given, now with the replaced spans.
        return stringBuilder
    }
}
