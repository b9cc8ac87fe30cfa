/*
 * Page transform that scales a page down as it moves off centre, to no less than 85%. It shifts
 * the page sideways by an amount taken from the shrink margins, with the sign flipped on either
 * side of centre.
 */
package com.selmetec.youla.views.transformers;

import android.view.View;

public class ZoomOutSlideTransformer extends BaseTransformer {

    private static final float MIN_SCALE = 0.85f;
    @Override
    protected void onTransform(View view, float position) {
        if (position >= -1 || position <= 1) {
            float pageHeight = view.getHeight();
            float absPos = Math.abs(position);
            // Scale is 1 - |position| but never below 0.85: position 0.1 gives 0.9, and 0.5 gives
            // 0.85.
            float scaleFactor = Math.max(MIN_SCALE, 1 - absPos);
            float vMargin = pageHeight * (1 - scaleFactor) / 2;
            float hMargin = view.getWidth() * (1 - scaleFactor) / 2;

            view.setPivotY(0.5f * pageHeight);
            if (position < 0)
                view.setTranslationX(hMargin - vMargin / 2);
            else
                view.setTranslationX(-hMargin + vMargin / 2);

            view.setScaleX(scaleFactor);
            view.setScaleY(scaleFactor);
        }
    }
}
