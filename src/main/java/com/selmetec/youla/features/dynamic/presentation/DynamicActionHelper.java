/*
 * Turns taps, edits and date picks from a dynamic form adapter into adapter updates, launched
 * screens and stream events. Date-range picks are two-step: choseFrom or choseTo stores the target
 * row in rangePosition and rangeItem and opens a dialog, and the matching apply method consumes
 * that pair, pushes an updated copy to the adapter and clears it. Select and group rows start
 * activities with request codes 100 and 20, and the host must forward results to onActivityResult,
 * which updates the adapter, emits the slug and may emit reload parameters. The collect methods
 * map every adapter item to Attribute lists through the filter mapper.
 */
package com.selmetec.youla.features.dynamic.presentation;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.DatePicker;

import androidx.annotation.Nullable;

import com.selmetec.youla.base.utils.datetime.YTimeHelper;
import com.selmetec.youla.base.utils.ktx.ActivityKt;
import com.selmetec.youla.data.model.product.ProductAttribute;
import com.selmetec.youla.data.model.product.ProductEntity;
import com.selmetec.youla.domain.model.attribute.Attribute;
import com.selmetec.youla.features.dynamic.presentation.adapter.DynamicAdapter;
import com.selmetec.youla.features.dynamic.presentation.adapter.FieldDynamicAdapter;
import com.selmetec.youla.features.dynamic.presentation.model.InputItem;
import com.selmetec.youla.features.dynamic.presentation.model.PriceItem;
import com.selmetec.youla.features.dynamic.presentation.model.SelectItem;
import com.selmetec.youla.features.dynamic.presentation.model.TextAreaItem;
import com.selmetec.youla.features.dynamic.presentation.model.range.RangeIntItem;
import com.selmetec.youla.features.dynamic.presentation.model.range.RangeValue;
import com.selmetec.youla.features.filters.DynamicItemToListFilterFieldsMapper;
import com.selmetec.youla.fielddata.GroupItem;
import com.selmetec.youla.filters.api.FilterStringsHelper;
import com.selmetec.youla.presentation.activity.BaseActivity;
import com.selmetec.youla.presentation.model.AbsDynamicItem;
import com.selmetec.youla.presentation.model.YParams;
import com.selmetec.youla.presentation.utils.BrowserHelper;
import com.selmetec.youla.utils.TypeFormatter;
import com.selmetec.youla.utils.YDateFormatter;

import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Acts as the adapter's action listener; its own onDateSet does nothing, because date results
 * arrive through the two separate lambda listeners.
 */
public class DynamicActionHelper implements DynamicAdapter.OnItemActionListener,
		DatePickerDialog.OnDateSetListener{
	private final DynamicActionCallback callback;
	private final DynamicItemToListFilterFieldsMapper filterFieldsMapper;
	/**
	 * Emits parameters rebuilt from the whole form when a returned selection belongs to an item
	 * flagged isReloadOnSelect.
	 */
	private final Subject<YParams> reloadSubject;
	/**
	 * Emits the slug of every OK selection result, before the adapter is updated with the new
	 * values.
	 */
	private final Subject<String> slugSubject = PublishSubject.create();

	/**
	 * Both listeners are created on first use and reused for every later dialog, so each dialog
	 * writes back through the shared pending fields.
	 */
	private DatePickerDialog.OnDateSetListener fromDateListener;
	private DatePickerDialog.OnDateSetListener toDateListener;
	/**
	 * Pending date-pick target: -1 and null mean nothing is pending, and only one pick can be
	 * pending at a time.
	 */
	private int rangePosition = -1;
	private RangeIntItem rangeItem;

	/**
	 * Everything the helper needs from its host: the activity for dialogs and results, the adapter
	 * that holds the items, the group screen intent and focus clearing.
	 */
	public interface DynamicActionCallback {
		BaseActivity getBaseActivity();
		FieldDynamicAdapter getAdapter();
		Intent provideGroupIntent();
		void clearFocus();
	}

	public DynamicActionHelper(DynamicActionCallback callback) {
		this.callback = callback;
		this.reloadSubject = PublishSubject.create();
		// The callback must already return its activity at construction, because the strings
		// helper and mapper are built here once.
		FilterStringsHelper filterStringsHelper = new FilterStringsHelper(callback.getBaseActivity());
		filterFieldsMapper = new DynamicItemToListFilterFieldsMapper(filterStringsHelper);
	}

	private void applyFromDate(DatePicker view, int year, int month, int dayOfMonth) {
		// A dialog callback with no pending target is ignored, so a stale callback after a reset
		// changes nothing.
		if(rangePosition == -1 || rangeItem == null) return;

		RangeValue dateRangeInt = rangeItem.getValue();
		// Only the lower bound is replaced; the existing upper bound is carried over unchanged.
		RangeValue updateFrom = new RangeValue(YDateFormatter.getDayMonthYearToTimestamp(year, month, dayOfMonth), dateRangeInt.getTo());

		// The adapter receives a new item through copyWitUpdateValue, and the stored rangeItem is
		// not written to.
		RangeIntItem copyWithUpdate = rangeItem.copyWitUpdateValue(updateFrom);
		callback.getAdapter().updateDateRange(rangePosition, copyWithUpdate);

		// Clearing the target ends this pick, so the next choseFrom or choseTo must set it again.
		rangePosition = -1;
		rangeItem = null;
	}

	private void applyToDate(DatePicker view, int year, int month, int dayOfMonth) {
		if(rangePosition == -1 || rangeItem == null) return;

		RangeValue dateRangeInt = rangeItem.getValue();

		// The upper bound is set to 23:59:59 of the picked day, so the whole chosen day falls
		// inside the range; the lower bound uses the overload without a time.
		RangeValue updateFrom = new RangeValue(
			dateRangeInt.getFrom(),
			YDateFormatter.getDayMonthYearToTimestamp(year, month, dayOfMonth, 23, 59, 59)
		);

		RangeIntItem copyWithUpdate = rangeItem.copyWitUpdateValue(updateFrom);
		callback.getAdapter().updateDateRange(rangePosition, copyWithUpdate);

		rangePosition = -1;
		rangeItem = null;
	}

	private void showTextBottomSheet(String detailText) {
		// The keyboard is hidden first so it does not stay over the bottom sheet.
		ActivityKt.hideSoftKeyboard(callback.getBaseActivity());
		DynamicTextBottomSheetFragmentKt.createTextBottomSheetFragment(detailText)
				.show(callback.getBaseActivity().getSupportFragmentManager(), "bottom_sheet_detail");
	}

	private void openSelectScreen(SelectItem item, long fieldId) {
		// Request code 100 here must match case 100 in onActivityResult, where the chosen values
		// are read back.
		SelectionIntent.fromSelectItem(item)
				.withFieldId(fieldId)
				.executeForResult(callback.getBaseActivity(), 100);
	}

	@Override
	public void choseFrom(int position, RangeIntItem item) {
		if(item == null) return;
		// The target is stored before the dialog opens, because the listener reads it only when
		// the user confirms.
		rangePosition = position;
		rangeItem =  item;
		if(fromDateListener == null) {
			fromDateListener  = (view, year, month, dayOfMonth) -> {
				DynamicActionHelper.this.applyFromDate(view, year, month, dayOfMonth);
			};
		}

		long initialFrom = item.getValue().getFrom();
		// Worked case: from is -1 and minValue is 0, so shownValue is 0, and since 0 < 1 the
		// dialog opens on the current time.
		long shownValue = initialFrom == -1 ? item.getMinValue() : initialFrom;

		Calendar shownDate = YDateFormatter.timestampToDate(
				shownValue < 1 ? YTimeHelper.getCurrentTimeSeconds() : shownValue, true);
		// date picker theme resource
		new DatePickerDialog(callback.getBaseActivity(),
				2132084562,
				fromDateListener,
				shownDate.get(Calendar.YEAR),
				shownDate.get(Calendar.MONTH),
				shownDate.get(Calendar.DAY_OF_MONTH)
		).show();
	}

	@Override
	public void choseTo(int position, RangeIntItem item) {
		if(item == null) return;
		rangePosition = position;
		rangeItem =  item;
		if(toDateListener == null) {
			toDateListener  = (view, year, month, dayOfMonth) -> {
				DynamicActionHelper.this.applyToDate(view, year, month, dayOfMonth);
			};
		}

		rangeItem = item;

		// Same start-date rule as choseFrom, but based on the upper bound: -1 falls back to
		// minValue, and values below 1 fall back to now.
		long initialTo = item.getValue().getTo();
		long shownValue = initialTo == -1 ? item.getMinValue() : initialTo;

		Calendar shownDate = YDateFormatter.timestampToDate(
				shownValue < 1 ? YTimeHelper.getCurrentTimeSeconds() : shownValue, true);
		// date picker theme resource
		new DatePickerDialog(callback.getBaseActivity(),
				2132084562,
				toDateListener,
				shownDate.get(Calendar.YEAR),
				shownDate.get(Calendar.MONTH),
				shownDate.get(Calendar.DAY_OF_MONTH)
		).show();
	}

	@Override
	public void onFocusLost(int position) {

	}

	@Override
	public void onDetailTextClick(String detailText) {
		showTextBottomSheet(detailText);
	}

	@Override
	public void onItemClick(int pos) {
		// Focus is cleared before the position check, so even a -1 click drops focus.
		callback.clearFocus();
		if(pos == -1) return;
		AbsDynamicItem item = callback.getAdapter().getItem(pos);
		if(item == null) return;

		if(item instanceof SelectItem){
			SelectItem selectItem = (SelectItem) item;
			// A select row with null values opens nothing.
			if(selectItem.getValues() == null) return;

			openSelectScreen(selectItem, item.getId());
		} else if(item instanceof GroupItem) {
			// The host may return null, in which case the group click does nothing.
			Intent intent = callback.provideGroupIntent();
			if (intent != null) {
				putGroupExtras(intent, (GroupItem) item);
				// Request code 20 must match case 20 in onActivityResult.
				callback.getBaseActivity().startActivityForResult(intent, 20);
			}
		}
	}

	@Override
	public void onAlbumClick(int adapterPosition, int position) {

	}

	@Override
	public void onItemCheckedChanged(int position, boolean isChecked) {

	}

	@Override
	public void onItemTextChanged(int position, CharSequence text) {
		AbsDynamicItem item = callback.getAdapter().getItem(position);
		if(item == null) return;

		if(item instanceof InputItem || item instanceof TextAreaItem) {
			// Text rows store the raw string with no trimming or parsing.
			callback.getAdapter().updateContent(position, text.toString());
		} else if (item instanceof PriceItem) {
			if(!TextUtils.isEmpty(text)) {
				// Spaces are stripped before parsing, so "1 500" becomes "1500" and then 1500.0;
				// empty text stores null.
				Double priceValue = TypeFormatter.parseDoubleSafely(text.toString().replaceAll(" ", ""));
				callback.getAdapter().updatePrice(position, priceValue);
			} else {
				callback.getAdapter().updatePrice(position, null);
			}
		}
	}

	@Override
	public void onItemLinkClick(String text) {
		new BrowserHelper(callback.getBaseActivity()).loadUrl(text);
	}

	@Override
	public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

	}

	public void onPositiveClick(String attrSlug, List<SelectItem.Value> list) {
		// Updates the adapter by slug directly, with no slug emission or reload, unlike the
		// activity-result path.
		callback.getAdapter().updateItem(attrSlug, list);
	}

	public List<Attribute> collectAdapterData(){
		List<Attribute> attributes = new ArrayList<>();
		List<AbsDynamicItem> items = callback.getAdapter().getItems();
		for (AbsDynamicItem item : items) {
			// A mapper exception here propagates out of the loop, and attributes collected so far
			// are lost.
			attributes.addAll(filterFieldsMapper.map(item));
		}
		return attributes;
	}

	public List<Attribute> collectAdapterDataWithoutError(){
		List<AbsDynamicItem> listItems = new ArrayList<>();
		// Iterates a copy of the adapter list; an item whose mapping throws is skipped and the
		// rest are still collected.
		listItems.addAll(callback.getAdapter().getItems());
		List<Attribute> attributes = new ArrayList<>();
		for (AbsDynamicItem item : listItems) {
			try {
			    attributes.addAll(filterFieldsMapper.map(item));
			} catch (Exception e){
			}
		}
		return attributes;
	}

	public Subject<YParams> getReloadSubject(){
		return reloadSubject;
	}

	public Subject<String> getSlugSubject() {
		return slugSubject;
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Non-OK results are ignored; an OK result is expected to carry non-null data.
		if (resultCode == Activity.RESULT_OK) {
			switch (requestCode){
				case 100:
					String slug = data.getStringExtra("y_extra_key_slug");
					slugSubject.onNext(slug);
					List<SelectItem.Value> values = (List<SelectItem.Value>)
							data.getSerializableExtra("y_extra_key_@JvmField values_list");
					// The item is looked up before updateItem replaces its values, and its reload
					// flag decides whether the form is re-collected.
					AbsDynamicItem item = callback.getAdapter().getSelectionItemBySlug(slug);
					callback.getAdapter().updateItem(slug, values);
					if(item != null && item.isReloadOnSelect()){
						YParams params = new YParams();
						// Parameters come from the whole form after the update, using the variant
						// that skips items that fail to map.
						DynamicDataCollector.attributesToYParams(collectAdapterDataWithoutError(), params);
						reloadSubject.onNext(params);
					}
					break;
				case 20:
					// Reads the keys that setGroupResult writes: the group slug and the edited
					// item list.
					String groupName = data.getStringExtra("extra_slug_key");
					List<AbsDynamicItem> dynamicItems = (List<AbsDynamicItem>)
								data.getSerializableExtra("group_extra_values");
					callback.getAdapter().updateGroupItem(groupName, dynamicItems);
					break;
			}
		}
	}

	private static Intent putGroupExtras(Intent intent, GroupItem item) {
		// Returns the same intent for chaining; the four keys are read by the group screen, and
		// "extra_slug_key" comes back with the result.
		return intent.putExtra("extra_slug_key", item.getSlug())
				.putExtra("items_key", item.getItems())
				.putExtra("android.intent.extra.TITLE", item.getmTitle())
				.putExtra("ignore_validation_key",false);
	}

	@Nullable
	public static Intent createGroupIntent(Context context, GroupItem item, ProductEntity productEntity) {
		ArrayList<ProductAttribute> attributeList = new ArrayList<>();
		// A null attribute list counts as empty, and an empty list gives a null intent, so callers
		// must handle null.
		List<ProductAttribute> attributes = productEntity.getAttributes();
		if (attributes != null)
			attributeList.addAll(attributes);

		if(attributeList.isEmpty()) return null;

		Intent intent = new Intent(context, YDynamicFieldActivity.class)
				.putParcelableArrayListExtra("attributes_key", attributeList)
				.putExtra("presentation_key", "view")
				.putExtra("allow_empty_group_key",false);

		return putGroupExtras(intent, item);
	}

	public void setGroupResult() {
		// Acts only when the callback object is itself a BaseActivity. The slug from the launching
		// intent is echoed back so the caller's case 20 can find the group again.
		if(callback instanceof BaseActivity) {
			Activity activity = callback.getBaseActivity();
			ArrayList<AbsDynamicItem> list = new ArrayList<>(callback.getAdapter().getItems());
			Intent intent = new Intent();
			intent.putExtra("extra_slug_key",activity.getIntent().getStringExtra("extra_slug_key"));
			intent.putParcelableArrayListExtra("group_extra_values", list);
			activity.setResult(Activity.RESULT_OK, intent);
		}
	}
}
