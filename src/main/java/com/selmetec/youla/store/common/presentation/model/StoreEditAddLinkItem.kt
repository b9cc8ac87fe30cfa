/*
 * Holds the state of one link row in the store edit form. It covers a destination picked from
 * options, a content part with a status icon, and the field's error or warning. The adapter
 * matches rows by slug and redraws a row when any property differs, because content equality is
 * data-class equality.
 */
package com.selmetec.youla.store.common.presentation.model

import androidx.annotation.DrawableRes

import com.selmetec.youla.domain.model.field.FieldError
import com.selmetec.youla.domain.model.field.hasError
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.store.common.domain.model.StoreOptionEntity
import com.selmetec.youla.store.common.model.PublicationStatus
import com.selmetec.youla.store.domain.models.FieldWarningEntity

data class StoreEditAddLinkItem(
    val slug: String = "",
    val destinationTitle: String = "",
    val isVisibleDestination: Boolean = false,
    val destinationStatus: PublicationStatus = PublicationStatus.GOOD,
    val contentTitle: String = "",
    val isVisibleContent: Boolean = false,
    val contentStatus: PublicationStatus = PublicationStatus.GOOD,
    @DrawableRes val contentIconRes: Int = 0,
    val label: String = "",
    val error: FieldError? = null,
    val warning: FieldWarningEntity? = null,
    val destination: String,
    val options: List<StoreOptionEntity> = emptyList()
) : AdapterItem {

    override fun itemsTheSame(item: AdapterItem): Boolean =
        item is StoreEditAddLinkItem && this.slug == item.slug

    override fun contentsTheSame(item: AdapterItem): Boolean =
        item is StoreEditAddLinkItem && this == item

    override fun shouldCompareContents(): Boolean = super.shouldCompareContents()

    /**
     * Status indicators are hidden only for GOOD, so both ERROR and WARNING show them.
     */
    val isVisibleContentStatus: Boolean get() = contentStatus != PublicationStatus.GOOD
    val isVisibleDestinationStatus: Boolean get() = destinationStatus != PublicationStatus.GOOD

    /**
     * True when the error reports hasError, or when any warning is present regardless of its
     * contents. A non-null error whose hasError is false does not count.
     */
    val hasModerationReason: Boolean get() = ((error != null && error.hasError()) || warning != null)
}
