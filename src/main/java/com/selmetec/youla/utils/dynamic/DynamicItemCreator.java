/*
 * Turns server field descriptions (FieldData) into on-screen dynamic items, then fills those items
 * with an ad's attribute values. The inherited DynamicItemMapper calls one create method per
 * widget kind. Each method copies id, slug, widget, type, name and hidden or required flags from
 * the field and its optional Params. Group and section methods recurse through the inherited
 * mapFieldData. fillUpDynamicItems matches attribute values to items by slug, keeps only the items
 * worth showing and sets their bottom-divider and bottom-margin flags. prepareItems unpacks the
 * items and attributes from an Intent bundle.
 */
package com.selmetec.youla.utils.dynamic;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.selmetec.youla.R;
import com.selmetec.youla.YApplication;
import com.selmetec.youla.database.models.fielddata.FieldData;
import com.selmetec.youla.database.models.fielddata.Params;
import com.selmetec.youla.database.models.fielddata.Tag;
import com.selmetec.youla.database.models.fielddata.ValueData;
import com.selmetec.youla.models.dynamic.AbsDynamicItem;
import com.selmetec.youla.models.dynamic.AddressItem;
import com.selmetec.youla.models.dynamic.FieldItem;
import com.selmetec.youla.models.dynamic.GroupItem;
import com.selmetec.youla.models.dynamic.InputItem;
import com.selmetec.youla.models.dynamic.PhotoItem;
import com.selmetec.youla.models.dynamic.PriceItem;
import com.selmetec.youla.models.dynamic.ProfileDataItem;
import com.selmetec.youla.models.dynamic.SectionItem;
import com.selmetec.youla.models.dynamic.SelectExtItem;
import com.selmetec.youla.models.dynamic.SelectItem;
import com.selmetec.youla.models.dynamic.SwitchItem;
import com.selmetec.youla.models.dynamic.TextAreaItem;
import com.selmetec.youla.models.dynamic.TextItem;
import com.selmetec.youla.models.dynamic.TextLargeItem;
import com.selmetec.youla.models.dynamic.TextSmallItem;
import com.selmetec.youla.models.dynamic.TextWithPopupItem;
import com.selmetec.youla.models.dynamic.YearSelectItem;
import com.selmetec.youla.models.dynamic.range.RangeIntItem;
import com.selmetec.youla.models.dynamic.range.RangeValue;
import com.selmetec.youla.features.dynamic.presentation.model.Photos;
import com.selmetec.youla.models.product.Attribute;
import com.selmetec.youla.models.product.AttributeValue;
import com.selmetec.youla.models.LocalUser;
import com.selmetec.youla.network.YAccountManager;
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

/**
 * Concrete item factory for the mapper. Its fill-up methods are stateless apart from the account
 * manager, so one instance can serve repeated calls.
 */
public class DynamicItemCreator extends DynamicItemMapper {
    /**
     * Used only by createProfileDataItem, to read the signed-in user whose data prefills profile
     * fields.
     */
    private final YAccountManager accountManager;

    public DynamicItemCreator(Context context) {
        context.getString(R.string.rubles);
        // Resolved once through the application object, so every profile item built by this
        // instance reads the same account manager.
        accountManager = YApplication.getApplication(context).getAccountManager();
    }

    /**
     * A read-only field row. An empty or null name yields null instead of an item. Without Params
     * the defaults are an empty unit, not hidden and a float factor of 1.
     */
    @Override
    public List<AbsDynamicItem> createFieldItem(FieldData field) {
        String name = field.getName();
        if (TextUtils.isEmpty(name)) return null;
        Params params = field.getParams();
        FieldItem item = new FieldItem();
        item.setId(field.getId());
        item.setSlug(field.getSlug());
        item.setWidget(field.getWidget());
        item.setUnit(params == null ? "" : params.getUnit());
        item.setName(name);
        item.setHidden(params == null ? false : params.isHidden());
        item.setDataType(field.getType());
        item.setFloatFactor(params == null ? 1 : params.getSafeFloatFactor());
        // Copied into an ArrayList so the returned list is modifiable, which the singleton view
        // alone is not.
        return new ArrayList<AbsDynamicItem>(Collections.singletonList((AbsDynamicItem) item));
    }

    /**
     * Returns null when the group has no child fields. The mapped children live inside the
     * GroupItem, and the returned list holds just that one group item.
     */
    @Override
    public List<AbsDynamicItem> createGroupItem(FieldData filed) {
        List<AbsDynamicItem> items = new ArrayList<AbsDynamicItem>();
        List<FieldData> fields = filed.getFieldDataList();
        if (fields == null || fields.isEmpty()) return null;
        List<AbsDynamicItem> childItems = mapFieldData(fields);
        GroupItem groupItem = new GroupItem(filed, childItems);
        items.add(groupItem);
        return items;
    }

    /**
     * The data type comes from the caller instead of field.getType(). Each limit is applied only
     * when Params carries it, so the item keeps its own defaults otherwise. Without Params the raw
     * name is used and no unit is appended.
     */
    @Override
    public List<AbsDynamicItem> createInputItem(FieldData field, String dataType) {
        InputItem item = new InputItem();
        item.setId(field.getId());
        Params params = field.getParams();
        item.setRequired(isEntityRequired(params));
        if (params != null) {
            if (params.getMaxLength() != null) item.setMaxLength(params.getMaxLength());
            if (params.getMinValue() != null) item.setMin(params.getMinValue());
            if (params.getMaxValue() != null) item.setMax(params.getMaxValue());
            if (params.getFloatFactor() != null) item.setFloatFactor(params.getFloatFactor());
            if (!TextUtils.isEmpty(params.getMask())) item.setMask(params.getMask());
            String fieldName = field.getName();
            String fieldUnit = params.getUnit();
            String name = createFieldName(fieldName, fieldUnit);
            item.setName(name);
            item.setHidden(params.isHidden());
        } else {
            item.setName(field.getName());
        }
        item.setDataType(dataType);
        item.setWidget(field.getWidget());
        item.setSlug(field.getSlug());
        return new ArrayList<AbsDynamicItem>(Collections.singleton((AbsDynamicItem) item));
    }

    /**
     * Null Boolean flags in Params count as false. The result is an empty list, not null, when the
     * field has no values, so the select is skipped without breaking the caller's list building.
     */
    @Override
    public List<AbsDynamicItem> createSelectItem(FieldData field) {
        SelectItem item = new SelectItem();
        item.setId(field.getId());
        item.setName(field.getName());
        Params params = field.getParams();
        item.setRequired(params.getRequired() != null ? params.getRequired() : false);
        item.setSlug(field.getSlug());
        item.setMultiSelect(params.isMultiselect() != null ? params.isMultiselect() : false);
        item.setUnit(params.getUnit());
        item.setFilterable(params.getFilterable() != null ? params.getFilterable() : false);
        item.setHidden(params.isHidden());
        item.setReloadOnSelect(params.getReloadOnSelect());
        item.setDependentSlug(params.getDependentSlug());
        item.setWidget(field.getWidget());
        Collection<ValueData> valueDatas = field.getValueDataList();
        if (valueDatas != null) {
            List<SelectItem.Value> values = new ArrayList<SelectItem.Value>();
            for (ValueData valueData : valueDatas) {
                SelectItem.Value value = new SelectItem.Value();
                value.setId(valueData.getId());
                value.setValue(valueData.getValue());
                value.setOrder(valueData.getOrder());
                value.setIcon(valueData.getIconUrl());
                values.add(value);
            }
            // Ordered by SelectItem.Value's own Comparable implementation; the order value copied
            // above is available to it.
            Collections.sort(values);
            item.setValues(values);
        }
        return item.hasValues() ? new ArrayList<AbsDynamicItem>(Collections.singleton((AbsDynamicItem) item)) : new ArrayList<AbsDynamicItem>();
    }

    /**
     * Produces a flat list: the SectionItem header first, then the items of every child field in
     * order. A child's slug is recorded on the section only when that child actually produced
     * items, so empty children are not counted as section content.
     */
    @Override
    public List<AbsDynamicItem> createSectionItem(FieldData field) {
        Collection<FieldData> fields = field.getFieldDataList();
        if (fields == null || fields.isEmpty()) return null;
        List<AbsDynamicItem> items = new ArrayList<AbsDynamicItem>();
        SectionItem sectionItem = new SectionItem();
        sectionItem.setId(field.getId());
        sectionItem.setName(field.getName());
        sectionItem.setSlug(field.getSlug());
        sectionItem.setHidden(field.getParams().isHidden());
        sectionItem.setWidget(field.getWidget());
        sectionItem.setNeedDivider(true);
        items.add(sectionItem);
        for (FieldData fieldData : fields) {
            List<AbsDynamicItem> itemsForSection = mapFieldData(fieldData);
            if (itemsForSection != null && !itemsForSection.isEmpty()) {
                sectionItem.addChildSlug(fieldData.getSlug());
                items.addAll(itemsForSection);
            }
        }
        // Size above 1 means at least one child item follows the header. For example, [Section,
        // Input, Group] marks both Group and Input with a bottom divider and custom margin.
        int size = items.size();
        if (size > 1) {
            AbsDynamicItem lastItem = items.get(size - 1);
            if (lastItem != null) {
                lastItem.setNeedBottomDivider(true);
                lastItem.setNeedCustomMarginBottom(true);
            }
            // A trailing group also decorates the item before it. With a single child this is the
            // section header itself.
            if (lastItem instanceof GroupItem) {
                AbsDynamicItem item = items.get(size - 2);
                if (item != null) {
                    item.setNeedBottomDivider(true);
                    item.setNeedCustomMarginBottom(true);
                }
            }
            // A trailing text item keeps its custom bottom margin but loses the divider set just
            // above.
            if (lastItem instanceof TextItem) {
                lastItem.setNeedBottomDivider(false);
            }
        }
        return items;
    }

    /**
     * The dataType argument is not used. Unlike the other create methods, this one returns the
     * immutable list from Collections.singletonList.
     */
    @Override public List<AbsDynamicItem> createRangeItem(FieldData input, String dataType) {
        return Collections.<AbsDynamicItem>singletonList(RangeIntItem.createNumberRangeItem(input));
    }

    /**
     * Required comes from the shared isEntityRequired check. Hidden is read straight from the
     * field's Params.
     */
    @Override
    public List<AbsDynamicItem> createAddressItem(FieldData filed) {
        List<AbsDynamicItem> items = new ArrayList<AbsDynamicItem>();
        AddressItem item = new AddressItem();
        item.setId(filed.getId());
        Params params = filed.getParams();
        item.setName(filed.getName());
        item.setRequired(isEntityRequired(params));
        item.setDataType(filed.getType());
        item.setSlug(filed.getSlug());
        item.setHidden(filed.getParams().isHidden());
        item.setWidget(filed.getWidget());
        items.add(item);
        return items;
    }

    /**
     * The request URL is copied only when it is non-empty, so an item's existing URL is not
     * overwritten with a blank one.
     */
    @Override
    public List<AbsDynamicItem> createSelectExtItem(FieldData field) {
        SelectExtItem item = new SelectExtItem();
        item.setId(field.getId());
        item.setName(field.getName());
        item.setSlug(field.getSlug());
        item.setWidget(field.getWidget());
        Params params = field.getParams();
        item.setRequired(isEntityRequired(params));
        item.setDataType(field.getType());
        item.setMultiSelect(params.isMultiselect() != null ? params.isMultiselect() : false);
        item.setHidden(params.isHidden());
        if (!TextUtils.isEmpty(params.getRequestUrl())) {
            item.setRequestUrl(params.getRequestUrl());
        }
        return new ArrayList<AbsDynamicItem>(Collections.singletonList((AbsDynamicItem) item));
    }

    /**
     * Prefills content from the signed-in user according to Params' data source. With "user_name",
     * last_name "Doe" and name "John" give "Doe J.". With "user_phone", the phone is set together
     * with the input mask. Any other source leaves the content unset. Without Params only the name
     * is set.
     */
    @Override
    public List<AbsDynamicItem> createProfileDataItem(FieldData field) {
        ProfileDataItem item = new ProfileDataItem();
        item.setId(field.getId());
        item.setWidget(field.getWidget());
        item.setSlug(field.getSlug());
        item.setDataType(field.getType());
        if (field.getParams() != null) {
            Params params = field.getParams();
            String fieldName = field.getName();
            String fieldUnit = params.getUnit();
            String name = createFieldName(fieldName, fieldUnit);
            item.setName(name);
            item.setHidden(params.isHidden());
            item.setRequired(isEntityRequired(field.getParams()));
            LocalUser user = accountManager.getUser();
            if (TextUtils.equals(params.getDataSource(), "user_name")) {
                String lastName = user.last_name;
                String firstName = user.name.substring(0, 1) + ".";
                item.setContent(lastName + " " + firstName);
            }  else if (TextUtils.equals(params.getDataSource(), "user_phone")) {
                item.setMask("+* (***) *** ** **");
                item.setContent(user.phone);
            }
        } else {
            item.setName(field.getName());
        }
        return new ArrayList<AbsDynamicItem>(Collections.singleton((AbsDynamicItem) item));
    }

    /**
     * Single-line text item. Name, required, hidden, widget and type are copied as they are,
     * without appending a unit.
     */
    @Override public List<AbsDynamicItem> createTextSmall(final FieldData field) {
        final TextSmallItem item = new TextSmallItem();
        item.setId(field.getId());
        item.setName(field.getName());
        item.setRequired(isEntityRequired(field.getParams()));
        item.setSlug(field.getSlug());
        item.setHidden(field.getParams().isHidden());
        item.setWidget(field.getWidget());
        item.setDataType(field.getType());
        return new ArrayList<AbsDynamicItem>(Collections.singletonList((AbsDynamicItem) item));
    }

    /**
     * Same mapping as createTextSmall, producing the large text variant.
     */
    @Override public List<AbsDynamicItem> createTextLarge(final FieldData field) {
        final TextLargeItem item = new TextLargeItem();
        item.setId(field.getId());
        item.setName(field.getName());
        item.setRequired(isEntityRequired(field.getParams()));
        item.setSlug(field.getSlug());
        item.setHidden(field.getParams().isHidden());
        item.setWidget(field.getWidget());
        item.setDataType(field.getType());
        return new ArrayList<AbsDynamicItem>(Collections.singletonList((AbsDynamicItem) item));
    }

    /**
     * Same mapping as the text items, plus the full-info HTML from Params that the item shows as
     * its full text.
     */
    @Override protected List<AbsDynamicItem> createTextWithPopupItem(final FieldData field) {
        final TextWithPopupItem item = new TextWithPopupItem();
        item.setId(field.getId());
        item.setName(field.getName());
        item.setRequired(isEntityRequired(field.getParams()));
        item.setSlug(field.getSlug());
        item.setHidden(field.getParams().isHidden());
        item.setFullText(field.getParams().getFullInfoHtml());
        item.setWidget(field.getWidget());
        item.setDataType(field.getType());
        return new ArrayList<AbsDynamicItem>(Collections.singletonList((AbsDynamicItem) item));
    }

    /**
     * The switch is created with enabled set to false. Null Params is handled: the name gets no
     * unit and the item is not hidden.
     */
    @Override
    public List<AbsDynamicItem> createCheckbox(FieldData field) {
        SwitchItem item = new SwitchItem();
        item.setId(field.getId());
        item.setEnabled(false);
        Params params = field.getParams();
        String fieldName = field.getName();
        String fieldUnit = params == null ? null : params.getUnit();
        String name = createFieldName(fieldName, fieldUnit);
        item.setName(name);
        boolean isHidden = params == null ? false : params.isHidden();
        item.setHidden(isHidden);
        boolean required = isEntityRequired(params);
        item.setRequired(required);
        item.setSlug(field.getSlug());
        item.setWidget(field.getWidget());
        item.setDataType(field.getType());
        return new ArrayList<AbsDynamicItem>(Collections.singletonList((AbsDynamicItem) item));
    }

    /**
     * Defaults when Params or a limit is absent: float factor 1, min 0 and max Integer.MAX_VALUE
     * widened to long. Min and max are stored as longs through longValue().
     */
    @Override
    public List<AbsDynamicItem> createPriceItem(FieldData field) {
        PriceItem item = new PriceItem();
        item.setId(field.getId());
        Params params = field.getParams();
        String fieldName = field.getName();
        String fieldUnit = params != null ? params.getUnit() : null;
        String name = createFieldName(fieldName, fieldUnit);
        // getSafeFloatFactor is consulted only when a raw float factor is present; otherwise the
        // factor is 1.
        item.setFloatFactor(params != null && params.getFloatFactor() != null ? params.getSafeFloatFactor() : 1);
        item.setMin(params != null && params.getMinValue() != null ? params.getMinValue().longValue() : 0L);
        item.setMax(params != null && params.getMaxValue() != null ? params.getMaxValue().longValue() : (long) Integer.MAX_VALUE);
        item.setHidden(params != null ? params.isHidden() : false);
        item.setName(name);
        item.setDataType(field.getType());
        item.setRequired(isEntityRequired(params));
        item.setSlug(field.getSlug());
        item.setWidget(field.getWidget());
        return new ArrayList<AbsDynamicItem>(Collections.singletonList((AbsDynamicItem) item));
    }

    /**
     * Without a max length in Params the limit becomes Integer.MAX_VALUE, which leaves the text
     * length effectively unbounded.
     */
    @Override
    public List<AbsDynamicItem> createTextAreaItem(FieldData field) {
        TextAreaItem item = new TextAreaItem();
        item.setId(field.getId());
        Params params = field.getParams();
        String fieldName = field.getName();
        String fieldUnit = params != null ? params.getUnit() : null;
        String name = createFieldName(fieldName, fieldUnit);
        item.setName(name);
        boolean hidden = params != null ? params.isHidden() : false;
        item.setHidden(hidden);
        boolean required = isEntityRequired(params);
        item.setRequired(required);
        item.setSlug(field.getSlug());
        item.setMaxLength(params != null && params.getMaxLength() != null ? params.getMaxLength() : Integer.MAX_VALUE);
        item.setWidget(field.getWidget());
        item.setDataType(field.getType());
        return new ArrayList<AbsDynamicItem>(Collections.singletonList((AbsDynamicItem) item));
    }


    /**
     * Min and max are passed through as they are and may be null when Params lacks them. The
     * field's order is copied so the year picker keeps its position.
     */
    @Override
    public List<AbsDynamicItem> createYearSelectItem(FieldData field) {
        YearSelectItem item = new YearSelectItem();
        Params params = field.getParams();
        String fieldName = field.getName();
        String fieldUnit = params != null ? params.getUnit() : null;
        String name = createFieldName(fieldName, fieldUnit);
        item.setName(name);
        boolean isHidden = params != null ? params.isHidden() : false;
        item.setHidden(isHidden);
        item.setSlug(field.getSlug());
        item.setId(field.getId());
        item.setOrder(field.getOrder());
        boolean required = isEntityRequired(params);
        item.setRequired(required);
        item.setWidget(field.getWidget());
        item.setDataType(field.getType());
        if (params != null) {
            item.setMin(params.getMinValue());
            item.setMax(params.getMaxValue());
        }
        return new ArrayList<AbsDynamicItem>(Collections.singletonList((AbsDynamicItem) item));
    }

    /**
     * Returns null when there are no Params or no tags. Otherwise each tag becomes one Photos
     * entry laid out with layout_photos_item, titled by the tag's value and keyed by its tag
     * string.
     */
    @Override
    public List<AbsDynamicItem> createPhotoItem(FieldData field) {
        Params params = field.getParams();
        if (params == null) return null;
        List<Tag> tags = params.getTags();
        if (tags == null || tags.isEmpty()) return null;
        PhotoItem item = new PhotoItem();
        item.setName(field.getName());
        item.setSlug(field.getSlug());
        item.setHidden(params.isHidden());
        item.setOrder(field.getOrder());
        item.setWidget(field.getWidget());
        item.setDataType(field.getType());

        List<Photos> photosList = new ArrayList<Photos>();
        for (Tag tag : tags) {
            Photos photos = new Photos(R.layout.layout_photos_item);
            String value = tag.getValue();
            photos.setTitle(value);
            String key = tag.getTag();
            photos.setTag(key);
            photosList.add(photos);
        }
        item.setPhotosList(photosList);
        return new ArrayList<AbsDynamicItem>(Collections.singletonList((AbsDynamicItem) item));
    }

    /**
     * Reads presentation type, flags, attributes and items from the Intent extras. A "preview"
     * presentation returns the stored items untouched. Anything else needs type, attributes and
     * items all present and fills the items without ignoring already-filled content. If any of the
     * three is missing, it throws IllegalArgumentException.
     */
    public List<AbsDynamicItem> prepareItems(Intent intent) {
        final Bundle bundle = intent.getExtras();
        String type = bundle.getString("presentation_key");
        boolean ignoreValidationErrors = bundle.getBoolean("ignore_validation_key", false);
        boolean showEmptyGroup = bundle.getBoolean("allow_empty_group_key", false);
        ArrayList<Attribute> attributes = bundle.getParcelableArrayList("attributes_key");
        ArrayList<AbsDynamicItem> items = bundle.getParcelableArrayList("items_key");
        // Checked first, so a preview needs no attributes in the bundle.
        if (!TextUtils.isEmpty(type) && items != null && type.equals("preview")) {
            return items;
        }
        if (type != null && attributes != null && items != null) {
            return fillUpDynamicItems(items, attributes, false, ignoreValidationErrors, showEmptyGroup);
        } else {
            throw new IllegalArgumentException("Not all parameters!");
        }
    }

    /**
     * Returns a new list and never null. It holds the visible, non-null items that have something
     * to show, each filled from the attributes whose slug matches. The given items are changed in
     * place: validation flags, contents, selections and divider flags. A range item is even
     * replaced inside the given list. Items of kinds not handled below are dropped.
     */
    public List<AbsDynamicItem> fillUpDynamicItems(List<AbsDynamicItem> items, List<Attribute> attributes,
                                                   boolean ignoreFilled, boolean ignoreValidationErrors, boolean showEmptyGroup) {
        List<AbsDynamicItem> copyItems = new ArrayList<AbsDynamicItem>();

        if (items != null && attributes != null) {
            Map<String, List<AttributeValue>> dynamicAttrs = new HashMap<String, List<AttributeValue>>();
            for (Attribute attribute : attributes) {
                // A slug that appears twice keeps only the values of the later attribute.
                dynamicAttrs.put(attribute.getSlug(), attribute.getValues());
            }
            for (int index = 0; index < items.size(); index++) {
                AbsDynamicItem item = items.get(index);
                // Null and hidden items never reach the result and are not modified.
                if (item == null || item.isHidden()) continue;
                item.setIgnoreValidationErrors(ignoreValidationErrors);
                boolean filled = item.isFilled();
                boolean isFilled = !ignoreFilled && filled;
                // already filled items keep their content unless ignoreFilled is set
                boolean needFillUp = !isFilled;
                int floatFactor = item.getFloatFactor();
                String slug = item.getSlug();
                String dataType = item.getDataType();
                List<AttributeValue> values = dynamicAttrs.get(slug);
                // Matching relies on equals of the id objects, so an AttributeValue id and a
                // SelectItem.Value id only match when they have the same boxed type; Integer 5 and
                // Long 5 do not match.
                Set<Object> valueIds = new HashSet<Object>();
                for (int i = 0; values != null && values.size() > i; i++) {
                    AttributeValue value = values.get(i);
                    if (value != null) valueIds.add(value.getId());
                }
                if (item instanceof SelectItem) {
                    SelectItem select = (SelectItem) item;
                    // Every value is set or cleared, so earlier selections not present in the
                    // attributes are removed. The select item is kept even when nothing ends up
                    // selected.
                    if (needFillUp && select.hasValues()) {
                        for (SelectItem.Value selectValue : select.getValues()) {
                            selectValue.setSelected(valueIds.contains(selectValue.getId()));
                        }
                    }
                    copyItems.add(item);
                } else if (item instanceof InputItem) {
                    // Only exactly one attribute value fills an input; zero or several leave its
                    // content unchanged.
                    if (values != null && values.size() == 1 && needFillUp) {
                        InputItem inputItem = (InputItem) item;
                        // The stored number is scaled down by the float factor. For example,
                        // "12345" with factor 100 gives 123.45. log10(100) is 2, so at most two
                        // fraction digits are printed, giving "123.45". With factor 1, log10 is 0
                        // and the result is "12345". A factor of 50 gives (int) 1.69, so only one
                        // fraction digit is allowed.
                        if (TextUtils.equals(inputItem.getDataType(), "float")) {
                            double castToDouble = TypeFormatter.parseDoubleSafely(values.get(0).getValue());
                            double doubleFactor = inputItem.getFloatFactor();
                            castToDouble /= doubleFactor;
                            DecimalFormatSymbols otherSymbols = new DecimalFormatSymbols();
                            // The separator is forced to '.' so the content does not depend on the
                            // device locale. The pattern has no grouping, so no thousands
                            // separators appear.
                            otherSymbols.setDecimalSeparator('.');
                            BigDecimal parsedValue = new BigDecimal(castToDouble);
                            DecimalFormat df = new DecimalFormat("#.##", otherSymbols);
                            df.setMinimumFractionDigits(0);
                            int exp = (int) Math.log10(floatFactor);
                            df.setMaximumFractionDigits(exp);
                            inputItem.setContent(df.format(parsedValue));
                        } else {
                            inputItem.setContent(values.get(0).getValue());
                        }
                    }
                    copyItems.add(item);
                } else if (item instanceof FieldItem) {
                    if (values != null&& !values.isEmpty()) {
                        List<FieldItem.Value> fieldItemValues = new ArrayList<FieldItem.Value>();
                        for (AttributeValue attributeValue : values) {
                            FieldItem.Value fieldItemValue = FieldItem.Value.create(attributeValue, dataType, floatFactor);
                            if (fieldItemValue != null) fieldItemValues.add(fieldItemValue);
                        }
                        FieldItem fieldItem = (FieldItem) item;
                        fieldItem.setValues(fieldItemValues);
                        copyItems.add(item);
                    }
                } else if (item instanceof SectionItem
                        && (showEmptyGroup || ((SectionItem) item).hasAttributesForChildItems(dynamicAttrs.keySet()))) {
                    copyItems.add(item);
                } else if (item instanceof GroupItem) {
                    GroupItem groupItem = (GroupItem) item;
                    // The recursion only decides whether the group is kept. The group's own item
                    // list is not replaced by the result, but its children are still filled and
                    // flagged in place.
                    List<AbsDynamicItem> fillUpItems = fillUpDynamicItems(groupItem.getItems(), attributes, ignoreFilled, ignoreValidationErrors, showEmptyGroup);
                    boolean hasSomeValuesForGroup = fillUpItems != null && !fillUpItems.isEmpty()
                            && (showEmptyGroup || hasAttributesFoGroup(fillUpItems, dynamicAttrs.keySet()));
                    if (hasSomeValuesForGroup) {
                        copyItems.add(item);
                    }
                } else if (item instanceof TextItem) {
                    // Static text items are always kept.
                    copyItems.add(item);
                } else if (item instanceof RangeIntItem) {
                    // Exactly two values map to min then max. An empty or unparseable value
                    // becomes -1, so ["100", ""] yields RangeValue(100, -1). Any other count keeps
                    // the item as it is.
                    if (values != null && values.size() == 2 && needFillUp) {
                        String strMin = values.get(0).getValue();
                        long min = castToLongOrDefault(strMin);
                        String strMax = values.get(1).getValue();
                        long max = castToLongOrDefault(strMax);
                        RangeValue newRangeValue = new RangeValue(min, max);
                        RangeIntItem oldRangeItem = (RangeIntItem) item;
                        // The updated copy takes the original's place in the result and in
                        // the given list, so a group keeps the filled range.
                        AbsDynamicItem newRangeItem = oldRangeItem.copyWitUpdateValue(newRangeValue);
                        items.set(index, newRangeItem);
                        copyItems.add(newRangeItem);
                    } else {
                        copyItems.add(item);
                    }
                }
            }
        }

        // Sets divider and margin flags by position. The last item gets a custom margin and a
        // divider unless it is text. Text gets a divider only when non-text follows. An item
        // before a group or section gets a margin and a divider unless it is text. The later rule
        // overrides the earlier one: for [Text, Text, Section, Input], the second Text first gets
        // true at i=1, then false at i=2.
        int copyItemsSize = copyItems.size();
        for (int i = 0; i < copyItemsSize; i++) {
            AbsDynamicItem item = copyItems.get(i);
            if (item != null) {
                if (i == copyItemsSize - 1) {
                    // Other non-last, non-text items keep whatever flags they already had, such as
                    // those set by createSectionItem.
                    item.setNeedBottomDivider(!(item instanceof TextItem));
                    item.setNeedCustomMarginBottom(true);
                } else if (item instanceof TextItem) {
                    AbsDynamicItem nextItem = copyItems.get(i + 1);
                    item.setNeedBottomDivider(!(nextItem instanceof TextItem));
                }
                boolean isCheckingItem = (item instanceof GroupItem) || (item instanceof SectionItem);
                if (isCheckingItem && i > 0) {
                    AbsDynamicItem previousItem = copyItems.get(i - 1);
                    previousItem.setNeedBottomDivider(!(previousItem instanceof TextItem));
                    previousItem.setNeedCustomMarginBottom(true);
                }
            }
        }

        return copyItems;
    }

    /**
     * Used for both range bounds. Empty input gives -1, and -1 is also passed to parseLongSafely
     * as its fallback value.
     */
    private long castToLongOrDefault(String strMin) {
        return TextUtils.isEmpty(strMin) ? -1 : TypeFormatter.parseLongSafely(strMin, -1);
    }

    /**
     * False when there are no attribute slugs at all. Otherwise it returns true at the first item
     * that is not a FieldItem, or at a FieldItem whose non-empty slug has attributes. For example,
     * [FieldItem "color" without attributes, InputItem] returns true because of the InputItem.
     */
    private boolean hasAttributesFoGroup(List<AbsDynamicItem> items, Set<String> dynamicAttrSlugs) {
        if (dynamicAttrSlugs != null && !dynamicAttrSlugs.isEmpty()) {
            for (AbsDynamicItem item : items) {
                String itemSlug = item == null ? "" : item.getSlug();
                if (item instanceof FieldItem) {
                    if (TextUtils.isEmpty(itemSlug)) continue;
                    if (!dynamicAttrSlugs.contains(itemSlug)) continue;
                }
                return true;
            }
        }
        return false;
    }
}
