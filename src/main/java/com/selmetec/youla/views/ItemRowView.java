/*
 * Builds a settings-style list row by inflating the item_row layout into this LinearLayout and
 * keeping references to its icon, title, value, description, counter, arrow, separators, unread
 * marker and clickable wrapper. prepare reads the ItemRowView XML attributes once, then applies
 * them through the same public setters that callers use later, so an XML default and a runtime
 * change take the same path. Each visibility setter switches a part between VISIBLE and GONE, so a
 * hidden part takes no space. Clicks and rounded corners are handed to inner views rather than
 * handled by the row itself.
 */
package com.selmetec.youla.views;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;
import androidx.core.widget.ImageViewCompat;

import com.selmetec.youla.core.R;
import com.selmetec.youla.utils.ScreenUtils;

public class ItemRowView extends LinearLayout {
    private ImageView iconImageView;
    private TextView titleTextView;
    private TextView counterTextView;
    private TextView valueTextView;
    private View topSeparator;
    private View bottomSeparator;
    private View clickableWrapper;
    private RoundedFrameLayout roundedFrameLayout;
    private View arrowImageView;
    private TextView descriptionTextView;
    private View hasUnreadView;

    public ItemRowView(Context context) {
        super(context);
        prepare(context, null);
    }

    public ItemRowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        prepare(context, attrs);
    }

    public ItemRowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        prepare(context, attrs);

    }

    /**
     * All three constructors end here; with null attrs every attribute read falls back to its
     * default. The TypedArray must be fully read before recycle, which is why the font family and
     * hint are taken before it and the setters run afterwards from local copies.
     */
    private void prepare(Context context, AttributeSet attrs){
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ItemRowView);
        View view = inflate(context, R.layout.item_row, this);

        iconImageView = view.findViewById(R.id.iconImageView);
        titleTextView = view.findViewById(R.id.titleTextView);
        counterTextView = view.findViewById(R.id.counterTextView);
        valueTextView = view.findViewById(R.id.valueTextView);
        topSeparator = view.findViewById(R.id.topSeparator);
        bottomSeparator = view.findViewById(R.id.bottomSeparator);
        clickableWrapper = view.findViewById(R.id.clickableWrapper);
        roundedFrameLayout = view.findViewById(R.id.rounded_frame_layout);
        arrowImageView = view.findViewById(R.id.arrowImageView);
        descriptionTextView = view.findViewById(R.id.descriptionTextView);
        hasUnreadView = view.findViewById(R.id.hasUnreadView);

        // Defaults: top separator shown, bottom separator hidden, arrow shown, title all caps off,
        // icon tint on.
        boolean bottomSeparator = a.getBoolean(R.styleable.ItemRowView_bottomSeparator, false);
        boolean topSeparator = a.getBoolean(R.styleable.ItemRowView_topSeparator, true);
        String rowTitle = a.getString(R.styleable.ItemRowView_rowTitle);
        String rowSubTitle = a.getString(R.styleable.ItemRowView_rowDescription);
        Drawable iconDrawable = a.getDrawable(R.styleable.ItemRowView_iconSrc);
        boolean showArrow = a.getBoolean(R.styleable.ItemRowView_showArrow, true);
        String hintText = a.getString(R.styleable.ItemRowView_hint);

        boolean rowTitleAllCaps = a.getBoolean(R.styleable.ItemRowView_rowTitleAllCaps, false);
        // The title size default is 16sp expressed in pixels, because getDimension returns pixels;
        // it is converted back to sp later since TextView.setTextSize(float) takes sp.
        float rowTitleTextSize = a.getDimension(R.styleable.ItemRowView_rowTitleTextSize, ScreenUtils.spToPx(16));
        // -1 here, and for separator, contentHeight and titleStartMargin below, marks an attribute
        // that was not set, so the layout's own value is left untouched.
        float rowValueTextSize = a.getDimension(R.styleable.ItemRowView_rowValueTextSize, -1);
        final float imageMarginRight = a.getDimension(R.styleable.ItemRowView_iconImageMarginRight, ScreenUtils.dpToPx(8));
        int rowTitleTextColor = a.getColor(R.styleable.ItemRowView_rowTitleColor, ContextCompat.getColor(context, R.color.primary_text));
        int rowValueTextColor = a.getColor(R.styleable.ItemRowView_rowValueColor, ContextCompat.getColor(context, R.color.accent));
        int separatorResId = a.getResourceId(R.styleable.ItemRowView_separator, -1);
        float layoutHeightPx = a.getDimension(R.styleable.ItemRowView_contentHeight, -1);
        float titleMarginStart = a.getDimension(R.styleable.ItemRowView_titleStartMargin, -1);
        boolean enableTint = a.getBoolean(R.styleable.ItemRowView_enableTint, true);

        if (separatorResId != -1) {
            // The locals named topSeparator and bottomSeparator shadow the fields, so this. is
            // required to reach the separator views.
            this.topSeparator.setBackgroundResource(separatorResId);
            this.bottomSeparator.setBackgroundResource(separatorResId);
        }

        if (enableTint) {
            // One tint color from R.color.icons is applied to the icon in every state; passing
            // null instead removes any tint so the drawable shows its own colors.
            ColorStateList iconColor = ColorStateList.valueOf(getResources().getColor(R.color.icons));
            ImageViewCompat.setImageTintList(iconImageView, iconColor);
        } else {
            ImageViewCompat.setImageTintList(iconImageView, null);
        }

        String fontFamily = a.getString(R.styleable.ItemRowView_rowTitleFontFamily);
        setHint(hintText);

        a.recycle();

        setTopSeparatorVisible(topSeparator);
        setBottomSeparatorVisible(bottomSeparator);
        setIconImageMarginRight((int) imageMarginRight);
        setTitle(rowTitle);
        setTitleAllCaps(rowTitleAllCaps);
        // Example: with no attribute, 16sp goes to px through spToPx and back to about 16 through
        // pxToSp; the int cast may drop a fraction of a pixel in between.
        setTitleTextSize(ScreenUtils.pxToSp((int) rowTitleTextSize));
        setTitleTextColor(rowTitleTextColor);
        if (rowValueTextSize != -1){
            setValueTextSize(ScreenUtils.pxToSp((int) rowValueTextSize));
        }
        setValueColor(rowValueTextColor);
        setTitleFontFamily(fontFamily);
        setIcon(iconDrawable);
        setArrowVisible(showArrow);
        setDescription(rowSubTitle);
        if (titleMarginStart != -1){
            setTitleMartingStart((int) titleMarginStart);
        }

        if (layoutHeightPx != -1){
           // The existing params are changed in place without setLayoutParams; because this runs
           // in the constructor, the new height is there before the first measure.
           clickableWrapper.getLayoutParams().height = (int) layoutHeightPx;
        }

    }

    /**
     * The icon's parent must give it MarginLayoutParams, or the cast throws ClassCastException.
     * The params are changed in place with no layout request, so the margin shows on the next
     * layout pass.
     */
    private void setIconImageMarginRight(int marginRight){
        MarginLayoutParams params = (MarginLayoutParams) iconImageView.getLayoutParams();
        params.rightMargin = marginRight;
    }

    /**
     * A null or empty family keeps the layout's typeface; otherwise the family is created in
     * normal style, replacing any bold or italic style from XML.
     */
    private void setTitleFontFamily(String fontFamily){
        if (!TextUtils.isEmpty(fontFamily)){
            titleTextView.setTypeface(Typeface.create(fontFamily, Typeface.NORMAL));
        }
    }

    /**
     * LayoutParams here resolves to LinearLayout.LayoutParams, so both separators must sit
     * directly in a LinearLayout. The separators get horizontal margins and the wrapper gets the
     * same horizontal padding with vertical padding reset to 0, keeping text and separator edges
     * aligned.
     */
    public void setSideMargins(int margin){
        ((LayoutParams)topSeparator.getLayoutParams()).leftMargin = margin;
        ((LayoutParams)bottomSeparator.getLayoutParams()).leftMargin = margin;
        ((LayoutParams)topSeparator.getLayoutParams()).rightMargin = margin;
        ((LayoutParams)bottomSeparator.getLayoutParams()).rightMargin = margin;
        clickableWrapper.setPadding(margin, 0, margin, 0);
    }

    private void setTitleTextColor(@ColorInt int color){
        titleTextView.setTextColor(color);
    }

    public void setTitleTextSize(float size) {
        titleTextView.setTextSize(size);
    }

    public void setTitleAllCaps(boolean allCaps) {
        titleTextView.setAllCaps(allCaps);
    }

    /**
     * The resource overload always shows the description, even for an empty string; the String
     * overload below hides it for null or "".
     */
    public void setDescription(@StringRes int stringResId) {
        descriptionTextView.setText(stringResId);
        setDescriptionVisible(true);
    }

    public void setDescription(String title) {
        descriptionTextView.setText(title);
        setDescriptionVisible(!TextUtils.isEmpty(title));
    }

    public void setDescriptionVisible(boolean visible) {
        descriptionTextView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setArrowVisible(boolean visible) {
        arrowImageView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Passing null both clears the image and hides the icon with GONE, so it takes no space.
     */
    public void setIcon(Drawable drawable) {
        iconImageView.setImageDrawable(drawable);
        setIconVisible(drawable != null);
    }

    public void setIconVisible(boolean visible) {
        iconImageView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setBottomSeparatorVisible(boolean visible) {
        bottomSeparator.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setTopSeparatorVisible(boolean visible) {
        topSeparator.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Radii are passed unchanged to the inner RoundedFrameLayout in top-left, top-right,
     * bottom-right, bottom-left order.
     */
    public void setCorners(Float topLeft, Float topRight, Float bottomRight, Float bottomLeft) {
        roundedFrameLayout.setCorners(topLeft, topRight, bottomRight, bottomLeft);
    }

    /**
     * Rotation is relative: two calls of rotateArrow(180, 200) leave the arrow at 360 degrees,
     * which looks the same as where it began. The clickable wrapper is disabled from start to end
     * of the animation, so taps are ignored while the arrow turns.
     */
    public void rotateArrow(float rotation, int duration) {
        arrowImageView.animate()
                .rotationBy(rotation)
                .setDuration(duration)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        super.onAnimationStart(animation);
                        clickableWrapper.setEnabled(false);
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        clickableWrapper.setEnabled(true);
                    }
                })
                .start();
    }

    /**
     * Resets the absolute angle built up by the animated rotateArrow, e.g. from 360 back to 0,
     * without animating.
     */
    public void normalizeArrow() {
        arrowImageView.setRotation(0);
        arrowImageView.requestLayout();
    }

    /**
     * Sets an absolute angle at once, unlike the animated overload, which adds to the current
     * angle.
     */
    public void rotateArrow(int rotation) {
        arrowImageView.setRotation(rotation);
    }

    public void setTitle(@StringRes int stringResId) {
        titleTextView.setText(stringResId);
    }

    public void setTitle(String title) {
        titleTextView.setText(title);
    }

    public void setValue(@StringRes int stringResId) {
        valueTextView.setText(stringResId);
    }

    public void setValue(String value) {
        valueTextView.setText(value);
    }

    /**
     * Returns only the set text, never the hint, so an empty value yields "" even while a hint is
     * shown.
     */
    public String getValue() {
        return valueTextView.getText().toString();
    }

    /**
     * Active values use the accent color and inactive ones warm_gray; this replaces any color set
     * by setValueColor or the rowValueColor attribute.
     */
    public void setValueActive(boolean isActive) {
        valueTextView.setTextColor(ContextCompat.getColor(getContext(),
                isActive ? R.color.accent : R.color.warm_gray));
    }

    public void setValueAlert() {
        valueTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.alert));
    }

    /**
     * Listeners go to the inner wrapper, not to this view; the wrapper is made clickable only
     * while a listener is set, so passing null also stops it taking taps.
     */
    @Override
    public void setOnClickListener(OnClickListener onClickListener) {
        clickableWrapper.setOnClickListener(onClickListener);
        clickableWrapper.setClickable(onClickListener != null);
    }

    /**
     * The tag is stored on the wrapper, which is the view the listener receives, so the listener
     * can read it back with getTag().
     */
    public void setOnClickListener(OnClickListener onClickListener, Object tag) {
        clickableWrapper.setTag(tag);
        clickableWrapper.setOnClickListener(onClickListener);
    }

    public void showCounterVisibility(boolean visible) {
        counterTextView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * The number is always written, but the counter shows only for positive counts: setCount(3)
     * shows "3", while setCount(0) or a negative count hides it.
     */
    public void setCount(int count) {
        counterTextView.setText(String.valueOf(count));
        showCounterVisibility(count > 0);
    }

    public void setHint(String hint){
        valueTextView.setHint(hint);
    }

    public void setHintColor(int color){
        valueTextView.setHintTextColor(color);
    }

    public void setHint(@StringRes int hint){
        valueTextView.setHint(hint);
    }

    public void setHasUnread(boolean hasUnread){
        hasUnreadView.setVisibility(hasUnread ? VISIBLE : GONE);
    }

    public void setTitleColor(@ColorInt int color) {
        titleTextView.setTextColor(color);
    }

    public void setValueColor(@ColorInt int color) {
        valueTextView.setTextColor(color);
    }

    public void setValueTextSize(float size){
        valueTextView.setTextSize(size);
    }

    /**
     * Only leftMargin is set, on the params in place; the title's parent must provide
     * MarginLayoutParams or the cast throws.
     */
    public void setTitleMartingStart(int marginStart){
        MarginLayoutParams layoutParams = (MarginLayoutParams) titleTextView.getLayoutParams();
        layoutParams.leftMargin = marginStart;
    }

    public String getTitle(){
        return titleTextView.getText().toString();
    }

    public ImageView getIconImageView() {
        return iconImageView;
    }
}
