/*
 * Nine enum values, made Parcelable through the parcelize plugin so one can be written to a
 * Parcel.
 */
package com.selmetec.youla.store.data.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
enum class EditStoreDestination : Parcelable {
    INFO,
    PAGES,
    PAGE,
    BLOCK_CONTACTS,
    BLOCK_TEXT,
    BLOCK_PRODUCT_LIST,
    BLOCK_SINGLE_PRODUCT,
    BLOCK_GALLERY_TEXT,
    MODERATION_ERRORS
}
