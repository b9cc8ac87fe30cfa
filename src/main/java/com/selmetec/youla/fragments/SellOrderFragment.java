/*
 * Declares a fragment whose LRV recycler view is injected from R.id.recyclerView by ButterKnife.
 */
package com.selmetec.youla.fragments;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.selmetec.youla.R;
import com.selmetec.youla.views.loadingRecyclerView.LRV;

public class SellOrderFragment extends YFragment implements SwipeRefreshLayout.OnRefreshListener {

	/**
	 * The field is left non-private because ButterKnife assigns it directly.
	 */
	@BindView(R.id.recyclerView)
	LRV recyclerView;
}
