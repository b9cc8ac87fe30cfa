/*
 * Scroll listener that asks its subclass for more items when a linear list nears its end:
 * onScrolled compares the adapter item count with the attached children and the first visible
 * position, and calls the abstract onLoadMore once few items remain.
 */
package com.selmetec.youla.design.view.recycler.scrolllistener;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

@Deprecated
public abstract class PaginationScrollListener extends RecyclerView.OnScrollListener {

    /**
     * How many items before the end loading starts; 5 unless the three-argument constructor sets
     * it.
     */
    private int threshold = 5;
    protected final LinearLayoutManager layoutManager;
    private final int pageSize;

    public PaginationScrollListener(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        this.pageSize = 20;
    }

    public PaginationScrollListener(LinearLayoutManager layoutManager, int pageSize) {
        this.layoutManager = layoutManager;
        this.pageSize = pageSize;
    }

    public PaginationScrollListener(LinearLayoutManager layoutManager, int pageSize, int threshold) {
        this.layoutManager = layoutManager;
        this.pageSize = pageSize;
        this.threshold = threshold;
    }

    public abstract void onLoadMore();

    private int getPageSize() {
        return pageSize;
    }

    protected int getThreshold() {
        return threshold;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        int visibleItemCount = recyclerView.getChildCount();
        int totalItemCount = layoutManager.getItemCount();
        int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
        // Example with 40 items, 10 children, first visible 25 and threshold 5: 40 - 10 = 30 <= 25
        // + 5 = 30, so onLoadMore runs. Lists shorter than pageSize never trigger it, and the
        // check repeats on every scroll event, so onLoadMore can be called several times for the
        // same position.
        if (totalItemCount >= getPageSize() && (totalItemCount - visibleItemCount) <= (
                firstVisibleItemPosition + getThreshold())) {
            onLoadMore();
        }
    }
}
