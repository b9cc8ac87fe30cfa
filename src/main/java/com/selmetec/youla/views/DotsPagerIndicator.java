/*
 * Shows one dot per page inside an inflated wrapper and marks a single dot as active. setPageCount
 * rebuilds the dots and stores the count that setActive uses as its bound. It then selects the
 * first dot and hides the whole view when there are fewer than two pages. initView must run first,
 * because both public methods rely on the wrapper it looks up.
 */
package com.selmetec.youla.views;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.selmetec.youla.R;

public class DotsPagerIndicator extends LinearLayout {

    private Context context;
    private LinearLayout dotsWrapper;
    /**
     * Upper bound for setActive; equals the number of dots added by the last setPageCount call.
     */
    private int pageCount;

    public DotsPagerIndicator(Context context) {
        super(context);
        initView(context);
    }

    public DotsPagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public DotsPagerIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public DotsPagerIndicator(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    private void initView(Context context){
        View v = inflate(context, R.layout.dots_pager_indicator, this);
        dotsWrapper = (LinearLayout) v.findViewById(R.id.dotsPagerIndicatorWrapper);
        this.context = context;
    }

    public void setPageCount(int count){
        // Clearing first keeps repeated calls from piling new dots onto old ones.
        dotsWrapper.removeAllViewsInLayout();
        pageCount = count;
        for (int i = 0; i < count; i++) {
            ViewGroup vg = (ViewGroup) inflate(context, R.layout.dot_indicator, dotsWrapper);
            ImageView v = (ImageView) vg.getChildAt(i);
        }
        // With a count of 0 this changes nothing, since 0 is not below pageCount.
        setActive(0);
        // A single page needs no indicator: count 1 hides it, count 3 shows three dots.
        if (count < 2) {
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
        }
    }

    public void setActive(int pos){
        // Out-of-range positions are ignored, leaving every dot as it was.
        if (pos < pageCount && pos >= 0) {
            for (int i = 0; i < pageCount; i++){
                ImageView v = (ImageView) dotsWrapper.getChildAt(i);
                if (pos == i){
                    v.setImageResource(R.drawable.dot_active);
                } else{
                    v.setImageResource(R.drawable.dot_inactive);
                }
            }
        }
    }
}
