/*
 * Vertical container with the inflated header layout first and a divider last; the children
 * between them are shown or hidden as one group. Children added through the two addView overloads
 * are inserted just before the divider. setCollapsed records the state, then at once either hides
 * those children or makes them visible at wrap-content height. It also sets the header content's
 * bottom padding to match. The title comes from the android:text XML attribute or from setTitle.
 */
package ru.albenix.amru.ui.widgets;

import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

import ru.am.design.Views;
import ru.am.kutils.ViewExtKt;
import ru.am.kutils.movement.Animations;
import ru.am.kutils.sugar.Action;
import ru.albenix.amru.R;
import ru.albenix.amru.utils.AndroidUtils;
import ru.albenix.amru.utils.Util;

public class ExpandCollapseLayout extends LinearLayout {
    private View headerView;
    private View headerContent;
    private ImageView infoIcon;
    private TextView titleView;
    private ValueAnimator paddingAnimator;

    private boolean isCollapsed = false;
    private CharSequence title;
    private Runnable expandEndAction = () -> { };

    private static final Action<View> GONE_ACTION = view -> view.setVisibility(GONE);
    /**
     * Resets the height to wrap content before showing, so a child shown again measures to its
     * content instead of keeping a fixed height set earlier.
     */
    private static final Action<View> VISIBLE_ACTION = view -> {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        view.setLayoutParams(params);
        view.setVisibility(VISIBLE);
    };
    private static final Action<View> COLLAPSE_ACTION = Animations.INSTANCE::collapse;

    private final Action<View> expandAction = child ->
            Animations.INSTANCE.expand(child, expandEndAction);

    public ExpandCollapseLayout(Context context) {
        super(context); init(null);
    }

    public ExpandCollapseLayout(Context context, AttributeSet attrs) {
        super(context, attrs); init(attrs);
    }

    public ExpandCollapseLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr); init(attrs);
    }

    @TargetApi(21)
    public ExpandCollapseLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        setOrientation(LinearLayout.VERTICAL);
        bindViews();

        // When there are no attributes, as in code-only construction, the title stays null and the
        // header shows no text.
        if (attrs != null) retrieveAttributes(attrs);
        // Runs after the title is read. Only the header and divider exist at this point, so no
        // children are touched; only the header padding is set for the expanded default.
        prepare();
    }

    private void bindViews() {
        inflate(getContext(), R.layout.layout_expand_collapse, this);

        headerView = (View) Util.bind(this,R.id.header);
        headerContent = (View) Util.bind(this,R.id.ll_header_content);
        titleView = (TextView) Util.bind(this,R.id.title);
        infoIcon = (ImageView) Util.bind(this,R.id.iv_info_expand);

        // Uses super.addView so the divider goes to the end, becoming the last child that the
        // overridden addView methods insert in front of.
        super.addView(Views.divider(getContext()));
    }

    private void retrieveAttributes(AttributeSet attrs) {
        // Reads only android:text, so index 0 of the TypedArray refers to it.
        int[] attrsArr = {android.R.attr.text};
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, attrsArr);
        title = typedArray.getString(0);
        typedArray.recycle();
    }

    private void prepare() {
        setTitle(title);
        immediateChangeUi();
    }

    @Override
    public void addView(View child) {
        // Example: with the header, one child and the divider, the count is 3, so the new child
        // goes to index 2 and the divider moves to 3.
        super.addView(child, getChildCount() - 1);
    }

    @Override
    public void addView(View child, ViewGroup.LayoutParams params) {
        super.addView(child, getChildCount() - 1, params);
    }

    public void withoutHeaderShadow() {
        titleView.setBackground(null);
    }

    public CharSequence title() {
        return title;
    }

    public void setTitle(int res, Object... args) {
        setTitle(AndroidUtils.string(getContext(), res, args));
    }

    public void setInfoIconVisible(boolean visible) {
        infoIcon.setVisibility(visible ? VISIBLE : GONE);
    }

    public void withoutHeaderView() {
        headerView.setVisibility(GONE);
    }

    public void setTitle(CharSequence title) {
        this.title = title; titleView.setText(title);
    }

    public boolean isCollapsed() {
        return isCollapsed;
    }

    public void expand() {
        setCollapsed(false);
    }

    public void setCollapsed(boolean collapsed) {
        // Applies the state at once, without animation; passing the current value just applies the
        // same state again.
        isCollapsed = collapsed;
        immediateChangeUi();
    }

    private void immediateChangeUi() {
        forEachAddedChild(GONE_ACTION, VISIBLE_ACTION);
        ViewExtKt.setPaddingBottom(headerContent, stateHeaderBottomPadding());
    }

    private void forEachAddedChild(Action<View> collapsedAction, Action<View> expandedAction) {
        forEachAddedChild(isCollapsed ? collapsedAction : expandedAction);
    }

    private void forEachAddedChild(Action<View> action) {
        // Skips index 0, the header, and the last index, the divider; with only those two children
        // the loop runs zero times.
        for (int i = 1; i < getChildCount() - 1; i++) {
            action.apply(getChildAt(i));
        }
    }

    private float stateIconRotation() {
        return isCollapsed ? 0f : 180f;
    }

    private int stateHeaderBottomPadding() {
        return isCollapsed
                ? getResources().getDimensionPixelSize(R.dimen.default_padding)
                : getResources().getDimensionPixelSize(R.dimen.default_padding_tiny);
    }

    private void animateBottomPadding(View view, int bottom) {
        if (paddingAnimator != null) paddingAnimator.cancel();
        (paddingAnimator = setupBottomPaddingAnimator(view, bottom)).start();
    }

    private ValueAnimator setupBottomPaddingAnimator(View view, int bottom) {
        ValueAnimator animator = ValueAnimator.ofInt(view.getPaddingBottom(), bottom);
        animator.setInterpolator(new FastOutSlowInInterpolator());
        animator.addUpdateListener(updated ->
                ViewExtKt.setPaddingBottom(view, (Integer) updated.getAnimatedValue()));
        return animator;
    }
}
