/*
 * Shows a searchable list of cities and reports the user's pick, or the choice to carry on without
 * a city, to an OnChooseCityListener. getInstance sets the list, the listener and whether the
 * bottom button area is shown. onActivityCreated fills a GeoSuggestionAdapter with the full list
 * and filters it by name prefix as the search text changes. A row tap arrives through
 * onSuggestionRowClick, and the "no city" button opens a confirmation dialog whose continue option
 * calls onHasNotCity. Views are bound in onCreateView before onActivityCreated uses them, and they
 * are released in onDestroyView.
 */
package com.selmetec.youla.fragments.add_product;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.selmetec.youla.R;
import com.selmetec.youla.activities.YActivity;
import com.selmetec.youla.adapters.GeoSuggestionAdapter;
import com.selmetec.youla.fragments.YFragment;
import com.selmetec.youla.models.geo.GeoObject;
import com.selmetec.youla.models.geo.ListGeoObjectsWithData;
import com.selmetec.youla.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Choose city presentation part.
 */
public class ChooseCityFragment
        extends YFragment
        implements GeoSuggestionAdapter.OnSuggestionClickListener {

    /**
     * Assigned by ButterKnife.bind in onCreateView and cleared by unbind in onDestroyView.
     */
    @BindView(R.id.fragment_choose_city_recycler)
    RecyclerView citiesRecyclerView;
    @BindView(R.id.fragment_choose_city_search_tv)
    TextView searchTv;
    @BindView(R.id.address_clear_iv)
    View clearAddressImageView;

    @BindView(R.id.simple_toolbar)
    Toolbar toolbar;

    @BindView(R.id.button_wrapper)
    View buttonWrapper;

    private GeoSuggestionAdapter adapter;
    private Context context;
    private Unbinder unbinder;
    /**
     * Full, unfiltered list; filterCities always searches this list, never the currently shown
     * subset.
     */
    private List<GeoObject> cities;
    /**
     * Selects the buyer-mode message in the "no city" dialog; it is read nowhere else.
     */
    private boolean buyerMode;
    private OnChooseCityListener listener;
    /**
     * When false, onActivityCreated hides buttonWrapper and drops the list's bottom margin to 0.
     */
    private boolean showButton;

    public void setListener(OnChooseCityListener listener) {
        this.listener = listener;
    }

    public void setCities(List<GeoObject> cities) {
        this.cities = cities;
    }

    public void setShowButton(boolean showButton) {
        this.showButton = showButton;
    }

    /**
     * Returns new instance of the ChooseCityFragment.
     *
     * @return instance of the ChooseCityFragment
     */
    public static ChooseCityFragment getInstance(@NonNull List<GeoObject> cities,
                                                 @NonNull OnChooseCityListener listener) {
        // The two-argument form always shows the button area.
        return getInstance(cities, true, listener);
    }

    /**
     * Returns new instance of the ChooseCityFragment.
     *
     * @return instance of the ChooseCityFragment
     */
    public static ChooseCityFragment getInstance(@NonNull List<GeoObject> cities,
                                                 boolean showButton ,
                                                 @NonNull OnChooseCityListener listener) {
        ChooseCityFragment fragment = new ChooseCityFragment();
        fragment.setCities(cities);
        fragment.setListener(listener);
        fragment.setShowButton(showButton);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View layoutView = inflater.inflate(R.layout.fragment_choose_city, container, false);
        context = getContext();
        unbinder = ButterKnife.bind(this, layoutView);

        return layoutView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (context instanceof YActivity) {
                    ((YActivity) context).onBackPressed();
                }
            }
        });

        citiesRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new GeoSuggestionAdapter();
        // The adapter starts with the whole list; the 0 and empty string are the same values that
        // filterCities passes.
        adapter.setData(new ListGeoObjectsWithData(cities, 0, ""));
        adapter.setListener(this);
        citiesRecyclerView.setAdapter(adapter);
        searchTv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon is visible only while the search field holds text; every edit
                // then refilters.
                clearAddressImageView.setVisibility(TextUtils.isEmpty(s) ? View.GONE : View.VISIBLE);
                filterCities(s.toString());
            }
        });

        searchTv.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Enter or the search action only hides the keyboard, which requires the host to
                // be a YActivity; returning false leaves the view's own handling in place.
                if ((event != null && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) || (actionId == EditorInfo.IME_ACTION_SEARCH)) {
                    ((YActivity) context).hideSoftKeyboard();
                }
                return false;
            }
        });

        // With the buttons gone, the list's bottom margin is set to 0.
        if(!showButton) {
            buttonWrapper.setVisibility(View.GONE);
            ViewUtils.setMarginBottom(citiesRecyclerView, 0);
        }
    }

    /**
     * Case-insensitive prefix match on city names: with the text "mo", "Moscow" is kept and "Omsk"
     * is not. Empty text shows the original list object rather than a copy. Each call replaces the
     * adapter data with a new ListGeoObjectsWithData.
     */
    private void filterCities(String text) {
        List<GeoObject> list = new ArrayList<>();
        if (!TextUtils.isEmpty(text)) {
            for (GeoObject object : cities) {
                if (object.getName().toLowerCase().startsWith(text.toLowerCase()))
                    list.add(object);
            }
        } else {
            list = cities;
        }
        adapter.setData(new ListGeoObjectsWithData(list, 0, ""));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @OnClick(R.id.address_clear_iv)
    public void clearSearch() {
        // Setting empty text triggers afterTextChanged, which hides the clear icon and restores
        // the full list.
        searchTv.setText("");
    }

    @OnClick(R.id.fragment_choose_city_no_btn)
    public void hasNoCity() {
        // The dialog opens only while the host is a YActivity that is not finishing; otherwise the
        // tap does nothing.
        if (context instanceof YActivity && !((YActivity) context).isFinishing()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.YAlertDialog);
            builder.setMessage(buyerMode ? R.string.delivery_will_be_disabled_buyer_mode : R.string.delivery_will_be_disabled);
            // The positive button only closes the dialog, leaving the user on the list to pick
            // again.
            builder.setPositiveButton(R.string.choose_another_city, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            // The negative button reports that the user goes on without a city, then closes the
            // dialog.
            builder.setNegativeButton(R.string.continue_without_delivery, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    listener.onHasNotCity();
                    dialog.dismiss();
                }
            });
            AlertDialog dialog = builder.create();
            dialog.show();
        }
    }

    @Override
    public void onSuggestionRowClick(GeoObject object, boolean isSearch, int position) {
        listener.onChooseAnotherCity(object);
    }

    /**
     * Receives the city chosen by the user, or the choice to go on without one.
     * Registered with the fragment through setListener.
     */
    public interface OnChooseCityListener {


        void onHasNotCity();

        void onChooseAnotherCity(GeoObject geoObject);

    }
}
