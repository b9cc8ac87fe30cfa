package com.selmetec.youla.views.transformers;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Base of the page transformers in this package: a ViewPager.PageTransformer that hands each page
 * and its position to onTransform.
 */
public abstract class BaseTransformer implements ViewPager.PageTransformer {

    protected abstract void onTransform(View view, float position);

    @Override
    public void transformPage(View page, float position) {
        onTransform(page, position);
    }
}
