/*
 * Holds a layout description that Gson reads from JSON and that Android components pass to each
 * other as a Parcelable. Every property is nullable and defaults to null, so a key missing from
 * the payload leaves its field null, and a consumer can tell an unset property from a set one. The
 * nested enums turn integer codes into constants. The JSON carries each code as a name such as "0"
 * or "1", and each constant's value field holds the same number. Aggregate and per-side
 * properties, such as margin and marginTop, are kept as separate fields, and nothing here merges
 * them.
 */
package com.vk.api.generated.yoga.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Parcelize builds the parcel code from the constructor properties, so a new field must be added
 * to this constructor to survive parcelling. Every key is snake_case except minWidth: it reads
 * "minWidth" or "min_width", but Gson writes "minWidth" back. A round trip through JSON therefore
 * changes that one key.
 */
@Parcelize
data class YogaLayoutPropsDto(
    @SerializedName("direction")
    val direction: DirectionDto? = null,
    @SerializedName("flex_direction")
    val flexDirection: FlexDirectionDto? = null,
    @SerializedName("justify_content")
    val justifyContent: JustifyContentDto? = null,
    @SerializedName("align_content")
    val alignContent: YogaAlignDto? = null,
    @SerializedName("align_items")
    val alignItems: YogaAlignDto? = null,
    @SerializedName("align_self")
    val alignSelf: YogaAlignDto? = null,
    @SerializedName("flex_wrap")
    val flexWrap: FlexWrapDto? = null,
    @SerializedName("flex")
    val flex: Float? = null,
    @SerializedName("flex_grow")
    val flexGrow: Float? = null,
    @SerializedName("flex_shrink")
    val flexShrink: Float? = null,
    @SerializedName("flex_basis")
    val flexBasis: YogaValueDto? = null,
    @SerializedName("position_type")
    val positionType: PositionTypeDto? = null,
    @SerializedName("margin")
    val margin: YogaValueDto? = null,
    @SerializedName("margin_horizontal")
    val marginHorizontal: YogaValueDto? = null,
    @SerializedName("margin_vertical")
    val marginVertical: YogaValueDto? = null,
    @SerializedName("margin_top")
    val marginTop: YogaValueDto? = null,
    @SerializedName("margin_bottom")
    val marginBottom: YogaValueDto? = null,
    @SerializedName("margin_left")
    val marginLeft: YogaValueDto? = null,
    @SerializedName("margin_right")
    val marginRight: YogaValueDto? = null,
    @SerializedName("margin_start")
    val marginStart: YogaValueDto? = null,
    @SerializedName("margin_end")
    val marginEnd: YogaValueDto? = null,
    @SerializedName("padding")
    val padding: YogaValueDto? = null,
    @SerializedName("padding_horizontal")
    val paddingHorizontal: YogaValueDto? = null,
    @SerializedName("padding_vertical")
    val paddingVertical: YogaValueDto? = null,
    @SerializedName("padding_top")
    val paddingTop: YogaValueDto? = null,
    @SerializedName("padding_bottom")
    val paddingBottom: YogaValueDto? = null,
    @SerializedName("padding_left")
    val paddingLeft: YogaValueDto? = null,
    @SerializedName("padding_right")
    val paddingRight: YogaValueDto? = null,
    @SerializedName("padding_start")
    val paddingStart: YogaValueDto? = null,
    @SerializedName("padding_end")
    val paddingEnd: YogaValueDto? = null,
    @SerializedName("width")
    val width: YogaValueDto? = null,
    @SerializedName("height")
    val height: YogaValueDto? = null,
    @SerializedName(value = "minWidth", alternate = ["min_width"])
    val minWidth: YogaValueDto? = null,
    @SerializedName("min_height")
    val minHeight: YogaValueDto? = null,
    @SerializedName("max_width")
    val maxWidth: YogaValueDto? = null,
    @SerializedName("max_height")
    val maxHeight: YogaValueDto? = null,
    @SerializedName("aspect_ratio")
    val aspectRatio: Float? = null,
    @SerializedName("border_top_width")
    val borderTopWidth: Float? = null,
    @SerializedName("border_bottom_width")
    val borderBottomWidth: Float? = null,
    @SerializedName("border_start_width")
    val borderStartWidth: Float? = null,
    @SerializedName("border_end_width")
    val borderEndWidth: Float? = null,
    @SerializedName("border_left_width")
    val borderLeftWidth: Float? = null,
    @SerializedName("border_right_width")
    val borderRightWidth: Float? = null,
    @SerializedName("overflow")
    val overflow: OverflowDto? = null,
    @SerializedName("display")
    val display: DisplayDto? = null,
    @SerializedName("top")
    val top: YogaValueDto? = null,
    @SerializedName("right")
    val right: YogaValueDto? = null,
    @SerializedName("bottom")
    val bottom: YogaValueDto? = null,
    @SerializedName("left")
    val left: YogaValueDto? = null,
    @SerializedName("start")
    val start: YogaValueDto? = null,
    @SerializedName("end")
    val end: YogaValueDto? = null
) : Parcelable {
    // In each enum here, the constants are declared in code order, so every constant's ordinal
    // equals its value and its serialized name. Inserting a constant mid-list would break that
    // match. Gson maps a name that matches no constant to a null field rather than failing.
    @Parcelize
    enum class PositionTypeDto(val value: Int) : Parcelable {
        /**
         * For example, "position_type": "2" reads as ABSOLUTE with value 2, and serializing
         * ABSOLUTE writes "2" again.
         */
        @SerializedName("0")
        STATIC(0),

        @SerializedName("1")
        RELATIVE(1),

        @SerializedName("2")
        ABSOLUTE(2)
    }

    // Codes 0 and 1 are the only accepted codes, so a display code of 2 deserializes as null.
    @Parcelize
    enum class DisplayDto(val value: Int) : Parcelable {
        @SerializedName("0")
        FLEX(0),

        @SerializedName("1")
        NONE(1)
    }

    // A direction code of 1 reads as LTR and 2 as RTL. Any other code besides 0 leaves direction
    // null.
    @Parcelize
    enum class DirectionDto(val value: Int) : Parcelable {
        @SerializedName("0")
        INHERIT(0),

        @SerializedName("1")
        LTR(1),

        @SerializedName("2")
        RTL(2)
    }

    // WRAP_REVERSE is code 2 and serializes as the name "2", not as its constant name.
    @Parcelize
    enum class FlexWrapDto(val value: Int) : Parcelable {
        @SerializedName("0")
        NOWRAP(0),

        @SerializedName("1")
        WRAP(1),

        @SerializedName("2")
        WRAP_REVERSE(2)
    }

    // Column directions take the lower codes (0 and 1) and row directions take 2 and 3. A payload
    // that uses any other numbering would read with rows and columns swapped.
    @Parcelize
    enum class FlexDirectionDto(val value: Int) : Parcelable {
        @SerializedName("0")
        COLUMN(0),

        @SerializedName("1")
        COLUMN_REVERSE(1),

        @SerializedName("2")
        ROW(2),

        @SerializedName("3")
        ROW_REVERSE(3)
    }

    // Overflow codes 0 to 2 map in declaration order. A missing or unknown code leaves overflow
    // null.
    @Parcelize
    enum class OverflowDto(val value: Int) : Parcelable {
        @SerializedName("0")
        VISIBLE(0),

        @SerializedName("1")
        HIDDEN(1),

        @SerializedName("2")
        SCROLL(2)
    }

    // This enum has the widest range, with codes 0 through 5. For example, "justify_content": "3"
    // reads as SPACE_BETWEEN with value 3.
    @Parcelize
    enum class JustifyContentDto(val value: Int) : Parcelable {
        @SerializedName("0")
        FLEX_START(0),

        @SerializedName("1")
        CENTER(1),

        @SerializedName("2")
        FLEX_END(2),

        @SerializedName("3")
        SPACE_BETWEEN(3),

        @SerializedName("4")
        SPACE_AROUND(4),

        @SerializedName("5")
        SPACE_EVENLY(5)
    }
}
