/*
 * Converts a store form field rule and its current state into adapter items for the store edit
 * form. The result is either a link row with destination and content parts, or a text input row.
 * The field name becomes the slug, which the link item uses to match rows when the list is diffed.
 * Hints and length filters are derived from the rule through its extension functions.
 */
package com.selmetec.youla.store.common.presentation.mapper

import com.selmetec.youla.base.design_resources.R
import com.selmetec.youla.domain.model.field.FieldError
import com.selmetec.youla.store.common.domain.model.StoreFieldRuleEntity
import com.selmetec.youla.store.common.domain.model.StoreOptionEntity
import com.selmetec.youla.store.common.domain.model.prepareBottomHint
import com.selmetec.youla.store.common.domain.model.prepareLimitFilter
import com.selmetec.youla.store.common.model.PublicationStatus
import com.selmetec.youla.store.common.presentation.model.StoreEditAddLinkItem
import com.selmetec.youla.store.common.presentation.model.StoreEditEditItem
import com.selmetec.youla.store.domain.models.FieldWarningEntity

import javax.inject.Inject

class StoreEditFormFieldToAdapterItemMapper @Inject constructor() {

    fun mapToStoreEditAddLinkItem(
        field: StoreFieldRuleEntity,
        contentTitle: String,
        error: FieldError?,
        warning: FieldWarningEntity?,
        isContentVisible: Boolean,
        destination: StoreOptionEntity?,
        options: List<StoreOptionEntity>
    ): StoreEditAddLinkItem {
        // An error outranks a warning: with both present the status is ERROR, with only a warning
        // it is WARNING, and with neither it is GOOD. Any status other than GOOD makes the item
        // show its content status.
        val contentStatus = when {
            (error != null) -> PublicationStatus.ERROR
            (warning != null) -> PublicationStatus.WARNING
            else -> PublicationStatus.GOOD
        }
        // The destination part is always marked visible here. Its title and value both come from
        // the chosen option and fall back to empty strings when none is selected.
        // destinationStatus keeps its GOOD default.
        return StoreEditAddLinkItem(
            slug = field.name,
            destinationTitle = destination?.name.orEmpty(),
            isVisibleDestination = true,
            contentTitle = contentTitle,
            isVisibleContent = isContentVisible,
            contentStatus = contentStatus,
            contentIconRes = R.drawable.ic_url_24,
            label = field.label,
            error = error,
            warning = warning,
            destination = destination?.value.orEmpty(),
            options = options
        )
    }

    /**
     * The defaults give a single-line TEXT input, and callers pass linesCount and maxLinesCount
     * for multiline fields. The bottom hint and filters come from the rule via prepareBottomHint
     * and prepareLimitFilter, and the placeholder text comes from placeHolder.
     */
    fun mapToStoreEditEditItem(field: StoreFieldRuleEntity,
                               text: String,
                               error: FieldError?,
                               warning: FieldWarningEntity?,
                               linesCount: Int = 1,
                               maxLinesCount: Int = 1,
                               type: StoreEditEditItem.StoreEditInputType = StoreEditEditItem.StoreEditInputType.TEXT): StoreEditEditItem {
        return StoreEditEditItem(
                slug = field.name,
                error = error,
                warning = warning,
                bottomHint = field.prepareBottomHint(),
                editHint = field.placeHolder,
                label = field.label,
                filters = field.prepareLimitFilter(),
                text = text,
                linesCount = linesCount,
                maxLinesCount = maxLinesCount,
                type = type
        )
    }
}
