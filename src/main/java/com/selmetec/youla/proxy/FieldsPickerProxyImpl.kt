/*
 * Launches a selection screen for a SelectItem field with the caller's request code, then turns
 * the result Intent into a PickResult holding the slug and only the selected values.
 */
package com.selmetec.youla.proxy

import android.app.Activity
import android.content.Intent
import com.selmetec.youla.intent.SelectionIntent
import com.selmetec.youla.intent.YIntent
import com.selmetec.youla.interfaces.FieldItem
import com.selmetec.youla.models.dynamic.SelectItem
import com.selmetec.youla.providers.FieldsItemsLoader
import com.selmetec.youla.providers.FieldsPickerProxy
import javax.inject.Inject

class FieldsPickerProxyImpl @Inject constructor() : FieldsPickerProxy {
    override fun pickSelectItemValues(
        activity: Activity,
        requestCode: Int,
        item: FieldItem,
        presentation: FieldsItemsLoader.Presentation
    ) {
        // Any other FieldItem is ignored, so nothing is launched and no result arrives for that
        // request code.
        if (item is SelectItem) {
            SelectionIntent.fromSelectItem(item)
                .executeForResult(activity, requestCode)
        }
    }

    override fun extractSelectItemValuesPickResult(data: Intent): FieldsPickerProxy.PickResult {
        // Throws if VALUES_LIST is absent or not a List; values not flagged isSelected are
        // dropped.
        @Suppress("UNCHECKED_CAST")
        return FieldsPickerProxy.PickResult(
            data.getStringExtra(YIntent.ExtraKeys.SLUG),
            (data.getSerializableExtra(YIntent.ExtraKeys.VALUES_LIST)
                    as List<SelectItem.Value>
                    ).filter { it.isSelected }
        )
    }
}
