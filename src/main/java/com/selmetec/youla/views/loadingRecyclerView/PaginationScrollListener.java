/*
 * Scroll listener that calls onLoadMore while the first visible position is within five items of
 * the last screenful, for paging a list laid out by a LinearLayoutManager.
 */
package com.selmetec.youla.views.loadingRecyclerView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public abstract class PaginationScrollListener extends RecyclerView.OnScrollListener {

    private final LinearLayoutManager layoutManager;

    public PaginationScrollListener(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        int visibleItemCount = recyclerView.getChildCount();
        int totalItemCount = layoutManager.getItemCount();
        int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();

        // Example: 50 items, 10 visible, first visible 35 gives 40 <= 40, so it loads. The check
        // repeats on every scroll callback within range, including upward scrolls.
        if ((totalItemCount - visibleItemCount) <= (firstVisibleItemPosition + 5)) {
            onLoadMore();
        }
    }

    public abstract void onLoadMore();
}
