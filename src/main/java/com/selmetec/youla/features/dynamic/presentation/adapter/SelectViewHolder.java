/*
 * Binds a selection row. The title takes the item name plus an optional unit and turns the error
 * colour when a required item is unfilled. The content shows either a summary of the chosen values
 * or an animated loading icon. The icon loops by restarting itself: when an animation ends, the
 * callback posts a restart onto the content view. Clearing the indicator unregisters that
 * callback, drops any pending restart and stops the drawable.
 */
package com.selmetec.youla.features.dynamic.presentation.adapter;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.vectordrawable.graphics.drawable.Animatable2Compat;
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat;

import com.selmetec.youla.R;
import com.selmetec.youla.features.dynamic.presentation.model.SelectItem;

import java.util.List;

public class SelectViewHolder extends AbsDynamicViewHolder {
    protected TextView mTitle;
    protected TextView mContent;
    /**
     * May be null, because AnimatedVectorDrawableCompat.create returns null when the resource
     * cannot be loaded; every use checks for it.
     */
    private final AnimatedVectorDrawableCompat loadingDrawable;
    private final Runnable animationRunnable;
    private final Animatable2Compat.AnimationCallback animationCallback;

    public SelectViewHolder(View v, DynamicAdapter.OnItemActionListener actionListener) {
        super(v, actionListener);

        loadingDrawable = AnimatedVectorDrawableCompat.create(v.getContext(), R.drawable.data_loading);
        // Kept in a field so the same instance can be removed from the view's queue before it is
        // posted again or when loading is cleared.
        animationRunnable = () -> startLoading();
        animationCallback = new Animatable2Compat.AnimationCallback() {
            @Override
            public void onAnimationEnd(Drawable drawable) {
                super.onAnimationEnd(drawable);
                // Removing first keeps at most one restart queued, and posting defers the restart
                // until this callback has returned.
                mContent.removeCallbacks(animationRunnable);
                mContent.post(animationRunnable);
            }
        };
    }

    @Override
    public void bind(View v) {
        mTitle = (TextView) v.findViewById(R.id.title);
        mContent = (TextView) v.findViewById(R.id.content);
    }

    /**
     * Also sets the content colour as a side effect: null or empty gives the hint colour and 'not
     * specified', one value gives that value's text, and more give the chosen_n string with the
     * count, e.g. 3 values give chosen_n formatted with 3.
     */
    protected String getSelectedValuesText(List<SelectItem.Value> selectedValues) {
        if (selectedValues == null || selectedValues.isEmpty()) {
            mContent.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.text_hint));
            return itemView.getContext().getString(R.string.not_specified);
        } else {
            mContent.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.text_link));
            return selectedValues.size() == 1 ? selectedValues.get(0).getValue() : itemView.getContext().getString(R.string.chosen_n, selectedValues.size());
        }
    }

    @Override
    public void showData(Object data) {
        if (data instanceof SelectItem) {
            SelectItem item = (SelectItem) data;
            mTitle.setText(item.getName());
            if (!TextUtils.isEmpty(item.getUnit())) {
                mTitle.append(", " + item.getUnit());
            }

            List<SelectItem.Value> selectedValues = item.getSelectedValues();

            // A required item shows the error colour only when it is neither filled nor set to
            // ignore validation errors; optional items stay primary.
            if (item.isRequired()) {
                int selectedColor = item.isFilled() || item.isIgnoreValidationErrors() ? R.color.text_primary : R.color.text_error;
                mTitle.setTextColor(ContextCompat.getColor(itemView.getContext(), selectedColor));
            } else {
                mTitle.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.text_primary));
            }

            // The spinner appears only while loading is flagged and there is no content; otherwise
            // the summary replaces it and any running animation is stopped.
            if (item.isShowDataLoading() && item.isEmptyContent()) {
                mContent.setText("");
                showLoadingIndicator();
            } else {
                mContent.setText(getSelectedValuesText(selectedValues));
                clearLoadingIndicator();
            }
        }
    }

    private void clearLoadingIndicator() {
        mContent.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);

        if (loadingDrawable != null) {
            loadingDrawable.unregisterAnimationCallback(animationCallback);
            mContent.removeCallbacks(animationRunnable);
            loadingDrawable.stop();
        }
    }

    private void startLoading() {
        if (loadingDrawable != null) {
            loadingDrawable.start();
        }
    }

    private void showLoadingIndicator() {
        // The drawable sits at the end side of the text; registering before start means the first
        // animation end already queues a restart.
        mContent.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, loadingDrawable, null);
        if (loadingDrawable != null) {
            loadingDrawable.registerAnimationCallback(animationCallback);
            loadingDrawable.start();
        }
    }
}
