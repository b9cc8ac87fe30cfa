/*
 * Hosts the delivery-point selection screen. It sets up the toolbar and insets, adds a
 * MapDeliveryPointFragment to the container, and subscribes to DeliveryPointViewModel streams for
 * screen data, errors, loading state and navigation intents, while feeding the base activity's UI
 * events back into that view model. A DeliveryDataIntent from the view model is launched under
 * request code 224. When it returns RESULT_OK, this activity hands the result to its own caller
 * and closes. viewModelFactory and schedulersFactory must be injected before onCreate uses them.
 */
package com.selmetec.youla.delivery.impl.internal.presentation.point;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import com.selmetec.youla.base.utils.InsetsApplyType;
import com.selmetec.youla.base.utils.InsetsSides;
import com.selmetec.youla.base.utils.WindowInsetsKt;
import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.delivery.impl.R;
import com.selmetec.youla.delivery.impl.intent.DeliveryDataIntent;
import com.selmetec.youla.di.factory.ViewModelFactory;
import com.selmetec.youla.presentation.activity.BaseActivity;
import com.selmetec.youla.presentation.events.BaseUiEvent;
import com.selmetec.youla.presentation.events.LegacyYUIEvent;
import com.selmetec.youla.presentation.intent.YIntent;
import com.selmetec.youla.utils.YError;
import com.google.android.material.snackbar.Snackbar;

import dagger.android.HasAndroidInjector;

import javax.inject.Inject;

import kotlin.Unit;

public class ChooseDeliveryPointActivityOld extends BaseActivity implements HasAndroidInjector {

    public static final String NEAREST_KEY = "delivery_point_extra_key_nearest";
    public static final String CHOOSED_KEY = "delivery_point_extra_key_choosed";
    public static final String ORDER_ID_KEY = "order_id";

    @Inject
    ViewModelFactory<DeliveryPointViewModel> viewModelFactory;
    @Inject
    SchedulersFactory schedulersFactory;

    private DeliveryPointViewModel viewModel;
    private View rootView;
    private Toolbar toolbar;
    private Snackbar snackbar;

    /**
     * Only DeliveryDataIntent is launched, for a result under 224, the code onActivityResult
     * checks; any other intent type is ignored.
     */
    private void handleIntent(YIntent intent) {
        if (intent instanceof DeliveryDataIntent) {
            intent.executeForResult(this, 224);
        }
    }

    private void onNavigationClick(View v) {
        onBackPressed();
    }

    /**
     * Only the city name from the screen data is used, as the toolbar title.
     */
    private void applyScreenData(DeliveryPointScreenData data) throws Exception {
        setCityTitle(data.getCityName());
    }

    /**
     * Returns Unit.INSTANCE so it can serve as the snackbar's Kotlin function action, which
     * reloads the points.
     */
    private Unit retryLoad() {
        viewModel.retryUpdatePoints();
        return Unit.INSTANCE;
    }

    /**
     * An empty name leaves the previous toolbar title in place. Otherwise the name is substituted
     * into the items_round_brackets format string.
     */
    private void setCityTitle(@NonNull String title) {
        if (!title.isEmpty()) {
            toolbar.setTitle(String.format(
                    getString(com.selmetec.youla.delivery.impl.R.string.items_round_brackets), title));
        }
    }

    /**
     * Any visible snackbar is dismissed first, so only one error shows at a time. The new one is
     * indefinite and stays until a retry starts loading or it is dismissed.
     */
    private void showError(@NonNull Throwable throwable) {
        dismissSnackbar();
        snackbar = displaySnackBarAction(
                YError.fromThrowable(throwable, null).getErrorDescription(this),
                rootView,
                com.selmetec.youla.core.R.string.retry,
                this::retryLoad,
                null,
                Snackbar.LENGTH_INDEFINITE
        );
    }

    /**
     * A new loading phase, such as one started by retry, clears the error snackbar. The end of
     * loading changes nothing.
     */
    private void handleLoading(LegacyYUIEvent.Loading state) {
        if (state.isLoading()) {
            dismissSnackbar();
        }
    }

    /**
     * The null check covers the period before the first error has been shown.
     */
    private void dismissSnackbar() {
        if (snackbar != null && snackbar.isShown()) {
            snackbar.dismiss();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Pass the delivery data result back to the caller
        if (resultCode == Activity.RESULT_OK && requestCode == 224) {
            // The same result Intent is passed back. Any other request code, or a cancelled
            // result, leaves this screen open.
            setResult(Activity.RESULT_OK, data);
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_choose_delivery_point);

        rootView = findViewById(R.id.root_layout);

        toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationOnClickListener(this::onNavigationClick);
        // If the y_extra_key_can_go_back extra is true or absent, a back arrow is shown. If it is
        // false, a close icon is shown. Both call onBackPressed.
        toolbar.setNavigationIcon(getIntent().getBooleanExtra("y_extra_key_can_go_back", true)
                ? com.selmetec.youla.base.design_resources.R.drawable.ic_back_24_accent
                : com.selmetec.youla.base.design_resources.R.drawable.ic_close);

        // Pads only the top of the app bar by the system-bar and display-cutout insets, so the
        // toolbar sits below them.
        WindowInsetsKt.applyInsets(
                findViewById(R.id.appBarLayout),
                WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout(),
                InsetsApplyType.PADDING,
                InsetsSides.Companion.getTOP_ONLY()
        );

        // On recreation the saved state serves as the arguments. It is non-null then, so finish()
        // runs only on a first launch without extras, before any view model is created.
        Bundle args = savedInstanceState == null ? getIntent().getExtras() : savedInstanceState;

        if (args == null) {
            finish();
            return;
        }

        // The view model is scoped to this activity, so after a configuration change the
        // subscriptions below attach to the same instance.
        viewModel = new ViewModelProvider(this, viewModelFactory).get(DeliveryPointViewModel.class);

        // Screen data is moved to the main scheduler before it touches the toolbar. The error,
        // loading and intent streams are subscribed without observeOn.
        addDisposable(viewModel
                .screenDataObservable()
                .observeOn(schedulersFactory.getMain())
                .subscribe(this::applyScreenData)
        );

        addDisposable(viewModel
                .errorObservable()
                .subscribe(this::showError)
        );

        addDisposable(viewModel
                .loadingObservable()
                .subscribe(this::handleLoading)
        );

        addDisposable(
                viewModel
                        .intentObservable()
                        .subscribe(this::handleIntent));

        // The view model is the subscriber of the base activity's UI event stream.
        addDisposable(getUiEvents().subscribe(viewModel));

        FragmentManager supportFragmentManager = getSupportFragmentManager();
        // The fragment is added only when the container is empty, so a restored fragment is reused
        // and never doubled. commitNow attaches it before onCreate continues.
        if (supportFragmentManager.findFragmentById(R.id.delivery_point_container) == null) {
            MapDeliveryPointFragment fragment = new MapDeliveryPointFragment();
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.delivery_point_container, fragment)
                    .commitNow();
        }

        // Init is sent only on first creation, so a configuration change does not restart loading
        // in the retained view model.
        if (savedInstanceState == null) {
            viewModel.accept(new BaseUiEvent.Init(args));
        }
    }
}
