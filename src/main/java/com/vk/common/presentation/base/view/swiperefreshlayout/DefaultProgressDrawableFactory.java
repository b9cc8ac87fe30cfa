/*
 * Builds progress drawables for a swipe-refresh view; each call creates a new
 * ArrowProgressDrawable on the stored context with style 1.
 */
package com.vk.common.presentation.base.view.swiperefreshlayout;

import android.content.Context;

public class DefaultProgressDrawableFactory implements ProgressDrawableFactory {

    private final Context context;

    public DefaultProgressDrawableFactory(Context context) {
        this.context = context;
    }

    @Override
    public ProgressDrawable buildProgressDrawable() {
        ProgressDrawable drawable = new ArrowProgressDrawable(context);
        drawable.setStyle(1);
        return drawable;
    }

    @Override
    public boolean isProgressDrawableAlwaysBeTheSame() {
        // This can report true because every build uses the same class, context and style.
        return true;
    }
}
