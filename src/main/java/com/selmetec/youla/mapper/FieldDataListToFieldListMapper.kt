package com.selmetec.youla.mapper

import com.selmetec.youla.fielddata.FieldData
import com.selmetec.youla.filters.data.model.Constant
import com.selmetec.youla.filters.data.model.Field
import com.selmetec.youla.network.YAccountManager
import javax.inject.Inject

class FieldDataListToFieldListMapper @Inject constructor(
        private val accountManager: YAccountManager
) {

    fun map(from: List<FieldData>): List<Field> {
        val out = mutableListOf<Field>()

        from.forEach {
            // Unknown widgets are dropped. "description" and "text_area" both become a text area,
            // and "year_select" and "year" both become a year field. Where a converter returns
            // null, the field is left out. A section is flattened into its fields. Profile data is
            // skipped when there is no user.
            when (it.widget) {
                "text_large" -> out.add(toTextLarge(it))
                "text_small" -> out.add(toTextSmall(it))
                "description" -> out.add(toTextArea(it))
                "year_select" -> out.add(toYear(it))
                "select_ext" -> toSelectExt(it)?.let { selectExt -> out.add(selectExt) }
                "address" -> out.add(toAddress(it))
                "text_area" -> out.add(toTextArea(it))
                "select" -> toSelect(it)?.let { select -> out.add(select) }
                "images_20" -> toPhotos(it)?.let { photos -> out.add(photos) }
                "range_int" -> out.add(toRangeInt(it))
                "year" -> out.add(toYear(it))
                "input_int" -> out.add(toInput(it, Constant.WIDGET_DATA_TYPE_INT))
                "input_float" -> out.add(toInput(it, Constant.WIDGET_DATA_TYPE_FLOAT))
                "input_text" -> out.add(toInput(it, Constant.WIDGET_DATA_TYPE_STRING))
                "checkbox" -> out.add(toCheckbox(it))
                "group" -> toGroup(it, this)?.let { group -> out.add(group) }
                "section" -> toSectionFields(it, this)?.let { fields -> out.addAll(fields) }
                "profile_data" -> accountManager.user?.let { user ->
                    toProfileData(it, user)?.let { profileData -> out.add(profileData) }
                }
                "price" -> out.add(toPrice(it))
            }
        }
        // Output keeps the input order of the fields that were mapped.
        return out
    }
}
