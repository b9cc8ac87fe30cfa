/*
 * Shows a collapsible range row: a header with the range's title and a "from X to Y" summary, and
 * an input container holding the from and to values. Tapping the header toggles the container.
 * Expanding also watches focus on the header and on both value views, and collapses the container
 * once none of them has held focus for 220 ms. Tapping either value container passes the holder's
 * position and the bound RangeIntItem to the listener's choseFrom or choseTo. Colors switch to
 * alert when the range fails the item's min and max check.
 */
package com.selmetec.youla.adapters.viewholders;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.selmetec.youla.R;
import com.selmetec.youla.adapters.baseadapter.AbsDynamicViewHolder;
import com.selmetec.youla.adapters.baseadapter.DynamicAdapter;
import com.selmetec.youla.models.YUIEvent;
import com.selmetec.youla.models.dynamic.range.RangeIntItem;
import com.selmetec.youla.models.dynamic.range.RangeValue;
import com.selmetec.youla.utils.ktx.ViewKt;
import com.selmetec.youla.views.ItemRowView;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;

import java.util.concurrent.TimeUnit;

public class RangeDateViewHolder extends AbsDynamicViewHolder implements View.OnClickListener {

    TextView fromPrefixTV;
    TextView toPrefixTV;

    private String noValueString;
    ItemRowView rangeItem;
    View inputContainer;
    private int alertColor;
    private int defaultColor;

    TextView valueFromET;
    TextView valueToET;

    private String to;
    private String from;

    /**
     * Handle of the focus stream started on expand. It is non-null while the stream is live and is
     * cleared by unsubscribeFromFocusEvents.
     */
    private Disposable focusDisposable;

    private RangeIntItem rItem;
    private boolean isExpanded;
    private DynamicAdapter.OnItemActionListener rangeListener;

    public RangeDateViewHolder(View itemView, DynamicAdapter.OnItemActionListener clickListener) {
        super(itemView, clickListener);
        rangeListener = clickListener;

        alertColor = ContextCompat.getColor(itemView.getContext(), R.color.alert);
        defaultColor = ContextCompat.getColor(itemView.getContext(), R.color.primary_text);

        from = itemView.getContext().getString(R.string.from);
        to = itemView.getContext().getString(R.string.to_2);

        noValueString = itemView.getContext().getString(R.string.not_filled);

    }

    @Override
    public void showData(Object object) {
        mBound = false;
        if (object instanceof RangeIntItem) {
            // Ends the focus stream from the previous item, so it cannot collapse this item's
            // container after the holder is reused.
            unsubscribeFromFocusEvents();
            rItem = ((RangeIntItem) object);
            String rangeName = rItem.getName();
            rangeItem.setTitle(rangeName);
            rangeItem.setOnClickListener(null);
            rangeItem.setOnClickListener(this);
            rangeItem.setTopSeparatorVisible(false);
            fromPrefixTV.setText(from);
            toPrefixTV.setText(to);

            valueFromET.setHint("");

            valueFromET.setText(rItem.getValueFromAsStr());
            valueToET.setHint("");
            valueToET.setText(rItem.getValueToAsStr());
            RangeValue val = rItem.getValue();
            // Checked once against the item's min and max, and the result drives every color
            // below.
            boolean noError = val.noError(rItem.getMinValue(), rItem.getMaxValue());
            // An empty range shows the "not filled" string; otherwise the row shows the summary
            // built by getValueString.
            rangeItem.setValue(val.isEmpty() ? noValueString : getValueString(rItem.getValueFromAsStr(), rItem.getValueToAsStr()));
            rangeItem.setTitleColor(ContextCompat.getColor(rangeItem.getContext(), noError ? R.color.primary_text : R.color.alert));
            if (noError) rangeItem.setValueActive(!val.isEmpty());
            else rangeItem.setValueColor(ContextCompat.getColor(rangeItem.getContext(), R.color.alert));
            // Each value view keeps the normal color only if its own end is not at its default and
            // the whole range has no error. For example, a from left at its default shows in alert
            // color even when the range is valid.
            valueFromET.setTextColor(val.fromNotDefault() && noError ? defaultColor : alertColor);
            valueToET.setTextColor(val.toNotDefault() && noError ? defaultColor : alertColor);
            // The expanded state is taken from the item here. The isExpanded field only follows
            // clicks.
            inputContainer.setVisibility(rItem.isExpanded() ? View.VISIBLE : View.GONE);
            rangeItem.rotateArrow(rItem.isExpanded() ? 90 : 0);
        }
        mBound = true;
    }

    @Override
    public void bind(View itemView) {
        rangeItem = itemView.findViewById(R.id.range_item);
        inputContainer = itemView.findViewById(R.id.ll_range_input_container);
        valueFromET = itemView.findViewById(R.id.value_from);
        valueToET = itemView.findViewById(R.id.value_to);
        fromPrefixTV = itemView.findViewById(R.id.from_prefix);
        toPrefixTV = itemView.findViewById(R.id.to_prefix);
        itemView.findViewById(R.id.value_from_container).setOnClickListener((v -> {
            if (rangeListener != null)
                rangeListener.choseFrom(getAdapterPosition(), rItem);
        }));
        itemView.findViewById(R.id.value_to_container).setOnClickListener((v -> {
            if (rangeListener != null)
                rangeListener.choseTo(getAdapterPosition(), rItem);
        }));
    }

    private void unsubscribeFromFocusEvents(){
        if(focusDisposable != null) {
            focusDisposable.dispose();
            focusDisposable = null;
        }
    }
    /**
     * Reports true while any of the three views holds focus.
     */
    private Boolean checkFocus(Boolean rangeHasFocus, Boolean valueFromFocus, Boolean valueToFocus) {
        return rangeHasFocus || valueFromFocus || valueToFocus;
    }
    /**
     * The parameters shadow the from and to fields, so this.from and this.to are the localized
     * prefixes. Example: from "5" and to "10" give "<from> 5 <to> 10", only to "10" gives "<to>
     * 10", and two empty values give an empty string.
     */
    private String getValueString(String from, String to){
        StringBuilder valueBuilder = new StringBuilder();
        boolean isEmptyFrom = TextUtils.isEmpty(from);
        boolean isEmptyTo = TextUtils.isEmpty(to);
        if(!isEmptyFrom || !isEmptyTo){
            if (!isEmptyFrom) {
                valueBuilder.append(this.from).append(" ").append(from);
            }
            if (!isEmptyTo) {
                if(valueBuilder.length() > 0 ) {
                    valueBuilder.append(" ");
                }
                valueBuilder.append(this.to).append(" ").append(to);
            }
        }
        return valueBuilder.toString();
    }

    @Override
    public void onClick(View v) {
        expandOrCollapse();
    }

    // Collapses the input container once neither the row nor the inputs hold focus
    private void expandOrCollapse() {
        // A visible container means the row is expanded, so the click collapses it and turns the
        // arrow back by 90 degrees, with 200 passed as the duration.
        if (inputContainer.getVisibility() == View.VISIBLE) {
            com.selmetec.youla.base.utils.ktx.ViewKt.collapseView(inputContainer);
            rangeItem.rotateArrow(-90.0F, 200);
            isExpanded = false;
        } else {
            com.selmetec.youla.base.utils.ktx.ViewKt.expandView(inputContainer);
            // Focus moves into the from value, so the focus stream starts with one of the three
            // views focused.
            valueFromET.requestFocus();
            isExpanded = true;
            rangeItem.rotateArrow(90.0F, 200);

            if(focusDisposable == null || focusDisposable.isDisposed()) {
                // combineLatest waits until all three views have reported focus once, then emits
                // the OR of their latest states. The debounce keeps a false only when no new value
                // follows within 220 ms, so focus hopping between the three views does not
                // collapse the container. The filter skips the collapse when the container is
                // already hidden.
                Observable.combineLatest(
                        ViewKt.getFocusChanges(rangeItem).map(com.selmetec.youla.presentation.events.YUIEvent.FocusChange::isFocused),
                        ViewKt.getFocusChanges(valueFromET).map(com.selmetec.youla.presentation.events.YUIEvent.FocusChange::isFocused),
                        ViewKt.getFocusChanges(valueToET).map(com.selmetec.youla.presentation.events.YUIEvent.FocusChange::isFocused),

                        this::checkFocus)
                        .debounce(220, TimeUnit.MILLISECONDS)
                        .filter(aBoolean ->
                                !aBoolean && inputContainer.getVisibility() == View.VISIBLE)
                        .subscribe(
                                new Observer<Boolean>() {
                                    @Override
                                    public void onSubscribe(Disposable d) {
                                        // DisposableHelper.validate accepts the handle only when
                                        // focusDisposable is null; otherwise it disposes the new
                                        // subscription.
                                        if (DisposableHelper.validate(focusDisposable, d)) {
                                            focusDisposable = d;
                                        }
                                    }

                                    @Override
                                    public void onNext(Boolean aBoolean) {
                                        // This runs on the debounce scheduler rather than the UI
                                        // thread, which is why collapseOnExit posts its view work.
                                        collapseOnExit();
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        //do nothing
                                    }

                                    @Override
                                    public void onComplete() {
                                        //do nothing
                                    }

                                }
                        );
            }
        }
    }


    private void collapseOnExit() {
        // Both actions are posted to the header's queue so they run on the UI thread in order: the
        // arrow reset first, then the collapse.
        rangeItem.post(() -> rangeItem.normalizeArrow());
        rangeItem.post(() -> com.selmetec.youla.base.utils.ktx.ViewKt.collapseView(inputContainer));
    }

}
