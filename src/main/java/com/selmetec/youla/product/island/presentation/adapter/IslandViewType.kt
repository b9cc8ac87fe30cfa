/*
 * Holds the view-type ids of the island product list as @JvmField static fields, so Java reads
 * them without getters. The values are not compile-time constants: each comes from
 * CounterID.getNext() when the object is first initialised, in declaration order, so code should
 * compare against these fields and never against literal numbers.
 */
package com.selmetec.youla.product.island.presentation.adapter

import com.selmetec.youla.utils.CounterID

/**
 * View types of the product island list. Each is drawn from CounterID, so none clashes with the
 * view types of other lists.
 */
object IslandViewType {
    /**
     * Because these are runtime vals rather than const, Java switch cases cannot use them;
     * comparisons go through if chains or a Kotlin when, which accepts non-constant branch values.
     */
    @JvmField val SHIMMER_TITLE: Int = CounterID.getNext()
    @JvmField val PRODUCT_CARD_SHIMMER: Int = CounterID.getNext()
    @JvmField val PRODUCT_CARD: Int = CounterID.getNext()
    @JvmField val STUB: Int = CounterID.getNext()
    @JvmField val DELIVERY_FOREIGN: Int = CounterID.getNext()
    @JvmField val DELIVERY_OWN: Int = CounterID.getNext()
    @JvmField val ADDRESS: Int = CounterID.getNext()
    @JvmField val PRICE: Int = CounterID.getNext()
    @JvmField val DESCRIPTION: Int = CounterID.getNext()
    @JvmField val PROMOTION: Int = CounterID.getNext()
    @JvmField val STATISTICS: Int = CounterID.getNext()
    @JvmField val AD_CREDIT: Int = CounterID.getNext()
    @JvmField val AD_SHIMMER: Int = CounterID.getNext()
    @JvmField val AD_NATIVE: Int = CounterID.getNext()
    @JvmField val NATIVE_LIST_AD: Int = CounterID.getNext()
    @JvmField val OWNER: Int = CounterID.getNext()
    @JvmField val ORDER: Int = CounterID.getNext()
    @JvmField val SHARE: Int = CounterID.getNext()
    @JvmField val SUPPORT: Int = CounterID.getNext()
    @JvmField val SEPARATOR: Int = CounterID.getNext()
    @JvmField val SEPARATOR_BIG: Int = CounterID.getNext()
    /**
     * Names such as PRICE, ORDER or PADDING_8 also appear in ProductAdapter.ViewType, but those
     * are separate fields with their own getNext() results, so an item must report the id from the
     * object its adapter registered.
     */
    @JvmField val PADDING_4: Int = CounterID.getNext()
    @JvmField val PADDING_8: Int = CounterID.getNext()
    @JvmField val PADDING_12: Int = CounterID.getNext()
    @JvmField val PADDING_16: Int = CounterID.getNext()
    @JvmField val PADDING_24: Int = CounterID.getNext()
    @JvmField val PORTFOLIO: Int = CounterID.getNext()
    @JvmField val AUTO_RENEWAL: Int = CounterID.getNext()
    @JvmField val BUTTONS: Int = CounterID.getNext()
    @JvmField val BUTTON: Int = CounterID.getNext()
    @JvmField val BUTTONS_DESCRIPTION: Int = CounterID.getNext()
    @JvmField val SERVICE_REQUEST: Int = CounterID.getNext()
    @JvmField val MODERATION_ADDRESS: Int = CounterID.getNext()
    @JvmField val MODERATION: Int = CounterID.getNext()
    @JvmField val DISCOUNT: Int = CounterID.getNext()
    @JvmField val SECTION_TITLE: Int = CounterID.getNext()
    @JvmField val PRODUCT_TABLE: Int = CounterID.getNext()
    @JvmField val PUBLICATION_INFO: Int = CounterID.getNext()
    @JvmField val OWN_PUBLICATION_INFO: Int = CounterID.getNext()
    @JvmField val FIELDS_BUTTON_MORE: Int = CounterID.getNext()
}
