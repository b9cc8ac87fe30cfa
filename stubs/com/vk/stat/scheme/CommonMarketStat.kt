// Stand-in for the maker's generated stat scheme part (com.vk.stat.scheme.CommonMarketStat): the call-to-action button position type the groups scheme names.
package com.vk.stat.scheme

interface CommonMarketStat {
    /** Position of a call-to-action button; no caller names a value. */
    enum class TypeCtaButtonPositionType

    class MarketOrderColorTag {
        class PersistenceSerializer : SchemeStatStandInSerializer<MarketOrderColorTag>({ MarketOrderColorTag() })
    }
    class TypeRatingSendReviewItem {
        class PersistenceSerializer : SchemeStatStandInSerializer<TypeRatingSendReviewItem>({ TypeRatingSendReviewItem() })
    }
    class TypeItemReviewSendReviewItem {
        class PersistenceSerializer : SchemeStatStandInSerializer<TypeItemReviewSendReviewItem>({ TypeItemReviewSendReviewItem() })
    }
}
