/*
 * Converts each WalletRequisitesField kind into a WalletRequisitesItem row: Editable fields become
 * Edit items, and Inn, Region and Type fields become Clickable items. In every mapper, the row's
 * error flag is true exactly when errorValue is not blank, so the default empty string shows no
 * error.
 */
package com.selmetec.youla.wallet.domain

import android.text.InputType
import android.view.inputmethod.EditorInfo
import com.selmetec.youla.utils.ResourceProvider
import com.selmetec.youla.wallet.R
import com.selmetec.youla.wallet.data.models.WalletRegion
import com.selmetec.youla.wallet.data.models.WalletRequisites
import com.selmetec.youla.wallet.data.models.WalletRequisitesField
import com.selmetec.youla.wallet.requisites.fields.WalletRequisitesItem
import javax.inject.Inject

class WalletRequisitesFieldAdapterItemMapper @Inject constructor(
    private val resourceProvider: ResourceProvider
) {

    /**
     * The defaults set maxLength to -1, the IME action to next and a plain text input type. All
     * three are passed to the Edit item unchanged.
     */
    fun mapEditable(
        field: WalletRequisitesField.Editable,
        maxLength: Int = -1,
        editorAction: Int = EditorInfo.IME_ACTION_NEXT,
        inputType: Int = InputType.TYPE_CLASS_TEXT,
        errorValue: String = "",
        isEnabled: Boolean = true
    ): WalletRequisitesItem<*> = WalletRequisitesItem.Edit(
        field.name,
        field.value,
        errorValue,
        field.alias,
        errorValue.isNotBlank(),
        isEnabled,
        maxLength,
        editorAction,
        inputType
    )

    /**
     * Matches the region and type mappers except that its sixth argument is false rather than
     * true.
     */
    fun mapInn(
        field: WalletRequisitesField.Inn,
        errorValue: String = "",
        isEnabled: Boolean
    ): WalletRequisitesItem<*> = WalletRequisitesItem.Clickable(
        field.name,
        field.value,
        errorValue,
        field.alias,
        errorValue.isNotBlank(),
        false,
        isEnabled
    )

    fun mapRegion(
        field: WalletRequisitesField.Region,
        regions: List<WalletRegion>,
        errorValue: String = "",
        isEnabled: Boolean
    ): WalletRequisitesItem<*> = WalletRequisitesItem.Clickable(
        field.name,
        if (field.value.isNotBlank()) {
            // A value that matches no region id shows an empty title.
            regions.find { field.value == it.id }?.title.orEmpty()
        } else {
            // A blank value shows the first region's title. first() throws NoSuchElementException
            // on an empty list, so regions must not be empty here.
            regions.first().title
        },
        errorValue,
        field.alias,
        errorValue.isNotBlank(),
        true,
        isEnabled
    )

    /**
     * Only INDIVIDUAL gets the individual label; every other Type value shows the juridical one.
     */
    fun mapType(
        field: WalletRequisitesField.Type,
        errorValue: String = "",
        isEnabled: Boolean
    ): WalletRequisitesItem<*> = WalletRequisitesItem.Clickable(
        field.name,
        if (field.value == WalletRequisites.Type.INDIVIDUAL) {
            resourceProvider.getString(R.string.wallet_requisites_field_edit_type_individual)
        } else {
            resourceProvider.getString(R.string.wallet_requisites_field_edit_type_juridical)
        },
        errorValue,
        field.alias,
        errorValue.isNotBlank(),
        true,
        isEnabled
    )

}
