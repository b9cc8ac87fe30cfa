package ru.albenix.amru.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Image view whose height follows its width, ignoring the height spec.
 */
public class DealerSmallPhotoView extends AppCompatImageView {
    public DealerSmallPhotoView(Context context) {
        super(context);
    }

    public DealerSmallPhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DealerSmallPhotoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = ImageView.getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        // Height is 86% of the width, truncated. For example, 500 px wide gives 430 px high.
        int height = (int)(width * 0.86);
        setMeasuredDimension(width, height);
    }
}
