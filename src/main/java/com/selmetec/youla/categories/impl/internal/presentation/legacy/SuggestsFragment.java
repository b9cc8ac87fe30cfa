/*
 * Shows a list of suggested categories and reports taps to the host activity. getInstance stores
 * the suggestions, current category and a service-request flag through saveState2.
 * onActivityCreated reads them back through restoreState2, from saved state or from arguments,
 * maps them to items and builds the adapter. onAttach takes the host as both click listeners.
 * Suggestion clicks travel through the adapter's event stream to onUiEvent, while the
 * all-categories listener is handed to the adapter directly.
 */
package com.selmetec.youla.categories.impl.internal.presentation.legacy;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selmetec.youla.base.image_loader.api.ImageLoader;
import com.selmetec.youla.base.utils.InsetsApplyType;
import com.selmetec.youla.base.utils.InsetsSides;
import com.selmetec.youla.base.utils.WindowInsetsKt;
import com.selmetec.youla.categories.api.presentation.SuggestedCategoriesMapper;
import com.selmetec.youla.categories.api.presentation.model.CategoryItem;
import com.selmetec.youla.categories.impl.R;
import com.selmetec.youla.categories.impl.internal.presentation.adapter.CategoryItemDecorationKt;
import com.selmetec.youla.categories.impl.internal.presentation.adapter.LegacyCategorySuggestsAdapter;
import com.selmetec.youla.data.model.category.Category;
import com.selmetec.youla.di.Injectable;
import com.selmetec.youla.presentation.events.BaseUiEvent;
import com.selmetec.youla.presentation.events.UIEvent;
import com.selmetec.youla.presentation.fragment.BaseFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class SuggestsFragment extends BaseFragment implements Injectable {

    private static final String KEY_IS_SERVICE_REQUEST = "KEY_IS_SERVICE_REQUEST";
    private static final String KEY_SUGGESTS = "KEY_SUGGESTS";
    private static final String KEY_CURRENT_CATEGORY = "KEY_CURRENT_CATEGORY";

    /**
     * Both are taken from the host in onAttach and stay null if the host does not implement them.
     */
    private LegacyCategorySuggestsAdapter.OnSuggestClickListener suggestClickListener;
    private LegacyCategorySuggestsAdapter.OnAllCategoriesClickListener allCategoriesClickListener;
    /**
     * Passed to the adapter unchanged; it stays false when no bundle is restored or the bundle
     * lacks the key.
     */
    boolean isServiceRequest = false;
    /**
     * Starts empty rather than null, and restoreState2 keeps it non-null even when the bundle has
     * no list.
     */
    private List<Category> suggests = Collections.emptyList();
    private Category currentCategory = Category.getFAKE_INSTANCE();
    RecyclerView recyclerView;

    @Inject
    ImageLoader imageLoader;
    @Inject
    SuggestedCategoriesMapper suggestedCategoriesMapper;


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Saved state wins over arguments; saveState2 wrote both with the same keys.
        restoreState2(savedInstanceState == null ? getArguments() : savedInstanceState);

        List<CategoryItem> items = suggestedCategoriesMapper.mapToItems(suggests, currentCategory, false);
        LegacyCategorySuggestsAdapter adapter = new LegacyCategorySuggestsAdapter(items, isServiceRequest, imageLoader);
        adapter.setAllCategoriesListener(allCategoriesClickListener);
        // Only category clicks from this stream are acted on, in onUiEvent; all-categories taps go
        // straight to the listener set on the adapter.
        addDisposable(adapter.getEvents().subscribe(this::onUiEvent));

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);

        // Bottom system-bar and cutout insets become padding on the list.
        WindowInsetsKt.applyInsets(
                recyclerView,
                WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout(),
                InsetsApplyType.PADDING,
                InsetsSides.Companion.getBOTTOM_ONLY()
        );
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The casts run in order, so a host that fails the first cast leaves both listeners null,
        // even if it implements the second interface.
        try {
            suggestClickListener = (LegacyCategorySuggestsAdapter.OnSuggestClickListener) context;
            allCategoriesClickListener = (LegacyCategorySuggestsAdapter.OnAllCategoriesClickListener) context;
        } catch (ClassCastException ignored) {
            // if the host doesn't implement the listeners, there is nothing to do
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_category_suggests, container, false);
        recyclerView = view.findViewById(R.id.category_suggests_rv);
        // The decoration is added here, once per view creation, with icons enabled.
        recyclerView.addItemDecoration(
                CategoryItemDecorationKt.categoryItemDecoration(requireContext(), true, 1,
                        com.selmetec.youla.base.design_resources.R.color.background_solid)
        );

        return view;
    }

    /**
     * Forwards the last child of the tapped category together with its position; every other event
     * type is ignored.
     */
    private void onUiEvent(UIEvent event) throws Exception {
        if (event instanceof BaseUiEvent.CategoryClick) {
            BaseUiEvent.CategoryClick click = (BaseUiEvent.CategoryClick) event;
            suggestClickListener.onSuggestClick(click.getCategory().getLastChildCategory(), click.getPosition());
        }
    }

    /**
     * A null bundle leaves every field at its default. A missing suggestion list becomes an empty
     * list, while currentCategory is assigned exactly as stored.
     */
    private void restoreState2(@Nullable Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            return;
        }
        isServiceRequest = savedInstanceState.getBoolean(KEY_IS_SERVICE_REQUEST);
        List<Category> categoryList = savedInstanceState.getParcelableArrayList(KEY_SUGGESTS);
        suggests = categoryList == null ? Collections.emptyList() : categoryList;
        currentCategory = savedInstanceState.getParcelable(KEY_CURRENT_CATEGORY);
    }

    private void saveState2(@NonNull Bundle outState, @NonNull List<Category> suggests, @Nullable Category currentCategory, boolean isServiceRequest) {
        outState.putBoolean(KEY_IS_SERVICE_REQUEST, isServiceRequest);
        // The list is copied into an ArrayList because the bundle stores that type, so callers may
        // pass any List.
        outState.putParcelableArrayList(KEY_SUGGESTS, new ArrayList<>(suggests));
        outState.putParcelable(KEY_CURRENT_CATEGORY, currentCategory);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // The base class saves first, and then the current fields are added under the same keys
        // used for arguments.
        super.onSaveInstanceState(outState);
        saveState2(outState, suggests, currentCategory, isServiceRequest);
    }

    @NonNull
    public static SuggestsFragment getInstance(
            @NonNull List<Category> suggests,
            @NonNull Category currentCategory,
            boolean isServiceRequest
    ) {
        // saveState2 writes only its parameters into the bundle, so it can fill the arguments
        // before the fragment is attached.
        SuggestsFragment fragment = new SuggestsFragment();
        Bundle args = new Bundle();
        fragment.saveState2(args, suggests, currentCategory, isServiceRequest);
        fragment.setArguments(args);
        return fragment;
    }
}
