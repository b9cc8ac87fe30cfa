/*
 * A settings-style row that inflates its own layout and fills it from XML attributes. init reads
 * every attribute and looks up the child views, then passes each value through the same public
 * setters that callers use later. Clicks go to an inner clickable wrapper, not to the root, and
 * the animated arrow rotation turns that wrapper off while it runs. Value text and value image
 * share one slot: setting a text value hides the image, and setting an image hides the text. Side
 * margins from HasCustomSideMargins move the separators and the wrapper's horizontal padding
 * together.
 */
package com.selmetec.youla.design.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.ColorInt;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;
import androidx.core.widget.ImageViewCompat;

import com.selmetec.youla.base.design.R;
import com.selmetec.youla.utils.ScreenUtils;
import com.selmetec.youla.utils.ktx.TextViewsKt;
import com.selmetec.youla.design.component.TextComponent;
import com.selmetec.youla.design.util.TextStyle;
import com.selmetec.youla.design.util.interfaces.HasCustomSideMargins;

public class ItemRowView extends RoundedFrameLayout implements HasCustomSideMargins {
    private ImageView iconImageView;
    private TextComponent titleView;
    private TextComponent counterView;
    private TextComponent valueView;
    private TextComponent descriptionView;
    private ImageView valueImageView;
    private View hasUnreadView;
    private View topSeparatorView;
    private View bottomSeparatorView;
    /**
     * Inner view that receives click listeners, content padding and the optional content height.
     * The root view itself gets none of these.
     */
    private View clickableWrapper;
    private View arrowView;

    public ItemRowView(Context context) {
        super(context);
        init(context, null);
    }

    public ItemRowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public ItemRowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // Every attribute is copied into a local before the array is recycled further down, so
        // later setter calls never touch the TypedArray.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ItemRowView);
        // Inflating with this view as root attaches the row layout's children to it and returns
        // this view, so the lookups below search the inflated tree.
        View container = View.inflate(context, R.layout.item_row, this);
        iconImageView = container.findViewById(R.id.iconImageView);
        titleView = container.findViewById(R.id.titleTextView);
        counterView = container.findViewById(R.id.counterTextView);
        valueView = container.findViewById(R.id.valueTextView);
        valueImageView = container.findViewById(R.id.valueImageView);
        topSeparatorView = container.findViewById(R.id.topSeparator);
        bottomSeparatorView = container.findViewById(R.id.bottomSeparator);
        clickableWrapper = container.findViewById(R.id.clickableWrapper);
        arrowView = container.findViewById(R.id.arrowImageView);
        descriptionView = container.findViewById(R.id.descriptionTextView);
        hasUnreadView = container.findViewById(R.id.hasUnreadView);

        boolean bottomSeparator = typedArray.getBoolean(R.styleable.ItemRowView_bottomSeparator, false);
        boolean topSeparator = typedArray.getBoolean(R.styleable.ItemRowView_topSeparator, true);
        String title = typedArray.getString(R.styleable.ItemRowView_rowTitle);
        String desc = typedArray.getString(R.styleable.ItemRowView_rowDescription);
        Drawable iconSrc = typedArray.getDrawable(R.styleable.ItemRowView_iconSrc);
        boolean showArrow = typedArray.getBoolean(R.styleable.ItemRowView_showArrow, true);
        String hint = typedArray.getString(R.styleable.ItemRowView_hint);
        boolean titleAllCaps = typedArray.getBoolean(R.styleable.ItemRowView_rowTitleAllCaps, false);
        // getDimension returns pixels, so the 16sp default is converted to pixels here, and
        // pxToSpFloat turns it back before it reaches the title setter.
        float titleTextSize = typedArray.getDimension(R.styleable.ItemRowView_rowTitleTextSize, ScreenUtils.spToPx(16));
        // -1 means the attribute was absent. In that case the value text size is never set and the
        // layout's own size stays.
        float valueTextSize = typedArray.getDimension(R.styleable.ItemRowView_rowValueTextSize, -1f);
        int iconImageMarginRight = typedArray.getDimensionPixelSize(R.styleable.ItemRowView_iconImageMarginRight, ScreenUtils.dpToPx(8));
        int titleColor = typedArray.getColor(R.styleable.ItemRowView_rowTitleColor, ContextCompat.getColor(context, com.selmetec.youla.base.design_resources.R.color.text_primary));
        int valueColor = typedArray.getColor(R.styleable.ItemRowView_rowValueColor, ContextCompat.getColor(context, com.selmetec.youla.base.design_resources.R.color.text_link));
        // -1 marks an absent separator drawable, content height or title margin. The checks below
        // then leave the inflated layout's value unchanged.
        int topSeparatorSrc = typedArray.getResourceId(R.styleable.ItemRowView_topSeparatorSrc, -1);
        int bottomSeparatorSrc = typedArray.getResourceId(R.styleable.ItemRowView_bottomSeparatorSrc, -1);
        int contentHeight = typedArray.getDimensionPixelSize(R.styleable.ItemRowView_contentHeight, -1);
        int titleStartMargin = typedArray.getDimensionPixelSize(R.styleable.ItemRowView_titleStartMargin, -1);
        int contentStartMargin = typedArray.getDimensionPixelSize(R.styleable.ItemRowView_contentStartMargin, ScreenUtils.dpToPx(16));
        int contentEndMargin = typedArray.getDimensionPixelSize(R.styleable.ItemRowView_contentEndMargin, ScreenUtils.dpToPx(16));
        // Start and end content padding each default to 16dp. Vertical padding is always 0 here.
        clickableWrapper.setPadding(contentStartMargin, 0, contentEndMargin, 0);

        if (topSeparatorSrc != -1) topSeparatorView.setBackgroundResource(topSeparatorSrc);
        if (bottomSeparatorSrc != -1) bottomSeparatorView.setBackgroundResource(bottomSeparatorSrc);
        // Clears any tint on the icon so the drawable keeps its own colours.
        ImageViewCompat.setImageTintList(iconImageView, null);

        this.setHint(hint);
        typedArray.recycle();

        this.setTopSeparatorVisible(topSeparator);
        this.setBottomSeparatorVisible(bottomSeparator);
        this.setIconImageMarginRight(iconImageMarginRight);

        this.setTitle(title);
        this.setTitleAllCaps(titleAllCaps);
        this.setTitleTextSize(ScreenUtils.pxToSpFloat(titleTextSize));
        this.setTitleTextColor(titleColor);

        if (valueTextSize != -1f) this.setValueTextSize(ScreenUtils.pxToSpFloat(valueTextSize));
        this.setValueColor(valueColor);
        // getDrawable yields null when iconSrc is absent, and setIcon then hides the icon.
        this.setIcon(iconSrc);
        this.setArrowVisible(showArrow);
        // A missing rowDescription gives null. The String overload treats null as empty and hides
        // the description.
        this.setDescription(desc);

        if (titleStartMargin != -1) this.setTitleMartingStart(titleStartMargin);
        // Only the layout params are changed here, during construction and before the first layout
        // pass.
        if (contentHeight != -1) this.clickableWrapper.getLayoutParams().height = contentHeight;
    }

    /**
     * The cast requires the icon's parent in the row layout to supply margin-capable params. No
     * new layout is requested after the margin changes.
     */
    private void setIconImageMarginRight(int iconImageMarginRight) {
        ((ViewGroup.MarginLayoutParams) iconImageView.getLayoutParams()).rightMargin =
                iconImageMarginRight;
    }

    private void setTitleTextColor(int titleColor) {
        titleView.setTextColor(titleColor);
    }

    public ImageView getIconImageView() {
        return iconImageView;
    }

    public String getTitle() {
        // Converts the current text to a String, so any spans in it are dropped.
        return titleView.getText().toString();
    }

    public String getValue() {
        return valueView.getText().toString();
    }

    /**
     * Sets rotation to 0 immediately, which discards the angle built up by earlier rotateArrow
     * calls.
     */
    public void normalizeArrow() {
        arrowView.setRotation(0);
        arrowView.requestLayout();
    }

    /**
     * The rotation is relative to the current angle, so two calls with 180 turn the arrow a full
     * 360. The wrapper is disabled from the start to the end of the animation, so the row ignores
     * clicks while the arrow turns.
     */
    public void rotateArrow(float rot, int duration) {
        arrowView.animate().rotationBy(rot).setDuration(duration).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                clickableWrapper.setEnabled(true);
            }

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                clickableWrapper.setEnabled(false);
            }
        }).start();
    }

    /**
     * Sets an absolute angle at once, unlike the animated overload, which adds to the current
     * angle.
     */
    public void rotateArrow(int rot) {
        arrowView.setRotation(rot);
    }

    public void setArrowVisible(boolean arrowVisible) {
        arrowView.setVisibility(arrowVisible ? VISIBLE : GONE);
    }

    public void setBottomSeparatorVisible(boolean visible) {
        bottomSeparatorView.setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * The number is always written, but the counter is shown only for positive counts. For
     * example, setCount(3) shows "3", while setCount(0) or a negative count hides it.
     */
    public void setCount(int count) {
        counterView.setText(String.valueOf(count));
        showCounterVisibility(count > 0);
    }

    /**
     * The resource overload always shows the description, even when the resource text is empty.
     */
    public void setDescription(@StringRes int desc) {
        descriptionView.setText(desc);
        setDescriptionVisible(true);
    }

    /**
     * Null or empty text hides the description, and any other text shows it.
     */
    public void setDescription(String desc) {
        descriptionView.setText(desc);
        setDescriptionVisible(!TextUtils.isEmpty(desc));
    }

    public void setDescriptionVisible(boolean visible) {
        descriptionView.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setHasUnread(boolean hasUnread) {
        hasUnreadView.setVisibility(hasUnread ? VISIBLE : GONE);
    }

    public void setHint(@StringRes int hintId) {
        this.valueView.setHint(hintId);
    }

    public void setHint(String hint) {
        this.valueView.setHint(hint);
    }

    public void setHintColor(int hintColor) {
        this.valueView.setHintTextColor(hintColor);
    }

    /**
     * A null drawable clears and hides the icon, and any other drawable shows it.
     */
    public void setIcon(Drawable drawable) {
        iconImageView.setImageDrawable(drawable);
        setIconVisible(drawable != null);
    }

    public void setIconVisible(boolean iconVisible) {
        iconImageView.setVisibility(iconVisible ? VISIBLE : GONE);
    }

    /**
     * Overridden so that clicks land on the inner wrapper. A null listener also makes the wrapper
     * non-clickable.
     */
    @Override
    public void setOnClickListener(View.OnClickListener l) {
        clickableWrapper.setOnClickListener(l);
        clickableWrapper.setClickable(l != null);
    }

    /**
     * The object becomes the wrapper's tag, so the listener can read it through getTag on the
     * clicked view. Unlike the one-argument override, this does not clear the clickable flag for a
     * null listener.
     */
    public void setOnClickListener(OnClickListener l, Object object) {
        this.clickableWrapper.setTag(object);
        this.clickableWrapper.setOnClickListener(l);

    }

    public void setOnValueImageClickListener(View.OnClickListener l) {
        this.valueImageView.setOnClickListener(l);
        this.valueImageView.setClickable(l != null);
    }

    /**
     * One value drives both separators' left and right margins and the wrapper's horizontal
     * padding. This replaces the content start and end padding taken from XML. The casts require
     * FrameLayout params on both separators.
     */
    @Override
    public void setSideMargins(int sideMargins) {
        ((FrameLayout.LayoutParams) topSeparatorView.getLayoutParams()).leftMargin = sideMargins;
        ((FrameLayout.LayoutParams) bottomSeparatorView.getLayoutParams()).leftMargin = sideMargins;
        ((FrameLayout.LayoutParams) topSeparatorView.getLayoutParams()).rightMargin = sideMargins;
        ((FrameLayout.LayoutParams) bottomSeparatorView.getLayoutParams()).rightMargin = sideMargins;
        clickableWrapper.setPadding(sideMargins, 0, sideMargins, 0);
    }

    public void setTitle(@StringRes int title) {
        titleView.setText(title);
    }

    public void setTitle(String title) {
        TextViewsKt.updateText(titleView, title);
    }

    /**
     * Removing the transformation method first means an earlier setTitleAllCaps(true) no longer
     * upper-cases this text.
     */
    public void setTitle(CharSequence title) {
        titleView.setTransformationMethod(null);
        titleView.setText(title);
    }

    public void setTitleAllCaps(boolean titleAllCaps) {
        titleView.setAllCaps(titleAllCaps);
    }

    public void setTitleColor(int titleColor) {
        titleView.setTextColor(titleColor);
    }

    /**
     * Writes leftMargin directly on the title's margin params and requests no new layout.
     */
    public void setTitleMartingStart(int martingStart) {
        ((ViewGroup.MarginLayoutParams) titleView.getLayoutParams()).leftMargin = martingStart;
    }

    public void setTitleTextSize(float titleTextSize) {
        titleView.setTextSize(titleTextSize);
    }

    public void setTitleTextStyle(TextStyle titleTextStyle) {
        titleView.setComponentTextStyle(titleTextStyle);
    }

    public void setTopSeparatorVisible(boolean visible) {
        topSeparatorView.setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * Showing a text value hides the value image, but the text view's own visibility is not
     * restored, so after setValueImage the text stays hidden.
     */
    public void setValue(@StringRes int value) {
        valueView.setText(value);
        valueImageView.setVisibility(View.GONE);
    }

    public void setValue(String value) {
        TextViewsKt.updateText(valueView, value);
        valueImageView.setVisibility(View.GONE);
    }

    /**
     * Chooses the link colour when active and the hint colour when inactive, replacing any
     * rowValueColor set from XML.
     */
    public void setValueActive(boolean isActive) {
        valueView.setTextColor(ContextCompat.getColor(getContext(),
                isActive ? com.selmetec.youla.base.design_resources.R.color.text_link : com.selmetec.youla.base.design_resources.R.color.text_hint));
    }

    public void setValueAlert() {
        valueView.setTextColor(ContextCompat.getColor(getContext(),
                com.selmetec.youla.base.design_resources.R.color.text_error));
    }

    public void setValueColor(@ColorInt int color) {
        valueView.setTextColor(color);
    }

    /**
     * Even a null drawable hides the value text, which leaves the value slot empty.
     */
    public void setValueImage(Drawable drawable) {
        valueImageView.setImageDrawable(drawable);
        valueImageView.setVisibility(drawable != null ? View.VISIBLE : View.GONE);
        valueView.setVisibility(View.GONE);
    }

    public void setValueTextSize(float valueTextSize) {
        valueView.setTextSize(valueTextSize);
    }

    public void setValueTextStyle(TextStyle valueTextStyle) {
        valueView.setComponentTextStyle(valueTextStyle);
    }

    public void showCounterVisibility(boolean countVisible) {
        counterView.setVisibility(countVisible ? VISIBLE : GONE);
    }
}
