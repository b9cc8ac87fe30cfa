/*
 * Shows delivery points on a map, plus a bubble with the details of the point the view model
 * reports as selected. onCreateView inflates the layout, binds the views, adds the map in a child
 * container and gets an activity-scoped DeliveryPointViewModel. It then subscribes in both
 * directions: map and fragment UI events flow into the view model, while its screen-data, loading,
 * selection and service-event streams drive the views. Button clicks call back into the view
 * model. The view model is assigned in onCreateView and hidePreview uses it, so every observer
 * relies on onCreateView having run first.
 */
package com.selmetec.youla.delivery.impl.internal.presentation.point;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.WindowInsetsCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.selmetec.youla.base.design_resources.R;
import com.selmetec.youla.base.image_loader.api.ImageLoader;
import com.selmetec.youla.base.map.MapView;
import com.selmetec.youla.base.map.MapViewFactory;
import com.selmetec.youla.base.map.model.event.MapServiceEvent;
import com.selmetec.youla.base.utils.InsetsApplyType;
import com.selmetec.youla.base.utils.InsetsSides;
import com.selmetec.youla.utils.ScreenUtils;
import com.selmetec.youla.base.utils.WindowInsetsKt;
import com.selmetec.youla.base.utils.ktx.ViewKt;
import com.selmetec.youla.delivery.api.model.DeliverySelect;
import com.selmetec.youla.delivery.api.model.LegacyDeliveryPoint;
import com.selmetec.youla.di.Injectable;
import com.selmetec.youla.di.factory.ViewModelFactory;
import com.selmetec.youla.presentation.events.LegacyYUIEvent;
import com.selmetec.youla.presentation.events.ServiceEvent;
import com.selmetec.youla.presentation.fragment.BaseFragment;
import com.selmetec.youla.utils.TypeFormatter;

import javax.inject.Inject;

import kotlin.Unit;

public class MapDeliveryPointFragment extends BaseFragment implements Injectable {

    /**
     * Filled by field injection, since the class implements Injectable. onCreateView reads
     * viewModelFactory and mapViewFactory, so injection must happen before the view is created.
     */
    @Inject ViewModelFactory<DeliveryPointViewModel> viewModelFactory;
    @Inject ImageLoader imageLoader;
    @Inject MapViewFactory mapViewFactory;

    private View infoBubbleView;
    private TextView nameView;
    private TextView addressView;
    private TextView workTimeView;
    private TextView searchButton;

    private SwipeRefreshLayout refreshLayout;

    private ImageView imageView;
    private TextView priceView;
    private View chooseButton;

    private MapView mapView;

    private DeliveryPointViewModel viewModel;

    private void renderLoading(LegacyYUIEvent.Loading loading) {
        refreshLayout.setRefreshing(loading.isLoading());
    }

    private void setSearchButtonVisible(boolean visible) {
        searchButton.setVisibility(toVisibility(visible));
    }

    /**
     * The checks are independent ifs, not else-ifs, so an event matching several types triggers
     * each matching action. Event types that match none are ignored.
     */
    private void accept(@NonNull ServiceEvent serviceEvent) {
        if (serviceEvent instanceof ChooseDeliveryPointServiceEvent.ResetSelection) {
            hidePreview();
        }
        if (serviceEvent instanceof ChooseDeliveryPointServiceEvent.UpdateDistrictSearchVisibility) {
            animateSearchButton(((ChooseDeliveryPointServiceEvent.UpdateDistrictSearchVisibility) serviceEvent).isVisible());
        }
        if (serviceEvent instanceof MapServiceEvent.ReplaceState) {
            // ReplaceState swaps the whole map state, while UpdateState below applies only a
            // partial state.
            mapView.replace(((MapServiceEvent.ReplaceState) serviceEvent).getState());
        }
        if (serviceEvent instanceof MapServiceEvent.UpdateState) {
            mapView.update(((MapServiceEvent.UpdateState) serviceEvent).getPartialState());
        }
    }

    /**
     * Showing sets visibility first so that the fade-in can be seen. Hiding fades to alpha 0 over
     * 250 ms and only then sets GONE, so the button keeps its layout space during the fade.
     */
    private void animateSearchButton(boolean isVisible) {
        if (isVisible) {
            setSearchButtonVisible(true);
            searchButton.animate()
                    .alpha(1f)
                    .setDuration(250)
                    .start();
        } else {
            searchButton.animate()
                    .alpha(0f)
                    .setDuration(250)
                    .withEndAction(this::hideSearchButton)
                    .start();
        }
    }

    /**
     * Takes a boxed Boolean so that null is accepted: null and false both map to GONE, and true
     * maps to VISIBLE.
     */
    private int toVisibility(Boolean isVisible) {
        return isVisible != null && isVisible
                ? View.VISIBLE
                : View.GONE;
    }

    private void hideSearchButton() {
        setSearchButtonVisible(false);
    }

    /**
     * Any new screen data closes the preview; the data itself is not read here.
     */
    private void onScreenData(DeliveryPointScreenData data) throws Exception {
        hidePreview();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Gestures are disabled, so the spinner appears only when renderLoading sets it and is
        // never started by the user.
        refreshLayout.setEnabled(false);
        refreshLayout.setColorSchemeResources(R.color.ui_accent);
        refreshLayout.setProgressBackgroundColorSchemeResource(R.color.background_solid);
    }

    @Override
    public @Nullable View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(com.selmetec.youla.delivery.impl.R.layout.fragment_map_delivery_point, container, false);

        infoBubbleView = view.findViewById(com.selmetec.youla.delivery.impl.R.id.infoBubbleView);
        nameView = view.findViewById(com.selmetec.youla.delivery.impl.R.id.delivery_point_name_tc);
        addressView = view.findViewById(com.selmetec.youla.delivery.impl.R.id.delivery_point_address_tc);
        workTimeView = view.findViewById(com.selmetec.youla.delivery.impl.R.id.delivery_point_work_time_tc);
        searchButton = view.findViewById(com.selmetec.youla.delivery.impl.R.id.search_in_this_district_btn);
        refreshLayout = view.findViewById(com.selmetec.youla.delivery.impl.R.id.swipe_refresh_layout);
        imageView = view.findViewById(com.selmetec.youla.delivery.impl.R.id.delivery_point_image_view);
        priceView = view.findViewById(com.selmetec.youla.delivery.impl.R.id.delivery_price_view);
        chooseButton = view.findViewById(com.selmetec.youla.delivery.impl.R.id.choose_button_view);
        // The map is added through the child fragment manager into map_container and starts at
        // city zoom.
        mapView = mapViewFactory.createMapView(
                getChildFragmentManager(),
                com.selmetec.youla.delivery.impl.R.id.map_container,
                new MapView.InitOptions(false, null, MapView.Zoom.CITY)
        );

        // Scoped to the activity, so the instance outlives this fragment's view, and any request
        // from the same activity with this factory gets the same view model.
        viewModel = new ViewModelProvider(requireActivity(), viewModelFactory).get(DeliveryPointViewModel.class);
        // The view model acts as the consumer for both map and fragment UI events. Every
        // subscription is registered through addDisposable.
        addDisposable(mapView.getUiEvents().subscribe(viewModel));
        addDisposable(getUiEvents().subscribe(viewModel));
        addDisposable(viewModel.screenDataObservable()
                .subscribe(this::onScreenData));
        addDisposable(viewModel.loadingObservable()
                .subscribe(this::renderLoading));
        addDisposable(viewModel.selectObservable()
                .subscribe(this::showSelect));
        addDisposable(viewModel.serviceEvents()
                .subscribe(this::accept));
        chooseButton.setOnClickListener(this::onChooseClick);
        searchButton.setOnClickListener(this::onSearchDistrictClick);

        // Bottom system-bar and cutout insets go on the info bubble as padding but on the map
        // container as margin. The bubble's background can therefore reach the edge while its
        // content, and the whole map, sit above the bars.
        WindowInsetsKt.applyInsets(
                infoBubbleView,
                WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout(),
                InsetsApplyType.PADDING,
                InsetsSides.Companion.getBOTTOM_ONLY()
        );
        WindowInsetsKt.applyInsets(
                view.findViewById(com.selmetec.youla.delivery.impl.R.id.map_container),
                WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout(),
                InsetsApplyType.MARGIN,
                InsetsSides.Companion.getBOTTOM_ONLY()
        );

        return view;
    }

    private void onChooseClick(View view) {
        viewModel.choosePreviewedPoint();
    }

    private void onSearchDistrictClick(View view) {
        viewModel.onDistrictSearchClick();
    }

    /**
     * Returns Unit because it is passed as a Kotlin lambda to ViewKt.doWithSize, which supplies
     * the width and height that size the request. The request also rounds every corner by 4 dp and
     * shows a card placeholder.
     */
    private Unit loadImage(String imageUrl, Integer width, Integer height) {
        imageLoader.load(
                imageUrl,
                new ImageLoader.LoadTarget.ImageView(imageView),
                imageLoader.makeRequest()
                        .resize(width, height)
                        .resizeOriginalModel(true)
                        .cornersAll(ScreenUtils.dpToPx(4))
                        .placeholder(R.drawable.shape_r4_ui_card)
        );
        return Unit.INSTANCE;
    }

    /**
     * Cancels the preview in the view model as well as hiding the bubble. INVISIBLE, not GONE,
     * keeps the bubble's layout space.
     */
    private void hidePreview() {
        viewModel.cancelPreview();
        infoBubbleView.setVisibility(View.INVISIBLE);
    }

    private void showSelect(DeliverySelect select) {
        LegacyDeliveryPoint deliveryPoint = select.getPoint();
        // When choosing is not allowed, both the button and the price leave the layout, but the
        // price text is still set below.
        int viewVisibility = select.isAllowChoose()
                ? View.VISIBLE
                : View.GONE;
        chooseButton.setVisibility(viewVisibility);
        priceView.setVisibility(viewVisibility);
        priceView.setText(
                getString(
                        com.selmetec.youla.delivery.impl.R.string.delivery_map,
                        TypeFormatter.formatCost(requireContext(), select.getDelivery().getPrice())
                )
        );

        nameView.setText(deliveryPoint.getName());
        addressView.setText(deliveryPoint.getLocation().description);
        workTimeView.setText(deliveryPoint.getWorktime());

        infoBubbleView.setVisibility(View.VISIBLE);

        // A null or empty URL clears the image so that a previous point's picture does not stay.
        // Otherwise the load is sized to the image view's dimensions as reported by doWithSize.
        String imageUrl = deliveryPoint.getImageUrl();
        if (imageUrl != null && !imageUrl.isEmpty()) {
            ViewKt.doWithSize(imageView, (w, h) -> loadImage(imageUrl, w, h));
        } else {
            imageView.setImageDrawable(null);
        }
    }
}
