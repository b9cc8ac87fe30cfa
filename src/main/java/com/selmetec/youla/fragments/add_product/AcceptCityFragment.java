/*
 * Shows a screen asking the user to confirm a suggested nearest city or to pick another one from a
 * supplied list, and passes the answer to an OnAcceptCityListener. getInstance stores the city,
 * the list and the listener in fields before the fragment is attached. onCreateView inflates the
 * layout and binds its views through ButterKnife, and onActivityCreated then wires the toolbar
 * back button and writes the prompt text. The city and the list go into the saved state in
 * onSaveInstanceState and are read back in onActivityCreated, while the listener is kept only in a
 * field.
 */
package com.selmetec.youla.fragments.add_product;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.selmetec.youla.R;
import com.selmetec.youla.activities.YActivity;
import com.selmetec.youla.fragments.YFragment;
import com.selmetec.youla.models.geo.GeoObject;

import java.util.ArrayList;
import java.util.List;

public class AcceptCityFragment extends YFragment {

    /**
     * Assigned by ButterKnife.bind in onCreateView and set back to null by unbind in
     * onDestroyView, so these views can be used only between those two calls.
     */
    @BindView(R.id.fragment_accept_city_city_tv)
    TextView yourCityTextView;
    @BindView(R.id.fragment_accept_city_city_help_tv)
    TextView cityDescriptionTextView;
    @BindView(R.id.simple_toolbar)
    Toolbar toolbar;

    /**
     * When true, onActivityCreated replaces the help text with the delivery description; it is
     * read nowhere else.
     */
    private boolean buyerMode;

    /**
     * Suggested city that acceptCity reports; onActivityCreated calls getName on it, so it must be
     * non-null by then.
     */
    private GeoObject nearestCity;
    /**
     * Candidate list handed unchanged to onChooseOther; when null, it is left out of the saved
     * state.
     */
    private List<GeoObject> cities;
    private OnAcceptCityListener listener;
    /**
     * Captured in onCreateView and checked against YActivity by the toolbar handler.
     */
    private Context context;
    private Unbinder unbinder;

    public void setListener(OnAcceptCityListener listener) {
        this.listener = listener;
    }

    public void setCities(List<GeoObject> cities) {
        this.cities = cities;
    }

    public void setNearestCity(GeoObject nearestCity) {
        this.nearestCity = nearestCity;
    }

    /**
     * Returns new instance of the AcceptCityFragment.
     *
     * @return instance of the AcceptCityFragment
     */
    public static AcceptCityFragment getInstance(@NonNull GeoObject geoObject,
                                                 @NonNull List<GeoObject> cities,
                                                 @NonNull OnAcceptCityListener listener) {
        // The values go into fields, not fragment arguments, so only the city and the list outlive
        // re-creation, through onSaveInstanceState.
        AcceptCityFragment fragment = new AcceptCityFragment();
        fragment.setCities(cities);
        fragment.setNearestCity(geoObject);
        fragment.setListener(listener);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View layoutView = inflater.inflate(R.layout.fragment_accept_city, container, false);
        context = getContext();
        unbinder = ButterKnife.bind(this, layoutView);
        return layoutView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The back arrow uses the host's back handling only when the host is a YActivity; with any
        // other host the tap does nothing.
        toolbar.setNavigationOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (context instanceof YActivity) {
                            ((YActivity) context).onBackPressed();
                        }
                    }
                }
        );

        // On re-creation, the saved city and list replace the fields, because setter values do not
        // survive a rebuild; the keys must match those written in onSaveInstanceState.
        if (savedInstanceState != null) {
            nearestCity = savedInstanceState.getParcelable("geo_obj_key");
            cities = savedInstanceState.getParcelableArrayList("geo_obj_list_key");
        }

        if (buyerMode) {
            cityDescriptionTextView.setText(R.string.choose_city_for_delivery_description);
        }

        // is_it_your_city is used as a format pattern with the city name as its single argument.
        yourCityTextView.setText(String.format(getString(R.string.is_it_your_city), nearestCity.getName()));
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putParcelable("geo_obj_key", nearestCity);
        if(cities != null) {
            // The list is copied into an ArrayList because putParcelableArrayList requires an
            // ArrayList, while the field may hold any List.
            ArrayList<GeoObject> geoObjects = new ArrayList<>();
            geoObjects.addAll(cities);
            outState.putParcelableArrayList("geo_obj_list_key", geoObjects);
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder is null if onCreateView never ran; each view creation makes a new one, so this
        // releases only the current view's bindings.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @OnClick(R.id.fragment_accept_city_ok_btn)
    public void acceptCity() {
        // Requires listener to have been set through getInstance or setListener.
        listener.onChooseCity(nearestCity);
    }

    @OnClick(R.id.fragment_accept_city_choose_btn)
    public void chooseOtherCity() {
        // Hands over the stored list itself; after a restore this is the copy read from saved
        // state.
        listener.onChooseOther(cities);
    }

    /**
     * Receives the user's decision on the suggested city.
     * Registered with the fragment through setListener.
     */
    public interface OnAcceptCityListener {

        void onChooseCity(GeoObject geoObject);

        void onChooseOther(List<GeoObject> other);

    }
}
