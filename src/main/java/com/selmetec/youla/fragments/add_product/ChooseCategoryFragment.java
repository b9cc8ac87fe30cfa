/*
 * Shows the top level of the category tree while a product is being added. onCreateView builds the
 * list, restores the presentation key and shows a full-screen loading dialog. Each onStart asks
 * the interactor for categories with that key. Results go through showCategoryList, which either
 * hands them to the optional listener or hides the dialog itself, then fills the adapter through
 * the mapper. A load error shows a message and goes back.
 */
package com.selmetec.youla.fragments.add_product;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selmetec.youla.R;
import com.selmetec.youla.adapters.CategoryAdapter;
import com.selmetec.youla.adapters.item.category.CategoryViewSettings;
import com.selmetec.youla.adapters.item.category.ViewType;
import com.selmetec.youla.di.Injectable;
import com.selmetec.youla.fragments.YFragment;
import com.selmetec.youla.interactor.ChooseCategoryInteractor;
import com.selmetec.youla.mapper.category.CategoryListToCategoryItemListMapper;
import com.selmetec.youla.models.category.Category;
import com.selmetec.youla.providers.ImageLoaderProvider;
import com.selmetec.youla.utils.delegates.category.CategoryClickDelegate;
import com.selmetec.youla.views.TintToolbar;

import java.util.List;

import javax.inject.Inject;

public class ChooseCategoryFragment extends YFragment implements Injectable {
    /**
     * Injected fields are package-private so ChooseCategoryFragment_MembersInjector in this
     * package can assign them directly.
     */
    @Inject
    ImageLoaderProvider imageLoader;
    @Inject
    ChooseCategoryInteractor chooseCategoryInteractor;

    /**
     * The listener is held only in this field, not in the arguments. An instance the system
     * recreates therefore has no listener and hides the loading dialog itself.
     */
    @Nullable
    private OnCategoryLoadFinishedListener loadFinishedListener;
    private CategoryAdapter adapter;
    TintToolbar toolbar;
    TextView tvGuide;
    View topSeparator;
    private CategoryListToCategoryItemListMapper mapper = new CategoryListToCategoryItemListMapper(CategoryViewSettings.createSettings(ViewType.ADD_PRODUCT), null);
    private String presentation;

    private void setLoadFinishedListener(@Nullable OnCategoryLoadFinishedListener loadFinishedListener) {
        this.loadFinishedListener = loadFinishedListener;
    }

    /**
     * The listener goes into the field and the presentation into the arguments Bundle, which
     * survives recreation.
     */
    public static ChooseCategoryFragment getInstance(@Nullable OnCategoryLoadFinishedListener loadFinishedListener,
                                                    String categoryPresentation) {
        ChooseCategoryFragment fragment = new ChooseCategoryFragment();
        fragment.setLoadFinishedListener(loadFinishedListener);

        Bundle args = new Bundle();
        args.putString("CATEGORY_PRESENTATION_EXTRA_KEY", categoryPresentation);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_choose_category, container, false);
        RecyclerView rvList = view.findViewById(R.id.rv_list);
        toolbar = view.findViewById(R.id.toolbar);
        tvGuide = view.findViewById(R.id.tv_guide);
        topSeparator = view.findViewById(R.id.top_separator);

        toolbar.setNavigationOnClickListener(v -> requireActivity().onBackPressed());

        adapter = new CategoryAdapter(imageLoader, LayoutInflater.from(requireContext()));
        // The click subscription is registered through addDisposable, and item clicks go to the
        // delegate bound to the hosting activity.
        addDisposable(adapter.getEvents().subscribe(new CategoryClickDelegate(requireActivity())));

        rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        rvList.setAdapter(adapter);

        // Saved state wins over arguments. With no arguments or no key the value is an empty
        // string, while a saved state lacking the key gives null.
        if (savedInstanceState == null) {
            Bundle args = getArguments();
            presentation = args != null ? args.getString("CATEGORY_PRESENTATION_EXTRA_KEY", "") : "";
        } else {
            presentation = savedInstanceState.getString("CATEGORY_PRESENTATION_EXTRA_KEY");
        }

        showFullScreenDialog();

        prepareView();

        return view;
    }

    private void prepareView() {
        tvGuide.setVisibility(View.GONE);
        topSeparator.setVisibility(View.GONE);
    }

    @Override
    public void onStart() {
        super.onStart();

        // This runs on every start, so coming back to this screen requests the list again.
        addDisposable(chooseCategoryInteractor.loadTopCategory(
                presentation,
                this::showCategoryList,
                error -> {
                    displayLoadingError(error);
                    requireActivity().onBackPressed();
                }));

        if (toolbar != null) {
            toolbar.tint();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The value is stored under the same key the arguments use, so onCreateView reads it the
        // same way in either case.
        outState.putString("CATEGORY_PRESENTATION_EXTRA_KEY", presentation);
        super.onSaveInstanceState(outState);
    }

    private void showCategoryList(List<Category> categoryList) {
        // With a listener, the listener gets the raw list and this fragment leaves the loading
        // dialog untouched; without one, the fragment hides the dialog. Both paths then show the
        // mapped items.
        if (loadFinishedListener != null) {
            loadFinishedListener.onCategoryLoadFinished(categoryList);
        } else {
            hideFullScreenDialog();
        }

        adapter.setItems(mapper.map(categoryList));
    }

    public interface OnCategoryLoadFinishedListener {
        void onCategoryLoadFinished(List<Category> categoryList);
    }
}
