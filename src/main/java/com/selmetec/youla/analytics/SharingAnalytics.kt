/*
 * Holds shared category and share-target element strings, plus the sharing tracking contract and
 * its share sources.
 */
package com.selmetec.youla.analytics

//CATEGORIES
const val CATEGORY_MY_PRODUCT = "my_product"
const val CATEGORY_MY_PROFILE = "my_profile"
const val CATEGORY_PROFILE = "profile"
const val CATEGORY_PRODUCT = "product"
//ELEMENTS
const val ELEMENT_FB = "fb"
const val ELEMENT_VK = "vk"
const val ELEMENT_OK = "ok"
const val ELEMENT_OTHER = "other"
const val ELEMENT_SHARE = "share"
const val ELEMENT_COPY = "copy"

interface SharingAnalytics {
    fun clickProfileShare(userId: String)
    fun clickProductShareInToolbar(productId: String)
    fun clickProductShare(element: String, productId: String)
    fun clickMyProductShare(element: String, productId: String)
    fun clickMyProfileShare()
    fun clickMyProfileCopyLink()

    /**
     * ShareSource separates the sharing block from the toolbar menu.
     */
    enum class ShareSource {
        SHARING_BLOCK,
        TOOLBAR_SHARE_MENU
    }
}
