/*
 * Handles user actions on a form of dynamic fields whose adapter and host activity come from a
 * DynamicActionCallback. Clicks open a selection screen (request 100) or a group screen (request
 * 20), and onActivityResult writes the returned values back into the adapter. Text edits update
 * inputs and prices, and choseFrom/choseTo open date pickers that replace one bound of a range
 * item. Pending date edits share the changedRange and changedDateRangePos fields, which each
 * listener consumes and resets. The host must forward onActivityResult; reloadSubject then emits
 * request parameters when a select item marked reload-on-select changes, and slugSubject emits
 * each returned slug.
 */
package com.selmetec.youla.utils.dynamic;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.DatePicker;

import com.selmetec.youla.R;
import com.selmetec.youla.activities.YActivity;
import com.selmetec.youla.activities.product.TextBottomSheetFragmentKt;
import com.selmetec.youla.adapters.baseadapter.DynamicAdapter;
import com.selmetec.youla.adapters.baseadapter.FieldDynamicAdapter;
import com.selmetec.youla.fragments.SelectDialogFragment;
import com.selmetec.youla.intent.SelectionIntent;
import com.selmetec.youla.mapper.DynamicItemToListFilterFieldsMapper;
import com.selmetec.youla.models.dynamic.AbsDynamicItem;
import com.selmetec.youla.models.dynamic.GroupItem;
import com.selmetec.youla.models.dynamic.InputItem;
import com.selmetec.youla.models.dynamic.PriceItem;
import com.selmetec.youla.models.dynamic.SelectItem;
import com.selmetec.youla.models.dynamic.TextAreaItem;
import com.selmetec.youla.models.dynamic.range.RangeIntItem;
import com.selmetec.youla.models.dynamic.range.RangeValue;
import com.selmetec.youla.models.product.Attribute;
import com.selmetec.youla.network.YParams;
import com.selmetec.youla.filters.api.FilterStringsHelper;
import com.selmetec.youla.presentation.utils.BrowserHelper;
import com.selmetec.youla.utils.TypeFormatter;
import com.selmetec.youla.utils.YDateFormatter;
import com.selmetec.youla.utils.YTimeHelper;

import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

@SuppressWarnings("unchecked")
public class DynamicActionHelper
        implements DynamicAdapter.OnItemActionListener,
        DatePickerDialog.OnDateSetListener {

    /**
     * The adapter and activity are fetched from the callback on every use rather than cached, so a
     * replaced adapter is picked up.
     */
    private DynamicActionCallback dynamicActionCallback;
    private final Subject<YParams> reloadSubject;
    /**
     * A PublishSubject, so subscribers only receive slugs emitted after they subscribe.
     */
    private final Subject<String> slugSubject = PublishSubject.create();
    private final DynamicItemToListFilterFieldsMapper mapper;

    public DynamicActionHelper(DynamicActionCallback dynamicActionCallback) {
        this.dynamicActionCallback = dynamicActionCallback;
        reloadSubject = PublishSubject.create();

        // The constructor calls getYActivity, so the callback must already be able to return its
        // activity when this helper is created.
        FilterStringsHelper filterStringsHelper = new FilterStringsHelper(dynamicActionCallback.getYActivity());
        mapper = new DynamicItemToListFilterFieldsMapper(filterStringsHelper);
    }

    public List<Attribute> collectAdapterData() {
        List<Attribute> attrData = new ArrayList<>();

        AbsDynamicItem itemData;
        for (int i = 0; i < dynamicActionCallback.getAdapter().getItems().size(); i++) {
            itemData = dynamicActionCallback.getAdapter().getItems().get(i);
            // An exception from mapper.map is not caught here, so one bad item aborts the whole
            // collection and reaches the caller.
            attrData.addAll(mapper.map(itemData));
        }

        return attrData;
    }

    public List<Attribute> collectAdapterDataWithoutError() {
        List<AbsDynamicItem> items = new ArrayList<>();
        // Iterates a snapshot copy of the adapter items, so changes to the adapter list during
        // mapping do not disturb the loop.
        items.addAll(dynamicActionCallback.getAdapter().getItems());

        List<Attribute> attrData = new ArrayList<>();

        for (AbsDynamicItem item : items) {
            try {
                attrData.addAll(mapper.map(item));
            } catch (Exception e) {
                // An item whose mapping throws is skipped, so the result can hold fewer attributes
                // than there are items; this lets a partly filled form still be collected for a
                // reload.
                continue;
            }
        }
        return attrData;
    }

    private void showSelectActivity(SelectItem selectItem) {
        SelectionIntent.fromSelectItem(selectItem)
                .executeForResult(dynamicActionCallback.getYActivity(), 100);
    }

    public void onPositiveClick(String slug, List<SelectItem.Value> selectedValues) {
        // Applies a dialog selection directly; unlike the activity-result path, it emits nothing
        // on either subject and never triggers a reload.
        dynamicActionCallback.getAdapter().updateItem(slug, selectedValues);
    }

    @Override
    public void onAlbumClick(int position, int photoPos) {

    }

    @Override
    public void onItemClick(int position) {
        // Focus is cleared for every click, including position -1, which then does nothing else.
        dynamicActionCallback.clearFocus();
        if (position != -1) {
            AbsDynamicItem item = dynamicActionCallback.getAdapter().getItem(position);
            if (item != null) {
                if (item instanceof SelectItem) {
                    SelectItem selectItem = (SelectItem) item;
                    // A select item with null values opens no selection screen.
                    if (selectItem.getValues() != null)
                        showSelectActivity(selectItem);
                } else if (item instanceof GroupItem) {
                    Intent groupIntent = dynamicActionCallback.provideGroupIntent();
                    // If the callback provides no group intent, group items are not clickable.
                    if (groupIntent != null) {
                        GroupItem groupItem = (GroupItem) item;
                        // These extra keys are read back by setGroupResult in the group screen,
                        // and request code 20 must match the branch in onActivityResult.
                        groupIntent.putExtra("extra_slug_key", groupItem.getSlug());
                        groupIntent.putExtra("items_key", groupItem.getItems());
                        groupIntent.putExtra(Intent.EXTRA_TITLE, groupItem.getmTitle());
                        groupIntent.putExtra("ignore_validation_key", false);
                        dynamicActionCallback.getYActivity().startActivityForResult(groupIntent, 20);
                    }
                }
            }
        }
    }

    @Override
    public void onFocusLost(int position) {

    }

    @Override
    public void onItemCheckedChanged(int position, boolean isChecked) {

    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results are ignored for both request codes.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 100) {
                String slug = data.getStringExtra("y_extra_key_slug");
                // The slug is emitted before the adapter is updated, so slugSubject subscribers
                // see the adapter's old values.
                slugSubject.onNext(slug);
                List<SelectItem.Value> values = (List<SelectItem.Value>) data.getSerializableExtra("y_extra_key_@JvmField values_list");
                // The item is looked up by slug before the update, while the reload parameters are
                // built after it, so the emitted YParams already contain the new selection.
                AbsDynamicItem selectionItem = dynamicActionCallback.getAdapter().getSelectionItemBySlug(slug);
                dynamicActionCallback.getAdapter().updateItem(slug, values);
                if (selectionItem != null && selectionItem.isReloadOnSelect()) {
                    YParams yParams = new YParams();
                    // Uses the error-tolerant collector so that unfinished fields elsewhere in the
                    // form do not block the reload.
                    DynamicDataCollector.attributesToYParams(collectAdapterDataWithoutError(), yParams);
                    reloadSubject.onNext(yParams);
                }
            } else if (requestCode == 20) {
                String slug = data.getStringExtra("extra_slug_key");
                // Reads the slug and values that setGroupResult wrote in the group screen.
                List values = (List) data.getSerializableExtra("group_extra_values");
                dynamicActionCallback.getAdapter().updateGroupItem(slug, values);
            }
        }
    }

    @Override
    public void onItemTextChanged(int position, CharSequence text) {
        AbsDynamicItem item = dynamicActionCallback.getAdapter().getItem(position);
        // instanceof is false for null, so a null item matches no branch and nothing is updated.
        if (item != null && item instanceof InputItem || item instanceof TextAreaItem)
            dynamicActionCallback.getAdapter().updateContent(position, text.toString());
        else if (item instanceof PriceItem) {
            if (!TextUtils.isEmpty(text)) {
                // Spaces are stripped before parsing; for example, "1 500" becomes "1500" and is
                // parsed as 1500.
                Double parsedPrice = TypeFormatter.parseDoubleSafely(text.toString().replaceAll(" ", ""));
                dynamicActionCallback.getAdapter().updatePrice(position, parsedPrice);
            } else {
                // Empty text clears the price by storing null.
                dynamicActionCallback.getAdapter().updatePrice(position, null);
            }
        }
    }

    @Override
    public void onDetailTextClick(String details) {
        showBottomSheet(details);
    }

    @Override
    public void onItemLinkClick(String link) {
        new BrowserHelper(dynamicActionCallback.getYActivity()).loadUrl(link);
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {

    }

    public void setGroupResult() {
        // Runs only when the callback itself is a YActivity; otherwise no result is set.
        if (dynamicActionCallback instanceof YActivity) {
            Activity dynamicActivity = dynamicActionCallback.getYActivity();
            ArrayList values = new ArrayList<>(dynamicActionCallback.getAdapter().getItems());
            Intent data = new Intent();
            // Echoes the slug from the intent that opened this screen, so the caller's
            // onActivityResult can match the values to its group item.
            data.putExtra("extra_slug_key", dynamicActivity.getIntent().getStringExtra("extra_slug_key"));
            data.putParcelableArrayListExtra("group_extra_values", values);

            // setResult only records the result, which is delivered to the caller when this
            // activity finishes.
            dynamicActivity.setResult(Activity.RESULT_OK, data);

        }
    }

    private RangeIntItem changedRange;

    /**
     * -1 means no date edit is pending; a position is stored together with changedRange by
     * choseFrom or choseTo.
     */
    private int changedDateRangePos = -1;

    /**
     * Each listener is created once and reused, and it reads the shared fields when a date is
     * picked, so it always applies to the most recent choseFrom or choseTo target.
     */
    private DatePickerDialog.OnDateSetListener fromDateChangeListener;

    private DatePickerDialog.OnDateSetListener toDateChangeListener;

    /**
     * select date to
     */
    @Override
    public void choseTo(int rangeFrom, RangeIntItem rangeTo) {
        if (rangeTo != null) {
            // rangeFrom is stored as the adapter position that the picked date is written to.
            changedDateRangePos = rangeFrom;
            this.changedRange = rangeTo;

            if (toDateChangeListener == null) {
                toDateChangeListener = (view, year, monthOfYear, dayOfMonth) -> {
                    if (changedDateRangePos != -1 && changedRange != null) {
                        // The upper bound is set to 23:59:59 of the picked day, so the range
                        // covers that whole day.
                        long toLong = YDateFormatter.getDayMonthYearToTimestamp(
                                year,
                                monthOfYear,
                                dayOfMonth,
                                23,
                                59,
                                59
                        );

                        RangeValue rangeValue = changedRange.getValue();
                        // Keeps the current lower bound and replaces only the upper one.
                        RangeValue rangeValueTo = new RangeValue(rangeValue.getFrom(), toLong);
                        RangeIntItem changedRangeItem = changedRange.copyWitUpdateValue(rangeValueTo);
                        dynamicActionCallback.getAdapter().updateDateRange(changedDateRangePos, changedRangeItem);
                        // Resetting makes a repeated callback for the same pick a no-op until
                        // choseFrom or choseTo runs again.
                        changedDateRangePos = -1;
                        changedRange = null;
                    }
                };
            }
            this.changedRange = rangeTo;

            // An unset upper bound falls back to the minimum, a non-positive one to now
            long toTimestamp = rangeTo.getValue().getTo();

            // For example, a to of -1 with a minimum of 0 becomes 0, which is below 1 and so
            // becomes the current time in seconds.
            if (toTimestamp == -1)
                toTimestamp = rangeTo.getMinValue();

            if (toTimestamp < 1)
                toTimestamp = YTimeHelper.getCurrentTimeSeconds();

            Calendar calendar = YDateFormatter.timestampToDate(toTimestamp, true);

            DatePickerDialog datePickerDialog = new DatePickerDialog(
                    dynamicActionCallback.getYActivity(),
                    R.style.YDialog,
                    toDateChangeListener,
                    calendar.get(Calendar.YEAR),
                    calendar.get(Calendar.MONTH),
                    calendar.get(Calendar.DAY_OF_MONTH)
            );
            // No cancel listener is set, so a dismissed picker leaves the pending fields set until
            // the next choseFrom or choseTo overwrites them.
            datePickerDialog.show();
        }
    }

    private void showBottomSheet(String details) {
        // The keyboard is hidden first so it does not cover the bottom sheet.
        dynamicActionCallback.getYActivity().hideSoftKeyboard();
        TextBottomSheetFragmentKt.createTextBottomSheetFragment(details).show(
                dynamicActionCallback.getYActivity().getSupportFragmentManager(),
                "bottom_sheet_detail"
        );
    }

    /**
     * select date from
     */
    @Override
    public void choseFrom(int rangeFrom, RangeIntItem rangeIntItem) {
        if (rangeIntItem != null) {
            changedDateRangePos = rangeFrom;
            this.changedRange = rangeIntItem;

            if (fromDateChangeListener == null) {
                fromDateChangeListener = (view, year, monthOfYear, dayOfMonth) -> {
                    if (changedDateRangePos != -1 && changedRange != null) {
                        // Unlike the upper bound, the lower bound uses the overload that takes no
                        // time of day.
                        long fromTimestamp = YDateFormatter.getDayMonthYearToTimestamp(year, monthOfYear, dayOfMonth);

                        RangeValue rangeValue = changedRange.getValue();
                        // Keeps the current upper bound and replaces only the lower one.
                        RangeValue rangeValueFrom = new RangeValue(fromTimestamp, rangeValue.getTo());
                        RangeIntItem changedRangeItem = changedRange.copyWitUpdateValue(rangeValueFrom);
                        dynamicActionCallback.getAdapter().updateDateRange(changedDateRangePos, changedRangeItem);
                        changedDateRangePos = -1;
                        changedRange = null;
                    }
                };
            }

            // An unset lower bound falls back to the minimum, a non-positive one to now
            long fromTimestamp = rangeIntItem.getValue().getFrom();

            // For example, a from of -1 with a minimum of 1000 becomes 1000, which is 1 or more
            // and so is kept.
            if (fromTimestamp == -1)
                fromTimestamp = rangeIntItem.getMinValue();

            if (fromTimestamp < 1)
                fromTimestamp = YTimeHelper.getCurrentTimeSeconds();

            Calendar calendar = YDateFormatter.timestampToDate(fromTimestamp, true);
            DatePickerDialog datePickerDialog = new DatePickerDialog(
                    dynamicActionCallback.getYActivity(),
                    R.style.YDialog,
                    fromDateChangeListener,
                    calendar.get(Calendar.YEAR),
                    calendar.get(Calendar.MONTH),
                    calendar.get(Calendar.DAY_OF_MONTH)
            );
            datePickerDialog.show();
        }
    }

    public Subject<YParams> getReloadSubject() {
        // The subject itself is returned, so callers can both subscribe to it and push values into
        // it.
        return reloadSubject;
    }

    public Subject<String> getSlugSubject() {
        return slugSubject;
    }

    /**
     * The host also acts as the positive-click listener of SelectDialogFragment, and it supplies
     * the activity, the adapter and the optional group intent.
     */
    public interface DynamicActionCallback extends SelectDialogFragment.OnPositiveClickListener {
        Intent provideGroupIntent();

        void clearFocus();

        FieldDynamicAdapter getAdapter();

        YActivity getYActivity();
    }
}
