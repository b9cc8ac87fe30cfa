/*
 * Popup card content; only imageUrl is required, and the text fields default to empty.
 */
package com.selmetec.youla.payment_services.models.domain

class PopupCardData(
    val imageUrl: String?,
    val promoImageUrl: String = "",
    val title: String = "",
    val message: String = "",
    val hasVasIcon: Boolean = false
)
