/*
 * Converts field descriptions into filter fields by their widget string, keeping input order. Each
 * entry yields no field, one field or, for sections, several. Group and section conversions
 * receive this mapper itself.
 */
package com.selmetec.youla.mapper

import com.selmetec.youla.auth.toUserEntity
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
            // Widgets not listed are dropped silently, and conversions returning null add nothing.
            // Some widgets share a conversion: description and text_area both become text areas,
            // and year_select and year both become years. The three input widgets differ only in
            // data type. profile_data is added only while the account manager has a user.
            when (it.widget) {
                "text_large" -> out.add(it.toTextLarge())
                "text_small" -> out.add(it.toTextSmall())
                "description" -> out.add(it.toTextArea())
                "year_select" -> out.add(it.toYear())
                "select_ext" -> it.toSelectExt()?.let { selectExt -> out.add(selectExt) }
                "address" -> out.add(it.toAddress())
                "text_area" -> out.add(it.toTextArea())
                "select" -> it.toSelect()?.let { select -> out.add(select) }
                "images_20" -> it.toPhotos()?.let { photos -> out.add(photos) }
                "range_int" -> out.add(it.toRangeInt())
                "year" -> out.add(it.toYear())
                "input_int" -> out.add(it.toInput(Constant.WIDGET_DATA_TYPE_INT))
                "input_float" -> out.add(it.toInput(Constant.WIDGET_DATA_TYPE_FLOAT))
                "input_text" -> out.add(it.toInput(Constant.WIDGET_DATA_TYPE_STRING))
                "checkbox" -> out.add(it.toCheckbox())
                "group" -> it.toGroup(this)?.let { group -> out.add(group) }
                "section" -> it.toSectionFields(this)?.let { fields -> out.addAll(fields) }
                "profile_data" -> accountManager.user?.let { user ->
                    it.toProfileData(user.toUserEntity())?.let { profileData -> out.add(profileData) }
                }
                "price" -> out.add(it.toPrice())
            }
        }
        return out
    }
}
