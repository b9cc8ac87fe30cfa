/*
 * Shows a collapsible filter row for a numeric range: a header with the title and a summary of the
 * range, and two edit fields for the lower and upper bound. showData sets up both fields from a
 * RangeIntItem, then subscribes to their combined text changes. Each change is converted to a pair
 * of longs, checked against the item's limits, shown as colours and summary text, and written back
 * into the item. Clicking the header expands or collapses the fields. The first expansion also
 * watches focus and hides the fields once the header and both fields have stayed unfocused.
 * showData uses the view fields that bind assigns.
 */
package com.selmetec.youla.adapters.viewholders;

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
import com.selmetec.youla.adapters.baseadapter.AbsDynamicViewHolder;
import com.selmetec.youla.adapters.baseadapter.DynamicAdapter;
import com.selmetec.youla.models.YUIEvent;
import com.selmetec.youla.models.dynamic.range.RangeIntItem;
import com.selmetec.youla.models.dynamic.range.RangeValue;
import com.selmetec.youla.utils.MathUtils;
import com.selmetec.youla.utils.ktx.ViewKt;
import com.selmetec.youla.utils.rx.LongFallbackRxTransformer;
import com.selmetec.youla.views.ItemRowView;
import com.selmetec.youla.views.filter.DecimalDigitsInputFilter;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;

import java.util.concurrent.TimeUnit;

public class RangeIntViewHolder extends AbsDynamicViewHolder implements View.OnClickListener {

    ItemRowView rangeItem;
    TextView fromPrefixTV;
    TextView toPrefixTV;
    EditText valueFromET;
    EditText valueToET;
    /**
     * Subscription to both fields' text changes; it is disposed at the start of every showData
     * call, so a reused holder never runs two of them.
     */
    private Disposable changeDisposable;
    /**
     * Set from onSubscribe of the focus stream; stays null until the row is first expanded.
     */
    private Disposable focusDisposable;
    /**
     * Item currently bound; the text-change subscriber writes the parsed bounds back into it.
     */
    private RangeIntItem rItem;
    View inputContainer;
    /**
     * These initializers run after the superclass constructor returns, so itemView is already set
     * when they read its context.
     */
    private int alertColor = ContextCompat.getColor(itemView.getContext(), R.color.alert);
    private int defaultColor = ContextCompat.getColor(itemView.getContext(), R.color.primary_text);
    private String from = itemView.getContext().getString(R.string.from_3);
    private String to = itemView.getContext().getString(R.string.to);
    private String noValueString = itemView.getContext().getString(R.string.not_filled);

    public RangeIntViewHolder(final View itemView, DynamicAdapter.OnItemActionListener actionListener) {
        super(itemView, actionListener);

    }

    @Override
    public void showData(Object data) {
        // mBound is cleared while the row is rebound and set again at the end, whether or not data
        // was a RangeIntItem.
        mBound = false;
        if (data instanceof RangeIntItem) {
            // Both streams are disposed before the setText calls below. The text subscriber's
            // lambda reads the rItem field, so a leftover subscription would react to this
            // rebinding and act on the new item.
            unsubscribeTextChangesListener();
            unsubscribeFromFocusEvents();
            rItem = ((RangeIntItem) data);
            String title = rItem.getName();
            int floatFactor = rItem.getFloatFactor();
            DecimalDigitsInputFilter mDigitsFilter = new DecimalDigitsInputFilter(MathUtils.calculateDecimalPlaces(rItem.getFloatFactor()));
            // Only the exact string "float" adds the decimal flag; any other data type gets a
            // plain number keyboard. Both fields share one filter array built from the float
            // factor.
            int dataType = rItem.getDataType().equals("float") ? InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL : InputType.TYPE_CLASS_NUMBER;
            InputFilter[] mFilters = new InputFilter[]{mDigitsFilter};
            valueToET.setInputType(dataType);
            valueToET.setFilters(mFilters);
            valueFromET.setInputType(dataType);
            valueFromET.setFilters(mFilters);

            if (!TextUtils.isEmpty(rItem.getUnit())) {
                // For example, name "Floor" and unit "m" give the title "Floor, m"; an empty or
                // null unit leaves the name alone.
                title = title + ", " + rItem.getUnit();
            }

            rangeItem.setTitle(title);

            rangeItem.setOnClickListener(null);
            rangeItem.setOnClickListener(this);
            rangeItem.setTopSeparatorVisible(false);

            fromPrefixTV.setText(from);
            toPrefixTV.setText(to);
            // A min of -1 and a max of Integer.MAX_VALUE count as no limit and give an empty hint;
            // a min of 0 gives the hint "0".
            String hint1 = String.valueOf(rItem.getMinValue() == -1 ? "" : rItem.getMinValue());
            String hint2 = String.valueOf(rItem.getMaxValue() == Integer.MAX_VALUE ? "" : rItem.getMaxValue());
            valueFromET.setHint(hint1);
            valueFromET.setText(rItem.getValueFromAsStr());
            valueToET.setHint(hint2);
            valueToET.setText(rItem.getValueToAsStr());
            // The expanded state comes from the item, so a reused view shows the state the new
            // item last had.
            inputContainer.setVisibility(rItem.isExpanded() ? View.VISIBLE : View.GONE);

            // The -1L fallback matches the -1 that mapToValue and getValueString treat as an unset
            // bound.
            LongFallbackRxTransformer transformer = new LongFallbackRxTransformer(-1L, floatFactor);

            // combineLatest emits only after each field has emitted at least once; after that, any
            // change in either field emits a new RangeValue built from the latest pair.
            changeDisposable = Observable.combineLatest(
                    ViewKt.getTextChanges(valueFromET).map(com.selmetec.youla.presentation.events.YUIEvent.TextChange::getNewText).compose(transformer),
                    ViewKt.getTextChanges(valueToET).map(com.selmetec.youla.presentation.events.YUIEvent.TextChange::getNewText).compose(transformer),
                    this::mapToValue
            ).subscribe(value -> {
                // A field keeps the normal colour only if its own bound is set and the whole range
                // passes the min and max check; otherwise that field turns red.
                boolean noError = value.noError(rItem.getMinValueFF(), rItem.getMaxValueFF());
                valueFromET.setTextColor(value.fromNotDefault() && noError ? defaultColor : alertColor);
                valueToET.setTextColor(value.toNotDefault() && noError ? defaultColor : alertColor);

                rangeItem.setValue(value.isEmpty() ? noValueString : getValueString(value, floatFactor));

                rangeItem.setTitleColor(ContextCompat.getColor(rangeItem.getContext(), noError ? R.color.primary_text : R.color.alert));

                // On an invalid range, the value is coloured red instead of being marked active or
                // inactive.
                if (noError) {
                    rangeItem.setValueActive(!value.isEmpty());
                } else {
                    rangeItem.setValueColor(ContextCompat.getColor(rangeItem.getContext(), R.color.alert));
                }

                // The rItem check keeps an emission from reaching a missing item.
                if (rItem != null) rItem.setValue(value.getFrom(), value.getTo());
            });
        }
        mBound = true;
    }

    /**
     * Looks up every view that showData and the click handling use; it must run before showData.
     */
    @Override
    public void bind(View v) {
        rangeItem = v.findViewById(R.id.item);
        inputContainer = v.findViewById(R.id.range_input_container);
        valueFromET = v.findViewById(R.id.value_from);
        valueToET = v.findViewById(R.id.value_to);
        fromPrefixTV = v.findViewById(R.id.from_prefix);
        toPrefixTV = v.findViewById(R.id.to_prefix);
    }

    private void unsubscribeTextChangesListener() {
        if (changeDisposable != null) changeDisposable.dispose();
    }

    private void unsubscribeFromFocusEvents() {
        if (focusDisposable != null) focusDisposable.dispose();
    }

    /**
     * True while any of the header or the two fields holds focus; false only when all three have
     * lost it.
     */
    private Boolean checkFocus(Boolean facadeFocused, Boolean from, Boolean to) {
        return facadeFocused || from || to;
    }

    /**
     * Builds the collapsed summary and skips any bound equal to -1. For example, from = 10 and to
     * = -1 give the "from" label, a space and the scaled 10 only. When both bounds are set, the
     * two parts are joined by a space.
     */
    private String getValueString(RangeValue rangeValue, int floatFactor) {
        StringBuilder builder = new StringBuilder();
        if (rangeValue.getFrom() != -1) {
            builder.append(from).append(" ").append(MathUtils.divideWithFloatFactorStr(rangeValue.getFrom(), floatFactor));
        }
        if (rangeValue.getTo() != -1) {
            if (builder.length() > 0) builder.append(" ");
            builder.append(to).append(" ").append(MathUtils.divideWithFloatFactorStr(rangeValue.getTo(), floatFactor));
        }
        return builder.toString();
    }

    /**
     * A null bound becomes -1, the same marker used for an empty field.
     */
    private RangeValue mapToValue(Long from, Long to) {
        long a = from == null ? -1 : from;
        long b = to == null ? -1 : to;
        return new RangeValue(a, b);
    }

    @Override
    public void onClick(View v) {
        expandOrCollapse();
    }

    /**
     * Expanding focuses the lower bound field, opens the keyboard and moves the cursor to the end
     * of its text. Collapsing only animates the container and turns the arrow back.
     */
    private void expandOrCollapse() {
        if (inputContainer.getVisibility() == View.VISIBLE) {
            com.selmetec.youla.base.utils.ktx.ViewKt.collapseView(inputContainer);
            rangeItem.rotateArrow(-90, 200);
        } else {
            com.selmetec.youla.base.utils.ktx.ViewKt.expandView(inputContainer);
            valueFromET.requestFocus();
            showSoftKeyboard(itemView.getContext(), valueFromET);
            rangeItem.rotateArrow(90, 200);
            valueFromET.setSelection(valueFromET.getText().length());
            // The focus stream is created at most once while it is live. A later showData disposes
            // it, and the next expansion starts a new one.
            if (focusDisposable == null || focusDisposable.isDisposed()) {
                Observable<Boolean> facadeFocusChanges = ViewKt.getFocusChanges(rangeItem).map(com.selmetec.youla.presentation.events.YUIEvent.FocusChange::isFocused),
                        fromFocusChanges = ViewKt.getFocusChanges(valueFromET).map(com.selmetec.youla.presentation.events.YUIEvent.FocusChange::isFocused),
                        toFocusChanges = ViewKt.getFocusChanges(valueToET).map(com.selmetec.youla.presentation.events.YUIEvent.FocusChange::isFocused);
                // The 220 ms debounce hides the brief all-false state while focus moves between
                // the header and the fields. The filter then passes only a lasting loss of focus
                // while the inputs are visible.
                Observable.combineLatest(facadeFocusChanges, fromFocusChanges, toFocusChanges, this::checkFocus)
                        .debounce(220, TimeUnit.MILLISECONDS)
                        .filter(value -> !value && inputContainer.getVisibility() == View.VISIBLE)
                        .subscribe(new Observer<Boolean>() {
                            @Override
                            public void onSubscribe(@NonNull Disposable d) {
                                // The Disposable is saved here so that unsubscribeFromFocusEvents
                                // can end this stream on the next showData.
                                focusDisposable = d;
                            }

                            @Override
                            public void onNext(@NonNull Boolean aBoolean) {
                                collapseOnExit();
                            }

                            // Errors are dropped, which ends the stream; the next expansion
                            // creates a new one.
                            @Override
                            public void onError(@NonNull Throwable e) {

                            }

                            @Override
                            public void onComplete() {

                            }
                        });
            }
        }
    }

    /**
     * debounce without a scheduler emits on RxJava's computation scheduler, so the view changes
     * are posted to the view's thread. The container is hidden at once, without the collapse
     * animation.
     */
    private void collapseOnExit() {
        rangeItem.post(() -> {
            rangeItem.normalizeArrow();
            inputContainer.setVisibility(View.GONE);
        });
    }

    /**
     * Asks for the keyboard with SHOW_IMPLICIT for the given field; a null field is ignored.
     */
    public void showSoftKeyboard(Context context, EditText et) {
        if (et != null) {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(et, InputMethodManager.SHOW_IMPLICIT);
        }
    }
}
