/*
 * Shows a list of suggested categories and forwards clicks to listeners taken from the host
 * context. The list is passed through getInstance or setSuggests rather than arguments, and it is
 * carried across re-creation by the saved state.
 */
package com.selmetec.youla.fragments.category;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selmetec.youla.R;
import com.selmetec.youla.adapters.field.CategorySuggestsAdapter;
import com.selmetec.youla.fragments.YFragment;
import com.selmetec.youla.models.category.Category;
import com.selmetec.youla.providers.ImageLoaderProvider;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Фрагмент для отображения списка подсказанных категорий.
 */
public class SuggestsFragment extends YFragment {
    private static final String SUGGESTIONS_EXTRA_KEY = "suggestions_extra_key";

    /**
     * Set by the setter before display. After re-creation the setter is not called again, so the
     * saved-state copy read in onActivityCreated is the source.
     */
    private List<Category> suggests;
    private CategorySuggestsAdapter.OnSuggestClickListener listener;
    private CategorySuggestsAdapter.OnAllCategoriesClickListener allCategoriesListener;
    RecyclerView recyclerView;
    @Inject
    ImageLoaderProvider imageLoaderProvider;

    public static SuggestsFragment getInstance(List<Category> suggests) {
        SuggestsFragment suggestsFragment = new SuggestsFragment();
        suggestsFragment.setSuggests(suggests);
        return suggestsFragment;
    }

    public void setSuggests(List<Category> suggests) {
        this.suggests = suggests;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // If the context does not implement the suggest listener, the caught exception leaves both
        // fields null. If it implements only the suggest listener, that one is set and the
        // all-categories listener stays null.
        try {
            listener = (CategorySuggestsAdapter.OnSuggestClickListener) context;
            allCategoriesListener = (CategorySuggestsAdapter.OnAllCategoriesClickListener) context;
        } catch (ClassCastException ignore) {
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View result = inflater.inflate(R.layout.fragment_category_suggests, container, false);
        recyclerView = result.findViewById(2131427754);
        return result;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A saved list replaces whatever the setter supplied.
        if (savedInstanceState != null) {
            suggests = savedInstanceState.getParcelableArrayList(SUGGESTIONS_EXTRA_KEY);
        }
        // The adapter gets the listeners captured in onAttach, which runs earlier in the
        // lifecycle.
        CategorySuggestsAdapter adapter = new CategorySuggestsAdapter(suggests);
        adapter.setClickListener(listener);
        adapter.setAllCategoriesListener(allCategoriesListener);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The list is copied because putParcelableArrayList needs an ArrayList. A null list is
        // saved as an empty one, so after restore suggests is empty rather than null.
        ArrayList<Category> arrayList = new ArrayList<>();
        if(suggests!=null) arrayList.addAll(suggests);
        outState.putParcelableArrayList(SUGGESTIONS_EXTRA_KEY, arrayList);
        super.onSaveInstanceState(outState);
    }


}
