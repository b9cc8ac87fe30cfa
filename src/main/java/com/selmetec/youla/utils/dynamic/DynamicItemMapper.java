/*
 * Maps server-described form fields into display items: mapFieldData reads each field's widget
 * string and hands the field to a matching factory method, and the list overload joins the results
 * in input order. Apart from the date range, every factory method is abstract, so a subclass
 * decides which items each widget yields. The recursive checks walk the nested field tree to look
 * for a photo widget or a required field. Static helpers match group slugs and wrap a raw value as
 * a one-element collection of the requested type.
 */
package com.selmetec.youla.utils.dynamic;

import android.text.TextUtils;

import com.selmetec.youla.database.models.fielddata.FieldData;
import com.selmetec.youla.database.models.fielddata.Params;
import com.selmetec.youla.models.dynamic.AbsDynamicItem;
import com.selmetec.youla.models.dynamic.range.RangeIntItem;
import com.selmetec.youla.utils.TypeFormatter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public abstract class DynamicItemMapper {

    public interface WidgetDataType {
        /**
         * True only for exactly "float"; a null data type gives false because equals is called on
         * the literal.
         */
        static boolean requireFloatFactor(String dataType) {
            return "float".equals(dataType);
        }
    }

    /**
     * A null input list gives an empty mutable list; each field's items are appended in input
     * order, and null results from the single-field overload are skipped. The list must not
     * contain null elements, since the single-field overload reads the widget straight away.
     */
    public List<AbsDynamicItem> mapFieldData(List<FieldData> fieldDataList) {
        List<AbsDynamicItem> items = new ArrayList<>();

        if (fieldDataList != null) {
            for (FieldData fieldData : fieldDataList) {
                List<AbsDynamicItem> absDynamicItems = mapFieldData(fieldData);
                if (absDynamicItems != null) {
                    items.addAll(absDynamicItems);
                }
            }
        }

        return items;
    }

    /**
     * Picks one factory method per widget value, for example "input_float" goes to
     * createInputItem(fieldData, "float"); "text_area" and "description" share one handler, as do
     * "year_select" and "year". An unknown or empty widget gives an immutable empty list, so
     * callers must not add to that result.
     */
    public List<AbsDynamicItem> mapFieldData(FieldData fieldData) {
        String widgetTypeString = fieldData.getWidget();

        // This check also keeps a null widget out of the switch, where switching on a null string
        // would throw.
        if (!TextUtils.isEmpty(widgetTypeString)) {
            switch (widgetTypeString) {
                case "group":
                    return createGroupItem(fieldData);
                case "input_int":
                    return createInputItem(fieldData, "int");
                case "input_float":
                    return createInputItem(fieldData, "float");
                case "input_text":
                    return createInputItem(fieldData, "string");
                case "range_date":
                    return createRangeDateItem(fieldData);
                case "select":
                    return createSelectItem(fieldData);
                case "select_ext":
                    return createSelectExtItem(fieldData);
                case "checkbox":
                    return createCheckbox(fieldData);
                case "text_with_popup":
                    return createTextWithPopupItem(fieldData);
                case "range_int":
                    return createRangeItem(fieldData, "int");
                case "address":
                    return createAddressItem(fieldData);
                case "profile_data":
                    return createProfileDataItem(fieldData);
                case "text_small":
                    return createTextSmall(fieldData);
                case "text_large":
                    return createTextLarge(fieldData);
                case "text_area":
                case "description":
                    return createTextAreaItem(fieldData);
                case "year_select":
                case "year":
                    return createYearSelectItem(fieldData);
                case "price":
                    return createPriceItem(fieldData);
                case "images_20":
                    return createPhotoItem(fieldData);
                case "section":
                    return createSectionItem(fieldData);
                case "field":
                    return createFieldItem(fieldData);
                default:
                    break;
            }
        }

        return Collections.emptyList();
    }

    /**
     * Метод рекурсивно ищет виджет фоток
     */
    public boolean hasPhotosWidget(FieldData fieldData) {
        List<FieldData> subItems = fieldData.getFieldDataList();
        if (subItems != null && !subItems.isEmpty()) {
            for (FieldData item : subItems) {
                if (TextUtils.equals(item.getWidget(), "section")) {
                    // A section without photos does not end the search; its later siblings are
                    // still checked.
                    if (hasPhotosWidget(item)) {
                        return true;
                    }
                } else if (TextUtils.equals(item.getWidget(), "images_20")) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Метод рекурсивно ищет хотя бы один обязательное поле в данном вертикале
     */
    public boolean isEntityRequired(FieldData fieldData) {
        // Descends into both "section" and "group" children, but their own params are never read;
        // every other child counts as required only when its required flag is true.
        List<FieldData> subItems = fieldData.getFieldDataList();
        if (subItems != null && !subItems.isEmpty()) {
            for (FieldData item : subItems) {
                if (TextUtils.equals(item.getWidget(), "section") ||
                        TextUtils.equals(item.getWidget(), "group")) {
                    if (isEntityRequired(item)) {
                        return true;
                    }
                } else {
                    Params params = item.getParams();
                    // The flag is a boxed Boolean, so it is checked for null before unboxing; a
                    // null flag counts as not required.
                    if (params != null && params.getRequired() != null && params.getRequired()) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Single-field form of the check: null params or a null flag gives false, and otherwise the
     * flag's value is returned.
     */
    public boolean isEntityRequired(Params params) {
        return params != null && params.getRequired() != null
                ? params.getRequired() : false;
    }

    /**
     * Проверка, является ли группа группой полей адреса
     */
    public static boolean isAddressGroupSlug(String slug) {
        // Exact, case-sensitive matches only; a null slug matches none of these and gives false.
        return TextUtils.equals(slug, "address") ||
                TextUtils.equals(slug, "subway_station") ||
                TextUtils.equals(slug, "rasstoyanie_ot_metro") ||
                TextUtils.equals(slug, "esli_dobiratsya");
    }

    /**
     * Проверка, является ли группа группой полей юзера
     */
    public static boolean isUserGroupSlug(String slug) {
        return TextUtils.equals(slug, "user_name") ||
                TextUtils.equals(slug, "user_phone");
    }

    /**
     * Wraps the value's string form, parsed to the named type, in a one-element list; for example
     * data 42 with "int" gives a list holding parseIntSafely("42"), and "tag_id" parses to a long.
     * A null value or any other type name gives an empty immutable list, and typeString must not
     * be null when data is non-null.
     */
    public static Collection getCollectionWithType(Object data, String typeString) {
        Collection collection;
        if (data != null) {
            if (typeString.equals("float")) {
                collection = Collections.singletonList(TypeFormatter.parseFloatSafely(data.toString()));
            } else if (typeString.equals("int")) {
                collection = Collections.singletonList(TypeFormatter.parseIntSafely(data.toString()));
            } else if (typeString.equals("tag_id")) {
                collection = Collections.singletonList(TypeFormatter.parseLongSafely(data.toString()));
            } else if (typeString.equals("string")) {
                collection = Collections.singletonList(data.toString());
            } else {
                collection = Collections.emptyList();
            }
        } else {
            collection = Collections.emptyList();
        }
        return collection;
    }

    protected List<AbsDynamicItem> createRangeDateItem(FieldData fieldData) {
        // The only factory method with a default body, and a subclass may override it; it returns
        // one date-range item built by RangeIntItem.
        return Collections.singletonList(RangeIntItem.createDateRangeItem(fieldData));
    }

    /**
     * Each abstract hook is called from mapFieldData for one widget value and may return several
     * items or none; a null return is skipped by the list overload but is passed straight through
     * by the single-field overload.
     */
    protected abstract List<AbsDynamicItem> createFieldItem(FieldData fieldData);

    protected abstract List<AbsDynamicItem> createGroupItem(FieldData fieldData);

    protected abstract List<AbsDynamicItem> createSectionItem(FieldData fieldData);

    /**
     * The dispatch passes "int", "float" or "string" here, according to the input widget.
     */
    protected abstract List<AbsDynamicItem> createInputItem(FieldData fieldData, String inputType);

    protected abstract List<AbsDynamicItem> createAddressItem(FieldData fieldData);

    protected abstract List<AbsDynamicItem> createSelectItem(FieldData fieldData);

    protected abstract List<AbsDynamicItem> createSelectExtItem(FieldData fieldData);

    protected abstract List<AbsDynamicItem> createCheckbox(FieldData fieldData);

    /**
     * The dispatch currently passes only "int", from the "range_int" widget.
     */
    protected abstract List<AbsDynamicItem> createRangeItem(FieldData fieldData, String inputType);

    protected abstract List<AbsDynamicItem> createProfileDataItem(FieldData fieldData);

    protected abstract List<AbsDynamicItem> createTextSmall(FieldData fieldData);

    protected abstract List<AbsDynamicItem> createTextLarge(FieldData fieldData);

    protected abstract List<AbsDynamicItem> createTextAreaItem(FieldData fieldData);

    protected abstract List<AbsDynamicItem> createTextWithPopupItem(FieldData fieldData);

    protected abstract List<AbsDynamicItem> createYearSelectItem(FieldData fieldData);

    protected abstract List<AbsDynamicItem> createPriceItem(FieldData fieldData);

    protected abstract List<AbsDynamicItem> createPhotoItem(FieldData fieldData);

    /**
     * Joins a title and a non-empty suffix with a comma, for example "Area" and "m²" give "Area,
     * m²"; a null or empty suffix returns the title unchanged.
     */
    public String createFieldName(String fieldTitle, String fieldSuffix) {
        if (!TextUtils.isEmpty(fieldSuffix)) {
            return fieldTitle + ", " + fieldSuffix;
        } else {
            return fieldTitle;
        }
    }
}
