package com.selmetec.youla.views.loadingRecyclerView;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

public abstract class PaginationScrollListener extends RecyclerView.OnScrollListener {

    private final LinearLayoutManager layoutManager;

    public PaginationScrollListener(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        int visibleItemCount = recyclerView.getChildCount();
        int totalItemCount = layoutManager.I();
        int firstVisibleItemPosition = layoutManager.o();

        // Example: totalItemCount 40, 10 children, first visible 25: 30 <= 30, so it fires. It
        // runs on every scroll callback while true, so onLoadMore must tolerate repeated calls.
        if ((totalItemCount - visibleItemCount) <= (firstVisibleItemPosition + 5)) {
            onLoadMore();
        }
    }

    public abstract void onLoadMore();
}
