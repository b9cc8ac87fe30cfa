/*
 * Shows a collapsible numeric range row with two editable ends. showData sets the input type and a
 * decimal filter from the item's data type and float factor, and fills the hints from min and max.
 * It then subscribes to both fields' text, so each edit becomes a RangeValue that applyValue uses
 * to recolour the row, rebuild the summary and write the range back into the item. Tapping the row
 * opens the fields with the keyboard and starts a focus chain that hides the container and resets
 * the arrow after 220 ms with no focus on the row or either field. Both subscriptions are disposed
 * at the start of the next showData.
 */
package com.selmetec.youla.features.dynamic.presentation.adapter;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.selmetec.youla.R;
import com.selmetec.youla.utils.MathUtils;
import com.selmetec.youla.base.utils.ktx.ViewKt;
import com.selmetec.youla.base.views.DecimalDigitsInputFilter;
import com.selmetec.youla.design.view.ItemRowView;
import com.selmetec.youla.features.dynamic.presentation.model.range.RangeIntItem;
import com.selmetec.youla.features.dynamic.presentation.model.range.RangeValue;
import com.selmetec.youla.presentation.events.YUIEvent;
import com.selmetec.youla.utils.rx.LongFallbackRxTransformer;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;

import java.util.concurrent.TimeUnit;

public class RangeIntViewHolder extends AbsDynamicViewHolder implements View.OnClickListener {
    private ItemRowView rowView;
    private View inputContainer;
    private EditText fromEditText;
    private EditText toEditText;
    private TextView fromPrefix;
    private TextView toPrefix;
    /**
     * Bound item; applyValue writes every combined range back into it.
     */
    private RangeIntItem item;

    /**
     * Resolves to the error text colour and is used for an end that is still default or when the
     * range fails validation.
     */
    private final int inactiveColor;
    private final int activeColor;

    private final String fromLabel;
    private final String toLabel;
    private final String emptyText;

    /**
     * Live text-to-value chain for the current item, replaced on every showData.
     */
    private Disposable valueSubscription;
    /**
     * Focus chain from toggleExpanded; null or disposed lets a new one start.
     */
    private Disposable focusDisposable;

    public RangeIntViewHolder(View v, DynamicAdapter.OnItemActionListener actionListener) {
        super(v, actionListener);
        inactiveColor = ContextCompat.getColor(itemView.getContext(), R.color.text_error);
        activeColor = ContextCompat.getColor(itemView.getContext(), R.color.text_primary);

        fromLabel = itemView.getContext().getString(R.string.from_3);
        toLabel = itemView.getContext().getString(R.string.to);
        emptyText = itemView.getContext().getString(R.string.not_filled);
    }

    @Override
    public void bind(View v) {
        rowView = v.findViewById(R.id.range_item_row_view);
        inputContainer = v.findViewById(R.id.range_input_container_ll);
        fromEditText = v.findViewById(R.id.value_from_et);
        toEditText = v.findViewById(R.id.value_to_et);

        fromPrefix = v.findViewById(R.id.from_prefix_tv);
        toPrefix = v.findViewById(R.id.to_prefix_tv);
    }

    @Override
    public void onClick(View v) {
        toggleExpanded();
    }

    @Override
    public void showData(Object data) {
        mBound = false;
        if (data instanceof RangeIntItem) {
            // The previous item's chains go first, otherwise edits shown now could still be
            // written into the old item.
            disposeValueSubscription();
            disposeFocusSubscription();

            item = (RangeIntItem) data;

            String title = item.getName();

            // Decimal places follow from the float factor and limit how many digits the filter
            // allows after the point.
            int precision = MathUtils.calculateDecimalPlaces(item.getFloatFactor());
            InputFilter decimalFilter = new DecimalDigitsInputFilter(precision);

            // Only the "float" data type lets the keyboard offer a decimal point; any other type
            // takes whole numbers.
            int inputType = item.getDataType().equals("float")
                    ? InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL
                    : InputType.TYPE_CLASS_NUMBER;

            // One filter array serves both fields, since both ends take the same kind of number.
            InputFilter[] filters = {decimalFilter};

            toEditText.setInputType(inputType);
            toEditText.setFilters(filters);
            fromEditText.setInputType(inputType);
            fromEditText.setFilters(filters);

            int ff = item.getFloatFactor();

            // A non-empty unit is appended to the title, e.g. unit "kg" turns the name into
            // "<name>, kg".
            if (!TextUtils.isEmpty(item.getUnit())) {
                title += ", " + item.getUnit();
            }

            rowView.setTitle(title);
            rowView.setOnClickListener(null);
            rowView.setOnClickListener(this);
            rowView.setTopSeparatorVisible(false);

            fromPrefix.setText(fromLabel);
            toPrefix.setText(toLabel);

            // A min of -1 or a max of Integer.MAX_VALUE means no bound and leaves the hint empty;
            // any other bound, e.g. 0, becomes the hint "0".
            String min = String.valueOf(item.getMinValue() == -1 ? "" : item.getMinValue());
            String max = String.valueOf(item.getMaxValue() == Integer.MAX_VALUE
                    ? ""
                    : item.getMaxValue());

            fromEditText.setHint(min);
            fromEditText.setText(item.getValueFromAsStr());
            toEditText.setHint(max);
            toEditText.setText(item.getValueToAsStr());

            inputContainer.setVisibility(item.isExpanded()
                    ? View.VISIBLE
                    : View.GONE);

            // Built with -1 as fallback and the float factor, it yields the Long values that the
            // combiner takes; one instance serves both fields.
            LongFallbackRxTransformer longFallbackRxTransformer
                    = new LongFallbackRxTransformer(-1L, ff);
            // Emits once both fields have produced a value and then on every later change in
            // either, pairing the latest values into a RangeValue for applyValue.
            valueSubscription = Observable.combineLatest(
                    com.selmetec.youla.utils.ktx.ViewKt.getTextChanges(fromEditText).map(YUIEvent.TextChange::getNewText)
                            .compose(longFallbackRxTransformer),
                    com.selmetec.youla.utils.ktx.ViewKt.getTextChanges(toEditText).map(YUIEvent.TextChange::getNewText)
                            .compose(longFallbackRxTransformer),
                    (l1, l2) -> toRangeValue(l1, l2)
            ).subscribe(v -> applyValue(ff, v));
        }

        mBound = true;
    }

    /**
     * Posted because the focus chain delivers on a background scheduler after its debounce.
     */
    private void postArrowReset() {
        rowView.post(() -> resetArrow());
    }

    /**
     * Opening also focuses the from field, asks for the keyboard and moves the cursor after any
     * existing text so typing appends.
     */
    private void toggleExpanded() {
        if (inputContainer.getVisibility() == View.VISIBLE) {
            ViewKt.collapseView(inputContainer);
            rowView.rotateArrow(-90.0F, 200);
        } else {
            ViewKt.expandView(inputContainer);
            fromEditText.requestFocus();
            showSoftKeyboard(itemView.getContext(), fromEditText);
            rowView.rotateArrow(90.0F, 200);
            fromEditText.setSelection(fromEditText.getText().length());

            // Only one focus chain is kept; expanding again while it is live reuses it.
            if (focusDisposable == null || focusDisposable.isDisposed()) {
                // Merges the focus state of the row and both fields into one flag; the 220 ms
                // debounce hides the short false gap when focus jumps between fields, so only a
                // settled loss of focus passes.
                Observable.combineLatest(
                        com.selmetec.youla.utils.ktx.ViewKt.getFocusChanges(rowView).map(YUIEvent.FocusChange::isFocused),
                        com.selmetec.youla.utils.ktx.ViewKt.getFocusChanges(fromEditText).map(YUIEvent.FocusChange::isFocused),
                        com.selmetec.youla.utils.ktx.ViewKt.getFocusChanges(toEditText).map(YUIEvent.FocusChange::isFocused),
                        (focusedContainer, focusedFrom, focusedTo) ->
                                anyFocused(focusedContainer, focusedFrom, focusedTo)
                )
                        .debounce(220, TimeUnit.MILLISECONDS)
                        .filter(focused -> shouldCollapse(focused))
                        .subscribe(new Observer<Boolean>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                                // The handle is stored only when DisposableHelper.validate accepts
                                // it, so disposeFocusSubscription can end the chain.
                                if (DisposableHelper.validate(focusDisposable, d)) {
                                    focusDisposable = d;
                                }
                            }

                            @Override
                            public void onNext(Boolean focused) {
                                // Reached only after the filter, meaning the row and both fields
                                // have all stayed unfocused while the container was open.
                                runUpdates();
                            }

                            @Override
                            public void onError(Throwable e) {

                            }

                            @Override
                            public void onComplete() {

                            }
                        });
            }
        }
    }

    private Boolean anyFocused(Boolean focusedContainer, Boolean focusedFrom, Boolean focusedTo) {
        return focusedContainer || focusedFrom || focusedTo;
    }

    /**
     * Does nothing for a null field; SHOW_IMPLICIT asks the input method to show itself without
     * forcing it.
     */
    public void showSoftKeyboard(Context activityContext, EditText editText) {
        if (editText != null) {
            InputMethodManager inputMethodManager =
                    (InputMethodManager) activityContext.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * Ends equal to -1 count as unset and are left out; other ends are formatted through
     * MathUtils.divideWithFloatFactorStr with the float factor, e.g. a set from and a -1 to give
     * only the from label and value.
     */
    private String buildRangeText(RangeValue value, int floatFactor) {
        StringBuilder builder = new StringBuilder();
        if (value.getFrom() != -1) {
            builder.append(fromLabel)
                    .append(" ")
                    .append(MathUtils.divideWithFloatFactorStr(value.getFrom(), floatFactor));
        }
        if (value.getTo() != -1) {
            if (builder.length() > 0) {
                builder.append(" ");
            }
            builder.append(toLabel)
                    .append(" ")
                    .append(MathUtils.divideWithFloatFactorStr(value.getTo(), floatFactor));
        }
        return builder.toString();
    }

    private void runUpdates() {
        postArrowReset();
    }

    /**
     * Hides the container at once, without the collapse animation toggleExpanded uses, and
     * straightens the arrow.
     */
    private void resetArrow() {
        rowView.normalizeArrow();
        inputContainer.setVisibility(View.GONE);
    }

    /**
     * True only for a settled 'nothing focused' while the container is still shown.
     */
    private boolean shouldCollapse(Boolean focused) throws Exception {
        return !focused && inputContainer.getVisibility() == View.VISIBLE;
    }

    private void disposeFocusSubscription() {
        if (focusDisposable != null) {
            focusDisposable.dispose();
            focusDisposable = null;
        }
    }

    /**
     * Disposes without clearing the field, since showData assigns a new chain right after.
     */
    private void disposeValueSubscription() {
        if (valueSubscription != null) {
            valueSubscription.dispose();
        }
    }

    /**
     * Runs for each combined value: checks it against the item's FF min and max, colours both ends
     * and the title, shows 'not filled' for an empty range, and stores the ends in the item.
     */
    private void applyValue(int floatFactor, RangeValue value) throws Exception {
        boolean hasNoError
                = value.noError(item.getMinValueFF(), item.getMaxValueFF());

        fromEditText.setTextColor(value.fromNotDefault() && hasNoError
                ? activeColor : inactiveColor);
        toEditText.setTextColor(value.toNotDefault() && hasNoError
                ? activeColor : inactiveColor);

        String valueText = value.isEmpty()
                ? emptyText
                : buildRangeText(value, floatFactor);

        rowView.setValue(valueText);

        int titleColor
                = ContextCompat.getColor(rowView.getContext(), hasNoError
                ? R.color.text_primary
                : R.color.text_error);

        rowView.setTitleColor(titleColor);

        if (hasNoError) {
            rowView.setValueActive(!value.isEmpty());
        } else {
            int color = ContextCompat.getColor(rowView.getContext(), R.color.text_error);
            rowView.setValueColor(color);
        }

        // The write-back is skipped when no item is bound.
        if (item != null) {
            item.setValue(value.getFrom(), value.getTo());
        }
    }

    /**
     * A missing end becomes -1, the same marker buildRangeText skips, e.g. (null, 500) gives from
     * -1 and to 500.
     */
    private RangeValue toRangeValue(Long from, Long to) {
        return new RangeValue(
                from == null ? -1L : from,
                to == null ? -1L : to);
    }
}
