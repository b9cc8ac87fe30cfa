/*
 * Renders a selectable form field as a title line plus a one-line summary of the chosen values,
 * with an animated loading indicator at the end of the summary while values are being fetched.
 * showData reads a SelectItem, builds the title, colors it by validation state, then either starts
 * the indicator or fills the summary through getSelectedValuesText. The indicator loops because an
 * end-of-animation callback posts a runnable that starts the drawable again. hideDataLoading
 * unregisters that callback and drops any pending runnable, which ends the loop. bind must run
 * before showData, since both text views are looked up there.
 */
package com.selmetec.youla.adapters.viewholders;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.vectordrawable.graphics.drawable.Animatable2Compat;
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat;

import com.selmetec.youla.R;
import com.selmetec.youla.adapters.baseadapter.AbsDynamicViewHolder;
import com.selmetec.youla.adapters.baseadapter.DynamicAdapter;
import com.selmetec.youla.models.dynamic.SelectItem;

import java.util.List;

/**
 * Holder for shows select multiple cell. ({@link SelectItem} model)
 *
 * Important {@link #mContent} and {@link #mTitle} TexViews ids to inflate element in VM.
 */

public class SelectViewHolder extends AbsDynamicViewHolder {
    protected TextView mTitle;
    protected TextView mContent;

    /**
     * May be null if the drawable cannot be created, so every use below checks it first.
     */
    private final AnimatedVectorDrawableCompat animatedVectorDrawableCompat;

    private final Runnable runnable;

    public SelectViewHolder(View itemView,
                            DynamicAdapter.OnItemActionListener itemActionListener) {
        super(itemView, itemActionListener);

        animatedVectorDrawableCompat = AnimatedVectorDrawableCompat.create(itemView.getContext(), R.drawable.data_loading);

        // restarts the loading animation after it ends
        runnable = () -> {

            if (animatedVectorDrawableCompat != null) {
                animatedVectorDrawableCompat.start();
            }
        };
    }

    @Override
    public void showData(Object dynamic) {
        if (dynamic instanceof SelectItem) {
            SelectItem data = (SelectItem) dynamic;

            // The title is the name plus an optional unit, e.g. name "Size" and unit "cm" give
            // "Size, cm".
            mTitle.setText(data.getName());

            if (!TextUtils.isEmpty(data.getUnit())) {
                mTitle.append(", " + data.getUnit());
            }

            List<SelectItem.Value> selectedValues = data.getSelectedValues();

            // A required field gets an alert-colored title only when it is neither filled nor
            // marked to ignore validation errors.
            if (data.isRequired()) {
                mTitle.setTextColor(ContextCompat.getColor(itemView.getContext(), data.isFilled() || data.isIgnoreValidationErrors() ? R.color.primary_text : R.color.alert));
            } else {
                mTitle.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.primary_text));
            }

            // The indicator shows only while loading is requested and there is nothing to display
            // yet; otherwise the summary text replaces it.
            if (data.isShowDataLoading() && data.isEmptyContent()) {
                mContent.setText("");
                showDataLoading();
            } else {
                mContent.setText(getSelectedValuesText(selectedValues));
                hideDataLoading();
            }
        }
    }

    @Override
    public void bind(View itemView) {
        mTitle = itemView.findViewById(clearnet.android.R.id.title);
        mContent = itemView.findViewById(clearnet.android.R.id.content);
    }

    /**
     * This also sets mContent's color as a side effect: muted for no selection, accent otherwise.
     * One value shows its own text, and several show a count, e.g. three values give chosen_n
     * formatted with 3.
     */
    protected String getSelectedValuesText(List<SelectItem.Value> selectedValues) {
        if (selectedValues == null || selectedValues.isEmpty()) {
            mContent.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.icons));
            return itemView.getContext().getString(R.string.not_specified);
        } else {
            mContent.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.accent));
            if (selectedValues.size() == 1) {
                return selectedValues.get(0).getValue();
            } else {
                return itemView.getContext().getString(R.string.chosen_n, selectedValues.size());
            }
        }
    }

    private final Animatable2Compat.AnimationCallback animationCallback = new Animatable2Compat.AnimationCallback() {
        @Override
        public void onAnimationEnd(Drawable drawable) {
            super.onAnimationEnd(drawable);

            // Removing first keeps at most one restart queued, and posting instead of starting
            // directly defers the restart until after this end callback returns.
            mContent.removeCallbacks(runnable);
            mContent.post(runnable);
        }
    };

    private void showDataLoading() {
        mContent.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, animatedVectorDrawableCompat, null);
        if (animatedVectorDrawableCompat != null) {
            animatedVectorDrawableCompat.registerAnimationCallback(animationCallback);
            animatedVectorDrawableCompat.start();
        }
    }

    /**
     * Stopping also clears any queued restart, so the animation does not start again after being
     * hidden.
     */
    private void hideDataLoading() {
        mContent.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
        if (animatedVectorDrawableCompat != null) {
            animatedVectorDrawableCompat.unregisterAnimationCallback(animationCallback);
            mContent.removeCallbacks(runnable);
            animatedVectorDrawableCompat.stop();
        }
    }
}
