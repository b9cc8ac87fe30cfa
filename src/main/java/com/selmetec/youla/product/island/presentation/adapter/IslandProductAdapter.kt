/*
 * Builds the RecyclerView adapter for the product screen by registering one adapter delegate per
 * IslandViewType key on the delegatesManager inherited from BaseAsyncDifferAdapter, while list
 * diffing comes from the AsyncDifferConfig handed to that base class. Every registration happens
 * in init, so the registry is filled once, before any list is submitted. The constructor
 * dependencies are handed out there: uiEventConsumer goes to the delegates that report user
 * actions back as UIEvents, imageLoader to those that load pictures, and the scroller pair only to
 * the description delegate. The native list ad delegate comes from a factory and is wired to two
 * private extension functions that turn its bind and hide callbacks into
 * IslandProductUiAction.SimilarNativeAdvert events on that same consumer.
 */
package com.selmetec.youla.product.island.presentation.adapter

import androidx.recyclerview.widget.AsyncDifferConfig

import com.selmetec.youla.adverts.api.domain.MtMediationNativeAd
import com.selmetec.youla.adverts.api.presentation.mt.MtNativeAdvertDelegateFactory
import com.selmetec.youla.base.image_loader.api.ImageLoader
import com.selmetec.youla.presentation.adapters.BaseAsyncDifferAdapter
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.presentation.utils.set
import com.selmetec.youla.product.island.presentation.IslandSmoothScrollerDelegate
import com.selmetec.youla.product.island.presentation.adapter.button.IslandProductButtonAdapterDelegate
import com.selmetec.youla.product.island.presentation.adapter.button.IslandProductButtonsAdapterDelegate
import com.selmetec.youla.product.island.presentation.adapter.buttonsdescription.ProductButtonsDescriptionAdapterDelegate
import com.selmetec.youla.product.island.presentation.adapter.description.IslandProductDescriptionAdapterDelegate
import com.selmetec.youla.product.island.presentation.adapter.moderation.ProductModerationAdapterDelegate
import com.selmetec.youla.product.island.presentation.adapter.order.IslandProductOrderAdapterDelegate
import com.selmetec.youla.product.island.presentation.adapter.owner.ProductOwnerAdapterDelegate
import com.selmetec.youla.product.island.presentation.adapter.portfolio.IslandProductPortfolioAdapterDelegate
import com.selmetec.youla.product.island.presentation.adapter.price.ProductPriceAdapterDelegate
import com.selmetec.youla.product.island.presentation.adapter.productcard.IslandProductCardAdapterDelegate
import com.selmetec.youla.product.island.presentation.adapter.productsshimmer.ProductShimmerCardDelegate
import com.selmetec.youla.product.island.presentation.adapter.productsshimmer.ProductShimmerTitleDelegate
import com.selmetec.youla.product.island.presentation.adapter.publicationinfo.OwnProductPublicationInfoAdapterDelegate
import com.selmetec.youla.product.island.presentation.adapter.publicationinfo.ProductPublicationInfoAdapterDelegate
import com.selmetec.youla.product.island.presentation.adapter.sectiontitle.ProductSectionTitleAdapterDelegate
import com.selmetec.youla.product.island.presentation.adapter.share.IslandProductShareAdapterDelegate
import com.selmetec.youla.product.island.presentation.adapter.statistics.ProductStatisticsAdapterDelegate
import com.selmetec.youla.product.island.presentation.adapter.stub.IslandStubAdapterDelegate
import com.selmetec.youla.product.island.presentation.adapter.support.IslandProductSupportAdapterDelegate
import com.selmetec.youla.product.island.presentation.adapter.table.IslandProductTableDelegate
import com.selmetec.youla.product.island.presentation.mvi.IslandProductUiAction
import com.selmetec.youla.product.presentation.adapter.ad_credit.ProductAdCreditAdapterDelegate
import com.selmetec.youla.product.presentation.adapter.ad_native.mt.ProductAdNativeMtAdapterDelegate
import com.selmetec.youla.product.presentation.adapter.ad_shimmer.ProductAdShimmerAdapterDelegate
import com.selmetec.youla.product.presentation.adapter.address.ProductAddressAdapterDelegate
import com.selmetec.youla.product.presentation.adapter.address.ProductModerationAddressAdapterDelegate
import com.selmetec.youla.product.presentation.adapter.auto_renewal.ProductAutoRenewalAdapterDelegate
import com.selmetec.youla.product.presentation.adapter.delivery_foreign.ProductDeliveryForeignAdapterDelegate
import com.selmetec.youla.product.presentation.adapter.delivery_own.ProductDeliveryOwnAdapterDelegate
import com.selmetec.youla.product.presentation.adapter.fields_button_more.ProductFieldsButtonMoreAdapterDelegate
import com.selmetec.youla.product.presentation.adapter.padding12.ProductPadding12AdapterDelegate
import com.selmetec.youla.product.presentation.adapter.padding16.ProductPadding16AdapterDelegate
import com.selmetec.youla.product.presentation.adapter.padding24.ProductPadding24AdapterDelegate
import com.selmetec.youla.product.presentation.adapter.padding4.ProductPadding4AdapterDelegate
import com.selmetec.youla.product.presentation.adapter.padding8.ProductPadding8AdapterDelegate
import com.selmetec.youla.product.presentation.adapter.promotion.ProductPromotionAdapterDelegate
import com.selmetec.youla.product.presentation.adapter.promotion_discount.PromotionDiscountAdapterDelegate
import com.selmetec.youla.product.presentation.adapter.separator.ProductSeparatorAdapterDelegate
import com.selmetec.youla.product.presentation.adapter.separator_big.ProductSeparatorBigAdapterDelegate
import com.selmetec.youla.product.presentation.adapter.service_request.ProductServiceRequestAdapterDelegate

import io.reactivex.functions.Consumer

/**
 * None of the constructor parameters are declared val or var, so none outlive construction; each
 * one is read only inside init, and a new dependency for a delegate must be threaded through this
 * parameter list.
 */
class IslandProductAdapter(
        asyncDifferConfig: AsyncDifferConfig<AdapterItem>,
        imageLoader: ImageLoader,
        scrollerDelegate: IslandSmoothScrollerDelegate,
        startScrollCallback: (Int) -> Unit,
        advertDelegateFactory: MtNativeAdvertDelegateFactory,
        uiEventConsumer: Consumer<UIEvent>,
) : BaseAsyncDifferAdapter(asyncDifferConfig) {

    /**
     * This runs after the BaseAsyncDifferAdapter constructor has finished, which is why the
     * inherited delegatesManager can already be written here; each assignment goes through the
     * imported set operator and is keyed by an IslandViewType constant.
     */
    init {
        delegatesManager[IslandViewType.DELIVERY_FOREIGN] = ProductDeliveryForeignAdapterDelegate(uiEventConsumer)
        delegatesManager[IslandViewType.DELIVERY_OWN] = ProductDeliveryOwnAdapterDelegate(uiEventConsumer)
        delegatesManager[IslandViewType.ADDRESS] = ProductAddressAdapterDelegate(uiEventConsumer)
        delegatesManager[IslandViewType.PRICE] = ProductPriceAdapterDelegate(uiEventConsumer)
        // Of all the delegates, only this one receives scrollerDelegate and startScrollCallback,
        // so any change to those two parameters affects this registration alone.
        delegatesManager[IslandViewType.DESCRIPTION] =
                IslandProductDescriptionAdapterDelegate(uiEventConsumer, scrollerDelegate, startScrollCallback)
        delegatesManager[IslandViewType.PROMOTION] = ProductPromotionAdapterDelegate(uiEventConsumer, imageLoader)
        delegatesManager[IslandViewType.STATISTICS] = ProductStatisticsAdapterDelegate(uiEventConsumer)
        delegatesManager[IslandViewType.AD_CREDIT] = ProductAdCreditAdapterDelegate(uiEventConsumer, imageLoader)
        // The delegates registered here and at the other no-argument lines receive neither
        // uiEventConsumer nor imageLoader from this adapter.
        delegatesManager[IslandViewType.AD_SHIMMER] = ProductAdShimmerAdapterDelegate()
        delegatesManager[IslandViewType.AD_NATIVE] = ProductAdNativeMtAdapterDelegate(uiEventConsumer)
        delegatesManager[IslandViewType.OWNER] = ProductOwnerAdapterDelegate(uiEventConsumer, imageLoader)
        delegatesManager[IslandViewType.ORDER] = IslandProductOrderAdapterDelegate(uiEventConsumer)
        delegatesManager[IslandViewType.SHARE] = IslandProductShareAdapterDelegate(uiEventConsumer)
        delegatesManager[IslandViewType.SUPPORT] = IslandProductSupportAdapterDelegate(uiEventConsumer)
        delegatesManager[IslandViewType.SEPARATOR] = ProductSeparatorAdapterDelegate()
        delegatesManager[IslandViewType.SEPARATOR_BIG] = ProductSeparatorBigAdapterDelegate()
        // The spacing delegates differ only in the key they are registered under; PADDING_4 is
        // registered separately at the end of the block.
        delegatesManager[IslandViewType.PADDING_8] = ProductPadding8AdapterDelegate()
        delegatesManager[IslandViewType.PADDING_12] = ProductPadding12AdapterDelegate()
        delegatesManager[IslandViewType.PADDING_16] = ProductPadding16AdapterDelegate()
        delegatesManager[IslandViewType.PADDING_24] = ProductPadding24AdapterDelegate()
        delegatesManager[IslandViewType.PORTFOLIO] = IslandProductPortfolioAdapterDelegate(uiEventConsumer, imageLoader)
        delegatesManager[IslandViewType.AUTO_RENEWAL] = ProductAutoRenewalAdapterDelegate(uiEventConsumer)
        delegatesManager[IslandViewType.BUTTONS] = IslandProductButtonsAdapterDelegate(uiEventConsumer)
        delegatesManager[IslandViewType.BUTTON] = IslandProductButtonAdapterDelegate(uiEventConsumer)
        delegatesManager[IslandViewType.BUTTONS_DESCRIPTION] = ProductButtonsDescriptionAdapterDelegate()
        delegatesManager[IslandViewType.SERVICE_REQUEST] = ProductServiceRequestAdapterDelegate()
        delegatesManager[IslandViewType.MODERATION_ADDRESS] = ProductModerationAddressAdapterDelegate()
        delegatesManager[IslandViewType.DISCOUNT] = PromotionDiscountAdapterDelegate(uiEventConsumer, imageLoader)
        delegatesManager[IslandViewType.SECTION_TITLE] = ProductSectionTitleAdapterDelegate()
        delegatesManager[IslandViewType.PRODUCT_TABLE] = IslandProductTableDelegate()
        delegatesManager[IslandViewType.PUBLICATION_INFO] = ProductPublicationInfoAdapterDelegate()
        delegatesManager[IslandViewType.OWN_PUBLICATION_INFO] = OwnProductPublicationInfoAdapterDelegate()
        delegatesManager[IslandViewType.FIELDS_BUTTON_MORE] = ProductFieldsButtonMoreAdapterDelegate(uiEventConsumer)
        delegatesManager[IslandViewType.MODERATION] = ProductModerationAdapterDelegate(uiEventConsumer)
        delegatesManager[IslandViewType.PRODUCT_CARD] = IslandProductCardAdapterDelegate(uiEventConsumer, imageLoader)
        delegatesManager[IslandViewType.STUB] = IslandStubAdapterDelegate()
        delegatesManager[IslandViewType.PRODUCT_CARD_SHIMMER] = ProductShimmerCardDelegate()
        delegatesManager[IslandViewType.SHIMMER_TITLE] = ProductShimmerTitleDelegate()
        // Both callbacks are function references bound to uiEventConsumer, so whenever the
        // factory-built delegate invokes them, the resulting actions land in the same consumer
        // that the other delegates use. Their shapes, (String, Any?) and (Int,
        // MtMediationNativeAd), must match what create accepts.
        delegatesManager[IslandViewType.NATIVE_LIST_AD] =
                advertDelegateFactory.create(
                        uiEventConsumer::onSimilarNativeAdvertBind,
                        uiEventConsumer::onSimilarNativeAdvertHidden)


        delegatesManager[IslandViewType.PADDING_4] = ProductPadding4AdapterDelegate()

    }
}

/**
 * Forwards a bind as a Bind action; a non-null slotId is passed through unchanged.
 */
private fun Consumer<UIEvent>.onSimilarNativeAdvertBind(analyticsBannerType: String, slotId: Any?) {
    // The Elvis return leaves the function before accept runs, so a bind reported with a null
    // slotId sends no event at all; for example, ("banner", null) emits nothing, while ("banner",
    // 7) emits Bind("banner", 7).
    accept(IslandProductUiAction.SimilarNativeAdvert.Bind(analyticsBannerType, slotId ?: return))
}
/**
 * Unlike bind, hide has no null filter: every call is forwarded with its position and advert
 * unchanged.
 */
private fun Consumer<UIEvent>.onSimilarNativeAdvertHidden(position: Int, advert: MtMediationNativeAd) {
    accept(IslandProductUiAction.SimilarNativeAdvert.Hide(position, advert))
}
