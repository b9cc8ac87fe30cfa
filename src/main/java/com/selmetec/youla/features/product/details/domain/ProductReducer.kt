/*
 * Computes the product screen's next state for each action through data-class copy, without side
 * effects. Domain fields such as nativeAd, creditButton, promotions, autoBoost, autoRenewal and
 * product are kept in step with their UI counterparts in state.items by passing each through a
 * map* helper. Every branch that changes items also increments stateChangesCounter; the was-shown
 * and timer branches change only domain flags and leave the counter alone. Unmatched actions
 * return the state unchanged. updateUi reads state.product, which only applyProductLoaded sets,
 * while mapDeliverySomeone and updatePromotions read state.productEntity.
 */
package com.selmetec.youla.features.product.details.domain

import com.selmetec.youla.R
import com.selmetec.youla.adverts.api.data.RbAdvertisement
import com.selmetec.youla.data.model.product.ProductEntity
import com.selmetec.youla.data.model.promotion.PromotionContract
import com.selmetec.youla.di.qualifier.ActivityScope
import com.selmetec.youla.domain.mappers.VasIdToVasTypeMapper
import com.selmetec.youla.domain.model.product.Product
import com.selmetec.youla.domain.provider.ResourceProvider
import com.selmetec.youla.features.product.details.domain.action.ProductAction
import com.selmetec.youla.features.product.details.domain.action.ProductInternalAction
import com.selmetec.youla.features.product.details.domain.action.ProductUiAction
import com.selmetec.youla.models.domain.VasAutoRenewalEntity
import com.selmetec.youla.product.island.presentation.mapper.DeliveryDescriptionTextMapper
import com.selmetec.youla.utils.TypeFormatter
import com.selmetec.youla.utils.ktx.isReserved
import selletor.reduktor.core.Reducer
import javax.inject.Inject

@ActivityScope
class ProductReducer @Inject constructor(
    private val resourceProvider: ResourceProvider,
    private val vasIdToVasTypeMapper: VasIdToVasTypeMapper,
    private val deliveryDescriptionTextMapper: DeliveryDescriptionTextMapper
) : Reducer<ProductAction, ProductState> {

    /**
     * Declared as an extension on ProductState, so inside the branches the receiver is the current
     * state and bare copy(...) or items refer to it.
     */
    override fun ProductState.invoke(
        action: ProductAction
    ): ProductState {
        return when (action) {
            is ProductInternalAction.NativeAd.Load.Empty -> setEmptyNativeAd(
                this
            )

            is ProductInternalAction.NativeAd.Load.Loading -> setLoadingNativeAd(
                this
            )

            is ProductInternalAction.NativeAd.Load.Loaded.MyTarget -> setMyTargetNativeAd(
                this,
                action
            )

            is ProductInternalAction.SimilarNativeAd.Load.Loaded.MyTarget -> addSimilarNativeAdItem(
                this,
                action
            )

            is ProductInternalAction.SimilarNativeAd.Load.Loading -> clearSimilarNativeAd(
                this
            )

            is ProductInternalAction.NativeAd.WasShown -> onNativeAdWasShown(
                this
            )

            is ProductInternalAction.NativeAd.TimerCompleted -> onNativeAdTimerCompleted(
                this
            )

            is ProductUiAction.Hide.NativeAd -> hideNativeAd(
                this
            )

            is ProductUiAction.AdOptionHide -> setEmptyNativeAd(this)

            is ProductInternalAction.CreditButton.Load.Loading -> {
                // Loading replaces any earlier button; mapCreditButton turns it into a Loading
                // item so the UI shows a placeholder.
                val newCreditButton = ProductState.CreditButton.Loading()
                copy(
                    creditButton = newCreditButton,
                    items = items.copy(
                        creditButton = mapCreditButton(newCreditButton)
                    ),
                    stateChangesCounter = stateChangesCounter + 1L
                )
            }
            is ProductInternalAction.CreditButton.Load.Loaded -> {
                // Every newly loaded button starts with wasShown false, so show tracking restarts
                // for each new creditButtonData.
                val newCreditButton = ProductState.CreditButton.Loaded(
                    false,
                    action.creditButtonData,
                    action.slotId
                )
                copy(
                    creditButton = newCreditButton,
                    items = items.copy(
                        creditButton = mapCreditButton(newCreditButton)
                    ),
                    stateChangesCounter = stateChangesCounter + 1L
                )
            }
            is ProductInternalAction.CreditButton.Load.Error -> {
                // Errors collapse to Empty, which mapCreditButton maps to a null item, hiding the
                // button.
                val newCreditButton = ProductState.CreditButton.Empty()
                copy(
                    creditButton = newCreditButton,
                    items = items.copy(
                        creditButton = mapCreditButton(newCreditButton)
                    ),
                    stateChangesCounter = stateChangesCounter + 1L
                )
            }

            is ProductInternalAction.CreditButton.WasShown -> {
                // Only a Loaded button carries wasShown; a null or non-Loaded button leaves the
                // state as is, and the counter is not bumped because items do not change.
                val oldCreditButton = creditButton ?: return this
                return if (oldCreditButton is ProductState.CreditButton.Loaded) {
                    val newCreditButton = oldCreditButton.copy(
                        wasShown = true
                    )
                    copy(
                        creditButton = newCreditButton
                    )
                } else {
                    this
                }
            }

            is ProductUiAction.Click.CreditButton.Option -> {
                return closeCreditButton(this, action.option)
            }

            is ProductInternalAction.AutoRenewal.Update -> updateAutoRenewal(
                this,
                action.autoRenewal
            )

            is ProductInternalAction.Delivery.Someone.Show -> {
                setDeliverySomeoneVisible(this, true)
            }

            is ProductInternalAction.Delivery.Someone.Hide -> {
                setDeliverySomeoneVisible(this, false)
            }

            is ProductInternalAction.Delivery.Own.Enable -> {
                enableDeliveryOwn(this)
            }

            is ProductInternalAction.Delivery.Own.Disable -> {
                disableDeliveryOwn(this)
            }

            is ProductInternalAction.ProductLoaded -> {
                applyProductLoaded(this, action)
            }

            is ProductInternalAction.AutoBoost.Update -> {
                updateAutoBoost(this, action.autoBoost)
            }

            is ProductInternalAction.AutoBoost.Clear -> {
                clearAutoBoost(this)
            }

            is ProductInternalAction.UpdateUi -> {
                updateUi(this)
            }

            is ProductInternalAction.Promotions.Update -> {
                updatePromotions(this, action.promotions)
            }

            is ProductInternalAction.PromotionButton -> {
                updatePromotionButton(this, action)
            }

            is ProductInternalAction.PromotionDiscount.Loaded.Empty -> {
                clearPromotionDiscountBlock(this)
            }
            is ProductInternalAction.PromotionDiscount.Loaded.Block -> {
                updatePromotionDiscountBlock(this, action)
            }

            else -> this
        }
    }

    /**
     * A null or empty list still rebuilds items.promotions from productEntity, just with no
     * auto-renewal matches, so promotion rows can remain visible with unchecked switches.
     */
    private fun updatePromotions(
        state: ProductState,
        promotions: List<VasAutoRenewalEntity>?
    ): ProductState {
        if (promotions.isNullOrEmpty()) {
            val newItems = state.items.copy(
                promotions = mapPromotions(
                    null,
                    state.productEntity
                )
            )

            return state.copy(
                promotions = null,
                items = newItems,
                stateChangesCounter = state.stateChangesCounter + 1L
            )
        }

        // Each entry keeps only status and type; mapPromotions later matches rows to these entries
        // by vasType.
        val newPromotionsList = promotions.map {
            ProductState.Promotions.Promotion(
                vasAutoRenewalStatus = it.status,
                vasType = it.type
            )
        }

        val newPromotions = ProductState.Promotions(
            promotions = newPromotionsList
        )

        val newItems = state.items.copy(
            promotions = mapPromotions(
                promotionsList = newPromotionsList,
                productEntity = state.productEntity
            )
        )

        return state.copy(
            promotions = newPromotions,
            items = newItems,
            stateChangesCounter = state.stateChangesCounter + 1L
        )
    }

    /**
     * Replaces the whole button item with one titled by action.text.
     */
    private fun updatePromotionButton(
        state: ProductState,
        action: ProductInternalAction.PromotionButton
    ): ProductState {
        return state.copy(
            items = state.items.copy(
                promotionButton = ProductState.Items.PromotionButtonItem(
                    title = action.text
                )
            ),
            stateChangesCounter = state.stateChangesCounter + 1L
        )
    }

    private fun updatePromotionDiscountBlock(
        state: ProductState,
        action: ProductInternalAction.PromotionDiscount.Loaded.Block
    ): ProductState {
        return state.copy(
            items = state.items.copy(
                promotionDiscountBlock = ProductState.Items.PromotionDiscountBlock(
                    alias = action.alias,
                    description = action.description,
                    iconUrl = action.iconUrl,
                    title = action.title
                )
            ),
            stateChangesCounter = state.stateChangesCounter + 1L
        )
    }

    /**
     * Clears only the UI item; no domain field holds this block.
     */
    private fun clearPromotionDiscountBlock(
        state: ProductState
    ): ProductState {
        return state.copy(
            items = state.items.copy(
                promotionDiscountBlock = null
            ),
            stateChangesCounter = state.stateChangesCounter + 1L
        )
    }

    /**
     * Example: a sold product not reserved is unavailable, so promotions and every other block are
     * cleared; an archived but available product loses autoBoost, autoRenewal, the discount block
     * and the promotion button but keeps promotions. With no product both flags are false and
     * nothing changes except the counter. Cleared values are not restored by a later updateUi; the
     * matching Update actions must run again.
     */
    private fun updateUi(state: ProductState): ProductState {
        val isUnavailable = state.product?.let(::isUnavailable) ?: false
        val isProductArchived = state.product?.isArchived ?: false
        val isNeedHidePromoting = isUnavailable
        val isNeedHideAutoBoostAndDiscount = isUnavailable || isProductArchived

        // takeIf yields null when the predicate is false, which is how each block is dropped.
        val newAutoBoost = state.autoBoost.takeIf { !isNeedHideAutoBoostAndDiscount }
        val newPromotion = state.promotions.takeIf { !isNeedHidePromoting }
        val newAutoRenewal = state.autoRenewal.takeIf { !isNeedHideAutoBoostAndDiscount }
        val newItems = state.items.copy(
            autoBoost = state.items.autoBoost.takeIf { !isNeedHideAutoBoostAndDiscount },
            autoRenewal = state.items.autoRenewal.takeIf { !isNeedHideAutoBoostAndDiscount },
            promotionDiscountBlock = state.items.promotionDiscountBlock.takeIf { !isNeedHideAutoBoostAndDiscount },
            promotions = state.items.promotions.takeIf { !isNeedHidePromoting },
            promotionButton = state.items.promotionButton.takeIf { !isNeedHideAutoBoostAndDiscount }
        )

        return state.copy(
            autoBoost = newAutoBoost,
            autoRenewal = newAutoRenewal,
            promotions = newPromotion,
            items = newItems,
            stateChangesCounter = state.stateChangesCounter + 1L
        )
    }

    /**
     * The cast requires action.product to be a ProductEntity; any other Product implementation
     * throws ClassCastException here.
     */
    private fun applyProductLoaded(
        state: ProductState,
        action: ProductInternalAction.ProductLoaded
    ): ProductState {
        val product = action.product as ProductEntity

        val newProductCover = mapProductCover(product)
        val newDeliveryOwn = mapDeliveryOwn(state.isMyProduct, product)
        val newDescription = mapDescription(action.product)
        val newMakeDiscount = mapMakeDiscount(state.isMyProduct, action.product)
        // Passes the current auto-renewal list so existing switches stay checked after a reload,
        // and uses the newly loaded entity rather than state.productEntity.
        val newPromotions = mapPromotions(state.promotions?.promotions, product)
        val newServiceRequest = mapServiceRequest(state.isMyProduct, action.product)
        val newShare = mapShare(action.product)

        // Items not listed here, such as nativeAd, creditButton, autoBoost and deliverySomeone,
        // keep their previous values.
        val newItems = state.items.copy(
            deliveryOwn = newDeliveryOwn,
            description = newDescription,
            makeDiscount = newMakeDiscount,
            promotions = newPromotions,
            serviceRequest = newServiceRequest,
            share = newShare
        )

        return state.copy(
            productCover = newProductCover,
            product = product,
            items = newItems,
            stateChangesCounter = state.stateChangesCounter + 1L
        )
    }

    /**
     * When shouldCloseAd is false the state is returned unchanged and the counter stays put; when
     * true the button becomes Empty and its item disappears.
     */
    private fun closeCreditButton(
        state: ProductState,
        option: RbAdvertisement.Option
    ): ProductState {
        return if (option.shouldCloseAd) {
            val empty = ProductState.CreditButton.Empty()

            state.copy(
                creditButton = empty,
                items = state.items.copy(
                    creditButton = mapCreditButton(empty)
                ),
                stateChangesCounter = state.stateChangesCounter + 1L
            )
        } else {
            state
        }
    }

    /**
     * No-op when there is no deliveryOwn item (not the user's product, delivery hidden or no
     * texts); otherwise only isChecked flips.
     */
    private fun disableDeliveryOwn(state: ProductState): ProductState {
        val deliveryOwn = state.items.deliveryOwn ?: return state

        val newDeliveryOwn = deliveryOwn.copy(
            isChecked = false
        )
        val items = state.items.copy(deliveryOwn = newDeliveryOwn)

        return state.copy(
            items = items,
            stateChangesCounter = state.stateChangesCounter + 1L
        )
    }

    /**
     * Same guard as disableDeliveryOwn, so enabling never creates the item; it must already exist
     * from applyProductLoaded.
     */
    private fun enableDeliveryOwn(state: ProductState): ProductState {
        val deliveryOwn = state.items.deliveryOwn ?: return state

        val newDeliveryOwn = deliveryOwn.copy(
            isChecked = true
        )
        val items = state.items.copy(deliveryOwn = newDeliveryOwn)

        return state.copy(
            items = items,
            stateChangesCounter = state.stateChangesCounter + 1L
        )
    }

    /**
     * Empty maps to a null item, so the ad slot disappears from items.
     */
    private fun setEmptyNativeAd(state: ProductState): ProductState {
        val newNativeAd = ProductState.NativeAd.Empty()

        return state.copy(
            nativeAd = newNativeAd,
            items = state.items.copy(nativeAd = mapNativeAd(newNativeAd)),
            stateChangesCounter = state.stateChangesCounter + 1L
        )
    }

    private fun setLoadingNativeAd(state: ProductState): ProductState {
        val newNativeAd = ProductState.NativeAd.Loading()

        return state.copy(
            nativeAd = newNativeAd,
            items = state.items.copy(nativeAd = mapNativeAd(newNativeAd)),
            stateChangesCounter = state.stateChangesCounter + 1L
        )
    }

    /**
     * Both flags start false, so the new banner is tracked from scratch.
     */
    private fun setMyTargetNativeAd(
        state: ProductState,
        action: ProductInternalAction.NativeAd.Load.Loaded.MyTarget
    ): ProductState {
        val newNativeAd = ProductState.NativeAd.Loaded.MyTarget(
            showEventWasSent = false,
            wasShown = false,
            mtNativeBannerAd = action.mtNativeBannerAd
        )

        return state.copy(
            nativeAd = newNativeAd,
            items = state.items.copy(nativeAd = mapNativeAd(newNativeAd)),
            stateChangesCounter = state.stateChangesCounter + 1L
        )
    }

    /**
     * Sets wasShown only on a loaded MyTarget ad; the timer later sets showEventWasSent, and
     * hideNativeAd resets wasShown without touching showEventWasSent.
     */
    private fun onNativeAdWasShown(state: ProductState): ProductState {
        val oldNativeAd = state.nativeAd ?: return state

        return if (oldNativeAd is ProductState.NativeAd.Loaded.MyTarget) {
            val newNativeAd = oldNativeAd.copy(
                wasShown = true
            )
            state.copy(nativeAd = newNativeAd)
        } else {
            state
        }
    }

    private fun onNativeAdTimerCompleted(state: ProductState): ProductState {
        val oldNativeAd = state.nativeAd ?: return state

        return if (oldNativeAd is ProductState.NativeAd.Loaded.MyTarget) {
            val newNativeAd = oldNativeAd.copy(
                showEventWasSent = true
            )
            state.copy(nativeAd = newNativeAd)
        } else {
            state
        }
    }

    /**
     * Clearing wasShown allows a later WasShown action to mark the same banner shown again.
     */
    private fun hideNativeAd(state: ProductState): ProductState {
        val oldNativeAd = state.nativeAd ?: return state

        return if (oldNativeAd is ProductState.NativeAd.Loaded.MyTarget) {
            val newNativeAd = oldNativeAd.copy(
                wasShown = false
            )
            state.copy(nativeAd = newNativeAd)
        } else {
            state
        }
    }

    /**
     * The when has no else branch, so adding a NativeAd subtype requires a new branch here before
     * the code compiles.
     */
    private fun mapNativeAd(nativeAd: ProductState.NativeAd) =
        when (nativeAd) {
            is ProductState.NativeAd.Loading -> ProductState.Items.NativeAd.Loading()
            is ProductState.NativeAd.Loaded.MyTarget -> ProductState.Items.NativeAd.MyTarget(
                mtNativeBannerAd = nativeAd.mtNativeBannerAd
            )
            is ProductState.NativeAd.Empty -> null
        }

    /**
     * Recomputes the Someone item from productEntity each time, so showing picks up the current
     * delivery info.
     */
    private fun setDeliverySomeoneVisible(
        state: ProductState,
        isShow: Boolean
    ): ProductState {
        val newDeliverySomeone = mapDeliverySomeone(isShow, state)

        return state.copy(
            items = state.items.copy(deliverySomeone = newDeliverySomeone),
            stateChangesCounter = state.stateChangesCounter + 1L
        )
    }

    /**
     * A null autoRenewal clears both the domain value and its item; otherwise the item copies
     * isChecked and both descriptions.
     */
    private fun updateAutoRenewal(
        state: ProductState,
        autoRenewal: ProductState.AutoRenewal?
    ): ProductState {
        if (autoRenewal == null) {
            return state.copy(
                autoRenewal = null,
                items = state.items.copy(autoRenewal = null),
                stateChangesCounter = state.stateChangesCounter + 1L
            )
        }

        return state.copy(
            autoRenewal = autoRenewal,
            items = state.items.copy(
                autoRenewal = ProductState.Items.AutoRenewal(
                    isChecked = autoRenewal.isChecked,
                    description = autoRenewal.description,
                    statusDescription = autoRenewal.statusDescription
                )
            ),
            stateChangesCounter = state.stateChangesCounter + 1L
        )
    }

    /**
     * The item's isChecked comes from autoBoost.isActive, while isEnabled is copied as is.
     */
    private fun updateAutoBoost(
        state: ProductState,
        autoBoost: ProductState.AutoBoost
    ): ProductState {
        return state.copy(
            autoBoost = autoBoost,
            items = state.items.copy(
                autoBoost = ProductState.Items.AutoBoost(
                    isEnabled = autoBoost.isEnabled,
                    isChecked = autoBoost.isActive,
                    status = autoBoost.status,
                    iconUrl = autoBoost.iconUrl
                )
            ),
            stateChangesCounter = state.stateChangesCounter + 1L
        )
    }

    private fun clearAutoBoost(state: ProductState): ProductState {
        return state.copy(
            autoBoost = null,
            items = state.items.copy(autoBoost = null),
            stateChangesCounter = state.stateChangesCounter + 1L
        )
    }

    /**
     * Appends rather than replaces: two Loaded actions in a row yield two ad items, and duplicates
     * are not filtered; the Loading action is what empties the list.
     */
    private fun addSimilarNativeAdItem(
        state: ProductState,
        action: ProductInternalAction.SimilarNativeAd.Load.Loaded.MyTarget
    ): ProductState {
        val events = state.similarNativeAd?.items?.toMutableList() ?: mutableListOf()
        events.add(ProductState.SimilarNativeAd.Item.MyTarget(action.mtMediationNativeAd))

        val newSimilarNativeAd = ProductState.SimilarNativeAd(items = events)
        return state.copy(
            similarNativeAd = newSimilarNativeAd,
            items = state.items.copy(similarNativeAd = mapSimilarNativeAd(newSimilarNativeAd)),
            stateChangesCounter = state.stateChangesCounter + 1L
        )
    }

    private fun clearSimilarNativeAd(state: ProductState): ProductState {
        val newSimilarNativeAd = ProductState.SimilarNativeAd(items = emptyList())
        return state.copy(
            similarNativeAd = newSimilarNativeAd,
            items = state.items.copy(similarNativeAd = mapSimilarNativeAd(newSimilarNativeAd)),
            stateChangesCounter = state.stateChangesCounter + 1L
        )
    }

    /**
     * Example: isSold true with a reserved soldMode counts as available, while blocked or deleted
     * is always unavailable.
     */
    private fun isUnavailable(it: Product) =
        (it.isSold && !it.soldMode.isReserved()) || it.isBlocked || it.isDeleted

    /**
     * Both null and Empty give a null item; the close button is shown only when adChoices has at
     * least one option.
     */
    private fun mapCreditButton(creditButton: ProductState.CreditButton?) =
        when (creditButton) {
            is ProductState.CreditButton.Loading -> ProductState.Items.CreditButton.Loading()
            is ProductState.CreditButton.Loaded -> {
                val data = creditButton.creditButtonData
                val title = data.title
                val text = data.description
                val image = data.image
                val isCloseButtonVisible = data.adChoices?.options?.isNotEmpty() ?: false
                ProductState.Items.CreditButton.Loaded(
                    title = title,
                    description = text,
                    image = image,
                    hasAdChoiceOptions = isCloseButtonVisible
                )
            }
            is ProductState.CreditButton.Empty -> null
            null -> null
        }

    /**
     * Only shown on someone else's proposal-type product that has no response to the request yet.
     */
    private fun mapServiceRequest(
        isMyProduct: Boolean,
        product: Product
    ) = if (isMyProduct) {
        null
    } else if (ProductEntity.isProposal(product.type) && !product.hasResponseToRequest()) {
        ProductState.Items.ServiceRequest()
    } else {
        null
    }

    /**
     * Returns null when the product is not the user's, delivery is not visible, or deliveryTexts
     * is null. Otherwise a blocked product gets the not-available title and isChecked null, an
     * enabled one gets isChecked true, and the rest get isChecked false. Blocked and disabled
     * share the blocked icon and the disabled link.
     */
    private fun mapDeliveryOwn(
        isMyProduct: Boolean,
        productEntity: ProductEntity
    ) = if (!isMyProduct) {
        null
    } else if (!productEntity.isDeliveryVisible) {
        null
    } else {
        val deliveryTexts = productEntity.deliveryTexts
        if (deliveryTexts == null) {
            null
        } else {
            if (productEntity.isDeliveryBlock) {
                ProductState.Items.Delivery.Own(
                    description = deliveryDescriptionTextMapper.mapDeliveryOwnText(deliveryTexts.textDeliveryUnavailable),
                    iconRes = R.drawable.bg_product_delivery_switch_blocked,
                    link = deliveryTexts.linkNameDeliveryDisabled,
                    title = resourceProvider.getString(R.string.delivery_not_available),
                    isChecked = null
                )
            } else if (productEntity.isDeliveryEnabled) {
                ProductState.Items.Delivery.Own(
                    description = deliveryDescriptionTextMapper.mapDeliveryOwnText(deliveryTexts.textDeliveryEnabled),
                    iconRes = R.drawable.bg_product_delivery_switch_active,
                    link = deliveryTexts.linkNameDeliveryEnabled,
                    title = resourceProvider.getString(R.string.youla_delivery),
                    isChecked = true
                )
            } else {
                ProductState.Items.Delivery.Own(
                    description = deliveryDescriptionTextMapper.mapDeliveryOwnText(deliveryTexts.textDeliveryDisabled),
                    iconRes = R.drawable.bg_product_delivery_switch_blocked,
                    link = deliveryTexts.linkNameDeliveryDisabled,
                    title = resourceProvider.getString(R.string.youla_delivery),
                    isChecked = false
                )
            }
        }
    }

    /**
     * Returns null when hidden, when productEntity is missing, or when the title is blank after
     * the ruble-symbol replacement; the badge appears only when isDeliverySale is true.
     */
    private fun mapDeliverySomeone(
        isShow: Boolean,
        productState: ProductState
    ): ProductState.Items.Delivery.Someone? {
        if (!isShow) return null
        val productEntity = productState.productEntity ?: return null
        val noDeliveryTitle = resourceProvider.getString(R.string.roubles_short)
        val rawDeliveryTitle = productEntity.info?.deliveryTitle
        val title = TypeFormatter.replaceCompatRubleSymbol(noDeliveryTitle, rawDeliveryTitle)
        if (title.isNullOrBlank()) return null

        val badgeTitle = resourceProvider.getString(com.selmetec.youla.product.R.string.product_delivery_badge_promo)
        val badge = if (productEntity.info?.isDeliverySale == true) {
            ProductState.Items.Delivery.Badge(
                R.color.yellow,
                badgeTitle
            )
        } else {
            null
        }
        return ProductState.Items.Delivery.Someone(
            link = resourceProvider.getString(R.string.how_works_delivery),
            title = title,
            description = TypeFormatter.replaceCompatRubleSymbol(
                noDeliveryTitle,
                productEntity.info?.deliveryDescription
            ),
            badge = badge
        )
    }

    /**
     * Blank or null descriptions produce no item.
     */
    private fun mapDescription(product: Product): ProductState.Items.Description? {
        val description = product.description
        if (description.isNullOrBlank()) return null
        return ProductState.Items.Description(description)
    }

    /**
     * Example: on the user's own discountable product, discount 0 yields the item, while discount
     * 10 hides it.
     */
    private fun mapMakeDiscount(
        isMyProduct: Boolean,
        product: Product
    ) = if (isMyProduct && product.isDiscountable && product.discount <= 0) {
        ProductState.Items.MakeDiscount(resourceProvider.getString(R.string.make_discount))
    } else {
        null
    }

    /**
     * Unlike isUnavailable, any sold product hides sharing, including a reserved one, and archived
     * does too.
     */
    private fun mapShare(product: Product) =
        if (product.isArchived || product.isBlocked || product.isDeleted || product.isSold) null
        else ProductState.Items.Share()

    /**
     * An empty list gives a null item so the block is removed rather than shown empty.
     */
    private fun mapSimilarNativeAd(
        similarNativeAd: ProductState.SimilarNativeAd
    ): ProductState.Items.SimilarNativeAd? {
        if (similarNativeAd.items.isEmpty()) return null

        val uiItems = similarNativeAd.items.map {
            when (it) {
                is ProductState.SimilarNativeAd.Item.MyTarget -> {
                    ProductState.Items.SimilarNativeAd.Item.MyTarget(
                        mtMediationNativeAd = it.mtMediationNativeAd
                    )
                }
            }
        }

        return ProductState.Items.SimilarNativeAd(items = uiItems)
    }

    /**
     * A null or empty image list gives no cover.
     */
    private fun mapProductCover(product: ProductEntity): ProductState.ProductCover? {
        val images = product.imageList
        return if (images.isNullOrEmpty()) {
            null
        } else {
            ProductState.ProductCover(images = images)
        }
    }

    /**
     * Returns null without product promotions, and also when none pass the visible-status filter.
     * A row is auto-renewal when promotionsList has an entry with the same VAS type. Status 20, 25
     * or 30, or a null timeToFinish, yields full stripes; otherwise a color bar of timeToFinish
     * over duration. Status 50 picks promotion_finished and disables the switch.
     */
    private fun mapPromotions(
        promotionsList: List<ProductState.Promotions.Promotion>?,
        productEntity: ProductEntity?
    ): ProductState.Items.Promotions? {
        val promotions = productEntity?.promotions ?: return null

        val promotionMapList: List<ProductState.Items.Promotions.Promotion> = promotions.filter {
            PromotionContract.STATUS.isVisibleStatus(it)
        }.map { promotionEntity ->
            val promotionVasType = vasIdToVasTypeMapper.map(promotionEntity.promotionType.intId)
            val autoRenewalVasType = promotionsList?.find { promotion ->
                promotion.vasType == promotionVasType
            }

            val isAutoRenewal = autoRenewalVasType != null
            val isProductBought = promotionEntity.status == 50
            val isAutoProlongConfigured = promotionEntity.autoProlong?.canAutoProlong ?: false
            val isAutoRenewalVisible = isAutoProlongConfigured || isAutoRenewal
            val isProductRunning = promotionEntity.status == 30
                || promotionEntity.status == 25
                || promotionEntity.status == 20

            val timeToFinish = promotionEntity.timeToFinish
            val progress: ProductState.Items.Promotions.Promotion.Progress =
                if (isProductRunning || timeToFinish == null) {
                    ProductState.Items.Promotions.Promotion.Progress.Stripes(1, 1)
                } else {
                    val promotionColor = if (isProductBought) {
                        R.color.promotion_finished
                    } else {
                        // Example: duration 100 makes the threshold 28; timeToFinish 30 stays
                        // running and 20 becomes almost finished, unless auto-renewal forces
                        // running.
                        if (isAutoRenewal || timeToFinish >= promotionEntity.duration.times(0.28f)) {
                            R.color.promotion_running
                        } else {
                            R.color.promotion_almost_finished
                        }
                    }

                    // toInt truncates both values, so bars are drawn on whole units.
                    ProductState.Items.Promotions.Promotion.Progress.Color(
                        colorRes = promotionColor,
                        max = promotionEntity.duration.toInt(),
                        progress = timeToFinish.toInt()
                    )
                }

            ProductState.Items.Promotions.Promotion(
                isAutoRenewalChecked = isAutoRenewal,
                isAutoRenewalEnabled = !isProductBought,
                isAutoRenewalVisible = isAutoRenewalVisible,
                isStatusIconVisible = isAutoRenewalVisible && isAutoRenewal,
                progress = progress,
                id = promotionEntity.id,
                status = promotionEntity.statusText,
                title = promotionEntity.promotionType.name,
                iconUrl = promotionEntity.promotionType.iconUrl
            )
        }

        return if (promotionMapList.isEmpty()) null else ProductState.Items.Promotions(promotions = promotionMapList)
    }
}
