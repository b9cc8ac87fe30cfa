/*
 * Parcelable bundle of the inputs for a details screen: texts, detail rows, image URLs, preview
 * card styling and animation, buy-button style and text, and an optional offer.
 */
package com.selmetec.youla.models.presentation

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class VasDetailsInitData(
    val title: String,
    val description: String,
    val duration: String?,
    val detailsRows: List<VasDetailsRowItem>,
    val type: String,
    val hasBorder: Boolean,
    val productImagesUrls: List<String>,
    val iconPromotionUrl: String,
    val imageWrapperCardRes: Int,
    val animations: PreviewCardAnimation,
    val previewCardPosition: PreviewCardPosition,
    val isButtonBuyStyle: Boolean,
    val buttonBuyText: String,
    val offerItem: VasOfferItem?
) : Parcelable
