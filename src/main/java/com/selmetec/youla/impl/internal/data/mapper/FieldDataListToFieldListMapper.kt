/*
 * Turns server-described form widgets into typed Field models, choosing a converter from each
 * entry's widget string. map walks the input in order and adds zero, one or several fields for
 * each entry. Converters that lack required data return null, and that entry is skipped. Group and
 * section entries pass their children back into the same mapper, so nesting is handled by
 * recursion. Missing params fall back to defaults such as false, empty strings, -1 or a type's
 * maximum value.
 */
package com.selmetec.youla.impl.internal.data.mapper

import com.selmetec.youla.domain.provider.CurrentUserInfoProvider
import com.selmetec.youla.fielddata.FieldData
import com.selmetec.youla.impl.internal.data.model.Field
import javax.inject.Inject
import com.selmetec.youla.base.utils.ktx.orFalse
import com.selmetec.youla.base.utils.ktx.orValue
import com.selmetec.youla.data.model.user.UserEntity
import com.selmetec.youla.fielddata.ValueData

class FieldDataListToFieldListMapper @Inject constructor(
        private val currentUserInfoProvider: CurrentUserInfoProvider
) {
    /**
     * Output order follows input order. Entries with an unknown widget, or whose converter returns
     * null, are dropped, so the result can be shorter than the input, or longer once sections
     * expand.
     */
    fun map(from: List<FieldData>): List<Field> {
        val result = mutableListOf<Field>()
        from.forEach {
            when (it.widget) {
                "input_text" -> result.add(it.toInputField("string"))
                "checkbox" -> result.add(it.toCheckboxField())
                "select_ext" -> it.toSelectExtField()?.let(result::add)
                "select" -> it.toSelectField()?.let(result::add)
                "range_int" -> result.add(it.toRangeIntField())
                "address" -> result.add(it.toAddressField())
                "input_int" -> result.add(it.toInputField("int"))
                "input_float" -> result.add(it.toInputField("float"))
                "images_20" -> toPhotosField(it)?.let(result::add)
                "year", "year_select" -> result.add(it.toYearField())
                "text_large" -> result.add(it.toTextLargeField())
                "price" -> result.add(it.toPriceField())
                "text_small" -> result.add(it.toTextSmallField())
                "description", "text_area" -> result.add(it.toTextAreaField())
                "group" -> it.toGroupField(this)?.let(result::add)
                "profile_data" -> {
                    // The profile field is built only when a current user is known; with no user
                    // the entry is left out.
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

// A section header followed by the fields mapped from its children
internal fun FieldData.toSectionFields(mapper: FieldDataListToFieldListMapper): List<Field>? {
    // A null or empty child list returns null, so an empty section produces no header.
    return this.fieldDataList?.takeIf { it.isNotEmpty() }?.let {
        buildList {
            add(
                Field.Section(
                    id = id,
                    slug = slug ?: "",
                    widget = widget,
                    name = name,
                    isHidden = params?.isHidden.orFalse()
                )
            )
            // Each child goes through the full mapper on its own. Nested groups and sections
            // therefore recurse, and children that map to nothing leave no gap.
            addAll(it.flatMap { fieldData -> mapper.map(listOf(fieldData)) })
        }
    }
}

internal fun FieldData.toAddressField() = Field.Address(
    id = id,
    slug = slug,
    isRequired = params?.required ?: false,
    widget = widget,
    dataType = type,
    name = name,
    isHidden = params?.isHidden ?: false
)

internal fun FieldData.toCheckboxField(): Field.Checkbox = Field.Checkbox(
    id = id,
    slug = slug,
    isRequired = params?.required ?: false,
    widget = widget,
    dataType = type,
    isChecked = false,
    name = fieldNameWithUnit(this),
    isHidden = params?.isHidden ?: false
)

/**
 * Returns null only when the child list is present and empty; otherwise the children are mapped
 * recursively with the same mapper.
 */
internal fun FieldData.toGroupField(mapper: FieldDataListToFieldListMapper): Field.Group? =
    if (fieldDataList?.isEmpty() == true) null
    else Field.Group(
        isRequired = params?.required ?: false,
        widget = widget,
        title = name,
        subField = mapper.map(fieldDataList)
    )

/**
 * inputType comes from the widget branch (string, int or float). Absent limits default to -1, and
 * order comes from floatFactor, defaulting to 1.
 */
internal fun FieldData.toInputField(inputType: String): Field.Input = Field.Input(
    id = id,
    slug = slug,
    isRequired = params?.required ?: false,
    widget = widget,
    order = params?.floatFactor ?: 1,
    dataType = type,
    maxLength = params?.maxLength ?: -1,
    minValue = params?.minValue ?: -1,
    maxValue = params?.maxValue ?: -1,
    mask = params?.mask ?: "",
    name = fieldNameWithUnit(this),
    isHidden = params?.isHidden ?: false,
    inputType = inputType
)

/**
 * Returns null when params are missing or have no tags. Otherwise each tag becomes an empty album
 * titled with the tag's value, in tag order.
 */
internal fun toPhotosField(fieldData: FieldData): Field.Photos? =
    fieldData.params?.takeIf { it.tags.isNotEmpty() }?.let { params ->
        Field.Photos(
            slug = fieldData.slug,
            order = fieldData.order,
            widget = fieldData.widget,
            dataType = fieldData.type,
            name = fieldData.name,
            isHidden = fieldData.params?.isHidden ?: false,
            photos = params.tags.map { tag ->
                Field.Photos.Album(
                    title = tag.value,
                    tag = tag.tag,
                    photos = listOf()
                )
            }
        )
    }

/**
 * Absent bounds leave the range fully open: min falls back to 0 and max to Long.MAX_VALUE.
 */
internal fun FieldData.toPriceField(): Field.Price = Field.Price(
    id = id,
    slug = slug,
    isRequired = params?.required ?: false,
    widget = widget,
    order = params?.floatFactor ?: 1,
    dataType = type,
    min = params?.minValue ?: 0,
    max = params?.maxValue ?: Long.MAX_VALUE,
    isHidden = params?.isHidden ?: false,
    name = fieldNameWithUnit(this)
)

/**
 * Content depends on dataSource. For user_name, a first name Anna with last name Smith gives
 * "Smith A."; an empty first name or a missing last name gives an empty string. For user_phone it
 * is the phone number, or empty. Any other source gives an empty string. The phone mask is set
 * only for user_phone.
 */
internal fun FieldData.toProfileDataField(user: UserEntity): Field.ProfileData =
    Field.ProfileData(
        id = id,
        slug = slug,
        isRequired = params?.required ?: false,
        widget = widget,
        dataType = type,
        name = fieldNameWithUnit(this),
        isHidden = params?.isHidden ?: false,
        content = when (params.dataSource) {
            "user_name" ->
                user.name?.takeIf { it.isNotEmpty() }?.let { name ->
                    user.lastName?.let { family -> "$family ${name.first()}." }.orEmpty()
                }.orEmpty()
            "user_phone" -> user.phone.orEmpty()
            else -> ""
        },
        mask = if (params.dataSource == "user_phone") "+* (***) *** ** **" else ""
    )

/**
 * Unlike most converters here, a missing slug becomes an empty string. minValue defaults to -1 and
 * maxValue to Long.MAX_VALUE.
 */
internal fun FieldData.toRangeIntField(): Field.RangeInt = Field.RangeInt(
    id = id,
    slug = slug ?: "",
    widget = widget,
    order = params?.floatFactor ?: 1,
    dataType = type,
    minValue = params?.minValue ?: -1,
    maxValue = params?.maxValue.orValue(Long.MAX_VALUE),
    name = name,
    unit = params?.unit.orEmpty()
)

/**
 * A missing maxLength leaves the text length unbounded in practice, at Int.MAX_VALUE.
 */
internal fun FieldData.toTextAreaField(): Field.TextArea = Field.TextArea(
    id = id,
    slug = slug,
    isRequired = params?.required ?: false,
    widget = widget,
    dataType = type,
    name = fieldNameWithUnit(this),
    isHidden = params?.isHidden ?: false,
    maxLength = params?.maxLength ?: Int.MAX_VALUE,
)

internal fun FieldData.toTextSmallField(): Field.TextSmall = Field.TextSmall(
    id = id,
    slug = slug,
    isRequired = params?.required ?: false,
    widget = widget,
    dataType = type,
    name = name,
)

internal fun FieldData.toTextLargeField(): Field.TextLarge = Field.TextLarge(
    id = id,
    slug = slug,
    isRequired = params?.required ?: false,
    widget = widget,
    dataType = type,
    name = name,
)

/**
 * Returns null when there are no values, so a select with nothing to choose is dropped. Values are
 * sorted with Field.Select.Value.COMPARATOR, not kept in server order.
 */
internal fun FieldData.toSelectField(): Field.Select? =
    valueDataList?.takeIf { it.isNotEmpty() }?.let { valueDataList ->
        Field.Select(
            id = id,
            slug = slug.orEmpty(),
            isRequired = params?.required.orFalse(),
            widget = widget,
            name = name,
            unit = params?.unit.orEmpty(),
            isMultiSelect = params.isMultiselect.orFalse(),
            isFilterable = params?.filterable.orFalse(),
            isReloadOnSelect = params?.reloadOnSelect.orFalse(),
            isHidden = params?.hidden.orFalse(),
            dependenceSlug = params?.dependentSlug.orEmpty(),
            values = valueDataList.map { valueData -> valueData.toSelectValue() }
                .sortedWith(Field.Select.Value.COMPARATOR)
        )
    }

/**
 * Depends on requestUrl, not on values: without a URL the field is dropped, while an empty value
 * list still produces a field.
 */
internal fun FieldData.toSelectExtField(): Field.SelectExt? =
    params?.requestUrl?.let { url ->
        Field.SelectExt(
            id = id,
            slug = slug,
            isRequired = params?.required ?: false,
            widget = widget,
            dataType = type,
            name = name,
            isMultiSelect = params?.isMultiselect ?: false,
            isHidden = params?.isHidden ?: false,
            requestUrl = url,
            values = valueDataList.map { valueData -> valueData.toSelectValue() }
                .sortedWith(Field.Select.Value.COMPARATOR)
        )
    }

/**
 * A missing text or icon becomes an empty string, so the value model carries no nulls for them.
 */
private fun ValueData.toSelectValue(): Field.Select.Value = Field.Select.Value(
    id = id.toLong(),
    value = value.orEmpty(),
    iconUrl = iconUrl.orEmpty(),
    order = order
)

/**
 * Both bounds default to -1 when params omit them, and the name carries the unit suffix.
 */
internal fun FieldData.toYearField(): Field.Year = Field.Year(
    id = id,
    slug = slug,
    order = order,
    isRequired = params?.required ?: false,
    widget = widget,
    dataType = type,
    name = fieldNameWithUnit(this),
    isHidden = params?.isHidden ?: false,
    min = params?.minValue ?: -1,
    max = params?.maxValue ?: -1
)

/**
 * Adds the unit after a comma: name Mileage with unit km gives "Mileage, km". An empty unit or
 * missing params leave the name unchanged.
 */
private fun fieldNameWithUnit(fieldData: FieldData): String =
   fieldData.params?.let { params ->
       if (params.unit.isNotEmpty()) fieldData.name + ", " + params.unit else fieldData.name
   } ?: fieldData.name
