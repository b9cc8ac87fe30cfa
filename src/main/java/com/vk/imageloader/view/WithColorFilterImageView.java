/*
 * An AppCompat image view that takes on the WithColorFilter interface and adds no behavior of its
 * own.
 */
package com.vk.imageloader.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class WithColorFilterImageView extends AppCompatImageView implements WithColorFilter {
    /**
     * Package-private, so only code in this package can call it; it passes all three arguments
     * straight to the superclass.
     */
    WithColorFilterImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
