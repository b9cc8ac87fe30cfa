/*
 * Turns field descriptions (FieldData) into display items (AbsDynamicItem) and then fills those
 * items from saved attribute values. Each create method overrides a hook of DynamicItemMapper and
 * builds one item, copying id, slug, widget, data type and the hidden and required flags from the
 * field and its Params. The group and section builders call the inherited mapFieldData on their
 * children, so nested fields come back through these same builders. prepareItems reads the Intent
 * extras and either returns a preview list unchanged or hands the items and attributes to
 * fillUpDynamicItems. That method matches values to items by slug, drops items with nothing to
 * show, and sets bottom dividers and margins across the kept list.
 */
package com.selmetec.youla.features.dynamic.presentation;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.selmetec.youla.R;
import com.selmetec.youla.data.model.user.UserEntity;
import com.selmetec.youla.domain.model.attribute.Attribute;
import com.selmetec.youla.domain.model.attribute.AttributeValue;
import com.selmetec.youla.features.dynamic.presentation.model.AddressItem;
import com.selmetec.youla.features.dynamic.presentation.model.FieldItem;
import com.selmetec.youla.features.dynamic.presentation.model.HyperlinkItem;
import com.selmetec.youla.features.dynamic.presentation.model.InputItem;
import com.selmetec.youla.features.dynamic.presentation.model.PhotoItem;
import com.selmetec.youla.features.dynamic.presentation.model.Photos;
import com.selmetec.youla.features.dynamic.presentation.model.PriceItem;
import com.selmetec.youla.features.dynamic.presentation.model.ProfileDataItem;
import com.selmetec.youla.features.dynamic.presentation.model.SectionItem;
import com.selmetec.youla.features.dynamic.presentation.model.SelectExtItem;
import com.selmetec.youla.features.dynamic.presentation.model.SelectItem;
import com.selmetec.youla.features.dynamic.presentation.model.SwitchItem;
import com.selmetec.youla.features.dynamic.presentation.model.TextAreaItem;
import com.selmetec.youla.features.dynamic.presentation.model.TextItem;
import com.selmetec.youla.features.dynamic.presentation.model.TextLargeItem;
import com.selmetec.youla.features.dynamic.presentation.model.TextSmallItem;
import com.selmetec.youla.features.dynamic.presentation.model.TextWithPopupItem;
import com.selmetec.youla.features.dynamic.presentation.model.YearSelectItem;
import com.selmetec.youla.features.dynamic.presentation.model.range.RangeIntItem;
import com.selmetec.youla.features.dynamic.presentation.model.range.RangeValue;
import com.selmetec.youla.features.network.YAccountManager;
import com.selmetec.youla.fielddata.FieldData;
import com.selmetec.youla.fielddata.GroupItem;
import com.selmetec.youla.fielddata.Params;
import com.selmetec.youla.fielddata.Tag;
import com.selmetec.youla.fielddata.ValueData;
import com.selmetec.youla.presentation.model.AbsDynamicItem;
import com.selmetec.youla.utils.TypeFormatter;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class DynamicItemCreator extends DynamicItemMapper {

    /**
     * Read only by createProfileDataItem, which takes the current user's name or phone from it.
     */
    private final YAccountManager accountManager;

    /**
     * prepareItems reads its extras under these exact strings, so an Intent built with other keys
     * yields nulls or false defaults.
     */
    public final static String PRESENTATION_KEY = "presentation_key";//ключ для хранения типа расширения для которого создаются элементы
    public final static String ATTIBUTES_EXTRA_KEY = "attributes_key";//ключ для хранения параметров если они есть, например, при редактировании объявления
    public final static String ITEMS_KEY = "items_key";//спискок полей для отображения, например, из превью поля
    public final static String IGNORE_VALIDATION_EXTRA_KEY = "ignore_validation_key";// если значение true то раздел не показывает ошибки валидации, например, для фильтра
    public final static String ALLOW_EMPTY_GROUP_EXTRA_KEY = "allow_empty_group_key";// если значение true то можно создать пустые группы параметров

    public DynamicItemCreator(YAccountManager accountManager) {
        this.accountManager = accountManager;
    }

    /**
     * Multi-select defaults to false when Params leaves it unset. The request URL is copied only
     * when it is non-empty, so an empty string leaves the item's own value untouched. Params is
     * dereferenced here without a null check.
     */
    @Override
    public List<AbsDynamicItem> createSelectExtItem(FieldData fieldData) {
        SelectExtItem item = new SelectExtItem();
        item.setId(fieldData.getId());
        item.setName(fieldData.getName());
        item.setSlug(fieldData.getSlug());
        item.setWidget(fieldData.getWidget());
        Params params = fieldData.getParams();
        item.setRequired(isEntityRequired(params));
        item.setDataType(fieldData.getType());
        item.setMultiSelect(params.isMultiselect() != null ? params.isMultiselect() : false);
        item.setHidden(params.isHidden());

        if (!TextUtils.isEmpty(params.getRequestUrl())){
            item.setRequestUrl(params.getRequestUrl());
        }
        return new ArrayList<>(Collections.singleton(item));
    }

    /**
     * The popup's full text comes from the HTML in Params.getFullInfoHtml. The remaining fields
     * are copied the same way as in the other single-item builders.
     */
    @Override
    protected List<AbsDynamicItem> createTextWithPopupItem(FieldData fieldData) {
        TextWithPopupItem item = new TextWithPopupItem();
        item.setId(fieldData.getId());
        item.setName(fieldData.getName());
        item.setRequired(isEntityRequired(fieldData.getParams()));
        item.setSlug(fieldData.getSlug());
        item.setHidden(fieldData.getParams().isHidden());
        item.setFullText(fieldData.getParams().getFullInfoHtml());
        item.setWidget(fieldData.getWidget());
        item.setDataType(fieldData.getType());
        return new ArrayList<>(Collections.singleton(item));
    }

    /**
     * When Params is absent, hidden is false and the name has no unit. When Params has no max
     * length, the limit becomes Integer.MAX_VALUE, which leaves the length effectively unbounded.
     */
    @Override
    public List<AbsDynamicItem> createTextAreaItem(FieldData fieldData) {
        TextAreaItem item = new TextAreaItem();
        item.setId(fieldData.getId());
        Params params = fieldData.getParams();
        item.setName(createFieldName(fieldData.getName(), (params != null ? params.getUnit() : null)));
        item.setHidden(params != null ? params.isHidden() : false);
        item.setRequired(isEntityRequired(params));
        item.setSlug(fieldData.getSlug());
        item.setMaxLength(params != null && params.getMaxLength() != null ? params.getMaxLength() : Integer.MAX_VALUE);
        item.setWidget(fieldData.getWidget());
        item.setDataType(fieldData.getType());
        return new ArrayList<>(Collections.singletonList(item));
    }

    /**
     * Unlike most builders, this one copies the field order. Min and max are set only when Params
     * exists, and they may still be null if Params lacks them.
     */
    @Override
    public List<AbsDynamicItem> createYearSelectItem(FieldData fieldData) {
        YearSelectItem item = new YearSelectItem();
        Params params = fieldData.getParams();
        item.setName(createFieldName(fieldData.getName(), (params != null ? params.getUnit() : null)));
        item.setHidden(params != null ? params.isHidden() : false);
        item.setSlug(fieldData.getSlug());
        item.setId(fieldData.getId());
        item.setOrder(fieldData.getOrder());
        item.setRequired(isEntityRequired(params));
        item.setWidget(fieldData.getWidget());
        item.setDataType(fieldData.getType());
        if (params != null) {
            item.setMin(params.getMinValue());
            item.setMax(params.getMaxValue());
        }
        return new ArrayList<>(Collections.singletonList(item));
    }

    /**
     * Builds a small text item. It is identical to createTextLarge apart from the item class, and
     * it dereferences Params without a null check.
     */
    @Override
    public List<AbsDynamicItem> createTextSmall(FieldData fieldData) {
        AbsDynamicItem item = new TextSmallItem();
        item.setId(fieldData.getId());
        item.setName(fieldData.getName());
        item.setRequired(isEntityRequired(fieldData.getParams()));
        item.setSlug(fieldData.getSlug());
        item.setHidden(fieldData.getParams().isHidden());
        item.setWidget(fieldData.getWidget());
        item.setDataType(fieldData.getType());
        return new ArrayList<>(Collections.singletonList(item));
    }

    @Override
    public List<AbsDynamicItem> createTextLarge(FieldData fieldData) {
        AbsDynamicItem item = new TextLargeItem();
        item.setId(fieldData.getId());
        item.setName(fieldData.getName());
        item.setRequired(isEntityRequired(fieldData.getParams()));
        item.setSlug(fieldData.getSlug());
        item.setHidden(fieldData.getParams().isHidden());
        item.setWidget(fieldData.getWidget());
        item.setDataType(fieldData.getType());
        return new ArrayList<>(Collections.singletonList(item));
    }

    /**
     * The type argument is not used. The returned list comes from Collections.singletonList, so it
     * cannot be resized, unlike the ArrayList copies the other builders return.
     */
    @Override
    public List<AbsDynamicItem> createRangeItem(FieldData item,String type) {
        AbsDynamicItem dynamicAbsItem = RangeIntItem.createNumberRangeItem(item);
        return Collections.singletonList(dynamicAbsItem);
    }

    /**
     * Returns null for an unnamed field, so that field produces no item. Without Params the unit
     * is "", hidden is false and the float factor is 1. The required flag is never set here.
     * Values are attached later in fillUpDynamicItems.
     */
    @Override
    public List<AbsDynamicItem> createFieldItem(FieldData fieldData) {
        if (TextUtils.isEmpty(fieldData.getName())) {
            return null;
        }
        Params params = fieldData.getParams();

        String unit = params == null ? "" : params.getUnit();

        FieldItem item = new FieldItem();
        item.setId(fieldData.getId());
        item.setSlug(fieldData.getSlug());
        item.setWidget(fieldData.getWidget());
        item.setUnit(unit);
        item.setName(fieldData.getName());
        item.setHidden(params != null && params.isHidden());
        item.setDataType(fieldData.getType());
        item.setFloatFactor(params != null ? params.getSafeFloatFactor() : 1);
        return new ArrayList<>(Collections.singletonList(item));
    }

    /**
     * Returns null for an unnamed field. The link value itself is set later by fillUpDynamicItems,
     * and only when exactly one attribute value matches the slug.
     */
    @Override
    public List<AbsDynamicItem> createHyperlinkItem(FieldData fieldData) {
        if (TextUtils.isEmpty(fieldData.getName())) {
            return null;
        }
        Params params = fieldData.getParams();

        HyperlinkItem item = new HyperlinkItem();
        item.setId(fieldData.getId());
        item.setSlug(fieldData.getSlug());
        item.setWidget(fieldData.getWidget());
        item.setName(fieldData.getName());
        item.setHidden(params != null && params.isHidden());
        return new ArrayList<>(Collections.singletonList(item));
    }

    /**
     * Returns null when the group has no children. Otherwise it returns one GroupItem that wraps
     * the items mapped from all of its children.
     */
    @Override
    public List<AbsDynamicItem> createGroupItem(FieldData groupData) {

        List<AbsDynamicItem> groupList = new ArrayList<>();
        List<FieldData> fieldDataList = groupData.getFieldDataList();
        if (fieldDataList != null && !fieldDataList.isEmpty()) {
            List<AbsDynamicItem> items = mapFieldData(fieldDataList);
            groupList.add(new GroupItem(groupData, items));
        } else {
            return null;
        }

        return groupList;
    }

    /**
     * The data type comes from the type argument, not from fieldData.getType(), and
     * fillUpDynamicItems later checks it against "float". Each limit is copied only when non-null,
     * so a missing limit keeps the item's default. Without Params the name has no unit and hidden
     * is not set.
     */
    @Override
    public List<AbsDynamicItem> createInputItem(FieldData fieldData,String type) {
        InputItem item = new InputItem();
        item.setId(fieldData.getId());
        Params params = fieldData.getParams();
        item.setRequired(isEntityRequired(params));
        if (params != null) {
            if (params.getMaxLength() != null) {
                item.setMaxLength(params.getMaxLength());
            }
            if (params.getMinValue() != null) {
                item.setMin(params.getMinValue());
            }
            if (params.getMaxValue() != null) {
                item.setMax(params.getMaxValue());
            }
            if (params.getFloatFactor() != null) {
                item.setFloatFactor(params.getFloatFactor());
            }

            if (!TextUtils.isEmpty(params.getMask())) {
                item.setMask(params.getMask());
            }
            item.setName(createFieldName(fieldData.getName(), params.getUnit()));
            item.setHidden(params.isHidden());
        } else {
            item.setName(fieldData.getName());
        }
        item.setDataType(type);
        item.setWidget(fieldData.getWidget());
        item.setSlug(fieldData.getSlug());
        return new ArrayList<>(Collections.singleton(item));
    }

    /**
     * the widget is switch
     */
    @Override
    public List<AbsDynamicItem> createCheckbox(FieldData fieldData) {
        SwitchItem item = new SwitchItem();
        item.setId(fieldData.getId());
        // The switch always starts with enabled set to false, whatever the field description says.
        item.setEnabled(false);
        Params params = fieldData.getParams();

        String unit = params != null ? params.getUnit() : null;

        item.setName(createFieldName(fieldData.getName(), unit));
        item.setHidden(params != null ? params.isHidden() : false);
        item.setRequired(isEntityRequired(params));
        item.setSlug(fieldData.getSlug());
        item.setWidget(fieldData.getWidget());
        item.setDataType(fieldData.getType());
        return new ArrayList<>(Collections.singleton(item));
    }

    /**
     * Required is read straight from Params.getRequired, with null treated as false, rather than
     * through isEntityRequired. An item without values is dropped by returning an empty list, for
     * example when getValueDataList is null.
     */
    @Override
    public List<AbsDynamicItem> createSelectItem(FieldData selectData) {
        SelectItem item = new SelectItem();
        item.setId(selectData.getId());
        item.setName(selectData.getName());
        Params params = selectData.getParams();
        item.setRequired(params.getRequired() != null ? params.getRequired() : false);
        item.setSlug(selectData.getSlug());
        item.setMultiSelect(params.isMultiselect() != null ? params.isMultiselect() : false);
        item.setUnit(params.getUnit());
        item.setFilterable(params.getFilterable() != null ? params.getFilterable() : false);
        item.setHidden(params.isHidden());
        item.setReloadOnSelect(params.getReloadOnSelect());
        item.setDependentSlug(params.getDependentSlug());
        item.setWidget(selectData.getWidget());

        Collection<ValueData> valueDataList = selectData.getValueDataList();

        List<SelectItem.Value> values = null;
        if (valueDataList != null) {
            values = new ArrayList<>();
            for (ValueData valueData : valueDataList) {
                SelectItem.Value value = new SelectItem.Value();
                value.setId(valueData.getId());
                value.setValue(valueData.getValue());
                value.setOrder(valueData.getOrder());
                value.setIcon(valueData.getIconUrl());
                // Preselects the value whose id equals the default. For example, with a default of
                // 5 and values 3 and 5, only value 5 starts selected. fillUpDynamicItems can later
                // replace this selection.
                value.setSelected(params.getDefaultValue() != null && params.getDefaultValue().equals(value.getId()));
                values.add(value);
            }
            // Sorting relies on the natural ordering of SelectItem.Value.
            Collections.sort(values);
            item.setValues(values);
        }
        return item.hasValues() ? new ArrayList<>(Collections.singleton(item)) : new ArrayList<AbsDynamicItem>();

    }

    /**
     * Emits a SectionItem header followed by every child's items in a single flat list. A child
     * slug is recorded only when that child produced items, and fillUpDynamicItems later uses
     * those slugs to decide whether the section stays. Returns null when the section has no
     * children. A section whose children all map to nothing still returns a list holding just the
     * header.
     */
    @Override
    public List<AbsDynamicItem> createSectionItem(FieldData sectionData) {
        Collection<FieldData> fieldDataList = sectionData.getFieldDataList();
        if (fieldDataList != null && !fieldDataList.isEmpty()) {
            List<AbsDynamicItem> result = new ArrayList<>();
            SectionItem sectionItem = new SectionItem();
            sectionItem.setId(sectionData.getId());
            sectionItem.setName(sectionData.getName());
            sectionItem.setSlug(sectionData.getSlug());
            sectionItem.setHidden(sectionData.getParams().isHidden());
            sectionItem.setWidget(sectionData.getWidget());
            sectionItem.setNeedDivider(true);
            result.add(sectionItem);

            for (FieldData fieldData : fieldDataList) {
                List<AbsDynamicItem> items = mapFieldData(fieldData);
                if (items != null && !items.isEmpty()) {
                    sectionItem.addChildSlug(fieldData.getSlug());
                    result.addAll(items);
                }
            }

            int size = result.size();
            // A size above 1 means at least one child item follows the header. For example,
            // [Section, Input, Group] gives both Group and Input a divider and a bottom margin.
            if (size > 1) {
                AbsDynamicItem item = result.get(size - 1);
                if (item != null) {
                    item.setNeedBottomDivider(true);
                    item.setNeedCustomMarginBottom(true);
                }

                if (item instanceof GroupItem) {// the item before a trailing group gets the bottom divider too
                    AbsDynamicItem previousItem = result.get(size - 2);
                    if (previousItem != null) {
                        previousItem.setNeedBottomDivider(true);
                        previousItem.setNeedCustomMarginBottom(true);
                    }
                }
                // A trailing TextItem loses the divider set above but keeps the custom bottom
                // margin.
                if (item instanceof TextItem) {// last item in section always without divider item
                    item.setNeedBottomDivider(false);
                }
            }
            return result;
        }
        return null;
    }

    /**
     * Params is used through isEntityRequired and is also dereferenced directly for the hidden
     * flag.
     */
    @Override
    public List<AbsDynamicItem> createAddressItem(FieldData fieldData) {
        AddressItem item = new AddressItem();
        item.setId(fieldData.getId());
        Params params = fieldData.getParams();
        item.setName(fieldData.getName());
        item.setRequired(isEntityRequired(params));
        item.setDataType(fieldData.getType());
        item.setSlug(fieldData.getSlug());
        item.setHidden(fieldData.getParams().isHidden());
        item.setWidget(fieldData.getWidget());
        return new ArrayList<>(Collections.singletonList(item));
    }

    @Override
    public List<AbsDynamicItem> createPriceItem(FieldData fieldData) {
        PriceItem item = new PriceItem();
        item.setId(fieldData.getId());
        Params params = fieldData.getParams();
        String fieldName = createFieldName(fieldData.getName(), (params != null ? params.getUnit() : null));
        // Defaults are a float factor of 1, a minimum of 0 and a maximum of 2147483647.
        // longValue() drops any fractional part of the limits, so a maximum of 99.9 becomes 99.
        item.setFloatFactor(params != null && params.getFloatFactor() != null ? params.getSafeFloatFactor() : 1);
        item.setMin(params != null && params.getMinValue() != null ? params.getMinValue().longValue() : 0L);
        item.setMax(params != null && params.getMaxValue() != null ? params.getMaxValue().longValue() : 2147483647L);
        item.setHidden(params != null && params.isHidden());
        item.setName(fieldName);
        item.setDataType(fieldData.getType());
        item.setRequired(isEntityRequired(params));
        item.setSlug(fieldData.getSlug());
        item.setWidget(fieldData.getWidget());
        return new ArrayList<>(Collections.singletonList(item));
    }

    @Override
    public List<AbsDynamicItem> createPhotoItem(FieldData fieldData) {
        // A photo item exists only when Params lists at least one tag. In every other case the
        // method returns null and no item appears.
        Params params = fieldData.getParams();
        if (params != null) {
            List<Tag> tags = params.getTags();
            if (tags != null && !tags.isEmpty()) {
                PhotoItem item = new PhotoItem();
                item.setName(fieldData.getName());
                item.setSlug(fieldData.getSlug());
                item.setHidden(params.isHidden());
                item.setOrder(fieldData.getOrder());
                item.setWidget(fieldData.getWidget());
                item.setDataType(fieldData.getType());
                List<Photos> photosList = new ArrayList<>();
                // Creates one Photos slot per tag, in tag order. Each slot uses
                // layout_photos_item, takes its title from the tag value and keeps the tag itself.
                for (Tag tag : tags) {
                    Photos photos = new Photos(R.layout.layout_photos_item);
                    photos.setTitle(tag.getValue());
                    photos.setTag(tag.getTag());
                    photosList.add(photos);
                }
                item.setPhotosList(photosList);
                return new ArrayList<>(Collections.singletonList(item));
            }
        }
        return null;
    }

    @Override
    public List<AbsDynamicItem> createProfileDataItem(FieldData fieldData) {
        ProfileDataItem item = new ProfileDataItem();
        item.setId(fieldData.getId());
        item.setWidget(fieldData.getWidget());
        item.setSlug(fieldData.getSlug());
        item.setDataType(fieldData.getType());
        // Without Params the item gets only its plain name. There is no user content and the
        // required flag is not set.
        if (fieldData.getParams() != null) {
            Params params = fieldData.getParams();
            item.setName(createFieldName(fieldData.getName(), params.getUnit()));
            item.setHidden(params.isHidden());
            item.setRequired(isEntityRequired(fieldData.getParams()));
            UserEntity user = accountManager.getUser();

            // For "user_name" the content is the last name, a space, the first letter of the name
            // and a dot, so last name "Smith" and name "Anna" give "Smith A.". Any other data
            // source leaves the content unset.
            if (TextUtils.equals(params.getDataSource(), "user_name")) {
                item.setContent(user.getLastName() + " " + user.getName().charAt(0) + ".");
            } else if (TextUtils.equals(params.getDataSource(), "user_phone")) {
                item.setMask("+* (***) *** ** **");
                item.setContent(user.getPhone());
            }
        } else {
            item.setName(fieldData.getName());
        }
        return new ArrayList<>(Collections.singleton(item));
    }

    /**
     * Yields -1 both for null or empty text and, through the fallback passed to parseLongSafely,
     * for text that fails to parse.
     */
    private long parseLongOrDefault(String value) {
        if (TextUtils.isEmpty(value)) {
            return -1;
        }
        return TypeFormatter.parseLongSafely(value, -1);
    }

    /**
     * если slugs пустой или null, вернется false;
     * иначе вернется true, если в списке есть элемент, не являющийся полем,
     * или поле, slug которого содержится в slugs
     */
    private boolean hasAnyMatchingSlug(List<AbsDynamicItem> items, Set<String> slugs) {
        if (slugs == null || slugs.isEmpty()) {
            return false;
        }
        // A null entry is not a FieldItem, so it counts as a match. With slugs {price}, a list
        // [FieldItem "year", InputItem] returns true at the InputItem, while [FieldItem "year"] on
        // its own returns false.
        for (AbsDynamicItem item : items) {
            String slug = item == null ? "" : item.getSlug();
            if (item instanceof FieldItem && (TextUtils.isEmpty(slug) || !slugs.contains(slug))) {
                continue;// fields slug needed to check
            }
            return true;
        }
        return false;
    }

    /**
     * Walks fieldList once and skips null and hidden items. For each remaining item it looks up
     * the attribute values by slug and writes them in according to the item's class. The result
     * keeps only the items to show, in their input order. Items are changed in place. Both lists
     * must be non-null, otherwise the result is empty. An item matching none of the checked
     * classes is never added.
     */
    public List<AbsDynamicItem> fillUpDynamicItems(List<AbsDynamicItem> fieldList, List<Attribute> attributeList,
                                                   final boolean overrideFilled, final boolean ignoreValidationErrors,
                                                   final boolean allowEmptyGroup) {
        List<AbsDynamicItem> preparedItems = new ArrayList<>();
        if (fieldList != null && attributeList != null) {
            // If two attributes share a slug, the later one wins.
            final Map<String, List<AttributeValue>> allValues = new HashMap<>();
            for (Attribute attribute : attributeList) {
                allValues.put(attribute.getSlug(), attribute.getValues());
            }

            AbsDynamicItem item;
            for (int i = 0, size = fieldList.size(); i < size; i++) {
                item = fieldList.get(i);

                if (item == null || item.isHidden()) {
                    continue;
                }

                item.setIgnoreValidationErrors(ignoreValidationErrors);

                // если поле заполнено и его не нужно перезаписать, оно не заполняется
                final boolean canFill = !(item.isFilled() && !overrideFilled);

                int floatFactor = item.getFloatFactor();
                String slug = item.getSlug();
                String dataType = item.getDataType();

                List<AttributeValue> values = allValues.get(slug);
                // Null values are skipped. The id set is used only by the select branch below.
                Set<Long> attributeIdList = new HashSet<>();

                AttributeValue attributeValue;
                for (int j = 0; values != null && values.size() > j; j++) {
                    attributeValue = values.get(j);
                    if (attributeValue != null) {
                        attributeIdList.add(attributeValue.getId());
                    }
                }

                if (item instanceof SelectItem) {
                    SelectItem selectItem = (SelectItem) item;

                    // Selection is replaced only when attribute ids exist, so a select without a
                    // matching attribute keeps its default. Select items are kept either way.
                    if (canFill && selectItem.hasValues() && !attributeIdList.isEmpty()) {
                        for (SelectItem.Value value : selectItem.getValues()) {
                            value.setSelected(attributeIdList.contains(value.getId()));
                        }
                    }
                    preparedItems.add(item);

                } else if (item instanceof InputItem) {
                    InputItem inputItem = (InputItem) item;

                    // Content is written only when exactly one value exists. Zero or several
                    // values leave the input as it was.
                    if (values != null && values.size() == 1 && canFill) {

                        if (TextUtils.equals(inputItem.getDataType(), "float")) {
                            double doubleValue = TypeFormatter.parseDoubleSafely(values.get(0).getValue());
                            // Stored floats are scaled integers. With a factor of 100, "12345"
                            // becomes 123.45 and prints as "123.45", and "1200" prints as "12".
                            // The digit limit is log10 of the factor, so a factor of 1 allows no
                            // fraction digits. The separator is fixed to '.', whatever the locale.
                            double resultDouble = doubleValue / inputItem.getFloatFactor();

                            DecimalFormatSymbols dfs = new DecimalFormatSymbols();
                            dfs.setDecimalSeparator('.');
                            BigDecimal bd = new BigDecimal(resultDouble);
                            DecimalFormat formatter = new DecimalFormat("#.##", dfs);
                            formatter.setMinimumFractionDigits(0);
                            formatter.setMaximumFractionDigits((int) Math.log10(floatFactor));
                            inputItem.setContent(formatter.format(bd));
                        } else {
                            inputItem.setContent(values.get(0).getValue());
                        }
                    }
                    preparedItems.add(item);

                } else if (item instanceof FieldItem) {
                    // A FieldItem with no attribute values is dropped. Values that Value.create
                    // turns into null are skipped, but the item is still kept, possibly with an
                    // empty list.
                    if (values != null && !values.isEmpty()) {
                        List<FieldItem.Value> aValues = new ArrayList<>();

                        FieldItem.Value preparedValue;
                        for (AttributeValue aValue : values) {
                            preparedValue = FieldItem.Value.create(
                                    aValue,
                                    dataType,
                                    floatFactor);
                            if (preparedValue != null) {
                                aValues.add(preparedValue);
                            }
                        }

                        ((FieldItem) item).setValues(aValues);
                        preparedItems.add(item);
                    }

                } else if (item instanceof SectionItem
                        && (allowEmptyGroup || ((SectionItem) item).hasAttributesForChildItems(allValues.keySet()))) {
                    preparedItems.add(item);
                } else if (item instanceof GroupItem) {
                    // Children are filled and decorated recursively with the same flags. The
                    // returned list is used only to decide whether the group stays; the group
                    // keeps its own items, with filled ranges replaced in place.
                    List<AbsDynamicItem> items = fillUpDynamicItems(
                            ((GroupItem) item).getItems(),
                            attributeList,
                            overrideFilled,
                            ignoreValidationErrors,
                            allowEmptyGroup);
                    // The group stays only if its recursive result is non-empty and either empty
                    // groups are allowed or hasAnyMatchingSlug finds a match. The recursive call
                    // has already set dividers on the group's children.
                    if (items != null && !items.isEmpty() && (allowEmptyGroup || hasAnyMatchingSlug(items, allValues.keySet()))) {
                        preparedItems.add(item);
                    }
                } else if (item instanceof TextItem) {
                    preparedItems.add(item);
                } else if (item instanceof RangeIntItem) {

                    // Range values must come as exactly two entries, "from" then "to". Each
                    // unparsable entry becomes -1, so "1000" and "" give RangeValue(1000, -1).
                    if (values != null && values.size() == 2 && canFill) {
                        long from = parseLongOrDefault(values.get(0).getValue());
                        long to = parseLongOrDefault(values.get(1).getValue());
                        RangeValue rangeValue = new RangeValue(from, to);
                        RangeIntItem newItem = ((RangeIntItem) item).copyWitUpdateValue(rangeValue);
                        // fieldList must be modifiable here, because set on an unmodifiable list
                        // throws UnsupportedOperationException.
                        fieldList.set(i, newItem);
                        preparedItems.add(newItem);
                    } else {
                        preparedItems.add(item);
                    }

                } else if (item instanceof HyperlinkItem) {
                    if (values != null && values.size() == 1) {
                        ((HyperlinkItem) item).setValue(values.get(0).getValue());
                    }
                    preparedItems.add(item);
                }
            }
        }

        // The decoration pass runs over the kept items only. A non-text item that is neither last
        // nor right before a group or section keeps whatever divider flag it already had.
        int size = preparedItems.size();
        for (int i = 0; i < size; i++) {
            AbsDynamicItem item = preparedItems.get(i);
            if (item != null) {
                if (i == size - 1) { //для последнего элемента устанавливаем нижнюю границу и отступ
                    item.setNeedBottomDivider(!(item instanceof TextItem));
                    item.setNeedCustomMarginBottom(true);
                } else {
                    // A run of TextItems has no dividers between its members, and only the last
                    // one before a non-text item gets a divider. For [Text, Text, Input, Group],
                    // the first Text gets none and the second gets one. Input gets a divider and
                    // margin because a group follows. Group, being last, gets both as well.
                    if (item instanceof TextItem) {
                        item.setNeedBottomDivider(!(preparedItems.get(i + 1) instanceof TextItem));
                    }
                }
                if ((item instanceof GroupItem || item instanceof SectionItem) && i > 0) {
                    AbsDynamicItem previousItem = preparedItems.get(i - 1);//перед группой и секцией нужна граница
                    previousItem.setNeedBottomDivider(!(previousItem instanceof TextItem));
                    previousItem.setNeedCustomMarginBottom(true);
                }

            }
        }
        return preparedItems;
    }

    /**
     * Создаем набор полей
     */
    public List<AbsDynamicItem> prepareItems(Intent intent) {

        Bundle bundle = intent.getExtras();

        final String presentation = bundle.getString(PRESENTATION_KEY);
        final boolean ignoreValidationErrors = bundle.getBoolean(IGNORE_VALIDATION_EXTRA_KEY, false);
        final boolean allowEmptyGroup = bundle.getBoolean(ALLOW_EMPTY_GROUP_EXTRA_KEY, false);
        final List<Attribute> attributeList = bundle.getParcelableArrayList(ATTIBUTES_EXTRA_KEY);
        final List<AbsDynamicItem> items = bundle.getParcelableArrayList(ITEMS_KEY);
        // A non-null item list with presentation "preview" is returned untouched, with no filling,
        // and the attributes are not needed. Any other presentation requires the presentation, the
        // attributes and the items, and throws IllegalArgumentException if one is missing.
        if (TextUtils.isEmpty(presentation) || items == null || !presentation.equals("preview")) {
            if (presentation == null || attributeList == null || items == null) {
                throw new IllegalArgumentException("Not all parameters!");
            }
        } else {
            return items;
        }

        // False means items that are already filled are left alone and only empty ones take
        // attribute values.
        final boolean overrideFilled = false;

        return fillUpDynamicItems(items,
                attributeList,
                overrideFilled,
                ignoreValidationErrors,
                allowEmptyGroup);
    }
}
