/*
 * Shows an empty-list state as an inflated image above a text line. The setters record which text
 * and image are set, and onMeasure reads that state to hide the image when the view is at least as
 * wide as it is tall and hiding is enabled. setDefaultState applies the stored default text and
 * image. createViewHolder wraps a new instance for RecyclerView with its own padding.
 */
package com.vk.lists;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.vk.palette.VkThemeHelperBase;

/**
 * Стандартная пустая вьюха с картинкой и текстом.
 */
public class DefaultEmptyView extends FrameLayout implements PaginationListEmptyView {

    private TextView textView;
    private ImageView imageView;

    private Drawable imageDrawable;
    /**
     * Text from setText(CharSequence); onMeasure counts the view as having text when this is
     * non-empty or textResId is non-zero.
     */
    private CharSequence text = null;

    /**
     * For both resource fields, zero means "not set": setText(0) hides the text and setImage(0)
     * hides the image.
     */
    private int textResId = 0;
    private int imageResId = 0;
    private int defaultTextResId = R.string.liblists_empty_list;
    private int defaultImageResId = 0;
    /**
     * When true, which is the default, the image is hidden on measure passes where width is at
     * least height.
     */
    private boolean hideImage = true;

    public DefaultEmptyView(final Context context) {
        super(context);
        initView(context);
    }

    public DefaultEmptyView(final Context context, @Nullable final AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public DefaultEmptyView(final Context context, @Nullable final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(final Context context) {
        final ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setLayoutParams(params);
        int horizontalPoter = DimenUtils.dpToPx(context.getResources(), 32);
        int verticalPoter = DimenUtils.dpToPx(context.getResources(), 32);
        int topPoter = DimenUtils.dpToPx(context.getResources(), 56);
        // Sides get 32dp and the bottom 32dp + 56dp = 88dp, while the top stays 0.
        this.setPadding(horizontalPoter, 0, horizontalPoter, verticalPoter + topPoter);
        // attachToRoot is true, so the layout's children go straight into this FrameLayout and the
        // findViewById calls below can find them.
        LayoutInflater.from(context).inflate(R.layout.vk_view_default_empty, this, true);
        imageView = findViewById(R.id.image);
        textView = findViewById(R.id.text);
        VkThemeHelperBase.INSTANCE.setDynamicTextColor(textView, com.vk.core.ui.design.palette.R.attr.vk_ui_text_secondary);
    }

    /**
     * The padding from initView is replaced here with 32dp at the sides and 60dp at the top and
     * bottom. The anonymous subclass is needed because RecyclerView.ViewHolder is abstract.
     */
    public static RecyclerView.ViewHolder createViewHolder(Context context, int drawableRes, int textRes) {
        final DefaultEmptyView emptyView = new DefaultEmptyView(context);

        emptyView.setImage(drawableRes);
        emptyView.setText(textRes);

        final ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        emptyView.setLayoutParams(lp);
        int horizontalPoder = DimenUtils.dpToPx(context.getResources(), 32);
        int verticalPoder = DimenUtils.dpToPx(context.getResources(), 60);
        emptyView.setPadding(horizontalPoder, verticalPoder, horizontalPoder, verticalPoder);
        return new RecyclerView.ViewHolder(emptyView) {};
    }

    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        // If either size is 0, the image checks below are skipped and the image keeps its current
        // visibility.
        final int screenWidth = View.MeasureSpec.getSize(widthMeasureSpec);
        final int screenHeight = View.MeasureSpec.getSize(heightMeasureSpec);

        final boolean hasText = !TextUtils.isEmpty(text) || textResId != 0;
        if (hasText) {
            if (imageResId != 0 && screenWidth > 0 && screenHeight > 0) {
                // For example, 1080x1920 gives portrait and the image is shown, while 1920x1080
                // hides it when hideImage is set. A square view counts as landscape.
                final boolean isLand = screenWidth >= screenHeight;
                if (hideImage && isLand) {
                    imageView.setVisibility(GONE);
                } else {
                    imageView.setVisibility(VISIBLE);
                }
            }

            if (imageDrawable != null && screenWidth > 0 && screenHeight > 0) {
                final boolean isLand = screenWidth >= screenHeight;
                if (hideImage && isLand) {
                    textView.setCompoundDrawables(null, null, null, null);
                } else {
                    textView.setCompoundDrawablesRelativeWithIntrinsicBounds(
                            null,
                            imageDrawable,
                            null,
                            null
                    );
                }
            }
        }

        // Visibility is decided before super.onMeasure, so this same pass measures the children in
        // their new state.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setDefaultImage(final int image) {
        defaultImageResId = image;
    }

    @Override
    public void setDefaultState() {
        // The default image is 0 unless setDefaultImage was called, and then setImage hides the
        // image.
        setText(defaultTextResId);
        setImage(defaultImageResId);
    }

    public void setDefaultText(final int text) {
        defaultTextResId = text;
    }

    @Override
    public void setImage(final int res) {
        // Clears any compound drawable on the text and resets imageDrawable, so only the ImageView
        // shows the picture from now on.
        textView.setCompoundDrawables(null, null, null, null);
        imageResId = res;
        imageDrawable = null;
        if (res != 0) {
            try {
                // An OutOfMemoryError while loading the resource is swallowed, and the ImageView
                // is still made visible.
                imageView.setImageResource(res);
            } catch (OutOfMemoryError ignored) { }
            imageView.setVisibility(VISIBLE);
        } else {
            imageView.setVisibility(GONE);
        }
    }

    @Override
    public void setImageTint(@ColorInt final int color) {
        imageView.setImageTintList(ColorStateList.valueOf(color));
    }

    @Override
    public void setText(final int resId) {
        textResId = resId;
        // Only the visibility and textResId change here; the stored CharSequence text is left as
        // it is.
        if (resId != 0) {
            textView.setText(resId);
            textView.setVisibility(VISIBLE);
        } else {
            textView.setVisibility(GONE);
        }
    }

    @Override
    public void setTextSize(float size) {
        textView.setTextSize(size);
    }

    @Override
    public void shouldHideImage(boolean value) {
        hideImage = value;
        // requestLayout forces a new measure pass, so onMeasure applies the orientation rule with
        // the new flag.
        requestLayout();
        invalidate();
    }

    @Override
    public void setText(final CharSequence text) {
        this.text = text;
        if (!TextUtils.isEmpty(text)) {
            textView.setText(text);
            textView.setVisibility(VISIBLE);
        } else {
            textView.setVisibility(GONE);
        }
    }
}
