/*
 * Hosts one product screen. On creation it styles the status bar according to a cached A/B flag,
 * reads the product and source from the launching intent, and passes them to the page manager and
 * page tracker. On a fresh start it places either the island fragment or the legacy page fragment
 * into the fragment container. Service events from the view model and media-picker responses are
 * observed on the main scheduler: the first can show the favorite tooltip, and the second becomes
 * a LocalImagesPicked action sent back to the view model. Activity and permission results go to
 * the share manager, page manager and call helper, and some result codes also reach the hosted
 * fragment.
 */
package com.selmetec.youla.features.product.details.presentation;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.selmetec.youla.R;
import com.selmetec.youla.analitycs.api.model.Source;
import com.selmetec.youla.appactions.YAction;
import com.selmetec.youla.design.util.WindowKt;
import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.config.api.AbConfigProvider;
import com.selmetec.youla.data.model.product.AnalyticsIdsBox;
import com.selmetec.youla.data.model.product.ProductEntity;
import com.selmetec.youla.di.feature.FeatureComponent;
import com.selmetec.youla.di.feature.payments.SpreadingFeature;
import com.selmetec.youla.domain.model.RequiredVerifyType;
import com.selmetec.youla.domain.model.SuspectAction;
import com.selmetec.youla.features.product.common.domain.ProductCallHelper;
import com.selmetec.youla.features.product.details.domain.ProductServiceEvent;
import com.selmetec.youla.features.product.details.presentation.view.TooltipFavoriteView;
import com.selmetec.youla.features.suspectAction.SuspectActionDialogShower;
import com.selmetec.youla.media_picker.MediaPicker;
import com.selmetec.youla.media_picker.MediaPickerMultipleResponse;
import com.selmetec.youla.media_picker.MediaPickerResponse;
import com.selmetec.youla.media_picker.MediaPickerSingleResponse;
import com.selmetec.youla.portfolio.domain.action.PortfolioUiAction;
import com.selmetec.youla.presentation.activity.BaseActivity;
import com.selmetec.youla.presentation.events.ServiceEvent;
import com.selmetec.youla.product.ProductPageTracker;
import com.selmetec.youla.product.island.dependencies.IslandProductFragmentContract;
import com.selmetec.youla.product.island.dependencies.ProductAnalyticsIdsBoxMapper;
import com.selmetec.youla.product.island.dependencies.ProductShareManager;
import com.selmetec.youla.product.island.presentation.IslandProductFragmentKt;
import com.selmetec.youla.product.presentation.ProductUiEvent;

import dagger.android.HasAndroidInjector;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

/**
 * Both SuspectActionDialogShower and SpreadingFeature are satisfied here: suspect-action dialog
 * requests are delegated to the hosted legacy fragment, and the spreading feature component is
 * declared for the feature machinery.
 */
public class ProductPagerActivity extends BaseActivity
		implements SuspectActionDialogShower, HasAndroidInjector, SpreadingFeature {
	@Inject
	SchedulersFactory schedulersFactory;
	@Inject
	ProductViewModel productViewModel;
	@Inject
	ProductPageTracker pageTracker;
	@Inject
	public MediaPicker mediaPicker;
	@Inject
	ProductShareManager productShareManager;
	@Inject
	ProductPageManager productPageManager;
	@Inject
	ProductAnalyticsIdsBoxMapper analyticsIdsBoxMapper;
	@Inject
	AbConfigProvider abConfigProvider;

	/**
	 * Bound from the layout in onCreate and dereferenced on every touch in dispatchTouchEvent, so
	 * activity_product_pager must contain tooltip_favorite_view.
	 */
	private TooltipFavoriteView tooltipFavoriteView;

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		final Window window = getWindow();
		// The flag is read again in showProductFragment, where it chooses the fragment type, so
		// the status bar style and the fragment kind are decided by the same cached config.
		if (!isStandaloneProductScreenEnabled()) {
			WindowKt.lightStatusBar(window, false);
		} else {
			window.setStatusBarColor(getColor(R.color.status_bar));
		}

		setContentView(R.layout.activity_product_pager);

		// The picker is set up before the subscription at the end of onCreate that consumes its
		// responses.
		initMediaPicker(mediaPicker, "portfolio_photos");
		tooltipFavoriteView = findViewById(R.id.tooltip_favorite_view);

		// обрабатываем сохраненное состояние
		productPageManager.onCreate(savedInstanceState);
		// On a fresh start both calls receive a null bundle.
		productPageManager.restoreState(savedInstanceState);

		Intent intent = getIntent();
		ProductEntity shortProduct = intent.getParcelableExtra("y_extra_key_product_entity");
		// The product extra is mandatory: without it the activity fails at creation with an
		// IllegalArgumentException rather than showing an empty page.
		if (shortProduct == null) {
			throw new IllegalArgumentException("No product intent extra!");
		}

		Source source = intent.getParcelableExtra("y_extra_key_source");
		// A missing source extra falls back to Source.Screen.DEFAULT, so the tracker always gets a
		// screen.
		Source.Screen screen = source == null ? Source.Screen.DEFAULT : source.getScreen();

		pageTracker.start(screen);
		productPageManager.setShortProduct(shortProduct);

		// This runs only on a fresh start, because after recreation the fragment manager restores
		// the fragment that was already in the container.
		if (savedInstanceState == null) {
			showProductFragment(shortProduct);
		}

		// Both streams are switched to the main scheduler because the handlers touch views and the
		// tooltip.
		addDisposable(productViewModel.getServiceEvents()
				.observeOn(schedulersFactory.getMain())
				.subscribe(this::handleServiceEvent));

		addDisposable(mediaPicker.responseObservable()
				.observeOn(schedulersFactory.getMain())
				.subscribe(this::handleMediaPickerResponse));
	}

	private boolean isStandaloneProductScreenEnabled() {
		return abConfigProvider.provideAbTestConfigCached().getTests().getStandaloneProductScreenEnabled();
	}

	/**
	 * Only ShowFavoriteTooltip is acted on, and any other event is ignored. The anchor view is
	 * looked up by id at event time from whatever layout is currently showing.
	 */
	private void handleServiceEvent(ServiceEvent event) throws Exception {
		if (event instanceof ProductServiceEvent.ShowFavoriteTooltip) {
			String text = ((ProductServiceEvent.ShowFavoriteTooltip) event).getText();
			showFavoriteTooltip(findViewById(R.id.favorite_btn), text);
		}
	}

	/**
	 * A single file is wrapped in a one-element list so both response kinds reach the view model
	 * as the same LocalImagesPicked action. Response types other than these two are dropped.
	 */
	private void handleMediaPickerResponse(MediaPickerResponse response) throws Exception {
		if (response instanceof MediaPickerSingleResponse) {
			MediaPickerSingleResponse singleResponse = (MediaPickerSingleResponse) response;
			List<File> items = new ArrayList<>();
			items.add(singleResponse.getFile());
			productViewModel.accept(new PortfolioUiAction.LocalImagesPicked(items));
		} else if (response instanceof MediaPickerMultipleResponse) {
			MediaPickerMultipleResponse multipleResponse = (MediaPickerMultipleResponse) response;
			productViewModel.accept(new PortfolioUiAction.LocalImagesPicked(multipleResponse.getFiles()));
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Every result reaches the share manager and the page manager first, whatever its request
		// or result code.
		productShareManager.onActivityResult(requestCode, resultCode, data);
		productPageManager.onActivityResult(requestCode, resultCode, data);

		// Request code 1160 stops publishing on the legacy page fragment whatever the result code
		// is, and does nothing if the island fragment is showing.
		if (requestCode == 1160) {
			final Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
			if (fragment instanceof ProductPageFragment) {
				((ProductPageFragment) fragment).stopPublish();
			}
		}
		// Request code 8110 or 1162 combined with result code 1160 asks a fragment that implements
		// the island contract to refresh.
		if ((requestCode == 8110 || requestCode == 1162) && resultCode == 1160) {
			final Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
			if (fragment instanceof IslandProductFragmentContract) {
				((IslandProductFragmentContract) fragment).needRefresh();
			}
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);

		// When there is no call helper, permission results go only to the superclass.
		ProductCallHelper productCallHelper = productPageManager.getProductCallHelper();
		if (productCallHelper != null) {
			productCallHelper.onRequestPermissionResult(requestCode, permissions, grantResults);
		}

	}

	/**
	 * The listener is replaced on every show, so only the latest tooltip reports its animation end
	 * and target clicks to the view model.
	 */
	private void showFavoriteTooltip(View targetView, @Nullable String text) {
		tooltipFavoriteView.setText(text);
		tooltipFavoriteView.setTargetView(targetView);

		tooltipFavoriteView.setListener(new TooltipFavoriteView.Listener() {
			@Override
			public void animationShowEnd() {
				productViewModel.accept(new ProductUiEvent.FavoriteTooltip.AnimationEnded());
			}

			@Override
			public void onClickTarget() {
				productViewModel.accept(new ProductUiEvent.FavoriteTooltip.ClickTarget());
			}
		});

		tooltipFavoriteView.show();
	}

	private void showProductFragment(ProductEntity shortProduct) {
		// Each optional extra is read only when it is present and otherwise stays null. The island
		// fragment receives these values as they are.
		Source source = null;
		if (getIntent().hasExtra("y_extra_key_source")) {
			source = getIntent().getParcelableExtra("y_extra_key_source");
		}
		final AnalyticsIdsBox analyticsIdsBox = analyticsIdsBoxMapper.map(getIntent());
		YAction yAction = null;
		if (getIntent().hasExtra("yaction")) {
			yAction = getIntent().getParcelableExtra("yaction");
		}
		String kanlids = null;
		if (getIntent().hasExtra("y_extra_key_kanlids")) {
			kanlids = getIntent().getStringExtra("y_extra_key_kanlids");
		}
		// Only the nested action inside the yaction extra is passed on, and it is null when the
		// extra is absent.
		YAction contentAction = yAction != null ? yAction.getAction() : null;
		final Fragment productFragment;
		if (isStandaloneProductScreenEnabled()) {
			productFragment = IslandProductFragmentKt.createIslandProductFragment(
					shortProduct.getId(),
					source,
					analyticsIdsBox,
					contentAction,
					kanlids);
		} else {
			// The legacy fragment is created here without arguments.
			productFragment = new ProductPageFragment();
		}
		// commitAllowingStateLoss lets the replace go through even after state has been saved, at
		// the cost of the transaction possibly being lost if the activity is restored.
		getSupportFragmentManager()
				.beginTransaction()
				.replace(R.id.fragment_container, productFragment)
				.commitAllowingStateLoss();
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// Every touch, whether handled or not, dismisses the tooltip before normal dispatch, so a
		// tooltip stays only until the next touch anywhere on screen.
		tooltipFavoriteView.dismiss();
		return super.dispatchTouchEvent(ev);
	}

	@Override
	public void showSuspectActionDialog(SuspectAction action, RequiredVerifyType requiredVerification) {
		// Only the legacy page fragment can show the dialog. With the island fragment in the
		// container the request is silently ignored.
		Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
		if (fragment instanceof ProductPageFragment) {
			((ProductPageFragment) fragment).showSuspectActionDialog(action, requiredVerification);
		}
	}

	@Override
	@NotNull
	public List<Class<? extends FeatureComponent>> getFeatureComponents() {
		// Returns an immutable one-element list that holds the spreading component class.
		return Collections.singletonList(FeatureComponent.SpreadingComponent.class);
	}
}
