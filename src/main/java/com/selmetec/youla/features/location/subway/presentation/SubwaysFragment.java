/*
 * Shows the subway stations as one page of the location picker and reports the tapped station to
 * the hosting context. newInstance copies the stations into the arguments, and onViewCreated reads
 * them back and builds a SubwayItemAdapter with the subway_item_v2 layout. Search text from the
 * parent's makeSearch reaches the adapter's filter after a 300 ms pause. A tap goes to the
 * listener found in onAttach, which onDetach clears again, so taps while detached are dropped.
 */
package com.selmetec.youla.features.location.subway.presentation;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selmetec.youla.R;
import com.selmetec.youla.base.image_loader.api.ImageLoader;
import com.selmetec.youla.base.utils.InsetsApplyType;
import com.selmetec.youla.base.utils.InsetsSides;
import com.selmetec.youla.base.utils.WindowInsetsKt;
import com.selmetec.youla.base.utils.ktx.ViewKt;
import com.selmetec.youla.di.Injectable;
import com.selmetec.youla.features.dynamic.presentation.model.SubwayItem;
import com.selmetec.youla.features.location.LocationFragment;
import com.selmetec.youla.location.geo.api.presentation.PlacesAutoCompleteAdapter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class SubwaysFragment
        extends LocationFragment
        implements Injectable, SubwayItemAdapter.OnSubwayItemClickListener {

    private List<SubwayItem> items;

    private SubwayItemAdapter adapter;

    private FragmentViews views;

    private OnSubwaySelectedListener listener;

    @Inject
    ImageLoader imageLoader;

    /**
     * Bound to the looper of the thread that creates the fragment, and used only to delay search;
     * its queue is cleared before each new post.
     */
    private final Handler handler = new Handler();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_subways, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Read here rather than in onCreate, just before setupList needs it; the key matches the
        // one written in newInstance.
        items = requireArguments().getParcelableArrayList("SS_ITEMS");
        initViews(view);
    }

    private void initViews(View view) {
        views = new FragmentViews(view);
        setupList();
    }

    private void applyFilter(String query) {
        setQuery(query);
        adapter.filter(query);
        // The divider above the list is hidden when no station matches.
        views.startDivider.setVisibility(adapter.getItemCount() == 0 ? View.GONE : View.VISIBLE);
    }

    private void setupList() {
        // Non-selectable, so a tap goes straight to the listener instead of toggling a mark.
        adapter = new SubwayItemAdapter(items, false, R.layout.subway_item_v2, imageLoader);
        adapter.setCallback(this);
        LinearLayoutManager lm = new LinearLayoutManager(getContext());
        views.subwaysList.setLayoutManager(lm);
        views.subwaysList.setNestedScrollingEnabled(false);
        views.subwaysList.setAdapter(adapter);

        // Bottom padding only, so the last row clears the navigation bar.
        WindowInsetsKt.applyInsets(views.subwaysList,
                WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout(),
                InsetsApplyType.PADDING,
                InsetsSides.Companion.getBOTTOM_ONLY());
    }

    public static SubwaysFragment newInstance(List<SubwayItem> subwayItems) {
        SubwaysFragment subwaysFragment = new SubwaysFragment();
        Bundle args = new Bundle();
        // A new ArrayList is built because putParcelableArrayList takes an ArrayList; a null list
        // throws here.
        args.putParcelableArrayList("SS_ITEMS", new ArrayList<>(subwayItems));
        subwaysFragment.setArguments(args);
        return subwaysFragment;
    }

    @Override
    public int getTitle() {
        return R.string.subway;
    }

    @Override
    public int getSearchViewHint() {
        return R.string.search_subway;
    }

    @Nullable
    @Override
    public PlacesAutoCompleteAdapter getSearchAdapter() {
        // No place suggestions here; searching on this page filters the local station list
        // instead.
        return null;
    }

    @Override
    public void makeSearch(String query) {
        super.makeSearch(query);
        if (adapter != null) {
            // Each new query cancels the pending one, so only the text left after 300 ms without
            // typing is applied; three letters typed within 300 ms lead to one filter. Before the
            // adapter exists, the query only goes to the parent.
            handler.removeCallbacksAndMessages(null);
            handler.postDelayed(() -> applyFilter(query), 300L);
        }
    }

    @Override
    public void onSubwayItemClick(int position, boolean selectable) {
        // Taps with no listener attached, or at NO_POSITION, are ignored.
        if (listener != null && position != RecyclerView.NO_POSITION) {

            View currentFocusView = getView();
            if (currentFocusView != null) {
                ViewKt.hideKeyboard(getView());
            }

            listener.onSubwaySelected(adapter.getItem(position));
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Only a host that implements OnSubwaySelectedListener receives selections; otherwise
        // listener stays null and taps do nothing.
        if (context instanceof OnSubwaySelectedListener) {
            listener = (OnSubwaySelectedListener) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    public interface OnSubwaySelectedListener {
        void onSubwaySelected(SubwayItem item);
    }

    class FragmentViews {
        RecyclerView subwaysList;
        View startDivider;

        public FragmentViews(View view) {
            startDivider = view.findViewById(R.id.start_divider);
            subwaysList = view.findViewById(R.id.subways);
        }
    }
}
