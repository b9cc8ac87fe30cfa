/*
 * Frame that wraps a SwipeRefreshLayout holding a RecyclerView, plus a loading view and three
 * dummy panels, and switches between them by an integer state (0 initial, 1 loading, 2 empty, 3
 * other error, 4 network error). setState notifies the listener only when the value changes, then
 * calls updateLoadingState. That method starts the refresh spinner for loading, or stops it after
 * a 700 ms delay. It then places the dummy that matches the state, using the header height, and
 * hides the other two. Most of the remaining public methods forward calls to the swipe layout or
 * the recycler view.
 */
package com.selmetec.youla.views.loadingRecyclerView;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.selmetec.youla.R;
import com.selmetec.youla.utils.ViewGroupUtils;
import com.selmetec.youla.views.loadingRecyclerView.Dummy.LRVEmptyDummy;
import com.selmetec.youla.presentation.lrv.dummy.LRVNetworkErrorDummy;
import com.selmetec.youla.presentation.lrv.dummy.LRVOtherErrorDummy;

import java.util.concurrent.atomic.AtomicLong;

public class LRV extends FrameLayout {

    // 1 - loading, 2 - empty, 3 - other error, 4 - network error
    protected int state = 0;

    protected View loadingView;
    protected SwipeRefreshLayout swipeRefresh;
    RecyclerView recyclerView;
    protected TextView loadingText;

    // Список дамми для каждого из типов
    public LRVEmptyDummy emptyDummy;
    public LRVNetworkErrorDummy networkErrorDummy;
    public LRVOtherErrorDummy otherErrorDummy;

    private OnLRVStateChangedListener stateListener;
    /**
     * Time in milliseconds when the state last became loading, or 0 once the spinner has been
     * stopped. The delayed stop compares against it, so a newer loading state cancels an older
     * stop.
     */
    private AtomicLong lastLoadingTime = new AtomicLong(0);
    /**
     * Pair of spinner offsets applied once, the first time the delayed stop hides the spinner, and
     * then deactivated.
     */
    public static class CustomSwipeRefreshOffset {
        private int startOffset;
        private int endOffset;
        private boolean active;

        public int getStartOffset() {
            return startOffset;
        }

        public int getEndOffset() {
            return endOffset;
        }

        public CustomSwipeRefreshOffset(int startOffset, int endOffset) {
            this.startOffset = startOffset;
            this.endOffset = endOffset;
            this.active = true;
        }

        public boolean isActive() {
            return active;
        }

        public void deactivate() {
            this.active = false;
        }
    }

    private CustomSwipeRefreshOffset swipeRefreshOffset;

    public void setCustomSwipeRefreshOffset(CustomSwipeRefreshOffset swipeRefreshOffset) {
        this.swipeRefreshOffset = swipeRefreshOffset;
    }

    public LRV(Context context) {
        super(context);
        initView(context, null);
    }

    public LRV(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public LRV(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public LRV(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context, attrs);
    }

    public void setRefreshOffsets(boolean scale, int start, int end) {
        swipeRefresh.setProgressViewOffset(scale, start, end);
    }

    /**
     *  Слушатель изменения состояния Loading recycler view
     * */
    public void setOnLRVStateChangedListener(OnLRVStateChangedListener listener) {
        this.stateListener = listener;
    }

    private View headerView;

    public void setHeaderLayout(View headerView) {
        this.headerView = headerView;
    }

    private int bottomNavigationHeight;

    public void setBottomNavigationHeight(int bottomNavigationHeight) {
        this.bottomNavigationHeight = bottomNavigationHeight;
    }

    /**
     * Hands the current dummy and its replacement to ViewGroupUtils.replaceView before switching
     * the field, so later state updates drive the new dummy.
     */
    public void setEmptyDummy(LRVEmptyDummy emptyDummy) {
        ViewGroupUtils.replaceView(this.emptyDummy, emptyDummy);
        this.emptyDummy = emptyDummy;
    }

    private void initView(Context context, AttributeSet attrs) {
        View view = inflate(context, R.layout.view_loading_recycler_view, this);

        swipeRefresh = (SwipeRefreshLayout) view.findViewById(R.id.loading_recyclerView_default_linearLayout);
        recyclerView = (RecyclerView) view.findViewById(R.id.loading_recyclerView_recyclerView);
        loadingView = view.findViewById(R.id.loading_recyclerView_loading_linearLayout);
        loadingText = (TextView) view.findViewById(R.id.loading_recyclerView_loading_textView);
        emptyDummy = (LRVEmptyDummy) view.findViewById(R.id.lrvEmptyDummy);
        networkErrorDummy = (LRVNetworkErrorDummy) view.findViewById(R.id.lrvNetworkErrorDummy);
        otherErrorDummy = (LRVOtherErrorDummy) view.findViewById(R.id.lrvOtherErrorDummy);

        swipeRefresh.setColorSchemeResources(R.color.accent, R.color.default_primary, R.color.primary_text);

        // Styled attributes are read by index. Index 4 is read after index 3 and both write
        // loadingText, so index 4 wins when both are set. A bottom padding of -1 and a top padding
        // of 0 mean "not given".
        if (attrs != null) {
            TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.LRV);

            CharSequence s = array.getText(3);
            if (s != null) {
                loadingText.setText(s);
            }

            s = array.getText(4);
            if (s != null) {
                loadingText.setText(s);
            }

            float bottomPadding = array.getDimension(6, -1);
            float topPadding = array.getDimension(7, 0);

            if(bottomPadding!=-1 || topPadding!=0){

                // If only the top padding is given (for example 8), the bottom keeps the recycler
                // view's current padding. Left and right are always reset to 0.
                bottomPadding = bottomPadding != -1 ? bottomPadding : recyclerView.getPaddingBottom();
                recyclerView.setPadding(0, (int) topPadding, 0, (int) bottomPadding);
            }

            // The TypedArray is recycled after the last read; it must not be used after this call.
            array.recycle();
        }
    }

    public void setRVpaddingTop(int paddingTop) {

        recyclerView.setPadding(recyclerView.getPaddingLeft(), paddingTop,
                recyclerView.getPaddingRight(), recyclerView.getPaddingBottom());
    }

    public void setRefreshingEnabled(boolean enabled) {
        swipeRefresh.setEnabled(enabled);
    }

    public void setItemAnimator(RecyclerView.ItemAnimator animator) {
        // Below API 16 the animator is silently ignored.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
            recyclerView.setItemAnimator(animator);
    }

    public RecyclerView getRecyclerView() {
        return this.recyclerView;
    }

    public void setEmptyViewBottomPadding(int bottomPadding) {
    }

    public void resetRefreshOffset() {
        // Fixed offsets with no scaling: the spinner starts at 0 and ends at the
        // refresh_double_height dimension.
        swipeRefresh.setProgressViewOffset(false, 0,
                getResources().getDimensionPixelOffset(R.dimen.refresh_double_height));
    }


//******************************************************************************
// API
//******************************************************************************

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        recyclerView.setLayoutManager(layoutManager);
    }

    public void setAdapter(LRVAdapter adapter) {
        // Hands this view to the adapter's set method; nothing is attached to the recycler view
        // here.
        adapter.set(this);
    }

    public int getState() {
        return state;
    }

//******************************************************************************
// STATE
//******************************************************************************

    public void setState(int state) {
        // Setting the same state again does nothing, so no listener call and no redraw happen;
        // call refreshState to redraw. The listener runs before the views update.
        if (this.state != state) {
            this.state = state;

            if (stateListener != null) {
                stateListener.onStateChanged(state);
            }
            updateLoadingState();
        }
    }

    public void refreshState() {
        // Redraws the current state without notifying the listener.
        updateLoadingState();
    }

    /**
     * The older screens' name for refreshState(): redraws the current state without changing it.
     */
    public void forceUpdateState() {
        refreshState();
    }

    /**
     * Does not change the state, so the next state update shows the matching dummy again.
     */
    public void hideDummies() {
        emptyDummy.hide();
        networkErrorDummy.hide();
        otherErrorDummy.hide();
    }

    private void updateLoadingState() {
        swipeRefresh.setVisibility(VISIBLE);

        if (state == 1) {
            lastLoadingTime.set(System.currentTimeMillis());
            // Posted so that setRefreshing runs from the message queue after any pending layout of
            // the swipe layout.
            swipeRefresh.post(new Runnable() {
                @Override
                public void run() {
                    swipeRefresh.setRefreshing(true);
                }
            });

        } else {
            // Stops the spinner only if loading began more than 700 ms before the delayed check.
            // Example: loading at t=0 and empty at t=100 gives a check near t=800, and 0 + 700 <
            // 800, so the spinner stops. If loading was set again at t=500, then 1200 is not below
            // 800 and the spinner keeps running.
            swipeRefresh.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (lastLoadingTime.get() + 700 < System.currentTimeMillis()) {
                        swipeRefresh.setRefreshing(false);
                        lastLoadingTime.set(0);
                        if (swipeRefreshOffset != null && swipeRefreshOffset.isActive()) {
                            setRefreshOffsets(false, swipeRefreshOffset.getStartOffset(), swipeRefreshOffset.getEndOffset());
                            swipeRefreshOffset.deactivate();
                        }
                    }
                }
            }, 700);
        }

        // The header height is read after posting, once it has been measured. Without a header, 0
        // is passed, which makes the dummy fall back to its fixed top margin.
        if (headerView != null) {
            headerView.post(new Runnable() {
                @Override public void run() {
                    int headerHeight = headerView.getHeight();
                    updateDummies(headerHeight);
                }
            });
        } else {
            updateDummies(0);
        }
    }

    /**
     * For states 2, 3 and 4, exactly one dummy is positioned and shown. For 0 and 1, all three are
     * hidden.
     */
    private void updateDummies(int headerHeight) {
        if (state == 2) {
            emptyDummy.updatePosition(headerHeight, bottomNavigationHeight);
        } else {
            emptyDummy.hide();
        }

        if (state == 4) {
            networkErrorDummy.updatePosition(headerHeight, bottomNavigationHeight);
        } else {
            networkErrorDummy.hide();
        }

        if (state == 3) {
            otherErrorDummy.updatePosition(headerHeight, bottomNavigationHeight);
        } else {
            otherErrorDummy.hide();
        }
    }

    public boolean isRefreshing() {
        return swipeRefresh.isRefreshing();
    }

//******************************************************************************
// UI
//******************************************************************************
    public void setEmptyImage(@DrawableRes int imageId) {
    }

    public void setErrorImage(@DrawableRes int imageId) {
    }

    public void setErrorText(@StringRes int textRes) {
        setErrorText(getResources().getString(textRes));
    }

    public void setErrorText(CharSequence errorText) {
    }

    public void setEmptyText(@StringRes int textRes) {
        setEmptyText(getResources().getString(textRes));
    }

    public void setEmptyText(CharSequence emptyText) {
    }

    public void setLoadingText(@StringRes int textRes) {
        // Uses getText, which keeps styled spans, unlike the getString calls in the other resource
        // overloads.
        setLoadingText(getResources().getText(textRes));
    }

    public void setLoadingText(CharSequence loadingText) {
        this.loadingText.setText(loadingText);
    }

    public void setActionButton(@StringRes int textRes, @StringRes int actionButtonRes,
                                OnClickListener listener) {
        setActionButton(getResources().getString(textRes), getResources().getString(actionButtonRes), listener);
    }

    public void setActionButton(CharSequence textRes, CharSequence actionButtonText, OnClickListener listener) {
    }

    public void onStateReset() {
    }

    /**
     * One listener serves both error dummies; the empty dummy's button is not touched.
     */
    public void setErrorButtonClickListener(OnClickListener listener) {
        networkErrorDummy.setButtonListener(listener);
        otherErrorDummy.setButtonListener(listener);
    }

//******************************************************************************
// PROXY SwipeRefresh
//******************************************************************************

    public void setOnRefreshListener(SwipeRefreshLayout.OnRefreshListener listener) {
        swipeRefresh.setOnRefreshListener(listener);
    }

    public void setRefreshing(boolean refreshing) {
        swipeRefresh.setRefreshing(refreshing);
    }

    public RecyclerView.LayoutManager getLayoutManager() {
        return recyclerView.getLayoutManager();
    }

    //******************************************************************************
// PROXY RecyclerView
//******************************************************************************

    public void addOnScrollListener(RecyclerView.OnScrollListener listener) {
        recyclerView.addOnScrollListener(listener);
    }

    public interface OnLRVStateChangedListener {
        void onStateChanged(int newState);
    }
}
