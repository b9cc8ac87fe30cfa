/*
 * Hosts the email add, edit and confirm flow. It builds the shared view model from a factory that
 * wires the injected services together, then starts it from the InitData carried in the launching
 * intent. Route codes from the view model decide which of two fragments fills the container, or
 * finish the activity with a result. Both fragments get this same view model from the activity.
 * Callers read the outcome with shouldUpdate, and saved instance state is delegated to the view
 * model.
 */
package com.selmetec.youla.activities.email;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProviders;

import com.selmetec.youla.R;
import com.selmetec.youla.YApplication;
import com.selmetec.youla.activities.YActivity;
import com.selmetec.youla.analitycs.AnalyticsManager;
import com.selmetec.youla.services.UserService;
import com.selmetec.youla.utils.ResourceProvider;

import dagger.android.HasAndroidInjector;

import javax.inject.Inject;

import timber.log.Timber;

public class EmailEditActivity extends YActivity implements HasAndroidInjector {

    /**
     * Extra keys are prefixed with the class's simple name so they cannot clash with keys of the
     * same suffix used elsewhere.
     */
    private static final String EXT_DATA = EmailEditActivity.class.getSimpleName() + "_ext_data";
    /**
     * Both fragments are added under this one tag, so a lookup finds whichever is showing, and
     * instanceof tells them apart.
     */
    private static final String FRAGMENT_TAG = EmailEditActivity.class.getSimpleName() + "_fr_tag";
    private static final String EXTRA_UPDATE = EmailEditActivity.class.getSimpleName() + "_ext_update";

    private EmailAddEditConfirmViewModel viewModel;
    private EditConfirmVMFactory vmFactory;

    /**
     * Set through EmailEditActivity_MembersInjector; onCreate passes both into the factory, so
     * they must be assigned by then.
     */
    @Inject
    UserService userService;

    @Inject
    EmailRepositoryImpl emailRepository;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.email_edit_activity);

        // The required InitData; onCreate throws below if it is absent.
        EmailUserContract.InitData data = getIntent().getParcelableExtra(EXT_DATA);

        ResourceProvider resourceProvider = new ResourceProvider(getApplicationContext());

        vmFactory = new EditConfirmVMFactory(
                resourceProvider,
                emailRepository,
                new EmailValidationStrategyImpl(resourceProvider),
                new EmailMapper(getPackageManager()),
                new AnalyticsManager.EmailStat(),
                userService
        );

        // The factory only matters on first creation; after a configuration change the provider
        // returns the existing view model.
        viewModel = ViewModelProviders.of(this, vmFactory).get(EmailAddEditConfirmViewModel.class);

        if (data != null) {
            // Started only on a fresh launch; on recreation the view model keeps or restores its
            // state, so the flow is not started twice.
            if (savedInstanceState == null) {
                viewModel.start(data);
            }
        } else {
            throw new IllegalArgumentException("provide initial data for EmailEditActivity");
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (viewModel != null) {
            // The view model writes its own state into the bundle, and onRestoreInstanceState
            // hands the same bundle back to it.
            viewModel.saveInstanceState(outState);
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (viewModel != null) {
            viewModel.restoreInstanceState(savedInstanceState);
        }
    }

    @Override
    protected void onResumeFragments() {
        super.onResumeFragments();
        // Subscribed in onResumeFragments, so the fragment transactions that handleRoute triggers
        // run once fragments are resumed; errors are only logged.
        addDisposable(viewModel.routeDataObservable()
                .subscribe(this::handleRoute,
                        Timber::e)
        );
    }

    /**
     * Maps route codes to screen actions. 101 finishes without setting a result. 102 and 104 both
     * show the edit fragment, and 103 shows the confirm fragment. 105 finishes with RESULT_OK and
     * update=true, and 106 finishes with RESULT_CANCELED and update=false.
     */
    private void handleRoute(EmailUserContract.RouteData it) {
        switch (it.getRoute()) {
            case 101: {
                finish();
                break;
            }
            case 102: {
                replaceFragmentIfNeeded(102);
                break;
            }
            case 103: {
                replaceFragmentIfNeeded(103);
                break;
            }
            case 104: {
                replaceFragmentIfNeeded(102);
                break;
            }
            case 105: {
                setResult(Activity.RESULT_OK, getUpdate(true));
                finish();
                break;
            }
            case 106: {
                setResult(Activity.RESULT_CANCELED, getUpdate(false));
                finish();
                break;
            }
        }
    }

    @Override
    public void onBackPressed() {
        // The system back key is not handled here directly; the view model gets whether the edit
        // fragment is showing and emits the route to follow.
        viewModel.onBackPressed(isEmailEditFragment());
    }

    public static Intent provideIntent(Context context, EmailUserContract.InitData data) {
        Intent intent = new Intent(context, EmailEditActivity.class);
        intent.putExtra(EXT_DATA, data);
        return intent;
    }

    /**
     * Returns false for a null intent, a missing extra or a stored false; only a result built by
     * route 105 yields true.
     */
    public static boolean shouldUpdate(Intent data) {
        if (data == null) return false;
        if (!data.hasExtra(EXTRA_UPDATE)) return false;
        return data.getBooleanExtra(EXTRA_UPDATE, false);
    }

    private static Intent getUpdate(boolean update) {
        Intent intent = new Intent();
        intent.putExtra(EXTRA_UPDATE, update);
        return intent;
    }

    private boolean isEmailEditFragment() {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(FRAGMENT_TAG);
        return fragment instanceof EmailEditFragment;
    }

    private void replaceFragmentIfNeeded(int route) {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(FRAGMENT_TAG);

        // Replaces only when the container is empty or holds the other type; for example, route
        // 103 while the confirm fragment already shows is a no-op, and that fragment keeps its
        // state.
        boolean shouldReplace =
                fragment == null ||
                        route == 103 && !(fragment instanceof EmailConfirmFragment) ||
                        route == 102 && !(fragment instanceof EmailEditFragment);

        if (!shouldReplace) return;

        if (route == 102) replace(new EmailEditFragment());
        if (route == 103) replace(new EmailConfirmFragment());
    }

    private void replace(Fragment fragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(clearnet.android.R.id.container, fragment, FRAGMENT_TAG);
        // commitAllowingStateLoss lets a route arriving after state was saved still swap
        // fragments, at the cost that the swap may be lost on restore.
        transaction.commitAllowingStateLoss();
    }
}
