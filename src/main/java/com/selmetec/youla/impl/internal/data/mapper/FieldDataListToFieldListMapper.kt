package com.selmetec.youla.impl.internal.data.mapper

import com.selmetec.youla.domain.provider.CurrentUserInfoProvider
import com.selmetec.youla.fielddata.FieldData
import com.selmetec.youla.impl.internal.data.model.Field
import javax.inject.Inject

class FieldDataListToFieldListMapper @Inject constructor(
        private val currentUserInfoProvider: CurrentUserInfoProvider
) {
    /**
     * Output keeps input order. Unknown widgets and converters returning null add nothing, so the
     * list may be empty.
     */
    fun map(from: List<FieldData>): List<Field> {
        val result = mutableListOf<Field>()
        from.forEach {
            // Several widget names share one converter. "group" and "section" receive this mapper
            // for nested data, and a section may add several fields.
            when (it.widget) {
                "input_text" -> result.add(it.toInputField("string"))
                "checkbox" -> result.add(it.toCheckboxField())
                "select_ext" -> it.toSelectExtField()?.let(result::add)
                "select" -> it.toSelectField()?.let(result::add)
                "range_int" -> result.add(it.toRangeIntField())
                "address" -> result.add(it.toAddressField())
                "input_int" -> result.add(it.toInputField("int"))
                "input_float" -> result.add(it.toInputField("float"))
                "images_20" -> it.toPhotosField()?.let(result::add)
                "year", "year_select" -> result.add(it.toYearField())
                "text_large" -> result.add(it.toTextLargeField())
                "price" -> result.add(it.toPriceField())
                "text_small" -> result.add(it.toTextSmallField())
                "description", "text_area" -> result.add(it.toTextAreaField())
                "group" -> it.toGroupField(this)?.let(result::add)
                "profile_data" -> {
                    // Without a current user, profile_data entries are dropped.
                    val user = currentUserInfoProvider.user
                    user?.let { nonNullUser ->
                        it.toProfileDataField(nonNullUser)?.let(result::add)
                    }
                }
                "section" -> it.toSectionFields(this)?.let(result::addAll)
            }
        }
        return result
    }
}
