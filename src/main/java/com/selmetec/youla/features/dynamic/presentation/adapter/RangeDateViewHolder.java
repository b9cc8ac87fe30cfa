/*
 * Shows a collapsible range row whose two ends are shown as read-only text and picked through the
 * action listener. showData copies a RangeIntItem's from and to strings into the two value views,
 * builds the summary shown on the row, colours the title and both ends by validity, and restores
 * the expanded state without animation. Tapping the row runs toggleExpanded, which animates the
 * input container open or shut. On opening, it also starts one focus-watching chain over the row
 * and both value views, and that chain collapses the container and resets the arrow once none of
 * them has held focus for 220 ms.
 */
package com.selmetec.youla.features.dynamic.presentation.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.selmetec.youla.R;
import com.selmetec.youla.base.utils.ktx.ViewKt;
import com.selmetec.youla.design.view.ItemRowView;
import com.selmetec.youla.features.dynamic.presentation.model.range.RangeIntItem;
import com.selmetec.youla.features.dynamic.presentation.model.range.RangeValue;
import com.selmetec.youla.presentation.events.YUIEvent;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;

import java.util.concurrent.TimeUnit;

public class RangeDateViewHolder extends AbsDynamicViewHolder implements View.OnClickListener {
    private ItemRowView rowView;
    private View inputContainer;
    private TextView valueFrom;
    private TextView valueTo;
    private TextView fromPrefix;
    private TextView toPrefix;
    /**
     * Written by toggleExpanded; the checks that decide whether to open or close read the
     * container's visibility instead.
     */
    private boolean expanded;
    private final DynamicAdapter.OnItemActionListener actionListener;
    /**
     * Last bound item, null until the first showData with a RangeIntItem; it is passed as-is to
     * choseFrom and choseTo.
     */
    private RangeIntItem item;

    /**
     * Resolves to the error text colour and is applied to an end that is still default or when the
     * range fails validation.
     */
    private final int inactiveColor;
    private final int activeColor;

    private final String fromLabel;
    private final String toLabel;
    private final String emptyText;

    /**
     * Handle of the focus chain started in toggleExpanded; null or disposed lets a new chain
     * start, and showData disposes it before a reused holder shows another item.
     */
    private Disposable focusDisposable;

    public RangeDateViewHolder(View v, DynamicAdapter.OnItemActionListener actionListener) {
        super(v, actionListener);

        this.actionListener = actionListener;

        inactiveColor = ContextCompat.getColor(itemView.getContext(), R.color.text_error);
        activeColor = ContextCompat.getColor(itemView.getContext(), R.color.text_primary);

        fromLabel = itemView.getContext().getString(R.string.from);
        toLabel =  itemView.getContext().getString(R.string.to_2);
        emptyText = itemView.getContext().getString(R.string.not_filled);
    }

    @Override
    public void bind(View v) {
        // Views are looked up once here; showData and toggleExpanded rely on bind having run so
        // these fields are non-null.
        rowView = v.findViewById(R.id.range_item_row_view);
        inputContainer = v.findViewById(R.id.range_input_container);
        valueFrom = v.findViewById(R.id.value_from);
        valueTo = v.findViewById(R.id.value_to);
        fromPrefix = v.findViewById(R.id.from_prefix_tv);
        toPrefix = v.findViewById(R.id.to_prefix_tv);

        // Taps on each end's container go to the action listener with the current position and
        // item rather than toggling the row.
        v.findViewById(R.id.from_container).setOnClickListener(view -> onFromClicked(view));
        v.findViewById(R.id.to_container).setOnClickListener(view -> onToClicked(view));
    }

    @Override
    public void onClick(View v) {
        toggleExpanded();
    }

    @Override
    public void showData(Object data) {
        // mBound stays false for the whole rebind and is set true at the end, even when data is
        // not a RangeIntItem.
        mBound = false;
        if (data instanceof RangeIntItem) {
            // A reused holder may still be watching focus for the previous item, so that chain is
            // dropped before the new item is bound.
            disposeFocusSubscription();

            item = (RangeIntItem) data;
            String title = item.getName();

            rowView.setTitle(title);
            // Clearing first replaces any listener left from an earlier bind; the holder's own
            // onClick then handles the row tap.
            rowView.setOnClickListener(null);
            rowView.setOnClickListener(this);
            rowView.setTopSeparatorVisible(false);

            fromPrefix.setText(fromLabel);
            toPrefix.setText(toLabel);

            // Hints are cleared so only the item's own strings appear in the value views.
            valueFrom.setHint("");
            valueFrom.setText(item.getValueFromAsStr());
            valueTo.setHint("");
            valueTo.setText(item.getValueToAsStr());

            RangeValue rangeValue = item.getValue();

            // This single validity result against the item's min and max drives every colour
            // choice below.
            boolean hasNoError
                    = rangeValue.noError(item.getMinValue(), item.getMaxValue());

            // An empty range shows the 'not filled' text; otherwise the labelled parts are joined,
            // e.g. from "5" and to "" give the from label followed by " 5".
            String valueText = rangeValue.isEmpty()
                    ? emptyText
                    : buildRangeText(item.getValueFromAsStr(), item.getValueToAsStr());

            rowView.setValue(valueText);

            int titleColor = ContextCompat.getColor(rowView.getContext(), hasNoError
                    ? R.color.text_primary
                    : R.color.text_error);

            rowView.setTitleColor(titleColor);

            // A valid range looks active only when something is set; an invalid one has its value
            // forced to the error colour.
            if (hasNoError) {
                rowView.setValueActive(!rangeValue.isEmpty());
            } else {
                int color = ContextCompat.getColor(rowView.getContext(), R.color.text_error);
                rowView.setValueColor(color);
            }

            // Each end uses the primary colour only when it differs from its default and the whole
            // range is valid.
            valueFrom.setTextColor(rangeValue.fromNotDefault() && hasNoError
                    ? activeColor : inactiveColor);
            valueTo.setTextColor(rangeValue.toNotDefault() && hasNoError
                    ? activeColor : inactiveColor);

            // Expanded state comes from the item, so rebinding restores it instantly, with the
            // arrow at 90 degrees when open and 0 when closed.
            inputContainer.setVisibility(item.isExpanded()
                    ? View.VISIBLE
                    : View.GONE);

            rowView.rotateArrow(item.isExpanded()
                    ? 90
                    : 0);
        }

        mBound = true;
    }

    /**
     * Chooses open or close from the container's current visibility and turns the arrow by 90
     * degrees either way over 200 ms.
     */
    private void toggleExpanded() {
        if (inputContainer.getVisibility() == View.VISIBLE) {
            ViewKt.collapseView(inputContainer);
            rowView.rotateArrow(-90.0F, 200);
            expanded = false;
        } else {
            ViewKt.expandView(inputContainer);
            // Focus moves to the from view so one watched view is focused as soon as the container
            // opens.
            valueFrom.requestFocus();
            expanded = true;
            rowView.rotateArrow(90.0F, 200);

            // Only one focus chain is kept; expanding again while it is still live reuses it.
            if (focusDisposable == null || focusDisposable.isDisposed()) {
                // Merges the latest focus state of the row and both ends into one 'anything
                // focused' flag; moving focus from one end to the other can briefly report false,
                // and the 220 ms debounce lets such a short gap pass so only a settled loss of
                // focus reaches the filter.
                Observable.combineLatest(
                        com.selmetec.youla.utils.ktx.ViewKt.getFocusChanges(rowView).map(YUIEvent.FocusChange::isFocused),
                        com.selmetec.youla.utils.ktx.ViewKt.getFocusChanges(valueFrom).map(YUIEvent.FocusChange::isFocused),
                        com.selmetec.youla.utils.ktx.ViewKt.getFocusChanges(valueTo).map(YUIEvent.FocusChange::isFocused),
                        (focusedContainer, focusedFrom, focusedTo) ->
                                anyFocused(focusedContainer, focusedFrom, focusedTo)
                )
                        .debounce(220, TimeUnit.MILLISECONDS)
                        .filter(focused -> shouldCollapse(focused))
                        .subscribe(new Observer<Boolean>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                                // The handle is stored only when DisposableHelper.validate accepts
                                // it, which is what disposeFocusSubscription later disposes.
                                if (DisposableHelper.validate(focusDisposable, d)) {
                                    focusDisposable = d;
                                }
                            }

                            @Override
                            public void onNext(Boolean focused) {
                                // debounce emits on RxJava's computation scheduler by default, so
                                // runUpdates posts its view work back to the row's thread.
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
     * Returns "" when both ends are empty; otherwise each non-empty end appears as label, space,
     * value, with one space between the parts, e.g. "1" and "3" give from label, " 1 ", to label,
     * " 3".
     */
    private String buildRangeText(String from, String to) {
        StringBuilder builder = new StringBuilder();
        boolean fromEmpty = TextUtils.isEmpty(from);
        boolean toEmpty = TextUtils.isEmpty(to);

        if (fromEmpty && toEmpty) {
            return builder.toString();
        }

        if (!fromEmpty) {
            builder.append(fromLabel).append(" ").append(from);
        }
        if (!toEmpty) {
            if (builder.length() > 0) {
                builder.append(" ");
            }
            builder.append(toLabel).append(" ").append(to);
        }
        return builder.toString();
    }

    private void onFromClicked(View view) {
        // With no listener, taps on either end do nothing.
        if (actionListener != null) {
            actionListener.choseFrom(getAdapterPosition(), item);
        }
    }

    private void onToClicked(View view) {
        if (actionListener != null) {
            actionListener.choseTo(getAdapterPosition(), item);
        }
    }

    /**
     * Both actions are posted to the row's message queue, so they run in this order on the view's
     * thread after the current work.
     */
    private void postArrowUpdates() {
        rowView.post(() -> resetArrow());
        rowView.post(() -> collapseContainer());
    }

    private void runUpdates() {
        postArrowUpdates();
    }

    private void resetArrow() {
        rowView.normalizeArrow();
    }

    private void collapseContainer() {
        ViewKt.collapseView(inputContainer);
    }

    /**
     * Lets through only a settled 'nothing focused' while the container is still open, so an
     * already closed row is not collapsed again.
     */
    private boolean shouldCollapse(Boolean focused) throws Exception {
        return !focused && inputContainer.getVisibility() == View.VISIBLE;
    }

    /**
     * Nulling the field lets the next toggleExpanded start a fresh chain.
     */
    private void disposeFocusSubscription() {
        if (focusDisposable != null) {
            focusDisposable.dispose();
            focusDisposable = null;
        }
    }
}
