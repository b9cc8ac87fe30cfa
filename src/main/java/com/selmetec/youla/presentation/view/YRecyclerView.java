/*
 * Combines a RecyclerView inside a SwipeRefreshLayout with two overlay children of this
 * FrameLayout: a bottom-centred ProgressBar and an inflated placeholder. Callers drive the list
 * through the pass-through methods or the two getters. showDummy fills the placeholder and makes
 * the list invisible, and hideDummy shows the list again, so the two views are switched together.
 * Children are added in the order refresh layout, progress bar, placeholder, so each later one
 * draws above the earlier ones.
 */
package com.selmetec.youla.presentation.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.DimenRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.selmetec.youla.base.design.R;
import com.selmetec.youla.presentation.adapters.dummy.EmptyDummyItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A list with pull-to-refresh, a loading indicator below it and a placeholder (the
 * lrv_dummy_view layout) shown instead of the list for an empty or failed state.
 */
public class YRecyclerView extends FrameLayout {

    private final SwipeRefreshLayout swipeRefreshLayout;
    private final RecyclerView recyclerView;
    private final ProgressBar bottomProgress;
    private final View dummyView;
    private final ImageView dummyImage;
    private final TextView dummyTitle;
    private final TextView dummyDescription;
    private final Button dummyButton;

    public YRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public YRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The one- and two-argument constructors end here with null attributes and style 0, so every
     * instance builds the same child tree once.
     */
    public YRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        recyclerView = new RecyclerView(context);
        // the list inside is found by this id (ChatsFragment hooks its scroll analytics to it)
        recyclerView.setId(R.id.recyclerView);
        // With clipToPadding off, items scroll into the padding set by the setRvPadding methods
        // instead of being cut at its edge.
        recyclerView.setClipToPadding(false);
        swipeRefreshLayout = new SwipeRefreshLayout(context);
        swipeRefreshLayout.addView(recyclerView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        addView(swipeRefreshLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        bottomProgress = new ProgressBar(context);
        bottomProgress.setVisibility(GONE);
        // Frame gravity pins the bar to the bottom centre over the list, so it covers the last
        // items rather than shifting them; only setLoadingBottom shows it.
        addView(bottomProgress, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));

        // Inflating with this as parent but not attached gives the root FrameLayout.LayoutParams,
        // which setDummyTopMargin and setDummyGravity rely on when they cast getLayoutParams().
        dummyView = LayoutInflater.from(context).inflate(R.layout.lrv_dummy_view, this, false);
        dummyView.setVisibility(GONE);
        addView(dummyView);
        // These four lookups are not null-checked; if lrv_dummy_view lacks one of these ids,
        // showDummy throws NullPointerException on first use.
        dummyImage = dummyView.findViewById(R.id.dummy_imageView);
        dummyTitle = dummyView.findViewById(R.id.dummyTitle_textView);
        dummyDescription = dummyView.findViewById(R.id.dummyDescription_textView);
        dummyButton = dummyView.findViewById(R.id.dummyButton_button);
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public SwipeRefreshLayout getSwipeRefreshLayout() {
        return swipeRefreshLayout;
    }

    public void setAdapter(@Nullable RecyclerView.Adapter<?> adapter) {
        recyclerView.setAdapter(adapter);
    }

    @Nullable
    public RecyclerView.Adapter<?> getAdapter() {
        return recyclerView.getAdapter();
    }

    public void setLayoutManager(@Nullable RecyclerView.LayoutManager layoutManager) {
        recyclerView.setLayoutManager(layoutManager);
    }

    @Nullable
    public RecyclerView.LayoutManager getLayoutManager() {
        return recyclerView.getLayoutManager();
    }

    public void addOnScrollListener(@NonNull RecyclerView.OnScrollListener listener) {
        recyclerView.addOnScrollListener(listener);
    }

    public void removeOnScrollListener(@NonNull RecyclerView.OnScrollListener listener) {
        recyclerView.removeOnScrollListener(listener);
    }

    public void addItemDecoration(@NonNull RecyclerView.ItemDecoration decoration) {
        recyclerView.addItemDecoration(decoration);
    }

    public void smoothScrollToPosition(int position) {
        recyclerView.smoothScrollToPosition(position);
    }

    public void setOnRefreshListener(@Nullable SwipeRefreshLayout.OnRefreshListener listener) {
        swipeRefreshLayout.setOnRefreshListener(listener);
    }

    /**
     * Changes only the spinner; SwipeRefreshLayout does not call the OnRefreshListener for this,
     * only for a user pull.
     */
    public void setRefreshing(boolean refreshing) {
        swipeRefreshLayout.setRefreshing(refreshing);
    }

    public boolean isRefreshing() {
        return swipeRefreshLayout.isRefreshing();
    }

    /**
     * With refreshing disabled the pull gesture does nothing; a running refresh indicator stays.
     */
    public void setRefreshingEnabled(boolean enabled) {
        swipeRefreshLayout.setEnabled(enabled);
    }

    public boolean isRefreshingEnabled() {
        return swipeRefreshLayout.isEnabled();
    }

    public void setLoadingBottom(boolean loading) {
        bottomProgress.setVisibility(loading ? VISIBLE : GONE);
    }

    /**
     * Shows the placeholder for [item] over the list; null hides it.
     */
    public void showDummy(@Nullable EmptyDummyItem item) {
        if (item == null) {
            hideDummy();
            return;
        }
        // Image resource values 0 and -1 both hide the ImageView; any other value is set as the
        // image.
        if (item.getImageRes() == 0 || item.getImageRes() == -1) {
            dummyImage.setVisibility(GONE);
        } else {
            dummyImage.setVisibility(VISIBLE);
            dummyImage.setImageResource(item.getImageRes());
        }
        dummyTitle.setText(item.getTitle());
        // Title and description hide when blank after trim, so "  " leaves the text set but the
        // view gone; neither getter result is null-checked.
        dummyTitle.setVisibility(item.getTitle().trim().isEmpty() ? GONE : VISIBLE);
        dummyDescription.setText(item.getDescription());
        dummyDescription.setVisibility(item.getDescription().trim().isEmpty() ? GONE : VISIBLE);
        String buttonText = item.getButtonText();
        dummyButton.setText(buttonText);
        // The button hides only for null or empty text, not for whitespace: a label of " " keeps
        // it visible.
        dummyButton.setVisibility(buttonText == null || buttonText.isEmpty() ? GONE : VISIBLE);
        dummyView.setVisibility(VISIBLE);
        // INVISIBLE rather than GONE keeps the list measured and laid out under the placeholder;
        // hideDummy sets it back to VISIBLE.
        recyclerView.setVisibility(INVISIBLE);
    }

    /**
     * Converts the other EmptyDummyItem type with toDummyItem and lands in the overload above,
     * null included.
     */
    public void showDummy(@Nullable com.selmetec.youla.adapters.EmptyDummyItem item) {
        showDummy(item == null ? null : item.toDummyItem());
    }

    public void hideDummy() {
        dummyView.setVisibility(GONE);
        recyclerView.setVisibility(VISIBLE);
    }

    public void setDummyButtonListener(@Nullable View.OnClickListener listener) {
        dummyButton.setOnClickListener(listener);
    }

    /**
     * Each call replaces whatever listener either overload set before; the clicked view is not
     * passed to the function.
     */
    public void setDummyButtonListener(@NonNull Function0<Unit> listener) {
        dummyButton.setOnClickListener(v -> listener.invoke());
    }

    /**
     * getDimensionPixelSize rounds the dimension to whole pixels; setLayoutParams re-applies the
     * changed params so the new margin takes effect.
     */
    public void setDummyTopMargin(@DimenRes int marginRes) {
        LayoutParams params = (LayoutParams) dummyView.getLayoutParams();
        params.topMargin = getResources().getDimensionPixelSize(marginRes);
        dummyView.setLayoutParams(params);
    }

    public void setDummyGravity(int gravity) {
        LayoutParams params = (LayoutParams) dummyView.getLayoutParams();
        params.gravity = gravity;
        dummyView.setLayoutParams(params);
    }

    public int getRvPaddingTop() {
        return recyclerView.getPaddingTop();
    }

    public int getRvPaddingBottom() {
        return recyclerView.getPaddingBottom();
    }

    /**
     * Relative padding keeps the start and end values as they are in both layout directions; only
     * the top changes here, as only the bottom does in setRvPaddingBottom.
     */
    public void setRvPaddingTop(int top) {
        recyclerView.setPaddingRelative(recyclerView.getPaddingStart(), top,
                recyclerView.getPaddingEnd(), recyclerView.getPaddingBottom());
    }

    public void setRvPaddingBottom(int bottom) {
        recyclerView.setPaddingRelative(recyclerView.getPaddingStart(), recyclerView.getPaddingTop(),
                recyclerView.getPaddingEnd(), bottom);
    }

    /**
     * The list's own padding (start, top, end, bottom); the list draws under it (clipToPadding
     * is off). From Kotlin the call goes through YRecyclerViewKt.setRvPadding, which takes names.
     */
    public void setRvPaddingRelative(int start, int top, int end, int bottom) {
        recyclerView.setPaddingRelative(start, top, end, bottom);
    }
}
