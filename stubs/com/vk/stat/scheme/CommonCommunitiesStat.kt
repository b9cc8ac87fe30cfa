// Stand-in for the maker's generated stat scheme part (com.vk.stat.scheme.CommonCommunitiesStat): the community click event and tab content type the groups scheme names.
package com.vk.stat.scheme

interface CommonCommunitiesStat {
    /** A click inside a community, sent as a groups event payload. */
    class ClickEvent : MobileOfficialAppsGroupsStat.TypeGroupsEventItem.Payload

    /** The opened community section; no caller names a value. */
    enum class TypeTabContentType

    class TypeCommunityReviewSendReviewItem {
        class PersistenceSerializer : SchemeStatStandInSerializer<TypeCommunityReviewSendReviewItem>({ TypeCommunityReviewSendReviewItem() })
    }
    class TypeCommunityReviewShowWindowReviewItem {
        class PersistenceSerializer : SchemeStatStandInSerializer<TypeCommunityReviewShowWindowReviewItem>({ TypeCommunityReviewShowWindowReviewItem() })
    }
}
