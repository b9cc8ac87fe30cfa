/*
 * Hosts a single product page: onCreate reads the product entity from the intent, places a
 * ProductPageFragment in the container, and wires the injected ProductPageManager to a PortfolioVm
 * and a tooltip view model. Route events from the PortfolioVm drive back navigation and photo
 * picking through the ImagePicker. The picker's responses become LocalImagesPicked events sent
 * back to the same PortfolioVm. Lifecycle, permission and activity-result callbacks are forwarded
 * to the manager and the picker. A favorite tooltip is shown when the tooltip state asks for it,
 * and any touch dismisses it.
 */
package com.selmetec.youla.activities.product;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.util.Pair;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProviders;

import com.selmetec.youla.R;
import com.selmetec.youla.activities.YActivity;
import com.selmetec.youla.activities.gallery.IImagePicker;
import com.selmetec.youla.activities.gallery.ImagePicker;
import com.selmetec.youla.adapters.YUIEvent;
import com.selmetec.youla.di.factory.ViewModelFactory;
import com.selmetec.youla.di.feature.FeatureComponent;
import com.selmetec.youla.di.feature.payments.SpreadingFeature;
import com.selmetec.youla.fragments.ProductPageFragment;
import com.selmetec.youla.image.ImagePickerActivity;
import com.selmetec.youla.models.RouteEvent;
import com.selmetec.youla.models.entity.ProductEntity;
import com.selmetec.youla.utils.ProductCallHelper;
import com.selmetec.youla.utils.ktx.ThrowableKt;
import com.selmetec.youla.views.product.TooltipFavoriteView;
import com.selmetec.youla.vm.PortfolioVm;
import com.selmetec.youla.vm.ProductTooltipViewModel;
import com.squareup.picasso.Picasso;

import dagger.android.HasAndroidInjector;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

import kotlin.Unit;

/**
 * Acts as the ProductPageManagerHolder through getManager and exposes its ImagePicker to
 * image-picking code; SpreadingComponent is the only feature component it names.
 */
public class ProductPagerActivity extends YActivity implements
        ProductPageManager.ProductPageManagerHolder,
        HasAndroidInjector,
        ImagePickerActivity,
        SpreadingFeature {
    /**
     * Leaves a log line naming the product-page entry point (execute / executeForResult).
     */
    public static void crashInfoLog(String entryPoint) {
        Timber.i("ProductPagerActivity: %s", entryPoint);
    }


    /**
     * Bound by findViewById in onCreate and null before that; rootView anchors the load-error
     * snackbar, and tooltipFavoriteView is used on every touch dispatch.
     */
    View rootView;
    ViewGroup fragmentContainer;
    TooltipFavoriteView tooltipFavoriteView;
    /**
     * Created in onCreate from tooltipViewModelFactory and released in onDestroy.
     */
    private ProductTooltipViewModel tooltipViewModel;

    /**
     * onCreate uses the manager and both factories without null checks, so injection must have
     * happened before they are reached.
     */
    @Inject
    ProductPageManager productPageManager;
    @Inject
    ViewModelFactory<PortfolioVm> viewModelFactory;
    @Inject
    ViewModelFactory<ProductTooltipViewModel> tooltipViewModelFactory;
    /**
     * Built in onCreate with savedInstanceState, and asked to save into outState before the
     * activity's own state is saved.
     */
    private ImagePicker imagePicker;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_pager);
        rootView = findViewById(R.id.root_view);
        fragmentContainer = findViewById(R.id.fragment_container);
        tooltipFavoriteView = findViewById(R.id.tooltip_favorite_view);

        // Obtained through ViewModelProviders with the injected factory, so the same instance is
        // returned across configuration changes.
        tooltipViewModel = ViewModelProviders.of(this, tooltipViewModelFactory).get(ProductTooltipViewModel.class);

        setWindowParams();

        // The PortfolioVm must be on the manager before the subscriptions below, because both the
        // route-event and the image-response handlers reach it through getPortfolioVm.
        productPageManager.setPortfolioVm(
                ViewModelProviders.of(this, viewModelFactory).get(PortfolioVm.class)
        );
        productPageManager.setupShareCommand(savedInstanceState);
        // Both callbacks are Kotlin function types, so the Java lambdas must return Unit.INSTANCE.
        productPageManager.setOnShowTooltip(entity -> {
            tooltipViewModel.showTooltips(entity);
            return Unit.INSTANCE;
        });
        productPageManager.setOnProductLoadError(throwable -> {
            // The snackbar text comes from the throwable's message type, and its action retries
            // the load through loadProduct.
            showSnackBar(ThrowableKt.getMessageType(throwable, ProductPagerActivity.this), rootView, v -> productPageManager.loadProduct());
            return Unit.INSTANCE;
        });
        imagePicker = new ImagePicker(this, Picasso.with(this), getContentResolver(), 50, savedInstanceState);

        ProductEntity productEntity = getIntent().getParcelableExtra("y_extra_key_product_entity");
        // A missing product extra fails the activity outright instead of showing an empty page.
        if(productEntity == null) {
            throw new IllegalArgumentException("No product intent extra!");
        }
        // Defaults to 0 when no referrer code was passed; it reaches onProductLoadStart before the
        // fragment is added.
        final int fromCode = getIntent().getIntExtra("y_extra_key_referrer_code", 0);

        productPageManager.onProductLoadStart(fromCode);

        // This runs on every onCreate, including recreation, so replace puts a fresh fragment
        // built from the intent's entity in the container. commitAllowingStateLoss lets the commit
        // go through even after state has been saved.
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.fragment_container, ProductPageFragment.newInstance(productEntity));
        ft.commitAllowingStateLoss();

        addDisposable(tooltipViewModel.getEventState()
                .subscribe(state -> {
                    // The anchor is looked up by id each time a state asks for the favorite
                    // tooltip, not once.
                    if (state.getShowFavoriteTooltip()) {
                        showFavoriteToolTip(findViewById(R.id.page_menu), state.getFavoriteTooltipText());
                    }
                }));

        // Events are handled on the main thread because they start navigation and pickers; types
        // other than the three checked here are ignored.
        addDisposable(productPageManager.getPortfolioVm().getRouteEvents()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(routeEvent -> {
                    if (routeEvent instanceof RouteEvent.Back) {
                        onBackPressed();
                    } else if (routeEvent instanceof RouteEvent.PhotoFromCamera) {
                        imagePicker.getPhotoFromCamera(((RouteEvent.PhotoFromCamera) routeEvent).getPosition());
                    } else if (routeEvent instanceof RouteEvent.PhotoFromGallery) {
                        int maxPhotosCount = ((RouteEvent.PhotoFromGallery) routeEvent).getMaxPhotosCount();
                        // A limit of exactly one picks a single image for the given slot; any
                        // other limit opens the multi-image gallery with no slot. For example, a
                        // limit of 5 calls openGalleryForMultipleImages(5).
                        if (maxPhotosCount == 1) {
                            imagePicker.getPhotoFromGallery(((RouteEvent.PhotoFromGallery) routeEvent).getPosition());
                        } else {
                            imagePicker.openGalleryForMultipleImages(maxPhotosCount);
                        }
                    }
                }));
        addDisposable(imagePicker.subscribeResponse()
                .subscribe(response -> {
                    // The payload depends on response.first. Camera and standard-gallery responses
                    // carry a Pair of slot position and one file, which is wrapped into a
                    // one-element list. Matisse responses carry a list of files and no position.
                    // Other response types are ignored.
                    switch (response.first) {
                        case PHOTO_CAMERA:
                        case STANDART_GALLERY:
                            Pair<Integer, File> pair = (Pair<Integer, File>) response.second;
                            int position = pair.first;
                            File localPhoto = pair.second;

                            List<File> files = new ArrayList<>();
                            files.add(localPhoto);
                            productPageManager.getPortfolioVm().accept(new YUIEvent.LocalImagesPicked(
                                    position, files));
                            break;
                        case MATISSE_GALLERY:
                            productPageManager.getPortfolioVm().accept(new YUIEvent.LocalImagesPicked(
                                    null, (List<File>) response.second));
                            break;
                    }
                }));

    }

    /**
     * Text, anchor and listener are set before show(). The listener records the tooltip as shown
     * when its show animation ends. Tapping the target changes the favorite status of the
     * manager's last result, so a product must have loaded before the tooltip can be tapped.
     */
    private void showFavoriteToolTip(View anchor, String text) {
        tooltipFavoriteView.setText(text);
        tooltipFavoriteView.setTargetView(anchor);
        tooltipFavoriteView.setListener(new TooltipFavoriteView.Listener() {
            @Override
            public void animationShowEnd() {
                tooltipViewModel.setShownFavoriteTooltip();
            }

            @Override
            public void onClickTarget() {
                productPageManager.getFavoriteManager().changeFavoriteStatus(
                        productPageManager.getLastResult().getId(),
                        false
                );
            }
        });
        tooltipFavoriteView.show();
    }

    private void setWindowParams() {
        // LAYOUT_FULLSCREEN lets the layout extend under the status bar, and LAYOUT_STABLE keeps
        // the reported insets fixed while the bars show or hide.
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
    }

    @Override
    protected void onStart() {
        // Every ProductPageFragment, whether new from onCreate or restored by the fragment
        // manager, gets the page manager here. This happens before super.onStart starts the
        // fragments and before the manager's own onStart.
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        for (Fragment fragment : fragments) {
            if (fragment instanceof ProductPageFragment) {
                ((ProductPageFragment) fragment).setPageManager(productPageManager);
            }
        }
        super.onStart();
        productPageManager.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        productPageManager.onStop();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // The picker writes its state into the bundle before super saves it.
        imagePicker.onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The manager and tooltip model are released after super.onDestroy has run.
        productPageManager.onDestroy();
        tooltipViewModel.release();
    }

    @Override
    public ProductPageManager getManager() {
        return productPageManager;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        ProductCallHelper productCallHelper = productPageManager.getProductCallHelper();
        // The call helper may be null, so it only gets the result when present; the image picker
        // gets every permission result regardless.
        if(productCallHelper != null){
            productCallHelper.onRequestPermissionResult(requestCode, permissions, grantResults);
        }

        imagePicker.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result goes to both the picker and the manager. A result code of 1160 additionally
        // stops publishing on the current page fragment.
        imagePicker.onActivityResult(requestCode, resultCode, data);
        productPageManager.onActivityResult(requestCode, resultCode, data);


        if(resultCode == 1160)
        {
            Fragment pageFragment = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
            // findFragmentById may return null or another fragment type; the instanceof check
            // skips both.
            if ( pageFragment instanceof ProductPageFragment ) {
                ((ProductPageFragment)pageFragment).stopPublish();
            }
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Dismissing before normal dispatch lets any touch anywhere close the tooltip without
        // changing how the touch itself is handled.
        tooltipFavoriteView.dismiss();
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public IImagePicker imagePicker() {
        return imagePicker;
    }

    @Override
    public String getFolder() {
        return "portfolio_photos";
    }

    @Override
    public List<Class<? extends FeatureComponent>> getFeatureComponents() {
        // A fixed-size list with only the spreading feature component.
        return Arrays.asList(FeatureComponent.SpreadingComponent.class);
    }
}
