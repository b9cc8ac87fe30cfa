/*
 * Data class holding one sale point's listing details, request types, phones and service flags. It
 * also has two mutable properties declared outside the constructor.
 */
package ru.albenix.amru.model

data class SalePoint(
    val salePointId: String,
    val title: String,
    val description: String,
    val url: String,
    val logo: String,
    val hasRequest: Boolean,
    val chatEnabled: Boolean,
    val companyId: Int,
    val saleNew: Boolean,
    val saleUsed: Boolean,
    val alias: String,
    val requestTypes: List<SalePointRequestType>,
    val schedule: List<String>,
    val phones: List<String>,
    val addressCoords: String,
    val address: String,
    val youlaId: String,
    val services: SalePointServices,
    val isWorkTime: Boolean,
    val rating: Int,
    val placementFrom: String,

) {
    /**
     * Declared in the class body, so equals, hashCode, toString and copy ignore it. It starts at
     * zero on every instance.
     */
    var advertCount = 0
    /**
     * copy() builds a new instance, so this resets to true rather than keeping the source's value.
     */
    var withFeedbackCallBlock: Boolean = true
}
