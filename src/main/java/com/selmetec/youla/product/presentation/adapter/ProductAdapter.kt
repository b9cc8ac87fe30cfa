/*
 * Registers one delegate for each row kind of the product page in delegatesManager, keyed by the
 * ids in ViewType, on top of the diffing base adapter built from asyncDifferConfig. All wiring
 * happens once in init from the constructor arguments, none of which is declared as a property of
 * this class. Delegates built with uiEventConsumer report to it directly, while the
 * similar-product tiles report into the inherited processor, which init subscribes to that same
 * consumer. Delegates built with no arguments receive no event sink from here.
 */
package com.selmetec.youla.product.presentation.adapter

import androidx.recyclerview.widget.AsyncDifferConfig
import com.selmetec.youla.adverts.api.presentation.mt.MtNativeAdvertDelegateFactory
import com.selmetec.youla.base.image_loader.api.ImageLoader
import com.selmetec.youla.presentation.adapters.BaseAsyncDifferAdapter
import com.selmetec.youla.presentation.adapters.product.delegate.ProductTileDelegate
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.presentation.utils.set
import com.selmetec.youla.product.presentation.adapter.ad_credit.ProductAdCreditAdapterDelegate
import com.selmetec.youla.product.presentation.adapter.ad_native.mt.ProductAdNativeMtAdapterDelegate
import com.selmetec.youla.product.presentation.adapter.ad_shimmer.ProductAdShimmerAdapterDelegate
import com.selmetec.youla.product.presentation.adapter.address.ProductAddressAdapterDelegate
import com.selmetec.youla.product.presentation.adapter.address.ProductModerationAddressAdapterDelegate
import com.selmetec.youla.product.presentation.adapter.auto_renewal.ProductAutoRenewalAdapterDelegate
import com.selmetec.youla.product.presentation.adapter.button.ProductButtonAdapterDelegate
import com.selmetec.youla.product.presentation.adapter.buttons.ProductButtonsAdapterDelegate
import com.selmetec.youla.product.presentation.adapter.coupons.ProductCouponsAdapterDelegate
import com.selmetec.youla.product.presentation.adapter.coupons.coupon.ProductCouponAdapterDelegate
import com.selmetec.youla.product.presentation.adapter.delivery_foreign.ProductDeliveryForeignAdapterDelegate
import com.selmetec.youla.product.presentation.adapter.delivery_own.ProductDeliveryOwnAdapterDelegate
import com.selmetec.youla.product.presentation.adapter.description.ProductDescriptionAdapterDelegate
import com.selmetec.youla.product.presentation.adapter.fields_button_more.ProductFieldsButtonMoreAdapterDelegate
import com.selmetec.youla.product.presentation.adapter.header.ProductHeaderAdapterDelegate
import com.selmetec.youla.product.presentation.adapter.moderation_text.ProductModerationTextAdapterDelegate
import com.selmetec.youla.product.presentation.adapter.order.ProductOrderAdapterDelegate
import com.selmetec.youla.product.presentation.adapter.padding12.ProductPadding12AdapterDelegate
import com.selmetec.youla.product.presentation.adapter.padding16.ProductPadding16AdapterDelegate
import com.selmetec.youla.product.presentation.adapter.padding16_rounded20_bottom.ProductPadding16Rounded20BottomAdapterDelegate
import com.selmetec.youla.product.presentation.adapter.padding16_rounded20_top.ProductPadding16Rounded20TopAdapterDelegate
import com.selmetec.youla.product.presentation.adapter.padding24.ProductPadding24AdapterDelegate
import com.selmetec.youla.product.presentation.adapter.padding8.ProductPadding8AdapterDelegate
import com.selmetec.youla.product.presentation.adapter.partner_link_button.PartnerLinkButtonDelegate
import com.selmetec.youla.product.presentation.adapter.portfolio_foreign.ProductPortfolioForeignAdapterDelegate
import com.selmetec.youla.product.presentation.adapter.portfolio_own_field.ProductPortfolioOwnFieldAdapterDelegate
import com.selmetec.youla.product.presentation.adapter.portfolio_own_photos.ProductPortfolioOwnPhotosAdapterDelegate
import com.selmetec.youla.product.presentation.adapter.price.ProductPriceAdapterDelegate
import com.selmetec.youla.product.presentation.adapter.profile.ProductProfileAdapterDelegate
import com.selmetec.youla.product.presentation.adapter.promotion.ProductPromotionAdapterDelegate
import com.selmetec.youla.product.presentation.adapter.promotion_discount.PromotionDiscountAdapterDelegate
import com.selmetec.youla.product.presentation.adapter.publication.PublicationStrategyButtonProgressDelegate
import com.selmetec.youla.product.presentation.adapter.publication.PublicationStrategyOfferDelegate
import com.selmetec.youla.product.presentation.adapter.publication.PublicationStrategyTariffInfoDelegate
import com.selmetec.youla.product.presentation.adapter.recommendedgroup.ProductRecommendedGroupsHeaderAdapterDelegate
import com.selmetec.youla.product.presentation.adapter.recommendedgroup.RecommendedGroupAdapterDelegate
import com.selmetec.youla.product.presentation.adapter.separator.ProductSeparatorAdapterDelegate
import com.selmetec.youla.product.presentation.adapter.separator_big.ProductSeparatorBigAdapterDelegate
import com.selmetec.youla.product.presentation.adapter.separator_medium.ProductSeparatorMediumAdapterDelegate
import com.selmetec.youla.product.presentation.adapter.service_request.ProductServiceRequestAdapterDelegate
import com.selmetec.youla.product.presentation.adapter.share.ProductShareAdapterDelegate
import com.selmetec.youla.product.presentation.adapter.similars.header.ProductSimilarsHeaderAdapterDelegate
import com.selmetec.youla.product.presentation.adapter.similars.loading.ProductSimilarsLoadingAdapterDelegate
import com.selmetec.youla.product.presentation.adapter.support.ProductSupportAdapterDelegate
import com.selmetec.youla.product.presentation.adapter.table.ProductTableHyperlinkAdapterDelegate
import com.selmetec.youla.product.presentation.adapter.table.ProductTableTextAdapterDelegate
import com.selmetec.youla.promocodes.presentation.PromocodesBackgroundFactory
import com.selmetec.youla.providers.ImageLoaderProvider
import com.selmetec.youla.utils.CounterID
import io.reactivex.functions.Consumer

/**
 * Adapter of the product page (the page before the island one). Each ViewType key gets one delegate;
 * similar products are product tiles whose events go through the adapter's processor to the same
 * uiEventConsumer as every other row. Coupon rows need an ImageLoaderProvider and are registered only
 * when the given imageLoader is one.
 */
class ProductAdapter(
    asyncDifferConfig: AsyncDifferConfig<AdapterItem>,
    uiEventConsumer: Consumer<UIEvent>,
    imageLoader: ImageLoader,
    advertDelegateFactory: MtNativeAdvertDelegateFactory,
    bindSimilarNativeAd: (String, Any?) -> Unit,
) : BaseAsyncDifferAdapter(asyncDifferConfig) {

    object ViewType {
        @JvmField val HEADER: Int = CounterID.getNext()
        @JvmField val PRICE: Int = CounterID.getNext()
        @JvmField val DESCRIPTION: Int = CounterID.getNext()
        @JvmField val DELIVERY_FOREIGN: Int = CounterID.getNext()
        @JvmField val DELIVERY_OWN: Int = CounterID.getNext()
        @JvmField val ADDRESS: Int = CounterID.getNext()
        @JvmField val MODERATION_ADDRESS: Int = CounterID.getNext()
        @JvmField val MODERATION_TEXT: Int = CounterID.getNext()
        @JvmField val PROMOTION: Int = CounterID.getNext()
        @JvmField val PROMOTION_DISCOUNT: Int = CounterID.getNext()
        @JvmField val AD_CREDIT_NATIVE: Int = CounterID.getNext()
        @JvmField val AD_SHIMMER: Int = CounterID.getNext()
        @JvmField val AD_NATIVE_MT: Int = CounterID.getNext()
        @JvmField val PROFILE: Int = CounterID.getNext()
        @JvmField val PARTNER_LINK_BUTTON: Int = CounterID.getNext()
        @JvmField val ORDER: Int = CounterID.getNext()
        @JvmField val SHARE: Int = CounterID.getNext()
        @JvmField val SUPPORT: Int = CounterID.getNext()
        @JvmField val SERVICE_REQUEST: Int = CounterID.getNext()
        @JvmField val AUTO_RENEWAL: Int = CounterID.getNext()
        @JvmField val BUTTON: Int = CounterID.getNext()
        @JvmField val BUTTONS: Int = CounterID.getNext()
        @JvmField val FIELDS_BUTTON_MORE: Int = CounterID.getNext()
        @JvmField val PORTFOLIO_FOREIGN: Int = CounterID.getNext()
        @JvmField val PORTFOLIO_OWN_FIELD: Int = CounterID.getNext()
        @JvmField val PORTFOLIO_OWN_PHOTOS: Int = CounterID.getNext()
        @JvmField val TABLE_HYPERLINK: Int = CounterID.getNext()
        @JvmField val TABLE_TEXT: Int = CounterID.getNext()
        @JvmField val RECOMMENDED_GROUP_HEADER: Int = CounterID.getNext()
        @JvmField val RECOMMENDED_GROUP: Int = CounterID.getNext()
        @JvmField val PUBLISH_STRATEGY_OFFER: Int = CounterID.getNext()
        @JvmField val PUBLISH_STRATEGY_TARIFF_INFO: Int = CounterID.getNext()
        @JvmField val PUBLISH_STRATEGY_BUTTON_PROGRESS: Int = CounterID.getNext()
        /**
         * COUPONS and COUPON get a delegate only when the image loader is an ImageLoaderProvider;
         * the ids are reserved either way.
         */
        @JvmField val COUPONS: Int = CounterID.getNext()
        @JvmField val COUPON: Int = CounterID.getNext()
        @JvmField val SEPARATOR: Int = CounterID.getNext()
        @JvmField val SEPARATOR_MEDIUM: Int = CounterID.getNext()
        @JvmField val SEPARATOR_BIG: Int = CounterID.getNext()
        @JvmField val PADDING_8: Int = CounterID.getNext()
        @JvmField val PADDING_12: Int = CounterID.getNext()
        @JvmField val PADDING_16: Int = CounterID.getNext()
        @JvmField val PADDING_24: Int = CounterID.getNext()
        @JvmField val PADDING_16_ROUNDED_20_TOP: Int = CounterID.getNext()
        @JvmField val PADDING_16_ROUNDED_20_BOTTOM: Int = CounterID.getNext()
        @JvmField val SIMILARS_HEADER: Int = CounterID.getNext()
        @JvmField val SIMILARS_LOADING: Int = CounterID.getNext()
        /**
         * SIMILARS_CARD rows are served by ProductTileDelegate, fed by processor, and
         * AD_RB_SIMILAR_CARD rows by a delegate made by advertDelegateFactory; neither is handed
         * uiEventConsumer here.
         */
        @JvmField val SIMILARS_CARD: Int = CounterID.getNext()
        @JvmField val AD_RB_SIMILAR_CARD: Int = CounterID.getNext()
    }

    /**
     * Runs once per adapter instance; all registrations finish before any caller holds the
     * adapter, so they are in place before the first view holder is created.
     */
    init {
        // Similar tiles post into the adapter's processor; it forwards to the page's consumer.
        processor.subscribe(uiEventConsumer)

        // The header, moderation, service-request, table-text, group-header, button-progress,
        // separator, padding and similars header and loading delegates take no constructor
        // arguments, so nothing is wired to them from here.
        delegatesManager[ViewType.HEADER] = ProductHeaderAdapterDelegate()
        // Delegates given uiEventConsumer push UIEvents straight into it; in this init only
        // ProductTileDelegate is given processor instead.
        delegatesManager[ViewType.PRICE] = ProductPriceAdapterDelegate(uiEventConsumer)
        delegatesManager[ViewType.DESCRIPTION] = ProductDescriptionAdapterDelegate(uiEventConsumer)
        delegatesManager[ViewType.DELIVERY_FOREIGN] = ProductDeliveryForeignAdapterDelegate(uiEventConsumer)
        delegatesManager[ViewType.DELIVERY_OWN] = ProductDeliveryOwnAdapterDelegate(uiEventConsumer)
        // ADDRESS takes the consumer but MODERATION_ADDRESS does not; they are separate view types
        // with separate delegates.
        delegatesManager[ViewType.ADDRESS] = ProductAddressAdapterDelegate(uiEventConsumer)
        delegatesManager[ViewType.MODERATION_ADDRESS] = ProductModerationAddressAdapterDelegate()
        delegatesManager[ViewType.MODERATION_TEXT] = ProductModerationTextAdapterDelegate()
        // The one imageLoader instance is shared by every delegate that takes it, from promotions
        // down to similar tiles, so a change in its behaviour reaches all of them together.
        delegatesManager[ViewType.PROMOTION] = ProductPromotionAdapterDelegate(uiEventConsumer, imageLoader)
        delegatesManager[ViewType.PROMOTION_DISCOUNT] = PromotionDiscountAdapterDelegate(uiEventConsumer, imageLoader)
        delegatesManager[ViewType.AD_CREDIT_NATIVE] = ProductAdCreditAdapterDelegate(uiEventConsumer, imageLoader)
        delegatesManager[ViewType.AD_SHIMMER] = ProductAdShimmerAdapterDelegate()
        // The native ad row gets only the consumer; it is separate from the similar-list ad
        // delegate built by advertDelegateFactory at the end.
        delegatesManager[ViewType.AD_NATIVE_MT] = ProductAdNativeMtAdapterDelegate(uiEventConsumer)
        delegatesManager[ViewType.PROFILE] = ProductProfileAdapterDelegate(uiEventConsumer, imageLoader)
        delegatesManager[ViewType.PARTNER_LINK_BUTTON] = PartnerLinkButtonDelegate(uiEventConsumer)
        delegatesManager[ViewType.ORDER] = ProductOrderAdapterDelegate(uiEventConsumer)
        delegatesManager[ViewType.SHARE] = ProductShareAdapterDelegate(uiEventConsumer)
        delegatesManager[ViewType.SUPPORT] = ProductSupportAdapterDelegate(uiEventConsumer)
        delegatesManager[ViewType.SERVICE_REQUEST] = ProductServiceRequestAdapterDelegate()
        delegatesManager[ViewType.AUTO_RENEWAL] = ProductAutoRenewalAdapterDelegate(uiEventConsumer)
        // BUTTON and BUTTONS are two separate ids with separate delegates, each given the
        // consumer; an item must return the matching one.
        delegatesManager[ViewType.BUTTON] = ProductButtonAdapterDelegate(uiEventConsumer)
        delegatesManager[ViewType.BUTTONS] = ProductButtonsAdapterDelegate(uiEventConsumer)
        delegatesManager[ViewType.FIELDS_BUTTON_MORE] = ProductFieldsButtonMoreAdapterDelegate(uiEventConsumer)
        // Both portfolio delegates that take it receive this adapter's own AsyncDifferConfig, so
        // any diffing they run shares its item callback and executors.
        delegatesManager[ViewType.PORTFOLIO_FOREIGN] =
            ProductPortfolioForeignAdapterDelegate(asyncDifferConfig, uiEventConsumer, imageLoader)
        // The own-field portfolio row takes neither the differ config nor the image loader, unlike
        // the two portfolio rows around it.
        delegatesManager[ViewType.PORTFOLIO_OWN_FIELD] = ProductPortfolioOwnFieldAdapterDelegate(uiEventConsumer)
        delegatesManager[ViewType.PORTFOLIO_OWN_PHOTOS] =
            ProductPortfolioOwnPhotosAdapterDelegate(asyncDifferConfig, uiEventConsumer, imageLoader)
        // TABLE_HYPERLINK gets the consumer and TABLE_TEXT does not, so of the two table rows only
        // the hyperlink one is wired to events from here.
        delegatesManager[ViewType.TABLE_HYPERLINK] = ProductTableHyperlinkAdapterDelegate(uiEventConsumer)
        delegatesManager[ViewType.TABLE_TEXT] = ProductTableTextAdapterDelegate()
        delegatesManager[ViewType.RECOMMENDED_GROUP_HEADER] = ProductRecommendedGroupsHeaderAdapterDelegate()
        // Of the recommended-group rows, the header takes no arguments and each group row gets
        // both the consumer and the image loader.
        delegatesManager[ViewType.RECOMMENDED_GROUP] = RecommendedGroupAdapterDelegate(uiEventConsumer, imageLoader)
        // The offer and tariff-info rows take the consumer, while the button-progress row takes
        // nothing.
        delegatesManager[ViewType.PUBLISH_STRATEGY_OFFER] = PublicationStrategyOfferDelegate(uiEventConsumer)
        delegatesManager[ViewType.PUBLISH_STRATEGY_TARIFF_INFO] = PublicationStrategyTariffInfoDelegate(uiEventConsumer)
        delegatesManager[ViewType.PUBLISH_STRATEGY_BUTTON_PROGRESS] = PublicationStrategyButtonProgressDelegate()
        // Inside this check imageLoader is smart-cast to ImageLoaderProvider, the type both coupon
        // delegates need. With any other ImageLoader the two ids stay unregistered, so a list
        // containing coupon items has no delegate for them.
        if (imageLoader is ImageLoaderProvider) {
            // One background factory per adapter, shared by the coupon list and the single-coupon
            // delegate, so both draw backgrounds from the same instance.
            val backgroundFactory = PromocodesBackgroundFactory()
            delegatesManager[ViewType.COUPONS] =
                ProductCouponsAdapterDelegate(uiEventConsumer, imageLoader, backgroundFactory)
            delegatesManager[ViewType.COUPON] =
                ProductCouponAdapterDelegate(uiEventConsumer, imageLoader, backgroundFactory)
        }
        delegatesManager[ViewType.SEPARATOR] = ProductSeparatorAdapterDelegate()
        delegatesManager[ViewType.SEPARATOR_MEDIUM] = ProductSeparatorMediumAdapterDelegate()
        delegatesManager[ViewType.SEPARATOR_BIG] = ProductSeparatorBigAdapterDelegate()
        delegatesManager[ViewType.PADDING_8] = ProductPadding8AdapterDelegate()
        delegatesManager[ViewType.PADDING_12] = ProductPadding12AdapterDelegate()
        delegatesManager[ViewType.PADDING_16] = ProductPadding16AdapterDelegate()
        delegatesManager[ViewType.PADDING_24] = ProductPadding24AdapterDelegate()
        // The two rounded paddings are ids distinct from PADDING_16, each with its own no-argument
        // delegate.
        delegatesManager[ViewType.PADDING_16_ROUNDED_20_TOP] = ProductPadding16Rounded20TopAdapterDelegate()
        delegatesManager[ViewType.PADDING_16_ROUNDED_20_BOTTOM] = ProductPadding16Rounded20BottomAdapterDelegate()
        // The similars header and loading rows take no arguments; only the similar cards below
        // them are wired to events.
        delegatesManager[ViewType.SIMILARS_HEADER] = ProductSimilarsHeaderAdapterDelegate()
        delegatesManager[ViewType.SIMILARS_LOADING] = ProductSimilarsLoadingAdapterDelegate()
        // Tiles get processor, not uiEventConsumer; their events reach the page's consumer only
        // through the subscribe call at the top of init, so removing that call would leave them
        // with no path to it from this adapter.
        delegatesManager[ViewType.SIMILARS_CARD] = ProductTileDelegate(processor, imageLoader)
        // bindSimilarNativeAd is passed through to advertDelegateFactory unchanged; this adapter
        // never calls it, and the returned delegate is registered as is.
        delegatesManager[ViewType.AD_RB_SIMILAR_CARD] = advertDelegateFactory.create(bindSimilarNativeAd)
    }
}
