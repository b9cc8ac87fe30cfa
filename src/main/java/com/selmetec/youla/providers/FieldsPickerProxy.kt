/*
 * Starts a picker for a select field's values with a request code, then reads the picked slug and
 * values back from the result Intent.
 */
package com.selmetec.youla.providers

import android.app.Activity
import android.content.Intent

import com.selmetec.youla.interfaces.FieldItem
import com.selmetec.youla.domain.model.field.FieldItemValue

interface FieldsPickerProxy {
    fun pickSelectItemValues(
            activity: Activity,
            requestCode: Int,
            item: FieldItem,
            presentation: FieldsItemsLoader.Presentation
    )

    fun extractSelectItemValuesPickResult(data: Intent): PickResult

    /**
     * slug may be null, and values keeps the list that was passed in.
     */
    class PickResult(
            val slug: String?,
            values: List<FieldItemValue>
    ){
        val values = values
    }
}
