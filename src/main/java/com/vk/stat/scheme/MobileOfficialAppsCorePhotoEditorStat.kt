package com.vk.stat.scheme

import com.vk.stat.sak.scheme.GsonProvider
import a.LengthFilterListFactory
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import kotlin.jvm.Transient

/**
 * Each event kind has its own enum here, and TypePhotoEditorItem holds one nullable field for
 * each. Which of those fields are set for a given event is decided by the callers, not enforced in
 * this file.
 */
interface MobileOfficialAppsCorePhotoEditorStat {

    /**
     * @param cancel_autocorrection Отмена автокоррекции изображения.
     * @param save_autocorrection Сохранение автокоррекции изображения.
     * @param change_autocorrection_value Изменение степени автокоррекции изображения.
     */
    enum class AutocorrectionEvent {
        /**
         * The SerializedName strings are what Gson reads and writes for these constants. Kotlin
         * constant names can be renamed freely, but changing a string changes the wire value. When
         * Gson's default enum adapter meets a string matching no constant, it reads it as null.
         */
        @SerializedName("change_autocorrection_value")
        CHANGE_AUTOCORRECTION_VALUE,

        @SerializedName("cancel_autocorrection")
        CANCEL_AUTOCORRECTION,

        @SerializedName("save_autocorrection")
        SAVE_AUTOCORRECTION
    }

    /**
     * @param cancel_collage Отмена коллажа. Выход без сохранения.
     * @param change_frame_angle_collage Изменение скругления углов ячеек коллажа.
     * @param change_frame_color_collage Изменение цвета границ коллажа.
     * @param change_frame_layout_collage Изменение макета рамки коллажа.
     * @param click_to_add_photo_collage Нажатие на кнопку добавления фото в коллаже.
     * @param click_to_format_collage Нажатие на кнопку "Формат" в коллаже.
     * @param click_to_frame_angle_collage Нажатие на кнопку выбора раздела углов в коллаже.
     * @param click_to_frame_collage Нажатие на кнопку "Рамка" в коллаже.
     * @param click_to_frame_color_collage Нажатие на кнопку выбора раздела цвета в коллаже.
     * @param click_to_frame_layout_collage Нажатие на кнопку выбора раздела макета в коллаже.
     * @param delete_one_photo_collage Удаление фотографии в коллаже.
     * @param replace_one_photo_collage Замена фотографии в коллаже.
     * @param save_collage Сохранение коллажа. Выход с сохранением.
     * @param select_format_collage Выбор формата коллажа.
     * @param select_grid_type_collage Выбор типа сетки коллажа.
     * @param select_one_photo_collage Выбор фотографии коллажа.
     * @param upload_photo_collage Загрузка фотографии коллажа.
     */
    enum class CollageEvent {
        @SerializedName("select_grid_type_collage")
        SELECT_GRID_TYPE_COLLAGE,

        @SerializedName("select_format_collage")
        SELECT_FORMAT_COLLAGE,

        @SerializedName("click_to_format_collage")
        CLICK_TO_FORMAT_COLLAGE,

        @SerializedName("click_to_add_photo_collage")
        CLICK_TO_ADD_PHOTO_COLLAGE,

        @SerializedName("upload_photo_collage")
        UPLOAD_PHOTO_COLLAGE,

        @SerializedName("select_one_photo_collage")
        SELECT_ONE_PHOTO_COLLAGE,

        @SerializedName("delete_one_photo_collage")
        DELETE_ONE_PHOTO_COLLAGE,

        @SerializedName("click_to_frame_collage")
        CLICK_TO_FRAME_COLLAGE,

        @SerializedName("click_to_frame_layout_collage")
        CLICK_TO_FRAME_LAYOUT_COLLAGE,

        @SerializedName("click_to_frame_angle_collage")
        CLICK_TO_FRAME_ANGLE_COLLAGE,

        @SerializedName("click_to_frame_color_collage")
        CLICK_TO_FRAME_COLOR_COLLAGE,

        @SerializedName("change_frame_layout_collage")
        CHANGE_FRAME_LAYOUT_COLLAGE,

        @SerializedName("change_frame_angle_collage")
        CHANGE_FRAME_ANGLE_COLLAGE,

        @SerializedName("change_frame_color_collage")
        CHANGE_FRAME_COLOR_COLLAGE,

        @SerializedName("replace_one_photo_collage")
        REPLACE_ONE_PHOTO_COLLAGE,

        @SerializedName("cancel_collage")
        CANCEL_COLLAGE,

        @SerializedName("save_collage")
        SAVE_COLLAGE
    }

    /**
     * @param change_crop_mode Изменение режима кадрирования изображения из списка доступных.
     * @param change_size Изменение размера рамки кадрирования.
     * @param change_angle Изменение угла поворота изображения.
     * @param rotate Поворот изображения.
     * @param reflect Отзеркаливание изображения.
     * @param clear_crop Очистка изменений кадрирования.
     * @param save_crop Сохранение кадрирования изображения.
     * @param cancel_crop Отмена кадрирования.
     * @param navigate Перемещение изображения под рамкой кадрирования.
     * @param zoom Увеличение размера изображения под рамкой кадрирования.
     * @param unzoom Уменьшение размера изображения под рамкой кадрирования.
     */
    enum class CropEvent {
        @SerializedName("change_crop_mode")
        CHANGE_CROP_MODE,

        @SerializedName("navigate")
        NAVIGATE,

        @SerializedName("zoom")
        ZOOM,

        @SerializedName("unzoom")
        UNZOOM,

        @SerializedName("change_size")
        CHANGE_SIZE,

        @SerializedName("change_angle")
        CHANGE_ANGLE,

        @SerializedName("rotate")
        ROTATE,

        @SerializedName("save_crop")
        SAVE_CROP,

        @SerializedName("cancel_crop")
        CANCEL_CROP,

        @SerializedName("reflect")
        REFLECT,

        @SerializedName("clear_crop")
        CLEAR_CROP
    }

    /**
     * @param click_to_autocorrection Нажатие на кнопку "Автокоррекция".
     * @param click_to_collage Нажатие на кнопку "Коллаж".
     * @param click_to_crop Нажатие на кнопку "Кадрирование".
     * @param click_to_filter Нажатие на кнопку "Фильтры".
     * @param click_to_graffity Нажатие на кнопку "Рисунок".
     * @param click_to_markup Нажатие на кнопку "Разрисовать".
     * @param click_to_photo_correction Нажатие на кнопку "Быстрая коррекция".
     * @param click_to_sticker Нажатие на кнопку "Стикеры".
     * @param click_to_text Нажатие на кнопку "Текст".
     * @param open_editor Открытие редактора.
     * @param redo Возврат последнего действия.
     * @param save Сохранение.
     * @param undo Отмена последнего действия.
     * @param save_photo Сохранение фото.
     * @param click_to_upgrade Апгрейд
     */
    enum class EditorEvent {
        @SerializedName("open_editor")
        OPEN_EDITOR,

        @SerializedName("click_to_crop")
        CLICK_TO_CROP,

        @SerializedName("click_to_autocorrection")
        CLICK_TO_AUTOCORRECTION,

        @SerializedName("click_to_filter")
        CLICK_TO_FILTER,

        @SerializedName("click_to_collage")
        CLICK_TO_COLLAGE,

        @SerializedName("click_to_text")
        CLICK_TO_TEXT,

        @SerializedName("click_to_sticker")
        CLICK_TO_STICKER,

        @SerializedName("click_to_markup")
        CLICK_TO_MARKUP,

        @SerializedName("click_to_graffity")
        CLICK_TO_GRAFFITY,

        @SerializedName("click_to_photo_correction")
        CLICK_TO_PHOTO_CORRECTION,

        @SerializedName("click_to_upgrade")
        CLICK_TO_UPGRADE,

        @SerializedName("undo")
        UNDO,

        @SerializedName("redo")
        REDO,

        @SerializedName("save")
        SAVE,

        @SerializedName("save_photo")
        SAVE_PHOTO
    }

    /**
     * @param add_filter Нажатие на кнопку добавить фильтр.
     * @param change_filter_value Изменение значения фильтра.
     * @param cancel_filter Отмена фильтра.
     * @param save_filter Сохранение фильтра.
     */
    enum class FilterEvent {
        @SerializedName("add_filter")
        ADD_FILTER,

        @SerializedName("change_filter_value")
        CHANGE_FILTER_VALUE,

        @SerializedName("cancel_filter")
        CANCEL_FILTER,

        @SerializedName("save_filter")
        SAVE_FILTER
    }

    /**
     * @param add_graffity Добавлена запись.
     * @param save_graffity Сохранена запись.
     */
    enum class GraffityEvent {
        @SerializedName("add_graffity")
        ADD_GRAFFITY,

        @SerializedName("save_graffity")
        SAVE_GRAFFITY
    }

    /**
     * @param add_text Добавлен текст.
     * @param save_text Сохранен текст.
     * @param edit_text Отредактирован текст.
     */
    enum class TextEvent {
        @SerializedName("add_text")
        ADD_TEXT,

        @SerializedName("save_text")
        SAVE_TEXT,

        @SerializedName("edit_text")
        EDIT_TEXT
    }

    /**
     * @param is_cropped Флаг, обозначающий что проводилось кадрирование изображения. Возможные значения: true - кадрировано false - не кадрировано
     * @param is_rotated Флаг, обозначающий что изменялся угол поворота изображения. Возможные значения: true - значение угла изменено false - значение угла не изменено.
     * @param is_zoomed Флаг, обозначающий что изменялось значение зума. Возможные значения: true - значение зума изменено false - значение зума не изменено.
     * @param rotation Значение угла поворота изображения.
     * @param zoom_value Значение уровня приближения к изображению.
     * @param is_autocorrected Флаг, обозначающий что проводилась автокоррекция изображения. Возможные значения: true - значение автокоррекции изменено false - значение автокоррекции не изменено.
     * @param autocorrection_value Значение параметра автокоррекции.
     * @param has_filter Флаг, обозначающий что использовался фильтр. Возможные значения: true - фильтр использован false - не использован.
     * @param filter Выбранный фильтр изображения.
     * @param filter_value Значение параметра фильтра.
     * @param ratio Соотношение сторон кадра изображения.
     * @param collage_grid Идентификатор выбранной сетки макета.
     * @param has_text Были ли добавлены текстовые блоки на изображение.
     * @param has_sticker Были ли использованы стикеры при создании изображения.
     * @param has_graffity Были ли использованы надписи при создании изображения.
     * @param collage_corner_radius Радиус скругления угловых ячеек коллажа.
     * @param width Ширина изображения.
     * @param height Высота изображения.
     * @param collage_border_color Цвет границ коллажа.
     * @param collage_border_width Ширина границ коллажа.
     * @param collage_gradient Использовалось ли применение градиента к границам коллажа. Возможные значения: true - использовалось; false - не использовалось.
     * @param texts Информация об использованном тексте.
     * @param stickers Информация об использованных стикерах.
     * @param graffities Информация об использованных надписях.
     * @param is_upgraded Был ли использован апгрейд.
     * @param parent_filter Родительский эффект
     * @param position_in_parent_filter Позиция фильтра в родительском эффекте
     * @param color_grading_params Список использованных параметров цветокоррекции
     * @param color_grading_values Список значений для использованных параметров цветокоррекции
     */
    data class PhotoParams (
        @SerializedName("is_cropped")
        val isCropped: Boolean? = null,
        @SerializedName("is_rotated")
        val isRotated: Boolean? = null,
        @SerializedName("is_zoomed")
        val isZoomed: Boolean? = null,
        @SerializedName("zoom_value")
        val zoomValue: Long? = null,
        @SerializedName("rotation")
        val rotation: Int? = null,
        @SerializedName("is_autocorrected")
        val isAutocorrected: Boolean? = null,
        @SerializedName("autocorrection_value")
        val autocorrectionValue: Int? = null,
        @SerializedName("has_filter")
        val hasFilter: Boolean? = null,
        @SerializedName("filter")
        val filter: String? = null,
        @SerializedName("parent_filter")
        val parentFilter: String? = null,
        @SerializedName("position_in_parent_filter")
        val positionInParentFilter: Int? = null,
        @SerializedName("filter_value")
        val filterValue: Int? = null,
        @SerializedName("ratio")
        val ratio: Ratio? = null,
        @SerializedName("height")
        val height: Int? = null,
        @SerializedName("width")
        val width: Int? = null,
        @Transient
        val collageGrid: String? = null,
        @SerializedName("collage_border_width")
        val collageBorderWidth: Int? = null,
        @SerializedName("collage_corner_radius")
        val collageCornerRadius: Int? = null,
        @Transient
        val collageBorderColor: String? = null,
        @SerializedName("collage_gradient")
        val collageGradient: Boolean? = null,
        @SerializedName("has_text")
        val hasText: Boolean? = null,
        @SerializedName("has_sticker")
        val hasSticker: Boolean? = null,
        @SerializedName("has_graffity")
        val hasGraffity: Boolean? = null,
        @SerializedName("graffities")
        val graffities: List<GraffityData>? = null,
        @SerializedName("texts")
        val texts: List<TextData>? = null,
        @SerializedName("stickers")
        val stickers: List<StickerData>? = null,
        @SerializedName("color_grading_params")
        val colorGradingParams: List<String>? = null,
        @SerializedName("color_grading_values")
        val colorGradingValues: List<Float>? = null,
        @SerializedName("is_upgraded")
        val isUpgraded: Boolean? = null
    ) {
        // Hand-written persistence format for PhotoParams, separate from the reflection-based form
        // given by the annotations. Nested values (ratio, the three data lists, the two colour
        // grading lists) are stored as JSON text inside a string property, not as nested JSON.
        // deserialize parses that text a second time, so the two methods must change together.
        class PersistenceSerializer : JsonSerializer<PhotoParams>, JsonDeserializer<PhotoParams?> {
            override fun deserialize(
                json: JsonElement,
                typeOfT: java.lang.reflect.Type?,
                context: JsonDeserializationContext?
            ): PhotoParams? {
                // Only a JSON object is accepted. Any other element, including JsonNull, throws
                // ClassCastException here rather than returning null.
                json as JsonObject

                val isCropped = json.optBoolean("is_cropped")
                val isRotated = json.optBoolean("is_rotated")
                val isZoomed = json.optBoolean("is_zoomed")
                // zoom_value is the only numeric field typed Long. It is read with optLong to
                // match, so values beyond the Int range survive the round trip.
                val zoomValue = json.optLong("zoom_value")
                val rotation = json.optInt("rotation")
                val isAutocorrected = json.optBoolean("is_autocorrected")
                val autocorrectionValue = json.optInt("autocorrection_value")
                val hasFilter = json.optBoolean("has_filter")
                val filter = json.optString("filter")
                val parentFilter = json.optString("parent_filter")
                val positionInParentFilter = json.optInt("position_in_parent_filter")
                val filterValue = json.optInt("filter_value")
                // Reads the string written by serialize and parses it again as Ratio. The
                // isJsonNull check only catches a real JSON null. The text null written for a
                // missing ratio passes the check, and Gson parses it back to null. A ratio stored
                // as a plain JSON string without inner quotes goes to Gson as a bare word instead.
                val ratio = json.get("ratio")?.takeIf { !it.isJsonNull }
                    ?.let {
                        GsonProvider.persistanceGson.fromJson(
                            it.asString,
                            Ratio::class.java
                        )
                    }
                val height = json.optInt("height")
                val width = json.optInt("width")
                // collage_grid and collage_border_color are read under the same names that
                // serialize below writes. In this format they travel as the raw strings, not
                // through the filtered wrappers. The init block then copies them into the wrappers
                // again.
                val collageGrid = json.optString("collage_grid")
                val collageBorderWidth = json.optInt("collage_border_width")
                val collageCornerRadius = json.optInt("collage_corner_radius")
                val collageBorderColor = json.optString("collage_border_color")
                val collageGradient = json.optBoolean("collage_gradient")
                val hasText = json.optBoolean("has_text")
                val hasSticker = json.optBoolean("has_sticker")
                val hasGraffity = json.optBoolean("has_graffity")
                // it and json["graffities"] are the same element. The second lookup only repeats
                // the first. The element must be a JSON string, as serialize writes it, or
                // asString fails.
                val graffities = json.get("graffities")?.takeIf { !it.isJsonNull }
                    ?.let {
                        // The anonymous TypeToken subclass keeps the element type GraffityData at
                        // runtime. A plain List::class would lose it to erasure, and the elements
                        // would come back as Gson's generic maps. The same applies to the texts,
                        // stickers and colour grading lists below.
                        GsonProvider.persistanceGson.fromJson<List<GraffityData>>(
                            json["graffities"].asString,
                            object : TypeToken<List<GraffityData>>() {}.type
                        )
                    }
                val texts = json.get("texts")?.takeIf { !it.isJsonNull }
                    ?.let {
                        GsonProvider.persistanceGson.fromJson<List<TextData>>(
                            json["texts"].asString,
                            object : TypeToken<List<TextData>>() {}.type
                        )
                    }
                val stickers = json.get("stickers")?.takeIf { !it.isJsonNull }
                    ?.let {
                        // StickerData.packId is a Long. It goes through the same string-wrapped
                        // round trip as the other lists, so its range is kept only as far as
                        // Gson's number parsing keeps it.
                        GsonProvider.persistanceGson.fromJson<List<StickerData>>(
                            json["stickers"].asString,
                            object : TypeToken<List<StickerData>>() {}.type
                        )
                    }
                // The two colour grading lists are written and read independently. Nothing here
                // ties their lengths or order together.
                val colorGradingParams = json.get("color_grading_params")?.takeIf { !it.isJsonNull }
                    ?.let {
                        GsonProvider.persistanceGson.fromJson<List<String>>(
                            json["color_grading_params"].asString,
                            object : TypeToken<List<String>>() {}.type
                        )
                    }
                val colorGradingValues = json.get("color_grading_values")?.takeIf { !it.isJsonNull }
                    ?.let {
                        GsonProvider.persistanceGson.fromJson<List<Float>>(
                            json["color_grading_values"].asString,
                            object : TypeToken<List<Float>>() {}.type
                        )
                    }
                // is_upgraded is the last field read. Key order in the stored object does not
                // matter, because every value is looked up by name.
                val isUpgraded = json.optBoolean("is_upgraded")

                // This always builds a PhotoParams, even though the declared return type allows
                // null. A stored object with none of the keys still yields an instance, with
                // fields set to whatever the opt helpers return for absent keys.
                return PhotoParams(
                    isCropped = isCropped,
                    isRotated = isRotated,
                    isZoomed = isZoomed,
                    zoomValue = zoomValue,
                    rotation = rotation,
                    isAutocorrected = isAutocorrected,
                    autocorrectionValue = autocorrectionValue,
                    hasFilter = hasFilter,
                    filter = filter,
                    parentFilter = parentFilter,
                    positionInParentFilter = positionInParentFilter,
                    filterValue = filterValue,
                    ratio = ratio,
                    height = height,
                    width = width,
                    collageGrid = collageGrid,
                    collageBorderWidth = collageBorderWidth,
                    collageCornerRadius = collageCornerRadius,
                    collageBorderColor = collageBorderColor,
                    collageGradient = collageGradient,
                    hasText = hasText,
                    hasSticker = hasSticker,
                    hasGraffity = hasGraffity,
                    graffities = graffities,
                    texts = texts,
                    stickers = stickers,
                    colorGradingParams = colorGradingParams,
                    colorGradingValues = colorGradingValues,
                    isUpgraded = isUpgraded
                )
            }

            /**
             * Gson's JsonObject.addProperty stores a null Boolean, Number or String as JsonNull.
             * Every null field therefore still appears as a key. The nested values are the
             * exception: they arrive already turned into strings by toJson.
             */
            override fun serialize(
                src: PhotoParams,
                typeOfSrc: java.lang.reflect.Type?,
                context: JsonSerializationContext?
            ): JsonElement {
                // with returns its last expression, so the built object is returned through this
                // at the end.
                return with(JsonObject()) {
                    addProperty("is_cropped", src.isCropped)
                    addProperty("is_rotated", src.isRotated)
                    addProperty("is_zoomed", src.isZoomed)
                    addProperty("zoom_value", src.zoomValue)
                    addProperty("rotation", src.rotation)
                    addProperty("is_autocorrected", src.isAutocorrected)
                    addProperty("autocorrection_value", src.autocorrectionValue)
                    addProperty("has_filter", src.hasFilter)
                    addProperty("filter", src.filter)
                    addProperty("parent_filter", src.parentFilter)
                    addProperty("position_in_parent_filter", src.positionInParentFilter)
                    addProperty("filter_value", src.filterValue)
                    // Ratio goes in as the JSON text Gson makes for the enum, quotes included. For
                    // example, FREE becomes the string "free" with its quotes, so the stored
                    // property looks like "ratio":"\"free\"". For a null ratio, Gson.toJson(null)
                    // gives the text null, which is a string property here, not JsonNull.
                    addProperty("ratio", GsonProvider.persistanceGson.toJson(src.ratio))
                    addProperty("height", src.height)
                    addProperty("width", src.width)
                    // This writes the raw collageGrid, not filteredCollageGrid, so the persisted
                    // value is not passed through the length filter list.
                    addProperty("collage_grid", src.collageGrid)
                    addProperty("collage_border_width", src.collageBorderWidth)
                    addProperty("collage_corner_radius", src.collageCornerRadius)
                    addProperty("collage_border_color", src.collageBorderColor)
                    addProperty("collage_gradient", src.collageGradient)
                    addProperty("has_text", src.hasText)
                    addProperty("has_sticker", src.hasSticker)
                    addProperty("has_graffity", src.hasGraffity)
                    // A null list is written as the text null, not as JsonNull, so the matching
                    // takeIf in deserialize lets it through. Gson then parses that text back to a
                    // null list. An empty list is written as [] and comes back as an empty list,
                    // not null.
                    addProperty("graffities", GsonProvider.persistanceGson.toJson(src.graffities))
                    addProperty("texts", GsonProvider.persistanceGson.toJson(src.texts))
                    addProperty("stickers", GsonProvider.persistanceGson.toJson(src.stickers))
                    addProperty(
                        "color_grading_params",
                        GsonProvider.persistanceGson.toJson(src.colorGradingParams)
                    )
                    addProperty(
                        "color_grading_values",
                        GsonProvider.persistanceGson.toJson(src.colorGradingValues)
                    )
                    addProperty("is_upgraded", src.isUpgraded)
                    this
                }
            }
        }

        /**
         * Соотношение сторон кадра изображения.
         * @param free Свободное соотношение.
         * @param nine_to_sixteen 9 на 16.
         * @param original Пропорции изображения.
         * @param sixteen_to_nine 16 на 9.
         * @param three_to_four 3 на 4.
         * @param four_to_three 4 на 3.
         * @param one_to_one 1 на 1.
         */
        enum class Ratio {
            /**
             * Ratio reaches the persistence format only through Gson's enum handling. The stored
             * text therefore depends on these SerializedName strings, not on the constant names.
             */
            @SerializedName("original")
            ORIGINAL,

            @SerializedName("free")
            FREE,

            @SerializedName("sixteen_to_nine")
            SIXTEEN_TO_NINE,

            @SerializedName("nine_to_sixteen")
            NINE_TO_SIXTEEN,

            @SerializedName("four_to_three")
            FOUR_TO_THREE,

            @SerializedName("three_to_four")
            THREE_TO_FOUR,

            @SerializedName("one_to_one")
            ONE_TO_ONE
        }

        // The wire name "collage_grid" is carried by this wrapper, not by the transient
        // collageGrid constructor field. Reflection-based Gson skips transient fields, so only
        // this wrapper is written. Its filter list is built from the length 32.
        @SerializedName("collage_grid")
        val filteredCollageGrid: FilteredString =
            FilteredString(LengthFilterListFactory.createLengthFilterList(32))

        // This does for collage_border_color what filteredCollageGrid does for collage_grid. The
        // raw collageBorderColor field is transient, and this wrapper, built with the same 32
        // length filter list, supplies the value under that name.
        @SerializedName("collage_border_color")
        val filteredCollageBorderColor: FilteredString =
            FilteredString(LengthFilterListFactory.createLengthFilterList(32))

        // This block must stay below the two filtered properties it writes to. Kotlin runs
        // property initializers and init blocks in source order, so moving it above them would
        // make it run while both fields are still null and throw.
        init {
            filteredCollageGrid.value = collageGrid
            filteredCollageBorderColor.value = collageBorderColor
        }
    }

    /**
     * Тип триггера редактора.
     * @param media_type Тип медиа.
     * @param creation_entry_point Точка входа в создание.
     * @param editor_event Событие редактора.
     * @param crop_event Событие кадрирования.
     * @param filter_event Событие фильтров.
     * @param autocorrection_event Событие автокоррекции.
     * @param collage_event Событие коллажа.
     * @param text_event Событие текста.
     * @param graffity_event Событие надписи.
     * @param sticker_event Событие стикера.
     * @param zoom_event Событие зума.
     * @param photo_params Параметры фото из редактора.
     * @param upgrade_event Событие апгрейда
     * @param color_grading_event Событие цветокоррекции
     * @param media_id Id медиа.
     */
    data class TypePhotoEditorItem(
        @SerializedName("media_type")
        val mediaType: MediaType,
        @SerializedName("creation_entry_point")
        val creationEntryPoint: String,
        @SerializedName("media_id")
        val mediaId: Long? = null,
        @SerializedName("editor_event")
        val editorEvent: EditorEvent? = null,
        @SerializedName("crop_event")
        val cropEvent: CropEvent? = null,
        @SerializedName("filter_event")
        val filterEvent: FilterEvent? = null,
        @SerializedName("autocorrection_event")
        val autocorrectionEvent: AutocorrectionEvent? = null,
        @SerializedName("collage_event")
        val collageEvent: CollageEvent? = null,
        @SerializedName("text_event")
        val textEvent: TextEvent? = null,
        @SerializedName("graffity_event")
        val graffityEvent: GraffityEvent? = null,
        @SerializedName("sticker_event")
        val stickerEvent: StickerEvent? = null,
        @SerializedName("zoom_event")
        val zoomEvent: ZoomEvent? = null,
        @SerializedName("upgrade_event")
        val upgradeEvent: UpgradeEvent? = null,
        @SerializedName("color_grading_event")
        val colorGradingEvent: ColorGradingEvent? = null,
        @SerializedName("photo_params")
        val photoParams: PhotoParams? = null
    ) : SchemeStat.TypeClick.Payload {
        /**
         * Тип медиа
         * @param photo фото
         * @param collage коллаж
         */
        enum class MediaType {
            /**
             * mediaType and creationEntryPoint are the only fields of TypePhotoEditorItem without
             * a default. Every other event or parameter field may be left null and then carries no
             * value for that key.
             */
            @SerializedName("photo")
            PHOTO,

            @SerializedName("collage")
            COLLAGE
        }

        /**
         * Unlike the other event enums, this one is nested inside TypePhotoEditorItem. Code
         * outside that class must reach it as TypePhotoEditorItem.ColorGradingEvent.
         */
        enum class ColorGradingEvent {
            @SerializedName("click_to_brightness")
            CLICK_TO_BRIGHTNESS,

            @SerializedName("click_to_contrast")
            CLICK_TO_CONTRAST,

            @SerializedName("click_to_saturation")
            CLICK_TO_SATURATION,

            @SerializedName("click_to_temperature")
            CLICK_TO_TEMPERATURE,

            @SerializedName("click_to_sharpness")
            CLICK_TO_SHARPNESS,

            @SerializedName("click_to_grain")
            CLICK_TO_GRAIN,

            @SerializedName("click_to_vignette")
            CLICK_TO_VIGNETTE,

            @SerializedName("click_to_lights")
            CLICK_TO_LIGHTS,

            @SerializedName("click_to_darks")
            CLICK_TO_DARKS,

            @SerializedName("click_to_hsl")
            CLICK_TO_HSL,

            @SerializedName("click_to_tone")
            CLICK_TO_TONE
        }

    }

    /**
     * @param cancel_upgrade Отмена апгрейда
     * @param ready_upgrade Открытие экрана апгрейда
     * @param save_upgrade Применение апгрейда
     * @param change_upgrade_value Изменение степени апгрейда
     */
    enum class UpgradeEvent {
        @SerializedName("cancel_upgrade")
        CANCEL_UPGRADE,

        @SerializedName("ready_upgrade")
        READY_UPGRADE,

        @SerializedName("save_upgrade")
        SAVE_UPGRADE,

        @SerializedName("change_upgrade_value")
        CHANGE_UPGRADE_VALUE
    }

    /**
     * @param zoom_brush_screen Зум экрана кисти.
     * @param zoom_main_screen Зум основного экрана редактора.
     */
    enum class ZoomEvent {
        @SerializedName("zoom_main_screen")
        ZOOM_MAIN_SCREEN,

        @SerializedName("zoom_brush_screen")
        ZOOM_BRUSH_SCREEN
    }

    /**
     * @param align Выравнивание текстового блока.
     * @param size Размер шрифта.
     * @param text Текст блока.
     * @param font Название шрифта.
     * @param text_color Цвет шрифта.
     * @param background_color Цвет подложки текста.
     */
    data class TextData(
        @SerializedName("align")
        val align: Align? = null,
        @SerializedName("size")
        val size: Int? = null,
        @SerializedName("text")
        val text: String? = null,
        @SerializedName("font")
        val font: String? = null,
        @SerializedName("text_color")
        val textColor: String? = null,
        @SerializedName("background_color")
        val backgroundColor: String? = null
    ) {
        /**
         * Выравнивание текстового блока.
         * @param center Центр.
         * @param left Левый край.
         * @param right Правый край.
         */
        enum class Align {
            @SerializedName("left")
            LEFT,

            @SerializedName("center")
            CENTER,

            @SerializedName("right")
            RIGHT
        }
    }

    /**
     * @param click_to_shop Нажатие на кнопку "Магазин стикеров".
     * @param click_to_create_vmoji Нажатие на кнопку "Создание Vmoji".
     * @param save_stickers Сохранение стикера.
     */
    enum class StickerEvent {
        @SerializedName("click_to_shop")
        CLICK_TO_SHOP,

        @SerializedName("click_to_create_vmoji")
        CLICK_TO_CREATE_VMOJI,

        @SerializedName("save_stickers")
        SAVE_STICKERS
    }

    /**
     * @param id ID стикера.
     * @param pack_id Идентификатор пака со стикером.
     * @param type Тип стикера.
     */
    data class StickerData(
        @SerializedName("type")
        val type: Type? = null,
        @SerializedName("id")
        val id: Int? = null,
        @SerializedName("pack_id")
        val packId: Long? = null
    ) {
        /**
         * Тип стикера
         * @param individual индивидуальный
         * @param from_pack стикер из пака
         * @param animated анимированный стикер
         * @param gif Гифка
         * @param vmoji стикер vmoji
         * @param emoji эмоджи
         */
        enum class Type {
            @SerializedName("individual")
            INDIVIDUAL,

            @SerializedName("from_pack")
            FROM_PACK,

            @SerializedName("animated")
            ANIMATED,

            @SerializedName("gif")
            GIF,

            @SerializedName("vmoji")
            VMOJI,

            @SerializedName("emoji")
            EMOJI
        }
    }

    /**
     * @param brush Идентификатор инструмента, которым был создан рисунок на надписи.
     * @param size Толщина линии надписи.
     * @param color Цвет надписи.
     */
    data class GraffityData(
        @SerializedName("size")
        val size: Int? = null,
        @SerializedName("color")
        val color: String? = null,
        @SerializedName("brush")
        val brush: Brush? = null
    ) {
        /**
         * Идентификатор инструмента, которым был создан рисунок на надписи.
         * @param pen ручка
         * @param arrow стрелка
         * @param marker маркер
         * @param glow сияние
         * @param eraser ластик
         */
        enum class Brush {
            @SerializedName("pen")
            PEN,

            @SerializedName("arrow")
            ARROW,

            @SerializedName("marker")
            MARKER,

            @SerializedName("glow")
            GLOW,

            @SerializedName("eraser")
            ERASER
        }
    }
}
