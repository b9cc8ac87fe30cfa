/*
 * Turns a tree of FieldData form descriptions into a flat list of AbsDynamicItem view models.
 * mapFieldData(List) sends each node to mapFieldData(FieldData), which picks a builder by the
 * node's widget string and joins the results in input order. Subclasses supply almost all
 * builders; only date ranges are built here. Recursive helpers walk the same tree to find photo
 * widgets or required fields. Static helpers wrap a raw value into a typed one-element collection
 * and test slugs against fixed constant groups.
 */
package com.selmetec.youla.features.dynamic.presentation;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selmetec.youla.features.dynamic.presentation.model.range.RangeIntItem;
import com.selmetec.youla.fielddata.FieldData;
import com.selmetec.youla.fielddata.Params;
import com.selmetec.youla.presentation.model.AbsDynamicItem;
import com.selmetec.youla.utils.TypeFormatter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public abstract class DynamicItemMapper {

	/**
	 * The unit is appended after a comma only when it is non-empty: ("Area", "m2") gives "Area,
	 * m2", while ("Area", null) or ("Area", "") returns the name unchanged.
	 */
	public String createFieldName(String name, String unit) {
		return !TextUtils.isEmpty(unit) ? name + ", " + unit : name;
	}

	/**
	 * Direct children are scanned, and sections are descended into; a photo widget at any of these
	 * places gives true.
	 */
	public boolean hasPhotosWidget(FieldData fieldData) {
		if (fieldData.getFieldDataList() == null || fieldData.getFieldDataList().isEmpty()) {
			//avoid null pointers or wrong structure
			return false;
		}
		for (FieldData fd : fieldData.getFieldDataList()) {
			final String widget = fd.getWidget();
			// A section without photos does not end the loop, so scanning goes on with the next
			// sibling; a "group" child is not descended here, unlike in
			// isEntityRequired(FieldData).
			if (TextUtils.equals(widget, "section")) {
				if (hasPhotosWidget(fd)) {
					return true;
				}
			}
			if (TextUtils.equals(widget, "images_20")) {
				return true;
			}
		}
		return false;
	}
	
	/**
	 * A null params and a null Boolean both count as not required, so only an explicit TRUE gives
	 * true.
	 */
	public boolean isEntityRequired(Params params) {
		if (params != null && params.getRequired() != null) {
			return params.getRequired();
		}
		return false;
	}

	/**
	 * Depth-first search that stops at the first required leaf. The params of section and group
	 * nodes are never read; those nodes are only descended into. fieldData itself must not be
	 * null, because its child list is read without a check.
	 */
	public boolean isEntityRequired(FieldData fieldData) {
		if (fieldData.getFieldDataList() == null || fieldData.getFieldDataList().isEmpty()) {
			return false;
		}
		for (FieldData fieldDataChild : fieldData.getFieldDataList()) {
			if (TextUtils.equals(fieldDataChild.getWidget(), "section")
					|| TextUtils.equals(fieldDataChild.getWidget(), "group")) {
				//case when required is on nested level
				//recursive call
				if (isEntityRequired(fieldDataChild)) {
					return true;
				}

			} else {
				final Params params = fieldDataChild.getParams();
				if (params != null && params.getRequired() != null && params.getRequired()) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * Each node may yield zero or more items. A null input gives an empty mutable list, and a null
	 * result from a builder is skipped rather than added.
	 */
	public List<AbsDynamicItem> mapFieldData(List<FieldData> fieldDataList) {
		List<AbsDynamicItem> list = new ArrayList<>();
		if (fieldDataList != null) {
			for (FieldData fieldData : fieldDataList) {
				final List<AbsDynamicItem> itemList = mapFieldData(fieldData);
				if (itemList != null) {
					list.addAll(itemList);
				}
			}
		}
		return list;
	}

	@Nullable
	public List<AbsDynamicItem> mapFieldData(FieldData fieldData) {
		// The emptiness check also keeps a null widget out of the switch, which would otherwise
		// throw. Some names share a builder (text_area and description, year and year_select), and
		// input and range widgets pass a data type to a shared builder. An unknown or empty widget
		// returns an immutable empty list, so a null result can only come from a subclass builder.
		final String widgetName = fieldData.getWidget();
		if (!TextUtils.isEmpty(widgetName)) {
			switch (widgetName) {
				case "group": {
					return createGroupItem(fieldData);
				}
				case "field": {
					return createFieldItem(fieldData);
				}
				case "select_ext":{
					return createSelectExtItem(fieldData);
				}
				case "section": {
					return createSectionItem(fieldData);
				}
				case "profile_data": {
					return createProfileDataItem(fieldData);
				}
				case "images_20": {
					return createPhotoItem(fieldData);
				}
				case "checkbox": {
					return createCheckbox(fieldData);
				}
				case "input_float": {
					return createInputItem(fieldData, WidgetDataType.FLOAT);
				}
				case "input_int": {
					return createInputItem(fieldData, WidgetDataType.INT);
				}
				case "input_text": {
					return createInputItem(fieldData, WidgetDataType.STRING);
				}
				case "hyperlink": {
					return createHyperlinkItem(fieldData);
				}
				case "price": {
					return createPriceItem(fieldData);
				}
				case "select": {
					return createSelectItem(fieldData);
				}
				case "address": {
					return createAddressItem(fieldData);
				}
				case "range_int": {
					return createRangeItem(fieldData, WidgetDataType.INT);
				}
				case "range_date": {
					return createRangeDateItem(fieldData);
				}
				case "text_large": {
					return createTextLarge(fieldData);
				}
				case "text_small": {
					return createTextSmall(fieldData);
				}
				case "text_area":
				case "description": {
					return createTextAreaItem(fieldData);
				}
				case "year":
				case "year_select": {
					return createYearSelectItem(fieldData);
				}
				case "text_with_popup":{
					return createTextWithPopupItem(fieldData);
				}
			}
		}
		return Collections.emptyList();
	}

	/**
	 * Returns an immutable one-element list that cannot be added to.
	 */
	protected List<AbsDynamicItem> createRangeDateItem(FieldData fieldData) {
		return Collections.singletonList(RangeIntItem.createDateRangeItem(fieldData));
	}

	/**
	 * Each abstract builder decides the items for one widget kind and may return several items or
	 * none.
	 */
	protected abstract List<AbsDynamicItem> createAddressItem(FieldData fieldData);

	protected abstract List<AbsDynamicItem> createYearSelectItem(FieldData fieldData);

	protected abstract List<AbsDynamicItem> createSelectItem(FieldData fieldData);

	protected abstract List<AbsDynamicItem> createSelectExtItem(FieldData fieldData);

	protected abstract List<AbsDynamicItem> createPriceItem(FieldData fieldData);

	protected abstract List<AbsDynamicItem> createHyperlinkItem(FieldData fieldData);

	protected abstract List<AbsDynamicItem> createInputItem(FieldData fieldData, String dataType);

	protected abstract List<AbsDynamicItem> createCheckbox(FieldData fieldData);

	protected abstract List<AbsDynamicItem> createPhotoItem(FieldData fieldData);

	protected abstract List<AbsDynamicItem> createProfileDataItem(FieldData fieldData);

	protected abstract List<AbsDynamicItem> createSectionItem(FieldData fieldData);
	
	protected abstract List<AbsDynamicItem> createFieldItem(FieldData fieldData);

	protected abstract List<AbsDynamicItem> createGroupItem(FieldData fieldData);

	protected abstract List<AbsDynamicItem> createTextLarge(FieldData fieldData);

	protected abstract List<AbsDynamicItem> createTextSmall(FieldData fieldData);

	protected abstract List<AbsDynamicItem> createTextAreaItem(FieldData fieldData);

	protected abstract List<AbsDynamicItem> createTextWithPopupItem(FieldData fieldData);

	protected abstract List<AbsDynamicItem> createRangeItem(FieldData fieldData, String widgetDataType);

	/**
	 * The value is turned into text with toString() and parsed according to dataType. For example,
	 * the value 12 with INT gives a list holding parseIntSafely("12"), and with STRING it gives
	 * ["12"]. A null value or an unrecognised dataType gives an empty list. dataType must not be
	 * null, because equals is called on it.
	 */
	public static Collection getCollectionWithType(@Nullable Object value, @NonNull String dataType) {
		if(value == null) {
			return Collections.emptyList();
		} else if(dataType.equals(WidgetDataType.FLOAT)) {
			return Collections.singletonList(TypeFormatter.parseFloatSafely(value.toString()));
		} else if(dataType.equals(WidgetDataType.INT)) {
			return Collections.singletonList(TypeFormatter.parseIntSafely(value.toString()));
		}  else if(dataType.equals(WidgetDataType.TAG_ID)) {
			return Collections.singletonList(TypeFormatter.parseLongSafely(value.toString()));
		} else if(dataType.equals(WidgetDataType.STRING)) {
			return Collections.singletonList(value.toString());
		} else {
			return Collections.emptyList();
		}
	}

	/**
	 * A null slug gives false, since TextUtils.equals treats null as equal only to null.
	 */
	public static boolean isUserGroupSlug(String slug){
		return TextUtils.equals(slug, DataSource.USER_NAME)
				|| TextUtils.equals(slug, DataSource.USER_PHONE);
	}

	/**
	 * Exactly four Slug constants match; any other slug, including null, gives false.
	 */
	public static boolean isAddressGroupSlug(String slug) {
		return TextUtils.equals(slug, Slug.ADDRESS)
				|| TextUtils.equals(slug, Slug.SUBWAY)
				|| TextUtils.equals(slug, Slug.SUBWAY_DISTANCE)
				|| TextUtils.equals(slug, Slug.SUBWAY_DISTANCE_TYPE);
	}

	/**
	 * Keys that getCollectionWithType uses to choose a parser, and that mapFieldData passes to the
	 * input and range builders.
	 */
	public interface WidgetDataType {
		String FLOAT = "float";
		String INT = "int";
		String STRING = "string";
		String TAG_ID = "tag_id";
		/**
		 * A null dataType gives false, because the constant is the receiver of equals.
		 */
		static boolean requireFloatFactor(String dataType) {
			return DynamicItemMapper.WidgetDataType.FLOAT.equals(dataType);
		}
	}

	/**
	 * USER_NAME and USER_PHONE here hold the same strings as in DataSource, so isUserGroupSlug
	 * also matches these two constants.
	 */
	public interface Slug {
		String ADDRESS = "address";
		String SUBWAY = "subway_station";
		String ROOMS_IN_FLAT = "komnat_v_kvartire";
		String PRICE = "price";
		String DESCRIPTION = "description";
		String IMAGES_20 = "images_20";
		String BUILD_YEAR = "realty_god_postroyki";
		String NEW_BUILDING = "novostroyki";
		String SUBWAY_DISTANCE = "rasstoyanie_ot_metro";
		String SUBWAY_DISTANCE_TYPE = "esli_dobiratsya";
		String OWN_YEARS_COUNT = "let_v_sobstvennosti";
		String KITCHEN_AREA = "realty_ploshad_kuhni";
		String INFRASTRUCTURE = "infrastructure";
		String ELEVATOR = "lift";
		String FLOOR = "realty_etaj";
		String FLOORS_COUNT = "realty_etajnost_doma";
		String SHARED_AREA = "realty_obshaya_ploshad";
		String BATHROOMS = "sanuzli";
		String BALCONY = "balkon";
		String REPAIRS = "remont";
		String HOUSE_TYPE = "tip_doma";
		String AD_SOURCE = "sobstvennik_ili_agent";
		String USER_NAME = "user_name";
		String USER_PHONE = "user_phone";
	}

	public interface DataSource {
		String USER_NAME = "user_name";
		String USER_PHONE = "user_phone";
	}
}
