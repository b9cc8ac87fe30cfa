/*
 * Extension functions turn each FieldData record into one Field variant. Missing params fall back
 * to fixed defaults, and the defaults differ by variant. Group and section builders hand their
 * nested FieldData lists back to the supplied FieldDataListToFieldListMapper, so nested structures
 * are mapped recursively. Photos, select, select-ext and section builders return null when the
 * data they depend on is absent or empty, and callers must handle that.
 */
package com.selmetec.youla.mapper

import com.selmetec.youla.fielddata.FieldData
import com.selmetec.youla.fielddata.ValueData
import com.selmetec.youla.filters.data.model.Constant
import com.selmetec.youla.filters.data.model.Field
import com.selmetec.youla.models.user.UserEntity
import com.selmetec.youla.base.utils.ktx.orFalse
import com.selmetec.youla.base.utils.ktx.orValue

/**
 * Adds the unit to the name only when params exist and the unit is non-empty. For example, name
 * "Mileage" with unit "km" gives "Mileage, km", while an empty unit leaves just "Mileage".
 * Checkbox, input, price, profile data, text area and year use this label, and the other variants
 * use the raw name.
 */
private fun fieldName(fieldData: FieldData): String {
    return fieldData.params
        ?.takeIf { it.unit.isNotEmpty() }?.let { fieldData.name + ", " + it.unit }
        ?: fieldData.name
}

/**
 * The checkbox always starts unchecked, whatever the source data holds.
 */
internal fun FieldData.toCheckbox(): Field.Checkbox =
    Field.Checkbox(
        id = id,
        slug = slug,
        name = fieldName(fieldData = this),
        isRequired = params?.required ?: false,
        isHidden = params?.isHidden ?: false,
        isChecked = false,
        widget = widget,
        dataType = type
    )

internal fun FieldData.toAddress(): Field.Address =
    Field.Address(
        id = id,
        name = name,
        slug = slug,
        isRequired = params?.required ?: false,
        isHidden = params?.isHidden ?: false,
        dataType = type,
        widget = widget
    )

// A group is built unless the nested field list is present but empty
internal fun FieldData.toGroup(mapper: FieldDataListToFieldListMapper): Field.Group? {
    // A null nested list is not treated as empty here, so it still yields a group and is passed to
    // mapper.map unchanged.
    return if (fieldDataList != null && fieldDataList.isEmpty()) null
    else Field.Group(
        title = name,
        isRequired = params?.required ?: false,
        widget = widget,
        subField = mapper.map(fieldDataList)
    )
}

/**
 * When params are missing, the bounds become Constant.NO_VALUE and maxLength becomes NO_VALUE
 * converted to Int. floatFactor becomes 1 and the mask becomes empty. The caller chooses
 * inputType, so one FieldData can produce inputs of different kinds.
 */
internal fun FieldData.toInput(inputType: String): Field.Input =
    Field.Input(
        id = id,
        slug = slug,
        name = fieldName(fieldData = this),
        isRequired = params?.required ?: false,
        maxLength = params?.maxLength ?: Constant.NO_VALUE.toInt(),
        minValue = params?.minValue ?: Constant.NO_VALUE,
        maxValue = params?.maxValue ?: Constant.NO_VALUE,
        isHidden = params?.isHidden ?: false,
        floatFactor = params?.floatFactor ?: 1,
        mask = params?.mask ?: "",
        dataType = type,
        inputType = inputType,
        widget = widget
    )

/**
 * Returns null when params are missing or have no tags. Otherwise each tag becomes an album titled
 * by the tag's value, with an empty photo list.
 */
internal fun FieldData.toPhotos(): Field.Photos? =
    params
        ?.takeIf { it.tags.isNotEmpty() }
        ?.let { params ->
            Field.Photos(
                slug = slug,
                name = name,
                photos = params.tags.map {
                    Field.Photos.Album(
                        title = it.value,
                        tag = it.tag,
                        photos = emptyList()
                    )
                },
                dataType = type,
                isHidden = this.params?.isHidden ?: false,
                order = order,
                widget = widget
            )

        }

/**
 * Unlike the input builder, missing bounds here default to the open range 0 to Long.MAX_VALUE.
 */
internal fun FieldData.toPrice(): Field.Price =
    Field.Price(
        id = id,
        slug = slug,
        name = fieldName(fieldData = this),
        isRequired = params?.required ?: false,
        isHidden = params?.isHidden ?: false,
        min = params?.minValue ?: 0L,
        max = params?.maxValue ?: Long.MAX_VALUE,
        floatFactor = params?.floatFactor ?: 1,
        dataType = type,
        widget = widget
    )

internal fun FieldData.toProfileData(user: UserEntity): Field.ProfileData {
    val dataSource = params?.dataSource
    val userName = user.name
    val userLastName = user.lastName

    // The params dataSource decides which user property fills the content.
    val content: String = when (dataSource) {
        Constant.DATA_SOURCE_USER_NAME -> {
            // The name is shown as last name plus first initial, e.g. lastName "Doe" and name
            // "Ann" give "Doe A.". Either part missing, or an empty first name, gives empty
            // content.
            if (!userName.isNullOrEmpty() && userLastName != null) {
                "$userLastName ${userName.first()}."
            } else {
                ""
            }
        }
        // The phone source uses the user's phone, or an empty string when it is null. Any other
        // dataSource gives empty content.
        Constant.DATA_SOURCE_USER_PHONE -> user.phone.orEmpty()
        else -> ""
    }

    // Only the phone source gets a mask, and every other source gets an empty one.
    val mask: String = if (params?.dataSource == Constant.DATA_SOURCE_USER_PHONE) Constant.MASK_USER_PHONE
    else ""

    return Field.ProfileData(
        id = id,
        slug = slug,
        name = fieldName(this),
        isRequired = params?.required ?: false,
        isHidden = params?.isHidden ?: false,
        dataType = type,
        widget = widget,
        content = content,
        mask = mask
    )
}

/**
 * The minimum defaults to NO_VALUE, but the maximum defaults to Long.MAX_VALUE. A null slug
 * becomes an empty string.
 */
internal fun FieldData.toRangeInt(): Field.RangeInt =
    Field.RangeInt(
        id = id,
        slug = slug ?: "",
        name = name,
        minValue = params?.minValue ?: Constant.NO_VALUE,
        maxValue = params?.maxValue.orValue(Long.MAX_VALUE),
        unit = params?.unit ?: "",
        floatFactor = params?.floatFactor ?: 1,
        dataType = type,
        widget = widget
    )

/**
 * Flattens a section into one list, with a Section header first and then the fields of each child
 * in order. Returns null when the child list is null or empty.
 */
internal fun FieldData.toSectionFields(mapper: FieldDataListToFieldListMapper): List<Field>? {
    if (fieldDataList == null || fieldDataList.isEmpty()) return null
    val result = mutableListOf<Field>()
    result.add(
        Field.Section(
            id = id,
            slug = slug ?: "",
            name = name,
            isHidden = params?.isHidden.orFalse(),
            widget = widget
        )
    )
    fieldDataList.forEach {
        // Each child is mapped on its own as a one-element list, and children that map to nothing
        // are skipped. For example, children [a, b] where b maps to nothing give [Section, fields
        // of a].
        val fields = mapper.map(listOf(it))
        if (fields.isNotEmpty()) {
            result.addAll(fields)
        }
    }
    return result
}

/**
 * Returns null unless there is at least one value. The values are converted and then ordered with
 * Field.Select.Value.COMPARATOR, so their source order is not kept.
 */
internal fun FieldData.toSelect(): Field.Select? =
    this
        .takeIf { it.valueDataList != null && it.valueDataList.isNotEmpty() }
        ?.let { data ->
            Field.Select(
                id = data.id,
                slug = data.slug ?: "",
                name = data.name,
                isRequired = data.params?.required.orFalse(),
                unit = data.params?.unit ?: "",
                isMultiSelect = data.params?.isMultiselect.orFalse(),
                isFilterable = data.params?.filterable.orFalse(),
                isHidden = data.params?.hidden.orFalse(),
                isReloadOnSelect = data.params?.reloadOnSelect.orFalse(),
                dependenceSlug = data.params?.dependentSlug ?: "",
                widget = data.widget,
                values = data.valueDataList.map { it.toSelectValue() }.sortedWith(Field.Select.Value.COMPARATOR)
            )
        }

/**
 * Built only when params carry a requestUrl, and that URL is passed on as given.
 */
internal fun FieldData.toSelectExt(): Field.SelectExt? =
    params
        ?.requestUrl
        ?.let { url ->
            Field.SelectExt(
                requestUrl = url,
                id = id,
                slug = slug,
                name = name,
                isRequired = params?.required.orFalse(),
                isMultiSelect = params?.isMultiselect.orFalse(),
                isHidden = params?.isHidden.orFalse(),
                widget = widget,
                dataType = type,
                values = valueDataList.map { it.toSelectValue() }.sortedWith(Field.Select.Value.COMPARATOR)
            )
        }

/**
 * The `!!` throws NullPointerException when a value has no id. Missing text and icon URL become
 * empty strings.
 */
private fun ValueData.toSelectValue() =
    Field.Select.Value(
        id = id!!,
        value = value ?: "",
        iconUrl = iconUrl ?: "",
        order = order
    )

/**
 * When params give no maxLength, the limit is Int.MAX_VALUE, which means effectively unlimited.
 */
internal fun FieldData.toTextArea(): Field.TextArea =
    Field.TextArea(
        id = id,
        slug = slug,
        name = fieldName(fieldData = this),
        isRequired = params?.required ?: false,
        isHidden = params?.isHidden ?: false,
        maxLength = params?.maxLength ?: Int.MAX_VALUE,
        widget = widget,
        dataType = type
    )

/**
 * Carries only identity, raw name, required flag, widget and type, with no hidden flag or length
 * limit.
 */
internal fun FieldData.toTextLarge(): Field.TextLarge =
    Field.TextLarge(
        id = id,
        slug = slug,
        name = name,
        isRequired = params?.required ?: false,
        widget = widget,
        dataType = type
    )

internal fun FieldData.toTextSmall(): Field.TextSmall =
    Field.TextSmall(
        id = id,
        slug = slug,
        name = name,
        isRequired = params?.required ?: false,
        widget = widget,
        dataType = type
    )

/**
 * When params are missing, both year bounds become Constant.NO_VALUE. The order value is copied
 * through.
 */
internal fun FieldData.toYear(): Field.Year =
    Field.Year(
        id = id,
        slug = slug,
        name = fieldName(fieldData = this),
        isRequired = params?.required ?: false,
        isHidden = params?.isHidden ?: false,
        order = order,
        min = params?.minValue ?: Constant.NO_VALUE,
        max = params?.maxValue ?: Constant.NO_VALUE,
        dataType = type,
        widget = widget
    )
