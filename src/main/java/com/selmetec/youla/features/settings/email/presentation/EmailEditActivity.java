/*
 * Hosts the email edit and confirm screens in one container and lets a shared
 * EmailAddEditConfirmViewModel drive them. On a fresh launch, onCreate builds the view model from
 * injected dependencies and starts it with the EmailInitData extra. onResumeFragments subscribes
 * to the view model's route stream, and handleRoute turns each route into a fragment swap or a
 * finish with a result. Back presses and saved state are passed through to the view model. Callers
 * build the launch intent with provideIntent and read the outcome with shouldUpdate.
 */
package com.selmetec.youla.features.settings.email.presentation;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.selmetec.youla.R;
import com.selmetec.youla.analitycs.api.model.EmailStat;
import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.data.model.email.EmailInitData;
import com.selmetec.youla.domain.provider.ResourceProvider;
import com.selmetec.youla.domain.provider.UserServiceProvider;
import com.selmetec.youla.features.settings.email.data.EmailMapper;
import com.selmetec.youla.features.settings.email.data.EmailRepositoryImpl;
import com.selmetec.youla.presentation.activity.BaseActivity;

import dagger.android.HasAndroidInjector;

import javax.inject.Inject;

import timber.log.Timber;

public class EmailEditActivity extends BaseActivity implements HasAndroidInjector {
    public static final int REQ_CODE = 31313;

    /**
     * Extra and tag keys are prefixed with the class's simple name, giving strings such as
     * EmailEditActivity_ext_data.
     */
    private static final String EXTRA_DATA_KEY = EmailEditActivity.class.getSimpleName() + "_ext_data";
    private static final String FRAGMENT_TAG_KEY = EmailEditActivity.class.getSimpleName() + "_fr_tag";
    private static final String EXTRA_UPDATE_KEY = EmailEditActivity.class.getSimpleName() + "_ext_update";
    private EmailAddEditConfirmViewModel viewModel;

    @Inject ResourceProvider resourceProvider;
    @Inject SchedulersFactory schedulersFactory;
    @Inject UserServiceProvider userService;
    @Inject EmailRepositoryImpl emailRepository;
    @Inject EmailStat emailStat;

    public static Intent provideIntent(@NonNull Context context, @NonNull EmailInitData data) {
        Intent intent = new Intent(context, EmailEditActivity.class);
        intent.putExtra(EXTRA_DATA_KEY, data);
        return intent;
    }

    /**
     * Returns true only when the result intent carries the update flag set to true. A null intent,
     * as delivered when the activity finishes via BACK_EDIT without calling setResult, yields
     * false.
     */
    public static boolean shouldUpdate(Intent data) {
        return data != null && data.hasExtra(EXTRA_UPDATE_KEY) && data.getBooleanExtra(EXTRA_UPDATE_KEY, false);
    }

    private static Intent createResultIntent(boolean update) {
        Intent intent = new Intent();
        intent.putExtra(EXTRA_UPDATE_KEY, update);
        return intent;
    }

    /**
     * Does not call super, so the system never finishes the activity directly. The view model
     * decides what to do from which fragment is visible and answers through the route stream that
     * handleRoute handles.
     */
    @Override
    public void onBackPressed() {
        viewModel.onBackPressed(isEditFragmentShown());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.email_edit_activity);

        Intent intent = getIntent();
        EmailInitData initData = intent.getParcelableExtra(EXTRA_DATA_KEY);

        EditConfirmVMFactory factory = new EditConfirmVMFactory(
                new EmailMapper(getPackageManager()),
                emailStat,
                new ResourceProviderWrapper(resourceProvider),
                emailRepository,
                resourceProvider,
                schedulersFactory,
                userService
        );

        // The view model is scoped to this activity, so the fragments, which fetch it from the
        // activity without a factory, receive this same instance.
        viewModel = new ViewModelProvider(this, factory).get(EmailAddEditConfirmViewModel.class);

        if (initData == null) {
            throw new IllegalArgumentException("provide initial data for EmailEditActivity");
        }

        // Starting only on a fresh launch keeps a recreated activity from restarting the flow; in
        // that case the view model's state comes back through onRestoreInstanceState.
        if (savedInstanceState == null) {
            viewModel.start(initData);
        }
    }

    @Override
    protected void onResumeFragments() {
        super.onResumeFragments();

        // Subscribes each time fragments resume, so routes are acted on once the fragments are
        // running; stream errors are only logged.
        addDisposable(viewModel.getRouteObservable()
                .subscribe(this::handleRoute, Timber::e));
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);

        if(viewModel != null) {
            viewModel.saveInstanceState(outState);
        }
    }

    @Override
    protected void onRestoreInstanceState(@NonNull Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);

        if(viewModel != null) {
            viewModel.restoreInstanceState(savedInstanceState);
        }
    }

    /**
     * Forward routes and BACK_CONFIRM show a fragment, and BACK_EDIT closes with no result. The
     * EXIT routes set RESULT_OK or RESULT_CANCELED with the matching update flag before closing.
     * EMPTY and any other value match no case and are ignored.
     */
    private void handleRoute(@NonNull EmailUserContract.RouteData routeData) {
        switch (routeData.getRoute()){
            case EmailUserContract.Route.EDIT_EMAIL:
                navigateToRoute(EmailUserContract.Route.EDIT_EMAIL);
                break;
            case EmailUserContract.Route.CONFIRM_EMAIL:
                navigateToRoute(EmailUserContract.Route.CONFIRM_EMAIL);
                break;
            case EmailUserContract.Route.BACK_EDIT:
                finish();
                break;
            case EmailUserContract.Route.BACK_CONFIRM:
                navigateToRoute(EmailUserContract.Route.EDIT_EMAIL);
                break;
            case EmailUserContract.Route.EXIT_WITH_UPDATE:
                setResult(RESULT_OK, createResultIntent(true));
                finish();
                break;
            case EmailUserContract.Route.EXIT_WITHOUT_UPDATE:
                setResult(RESULT_CANCELED, createResultIntent(false));
                finish();
                break;
        }
    }

    private boolean isEditFragmentShown(){
        Fragment fr = getSupportFragmentManager().findFragmentByTag(FRAGMENT_TAG_KEY);
        return fr instanceof EmailEditFragment;
    }

    /**
     * Every fragment goes in under the same tag so isEditFragmentShown and navigateToRoute can
     * find the current one. commitAllowingStateLoss lets a route that arrives after state is saved
     * still commit instead of throwing, though that change may not survive recreation.
     */
    private void showFragment(@NonNull Fragment fr){
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, fr, FRAGMENT_TAG_KEY)
                .commitAllowingStateLoss();
    }

    private void navigateToRoute(@EmailUserContract.Route int route){
        Fragment fr = getSupportFragmentManager().findFragmentByTag(FRAGMENT_TAG_KEY);

        // Skips the swap when the shown fragment already matches the route. For EDIT_EMAIL with an
        // EmailEditFragment shown, both clauses hold and it returns; with an EmailConfirmFragment
        // shown, the second clause fails and a new EmailEditFragment replaces it.
        if(fr != null && (route != EmailUserContract.Route.CONFIRM_EMAIL || fr instanceof EmailConfirmFragment) &&
                ( route != EmailUserContract.Route.EDIT_EMAIL || fr instanceof EmailEditFragment)){
            return;
        }

        if(route == EmailUserContract.Route.EDIT_EMAIL){
            showFragment(new EmailEditFragment());
        }

        if(route == EmailUserContract.Route.CONFIRM_EMAIL) {
            showFragment(new EmailConfirmFragment());
        }
    }
}
