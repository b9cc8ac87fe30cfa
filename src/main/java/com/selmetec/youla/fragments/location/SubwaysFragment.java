/*
 * Shows the station list given to newInstance in a RecyclerView and filters it from the search
 * text with a 300 ms debounce. A tapped station is reported to the host through
 * OnSubwaySelectedListener, after the keyboard is hidden. No autocomplete adapter is used.
 */
package com.selmetec.youla.fragments.location;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selmetec.youla.R;
import com.selmetec.youla.adapters.SearchAutoCompleteAdapter;
import com.selmetec.youla.adapters.SubwayItemAdapter;
import com.selmetec.youla.features.dynamic.presentation.model.SubwayItem;

import java.util.List;

public class SubwaysFragment extends LocationFragment implements SubwayItemAdapter.OnSubwayItemClickListener {
	private SubwayItemAdapter mAdapter;
	private OnSubwaySelectedListener mCallback;
	private Handler mHandler = new Handler();
	private List<SubwayItem> mItems;
	private SubwaysViewHolder mViewHolder;

	/**
	 * The items are kept only in a field and are handed to the adapter when the view is created.
	 */
	public static SubwaysFragment newInstance(List<SubwayItem> items){
		SubwaysFragment subwaysFragment = new SubwaysFragment();
		subwaysFragment.mItems = items;
		return subwaysFragment;
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// The host receives selections only if it implements OnSubwaySelectedListener.
		if(context instanceof OnSubwaySelectedListener){
			mCallback = (OnSubwaySelectedListener) context;
		}
	}

	@Override
	public void onDetach() {
		super.onDetach();
		mCallback = null;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_subways, container, false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		initViewHolder(view);
	}

	@Override
	public SearchAutoCompleteAdapter getSearchAdapter() {
		// Адаптер для поиска автокомплитом не используется
		return null;
	}

	@Override
	public String getTitle() {
		return getString(R.string.subway);
	}

	@Override
	public String getSearchViewHint() {
		return getString(R.string.search_subway);
	}

	@Override
	public String getClearText() {
		// There is no clear-button text for this screen.
		return "";
	}

	@Override
	public void onSubwayItemClick(int position, boolean hasFooter) {
		// NO_POSITION is ignored, and the position is resolved through the adapter.
		if(mCallback != null && position != RecyclerView.NO_POSITION){
			hideSoftKeyboard();
			mCallback.onSubwaySelected(mAdapter.getItem(position));
		}
	}

	@Override
	public void makeSearch(final String query) {
		super.makeSearch(query);
		// Before the view exists there is no adapter, so the query is dropped and not even stored.
		if(mAdapter != null) {
			mHandler.removeCallbacksAndMessages(null);
			// Each call cancels the pending filter; typing "a", "ab" and "abc" within 300 ms
			// filters only for "abc", and setQuery runs at that point too.
			mHandler.postDelayed(() -> {
				setQuery(query);
				mAdapter.filter(query);
				// Если нет элементов - скрываем линию
				mViewHolder.mStartDivider.setVisibility(mAdapter.getItemCount() == 0 ? View.GONE : View.VISIBLE);
			}, 300);
		}
	}

	private void initViewHolder(View view) {
		mViewHolder = new SubwaysViewHolder(view);
		setupRecyclerView();
	}

	private void setupRecyclerView() {
		// Clicks reach onSubwayItemClick because this fragment is set as the adapter's callback.
		mAdapter = new SubwayItemAdapter(mItems, false, R.layout.subway_item_v2);
		mAdapter.setCallback(this);
		LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
		mViewHolder.mSubways.setLayoutManager(layoutManager);
		// Nested scrolling is turned off for the list.
		mViewHolder.mSubways.setNestedScrollingEnabled(false);
		mViewHolder.mSubways.setAdapter(mAdapter);
	}

	class SubwaysViewHolder {
		RecyclerView mSubways;
		View mStartDivider;

		public SubwaysViewHolder(View view) {
			mStartDivider = view.findViewById(R.id.start_divider);
			mSubways = (RecyclerView) view.findViewById(R.id.subways);
		}
	}

	public interface OnSubwaySelectedListener {
		void onSubwaySelected(SubwayItem subwayItem);
	}
}
