/*
 * Shows one user's profile inside a single fragment container and reacts to profile actions such
 * as complaining about, blocking, or opening the profile or one of its tabs. The LocalUser comes
 * from saved state first and from the intent extras otherwise. The profile fragment is always
 * stored under the tag "mfrag", and the activity finds it by that tag to forward refresh, toolbar
 * and notification requests. A bottom sheet is built once and then reused. Blocking asks for
 * confirmation, updates the blacklist repository off the main thread and then refreshes the
 * fragment; users who are not logged in are sent to login with a block action attached.
 */
package com.selmetec.youla.activities.user;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.selmetec.youla.R;
import com.selmetec.youla.actions.AbuseUserAction;
import com.selmetec.youla.actions.BlockUserAction;
import com.selmetec.youla.actions.YAction;
import com.selmetec.youla.actions.YActionBuilder;
import com.selmetec.youla.activities.YActivity;
import com.selmetec.youla.activities.main.ActionHandler;
import com.selmetec.youla.analitycs.AnalyticsManager;
import com.selmetec.youla.analitycs.RecommendedSellerAnalytics;
import com.selmetec.youla.blacklist.BlackListRepository;
import com.selmetec.youla.fragments.bottomsheet.YBottomSheetFragment;
import com.selmetec.youla.fragments.user.UserProductsListFragment;
import com.selmetec.youla.fragments.user.UserProfileFragment;
import com.selmetec.youla.intent.LoginIntent;
import com.selmetec.youla.models.LocalUser;
import com.selmetec.youla.social.share.Sharer;
import com.selmetec.youla.social.share.SystemSharer;
import com.selmetec.youla.utils.rx.SchedulersFactory;

import dagger.android.HasAndroidInjector;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

public final class UserProfileActivity extends YActivity implements
        ActionHandler,
        UserProductsListFragment.OnRVScrollEndListener,
        YBottomSheetFragment.BottomSheetListener, HasAndroidInjector {

    /**
     * The user whose profile is shown. It is replaced through updateUser, and showAbuseList, the
     * block dialog and toggleUserBlockedStatus read it without a null check, so they need it to be
     * set.
     */
    private LocalUser localUser;
    /**
     * Null until the first call to show; after that the same instance is updated and shown again.
     */
    private YBottomSheetFragment bottomSheetDialogFragment;
    @Inject
    RecommendedSellerAnalytics rsAnalytics;
    @Inject
    SchedulersFactory schedulersFactory;
    @Inject
    BlackListRepository blackListRepository;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_frame);
        // Saved state takes priority over the intent, so a user set through updateUser survives
        // recreation; the intent extra is only the fallback.
        if(savedInstanceState != null) {
            localUser = savedInstanceState.getParcelable("local_user_key");
        }

        if(localUser == null) {
            localUser = getIntent().getParcelableExtra("local_user_key");
        }

        // After recreation the FragmentManager has already restored the "mfrag" fragment, so this
        // check keeps a second profile fragment from being added.
        if(localUser != null && getSupportFragmentManager().findFragmentByTag("mfrag") == null){
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.replace(R.id.main_fragment_container, UserProfileFragment.getInstance(localUser), "mfrag");
            ft.commit();
        }

        sendProfileShowEvent(getIntent().getExtras());

        // A null action falls through handleAction without doing anything.
        handleAction(getAction());
    }

    @Override
    public void handleAction(YAction action) {
        if(action != null) {
            switch(action.getId()){
                // complain about the user
                case 5 : {
                    // An id of 5 is expected to come with an AbuseUserAction; any other class here
                    // throws ClassCastException. Complaints aimed at the current user are ignored.
                    String algoId = ((AbuseUserAction) action).getTargetUserId();
                    if(!algoId.equals(getMyUserId())){
                        abuseUser(algoId);
                    }
                    break;
                }
                // open the profile
                case 12: {
                    // Adds a profile fragment only if none exists yet. commitAllowingStateLoss
                    // lets this run even after state is saved, at the cost of the change being
                    // dropped on recreation.
                    if(localUser != null && getSupportFragmentManager().findFragmentByTag("mfrag") == null) {
                        UserProfileFragment userProfileFragment = UserProfileFragment.getInstance(localUser, 1);
                        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                        ft.replace(R.id.main_fragment_container, userProfileFragment, "mfrag");
                        ft.commitAllowingStateLoss();
                    }
                    break;
                }
                // open one of the profile tabs; the fragment handles the action itself
                case 19:
                case 20:
                case 21: {
                    if(localUser != null) {
                        // Unlike case 12, this always replaces the current fragment. It relies on
                        // getInstance having set arguments, because getArguments returns null
                        // otherwise. The fragment receives the action under the key "yaction".
                        Fragment fragment = UserProfileFragment.getInstance(localUser, 0);
                        Bundle arguments = fragment.getArguments();
                        arguments.putParcelable("yaction", action);
                        fragment.setArguments(arguments);

                        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                        ft.replace(R.id.main_fragment_container, fragment, "mfrag");
                        ft.commitAllowingStateLoss();
                    }
                    break;
                }
                // block the user
                case 8 : {
                    String algoId = ((BlockUserAction) action).getTargetUserId();
                    // You can never block yourself. The dialog is offered only when the user is
                    // loaded and not yet blacklisted.
                    if(!algoId.equals(getMyUserId())){
                        if(localUser != null && !localUser.inBlackList()){
                            // Passing a null view is fine, because the dialog method never reads
                            // its parameter.
                            showChangeAccountBlockStatusDialog(null);
                        }
                    }
                    break;
                }
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putParcelable("local_user_key", localUser);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Closes the bottom sheet whenever the activity leaves the foreground.
        hide();
    }

    @Override
    public void onTopScroll() {
        UserProfileFragment fragment = (UserProfileFragment) getSupportFragmentManager().findFragmentByTag("mfrag");
        if (fragment != null){
            fragment.tryExpandToolbar();
        }
    }

    /**
     * Show the BottomSheetDialog
     */
    @Override
    public void show(String userId, boolean isBlocked, boolean isSubscribed, boolean isPushEnabled) {
        // Only the first call uses userId and builds the sheet with these flags. Later calls just
        // update the block and subscription state on the same instance.
        if(bottomSheetDialogFragment == null){
            bottomSheetDialogFragment = YBottomSheetFragment.getInstance(userId, isBlocked, false, true, true, false, isSubscribed, isPushEnabled);
        } else {
            bottomSheetDialogFragment.updateBlockStatus(isBlocked);
            bottomSheetDialogFragment.updateSubscriptionPushStatus(isSubscribed, isPushEnabled);
        }
        // Showing a fragment that is already added would throw, so a sheet that is already open is
        // only updated.
        if(!bottomSheetDialogFragment.isAdded()){
            bottomSheetDialogFragment.show(getSupportFragmentManager(), bottomSheetDialogFragment.getTag());
        }
    }

    /**
     * hide the BottomSheetDialog
     */
    public void hide() {
        if (bottomSheetDialogFragment != null){
            bottomSheetDialogFragment.dismiss();
        }
    }
    /**
     * Change current user notifications settings
     */
    public void changeNotificationsSettings(View v) {
        UserProfileFragment fragment = (UserProfileFragment) getSupportFragmentManager().findFragmentByTag("mfrag");
        if (fragment != null)
            fragment.changeNotificationsSettings();
        hide();
    }

    public void showAbuseList(View v) {
        // TextUtils.isEmpty also covers a null id, but localUser itself must not be null.
        if(!TextUtils.isEmpty(localUser.id)){
            abuseUser(localUser.id);
        }
    }

    public void showUserAccount(View v) {

    }

    @Override
    public void updateUser(LocalUser localUser) {
        this.localUser = localUser;
    }

    /**
     * Used as the success callback of toggleUserBlockedStatus, so the fragment reloads after the
     * blacklist changes.
     */
    public void refresh() {
        UserProfileFragment fragment = (UserProfileFragment) getSupportFragmentManager().findFragmentByTag("mfrag");
        if (fragment != null) fragment.onRefresh();
    }

    public void showChangeAccountBlockStatusDialog(View v) {
        if (isAuthorised()) {
            // Both texts follow the current blacklist flag. A user who is already blocked gets the
            // unblock title and the "can write and call you" message; otherwise the block wording
            // is shown.
            String title = getString(localUser.inBlackList() ? R.string.unblock_user : R.string.add_user_to_black_list);
            String message = getString(localUser.inBlackList() ? R.string.user_can_write_and_call_you : R.string.user_cant_write_and_call_you);
            // Closes the bottom sheet first so it does not stay under the dialog.
            hide();
            AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.YAlertDialog);
            builder.setTitle(title);
            builder.setMessage(message);
            builder.setPositiveButton(R.string.ok, (dialog, which) -> {
                    toggleUserBlockedStatus();
                    dialog.dismiss();
            });
            builder.setNegativeButton(R.string.cancel, (dialog, which) -> dialog.dismiss());
            builder.create().show();
        } else {
            // A guest cannot change the blacklist, so the block request for this user is built as
            // an action and handed to the login intent instead.
            YActionBuilder actionBuilder = new YActionBuilder();
            actionBuilder.blockUserAction(localUser.id);
            YAction action = actionBuilder.build();
            LoginIntent intent = new LoginIntent();
            intent.withAction(action);
            intent.execute(this);
        }
    }

    public void shareUser(View v){
        if(localUser != null) {
            // The loading overlay is hidden in both the success and the failure callback.
            showFullScreenLoading();
            Sharer sharer = new SystemSharer();
            sharer.shareUserProfile(this, localUser.shareLink, localUser.shareText, false, localUser.getId(), new Sharer.SocialTaskCallbacks() {
                @Override
                public void onSocialTaskSuccess(Sharer.SOCIAL social) {
                    hideFullScreenLoading();
                    // The share analytics event is sent only when the shared profile is not the
                    // current user's own.
                    if (!localUser.id.equals(getMyUserId())) {
                        AnalyticsManager.Share.profile(AnalyticsManager.Share.SOCIAL.ETC, false);
                    }
                }

                @Override
                public void onSocialTaskFail(Sharer.SOCIAL social) {
                    showToast(R.string.fail_social_publishing);
                    hideFullScreenLoading();
                }

                @Override
                public void onDialogDismiss(Sharer.SOCIAL social) {
                }
            });
        }
    }
    
    private void sendProfileShowEvent(Bundle extras) {
        // Runs only when isActivityRestored() is false.
        if (!isActivityRestored()) {
            try {
                String existingExtras = null;
                if (extras != null) {
                    existingExtras = extras.getString("y_extra_key_extra_analytics_params");
                }

                // A missing or empty params string starts a fresh object. A malformed string
                // throws JSONException, which is caught below, and then no event is sent.
                JSONObject additionalExtras = TextUtils.isEmpty(existingExtras) ? new JSONObject() : new JSONObject(existingExtras);

                String sourceView = null;
                if (extras != null) {
                    sourceView = extras.getString("y_extra_key_source_view");
                }

                // putOpt skips null values, so a missing source view or user leaves its key out.
                // For example, params {"a":1}, source "feed" and user id "u7" give
                // {"a":1,"source_view":"feed","receiver_id":"u7"}.
                additionalExtras.putOpt("source_view", sourceView);

                String receiverId = null;
                if (localUser != null) {
                    receiverId = localUser.id;
                }

                additionalExtras.putOpt("receiver_id", receiverId);
                rsAnalytics.openProfile(additionalExtras);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    private void toggleUserBlockedStatus() {
        // Which way to toggle depends on the flag at the time of the tap. The flag is not changed
        // here; refresh asks the fragment to reload instead.
        if (localUser.inBlackList()) {
            AnalyticsManager.BlackLsit.profile(false);
            // The repository call runs on the work scheduler, and its result comes back on the
            // main scheduler. Success refreshes the fragment, and an error goes to displayError.
            // addDisposable keeps the subscription with the activity.
            addDisposable(blackListRepository
                    .remove(localUser.id)
                    .subscribeOn(schedulersFactory.getWork())
                    .observeOn(schedulersFactory.getMain())
                    .subscribe(this::refresh, this::displayError));
        } else {
            // The analytics flag is true when adding to the blacklist and false when removing,
            // which matches the two branches.
            AnalyticsManager.BlackLsit.profile(true);
            addDisposable(blackListRepository
                    .add(localUser.id)
                    .subscribeOn(schedulersFactory.getWork())
                    .observeOn(schedulersFactory.getMain())
                    .subscribe(this::refresh, this::displayError));
        }
    }
}
