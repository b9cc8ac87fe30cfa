/*
 * Wraps a SwipeRefreshLayout around a RecyclerView and three dummy views, and switches among them
 * by an integer state. setState stores a new value, notifies the optional listener and calls
 * refreshStateViews. That method schedules the refresh spinner and picks whether a dummy or the
 * list is visible. The spinner turns on as soon as LOADING is set, but turns off only after a
 * posted check confirms it has run for at least MIN_LOADING_TIME; loadStartTime is shared between
 * those two posted callbacks. Adapters bind through setAdapter, which lets an LRVAdapter attach
 * itself; the paginated cursor adapter then drives setState from its item count.
 */
package com.selmetec.youla.presentation.lrv;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.annotation.Px;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.selmetec.youla.utils.ViewUtils;
import com.selmetec.youla.base.utils.ktx.ViewKt;
import com.selmetec.youla.core.R;
import com.selmetec.youla.views.loadingRecyclerView.Dummy.LRVEmptyDummy;
import com.selmetec.youla.presentation.lrv.dummy.LRVNetworkErrorDummy;
import com.selmetec.youla.presentation.lrv.dummy.LRVOtherErrorDummy;

import java.util.concurrent.atomic.AtomicLong;

/**
 * Loading Recyclerview = Lrv
 * Use LRV instead of RecyclerView and SwipeRefreshLayout
 *
 * LRV have states
 * - loading state shows the refresh progress
 * - empty state shows the empty dummy if there is no data for display
 * - error states show the network or other error dummy
 * - default state shows recyclerview and hidden dummies
 *
 * Default state initially, loading state uses swipeRefresh internally
 */

public class LRV extends FrameLayout {

    /**
     * Minimum time in milliseconds the spinner stays up; it is also the delay before the hide
     * check runs.
     */
    private static final long MIN_LOADING_TIME = 700;

    /**
     * Values for state. LOADING is treated like DEFAULT when picking visible views and differs
     * only in the spinner.
     */
    public static final class STATE {

        public static final int DEFAULT = 0;
        public static final int LOADING = 1;

        public static final int EMPTY = 2;
        public static final int ERROR = 3;
        public static final int NETWORK_ERROR = 4;
    }

    protected int state = STATE.DEFAULT;

    RecyclerView recyclerView;
    public LRVEmptyDummy emptyDummy;
    public LRVNetworkErrorDummy networkErrorDummy;
    public LRVOtherErrorDummy otherErrorDummy;

    protected SwipeRefreshLayout defaultLayout;

    /**
     * When true, the list stays INVISIBLE even in DEFAULT or LOADING.
     */
    private boolean hideContent;
    private View headerLayout;

    /**
     * Passed as the bottom value to each dummy's show call.
     */
    private int bottomNavigationHeight;

    public LRV(Context context) {
        super(context);
        initViews(context, null);
    }

    public LRV(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context, attrs);
    }

    public LRV(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context, attrs);
    }

    public LRV(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews(context, attrs);
    }

    /**
     * Time LOADING was last entered, in epoch milliseconds. A value of 0 means no pending start,
     * which makes the next hide check pass at once.
     */
    private final AtomicLong loadStartTime = new AtomicLong(0);

    /**
     * Offset applied once, after the spinner is next hidden; null means there is nothing to apply.
     */
    private CustomSwipeRefreshOffset customSwipeRefreshOffset;

    public interface OnLRVStateChangedListener {

        void onLrvStateChanged(int state);
    }

    private OnLRVStateChangedListener onLRVStateChangedListener;

    private void showRefreshing() {
        defaultLayout.setRefreshing(true);
    }

    /**
     * Runs 700 ms after a non-LOADING state is set. Example: LOADING at t=10000 and DEFAULT at
     * t=10100 post this for about t=10800; 10000+700 < 10800, so the spinner is hidden. If LOADING
     * was re-entered at t=10500, then 11200 is not below 10800, and the spinner stays until a
     * later state change posts another check.
     */
    private void hideRefreshAfterMinDelay() {
        //minimal delay before hide
        if (loadStartTime.get() + MIN_LOADING_TIME < System.currentTimeMillis()) {
            defaultLayout.setRefreshing(false);
            loadStartTime.set(0);
            // The custom offset is applied only once, because clear drops needSet and later hides
            // skip it.
            if (customSwipeRefreshOffset != null && customSwipeRefreshOffset.isNeedSet()) {
                setProgressViewOffset(false,
                        customSwipeRefreshOffset.getStart(),
                        customSwipeRefreshOffset.getEnd());
                customSwipeRefreshOffset.clear();
            }
        }
    }

    /**
     * Posted on the header so its height is read after layout; the dummy is then placed below the
     * header.
     */
    private void applyDummyAtHeaderHeight() {
        showDummyForState(headerLayout.getHeight());
    }

    /**
     * Shows the dummy that matches the state and hides the other two. DEFAULT and LOADING fall to
     * the last branch, which shows the list unless hideContent is set.
     */
    private void showDummyForState(int topMargin) {
        if (STATE.EMPTY == state) {
            emptyDummy.show(topMargin, bottomNavigationHeight);
            recyclerView.setVisibility(INVISIBLE);
            networkErrorDummy.hide();
            otherErrorDummy.hide();
        } else if (STATE.NETWORK_ERROR == state) {
            networkErrorDummy.show(topMargin, bottomNavigationHeight);
            recyclerView.setVisibility(INVISIBLE);
            emptyDummy.hide();
            otherErrorDummy.hide();
        } else if (STATE.ERROR == state) {
            otherErrorDummy.show(topMargin, bottomNavigationHeight);
            recyclerView.setVisibility(INVISIBLE);
            emptyDummy.hide();
            networkErrorDummy.hide();
        } else {
            recyclerView.setVisibility(hideContent ? INVISIBLE : VISIBLE);
            emptyDummy.hide();
            networkErrorDummy.hide();
            otherErrorDummy.hide();
           }
    }

    private void initViews(Context context, @Nullable AttributeSet attrs) {
        // inflate with this as the parent attaches the layout, so the lookups below find views
        // inside it.
        View root = inflate(context, R.layout.view_loading_recycler_view, this);
        defaultLayout = root.findViewById(R.id.loading_recyclerView_default_linearLayout);
        recyclerView = root.findViewById(R.id.loading_recyclerView_recyclerView);
        emptyDummy = root.findViewById(R.id.lrvEmptyDummy);
        networkErrorDummy = root.findViewById(R.id.lrvNetworkErrorDummy);
        otherErrorDummy = root.findViewById(R.id.lrvOtherErrorDummy);
        defaultLayout.setColorSchemeResources(com.selmetec.youla.base.design_resources.R.color.ui_accent);
        defaultLayout.setProgressBackgroundColorSchemeResource(com.selmetec.youla.base.design_resources.R.color.background_solid);
        hideContent = false;
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.LRV);
            // -1 marks an unset bottom padding because 0 is a valid value; the top padding uses 0
            // as its unset value.
            float paddingBottom = typedArray.getDimension(R.styleable.LRV_RVpaddingBottom, -1);
            float paddingTop = typedArray.getDimension(R.styleable.LRV_RVpaddingTop, 0);
            // Example: if only RVpaddingTop is given, as 8px, the padding becomes (0, 8, 0,
            // existing bottom). Left and right are reset to 0 whenever either attribute is set.
            if (paddingBottom != -1 || paddingTop != 0) {
                recyclerView.setPadding(0,
                        (int) paddingTop,
                        0,
                        paddingBottom != -1 ? (int) paddingBottom : recyclerView.getPaddingBottom());
            }
            // Returns the TypedArray for reuse, so it must not be read after this call.
            typedArray.recycle();
        }
    }

    public void addItemDecoration(RecyclerView.ItemDecoration decor) {
        recyclerView.addItemDecoration(decor);
    }

    public void addOnScrollListener(RecyclerView.OnScrollListener listener) {
        recyclerView.addOnScrollListener(listener);
    }

    /**
     * Called from setState only when the value actually changes, and from forceUpdateState.
     */
    private void refreshStateViews() {
        defaultLayout.setVisibility(VISIBLE);
        if (STATE.LOADING == state) {
            // The start time is stamped before the spinner is posted, so the hide check measures
            // from the state change, not from when the spinner appears.
            loadStartTime.set(System.currentTimeMillis());
            defaultLayout.post(this::showRefreshing);
        } else {
            // Always posted, even if the spinner was never shown; the check inside decides whether
            // to hide it.
            defaultLayout.postDelayed(this::hideRefreshAfterMinDelay, MIN_LOADING_TIME);
        }
        // With a header, dummy placement waits until the header is laid out; without one, the
        // dummies start at the top.
        if (headerLayout != null) {
            headerLayout.post(this::applyDummyAtHeaderHeight);
        } else {
            showDummyForState(0);
        }
    }

    /**
     * Re-runs the view update for the current state, since setState ignores a repeat of the same
     * value.
     */
    public void forceUpdateState(){
        refreshStateViews();
    }

    public RecyclerView.LayoutManager getLayoutManager() {
        return recyclerView.getLayoutManager();
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public int getState() {
        return state;
    }

    public void hideDummy() {
        emptyDummy.hide();
        networkErrorDummy.hide();
        otherErrorDummy.hide();
    }

    public boolean isRefreshing() {
        return defaultLayout.isRefreshing();
    }

    public void restoreRefreshHeightToDefault() {
        // setProgressViewOffset resets the spinner, so the refreshing flag is captured first and
        // re-applied to keep an ongoing refresh visible.
        final boolean refreshing = defaultLayout.isRefreshing();
        defaultLayout.setProgressViewOffset(false, 0, getResources().getDimensionPixelOffset(R.dimen.refresh_default_height));
        if(refreshing) {
            defaultLayout.setRefreshing(true);
        }
    }

    public void setAdapter(LRVAdapter adapter) {
        adapter.attachToLRV(this);
    }

    public void setBottomNavigationHeight(int bottomNavigationHeight) {
        this.bottomNavigationHeight = bottomNavigationHeight;
    }

    public void setCustomRefreshHeight(int refreshDoubleHeight) {
        // Skips the offset change when the end offset already matches, so an active spinner is not
        // reset.
        if (refreshDoubleHeight == defaultLayout.getProgressViewEndOffset()) return;

        final boolean refreshing = defaultLayout.isRefreshing();
        defaultLayout.setProgressViewOffset(false, 0, refreshDoubleHeight);

        if(refreshing) {
            defaultLayout.setRefreshing(true);
        }
    }

    /**
     * The offset is not applied here; hideRefreshAfterMinDelay applies it after the next hide.
     */
    public void setCustomSwipeRefreshOffset(CustomSwipeRefreshOffset customSwipeRefreshOffset) {
        this.customSwipeRefreshOffset = customSwipeRefreshOffset;
    }

    public void setDoubleRefreshHeight() {
        defaultLayout.setProgressViewOffset(false,
                0,
                getResources().getDimensionPixelOffset(R.dimen.refresh_double_height));
    }

    public void setEmptyDummy(LRVEmptyDummy lrvEmptyDummy) {
        // Swaps the view in the hierarchy first and then the field, so later show and hide calls
        // reach the new dummy.
        ViewUtils.replaceView(emptyDummy, lrvEmptyDummy);
        emptyDummy = lrvEmptyDummy;
    }

    public void setErrorButtonClickListener(OnClickListener listener) {
        networkErrorDummy.setButtonListener(listener);
        otherErrorDummy.setButtonListener(listener);
    }

    /**
     * A new header changes dummy placement from the next state refresh onward.
     */
    public void setHeaderLayout(View headerLayout) {
        this.headerLayout = headerLayout;
    }

    public void setHideContent(boolean enabled) {
        this.hideContent = enabled;
    }

    public void setItemAnimator(RecyclerView.ItemAnimator animator) {
        recyclerView.setItemAnimator(animator);
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        recyclerView.setLayoutManager(layoutManager);
    }

    public void setOnLRVStateChangedListener(OnLRVStateChangedListener onLRVStateChangedListener) {
        this.onLRVStateChangedListener = onLRVStateChangedListener;
    }

    public void setOnRefreshListener(SwipeRefreshLayout.OnRefreshListener listener) {
        defaultLayout.setOnRefreshListener(listener);
    }

    public void setProgressViewOffset(boolean scale, int start, int end) {
        defaultLayout.setProgressViewOffset(scale, start, end);
    }

    public void setRVAdapter(RecyclerView.Adapter adapter) {
        recyclerView.setAdapter(adapter);
    }

    public void setRVPaddingBottom(@Px int size) {
        ViewKt.setPaddingBottomPx(recyclerView, size);
    }

    public void setRVpaddingTop(int paddingTop) {
        recyclerView.setPadding(recyclerView.getPaddingLeft(),
                paddingTop,
                recyclerView.getPaddingRight(),
                recyclerView.getPaddingBottom());
    }

    public void setRefreshing(boolean refreshing) {
        defaultLayout.setRefreshing(refreshing);
    }

    public void setRefreshingEnabled(boolean flag) {
        defaultLayout.setEnabled(flag);
    }

    /**
     * Equal values are ignored, with no listener call and no view update. The listener runs before
     * the views change, and getState already returns the new value inside it.
     */
    public void setState(int state) {
        if (this.state != state) {
            this.state = state;
            if (onLRVStateChangedListener != null) {
                onLRVStateChangedListener.onLrvStateChanged(state);
            }
            refreshStateViews();
        }
    }

    /**
     * Start and end offsets to apply once, after the spinner next hides; needSet starts true and
     * clear sets it false.
     */
    public static class CustomSwipeRefreshOffset {
        private final int start;
        private final int end;
        private boolean needSet;

        public CustomSwipeRefreshOffset(int start, int end) {
            this.start = start;
            this.end = end;
            needSet = true;
        }

        public void clear() {
            needSet = false;
        }

        public int getEnd() {
            return end;
        }

        public int getStart() {
            return start;
        }

        public boolean isNeedSet() {
            return needSet;
        }
    }
}
