/*
 * Hosts the profile UserProfileFragment under the tag "mfrag" in R.id.mount_frame and keeps the
 * profiled LocalUser, taken from saved state or the launch intent. Incoming actions are routed by
 * numeric id: some remount the fragment, others start the block dialog or a complaint.
 * Bottom-sheet and list-scroll callbacks are forwarded to the mounted fragment, which is looked up
 * by tag. When the user is not authorised, blocking and complaining go through a login intent that
 * carries the matching action. Blacklist changes run off the main thread and end in refresh(),
 * which asks the fragment to reload.
 */
package com.selmetec.youla.features.user_profile.presentation;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.selmetec.youla.R;
import com.selmetec.youla.analitycs.api.model.Source;
import com.selmetec.youla.analitycs.api.model.SourceScreen;
import com.selmetec.youla.analitycs.api.model.Sources;
import com.selmetec.youla.analytics.AbuseAnalytics;
import com.selmetec.youla.appactions.AbuseUserAction;
import com.selmetec.youla.appactions.BlockUserAction;
import com.selmetec.youla.appactions.YActionBuilder;
import com.selmetec.youla.base.action.api.ActionHandler;
import com.selmetec.youla.base.action.api.model.IgnoreAction;
import com.selmetec.youla.base.action.api.model.base.Action;
import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.domain.provider.CurrentUserInfoProvider;
import com.selmetec.youla.features.abuse.presentation.ComplainUserIntent;
import com.selmetec.youla.features.auth.presentation.LoginIntentFactory;
import com.selmetec.youla.features.social.share.Sharer;
import com.selmetec.youla.features.social.share.SystemSharer;
import com.selmetec.youla.features.user.data.LocalUser;
import com.selmetec.youla.features.user_profile.domain.RecommendedSellerAnalytics;
import com.selmetec.youla.presentation.activity.BaseActivity;
import com.selmetec.youla.user_list.data.BlackListRepository;

import dagger.android.HasAndroidInjector;

import javax.inject.Inject;
import javax.inject.Provider;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Активити просмотра профиля, содержит {@link UserProfileFragment}
 */
public final class UserProfileActivity extends BaseActivity
        implements
        ActionHandler,
        UserProductsListFragment.OnRVScrollEndListener,
        UserProfileBottomSheetFragment.BottomSheetListener,
        HasAndroidInjector {
    /**
     * Used only when the current user is not authorised, to start login with a block or abuse
     * action attached.
     */
    @Inject
    LoginIntentFactory loginIntentFactory;
    /**
     * A provider rather than an instance, so each share call obtains its sharer via get() at that
     * moment.
     */
    @Inject
    Provider<SystemSharer> systemSharerProvider;
    @Inject
    CurrentUserInfoProvider currentUserInfoProvider;
    /**
     * Created on the first show() call and reused after that; later calls only update its block
     * and subscription flags.
     */
    private UserProfileBottomSheetFragment bottomSheetFragment;
    /**
     * The profile being shown. The abuse list, the block dialog and toggleBlockStatus read its
     * fields without a null check, so they rely on it having been set in onCreate or by
     * updateUser.
     */
    private LocalUser localUser;
    @Inject
    AbuseAnalytics abuseAnalytics;
    @Inject
    BlackListRepository blackListRepository;
    @Inject
    RecommendedSellerAnalytics recommendedSellerAnalytics;
    @Inject
    SchedulersFactory schedulersFactory;

    /**
     * Forwards to the mounted profile fragment if there is one, then dismisses the bottom sheet
     * whether or not a fragment was found.
     */
    @Override
    public void changeNotificationsSettings(View view) {
        UserProfileFragment fragmentByTag = (UserProfileFragment) getSupportFragmentManager().findFragmentByTag("mfrag");
        if (fragmentByTag != null) {
            fragmentByTag.changeNotificationsSettings();
        }
        hide();
    }

    @Override
    public void handleAction(@NonNull Action action) {
        int id = action.getId();
        // Any id not listed below is ignored, which is what the IgnoreAction passed from onCreate
        // relies on when no action was given.
        switch (id) {
            // For these ids a fresh fragment always replaces the mounted one, built with second
            // argument 0 and carrying the action under "yaction". The code expects getInstance to
            // have set arguments, since the Bundle is used without a null check.
            // commitAllowingStateLoss lets the swap go through even after the state has been
            // saved.
            case 19:
            case 20:
            case 21:
            case 66:
                if (localUser != null) {
                    UserProfileFragment fr = UserProfileFragment.getInstance(
                            localUser,
                            0
                    );
                    Bundle bundle = fr.getArguments();
                    bundle.putParcelable("yaction", action);
                    fr.setArguments(bundle);
                    getSupportFragmentManager()
                            .beginTransaction()
                            .replace(R.id.mount_frame, fr, "mfrag")
                            .commitAllowingStateLoss();
                }
                break;
            // Unlike the case above, this mounts a fragment with second argument 1 only when none
            // is mounted yet, so an existing fragment is kept.
            case 12:
                if (localUser != null
                        && getSupportFragmentManager().findFragmentByTag("mfrag") == null) {
                    UserProfileFragment fr = UserProfileFragment.getInstance(
                            localUser,
                            1
                    );
                    getSupportFragmentManager()
                            .beginTransaction()
                            .replace(R.id.mount_frame, fr, "mfrag")
                            .commitAllowingStateLoss();
                }
                break;
            // An action with id 8 is cast to BlockUserAction, so any other action class with this
            // id throws ClassCastException. The dialog method is called with a null view, which it
            // does not read.
            case 8: {
                BlockUserAction blockAction = (BlockUserAction) action;
                String targetUserId = blockAction.getTargetUserId();
                // The dialog is skipped when the target is the current user, is not loaded or is
                // already blacklisted. The target id must be non-null for equals.
                if (!targetUserId.equals(currentUserInfoProvider.getUserId())
                         && localUser != null && !localUser.inBlackList()) {
                    showChangeAccountBlockStatusDialog(null);
                }
            }
            break;
            // Complaints about oneself are dropped. Otherwise the complaint reuses the source
            // carried by the action, not the profile-screen source built in showAbuseList.
            case 5: {
                AbuseUserAction abuseAction = (AbuseUserAction) action;
                String targetUserId = abuseAction.getTargetUserId();
                if (!targetUserId.equals(currentUserInfoProvider.getUserId())) {
                    sendAbuseComplaint(targetUserId, abuseAction.getCurrentSource());
                }
            }
            break;
        }
    }

    /**
     * Does nothing until show() has created the sheet.
     */
    @Override
    public void hide() {
        if (bottomSheetFragment != null) {
            bottomSheetFragment.dismiss();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_frame);
        // The saved copy wins over the intent extra. The intent is still consulted when saved
        // state is absent or holds a null user under the key.
        if (savedInstanceState != null) {
            localUser = savedInstanceState.getParcelable(
                    "local_user_key");
        }
        if (localUser == null) {
            localUser = getIntent().getParcelableExtra(
                    "local_user_key"
            );
        }
        // Skips mounting when the fragment manager already restored a fragment under "mfrag" after
        // recreation, so the restored one is not replaced by a fresh instance.
        if (localUser != null
                && getSupportFragmentManager().findFragmentByTag("mfrag") == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.mount_frame,
                            UserProfileFragment.getInstance(localUser),
                            "mfrag")
                    .commit();
        }
        // The intent is kept across recreation, so the launch action below is handled only on the
        // first creation. The tracking skips restored activities.
        trackProfileOpened(getIntent().getExtras());

        Action action = null;
        if (savedInstanceState == null) {
            action = getIntent().getParcelableExtra("yaction");
        }
        // A non-null action is always passed, so handleAction never needs a null check.
        if (action == null) {
            action = new IgnoreAction();
        }
        handleAction(action);
    }

    /**
     * Dismisses the bottom sheet so it is not left attached while the activity is paused.
     */
    @Override
    protected void onPause() {
        super.onPause();
        hide();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Saved under the same key onCreate reads first, so a user replaced through updateUser
        // survives recreation.
        outState.putParcelable("local_user_key", localUser);
        super.onSaveInstanceState(outState);
    }

    /**
     * Called by the products list when it scrolls back to the top; the profile fragment is then
     * asked to expand its toolbar.
     */
    @Override
    public void onTopScroll() {
        UserProfileFragment fragmentByTag = (UserProfileFragment) getSupportFragmentManager().findFragmentByTag("mfrag");
        if (fragmentByTag != null) {
            fragmentByTag.tryExpandToolbar();
        }
    }

    /**
     * Also the success callback of toggleBlockStatus, so the profile reloads after a blacklist
     * change.
     */
    @Override
    public void refresh() {
        UserProfileFragment fragmentByTag = (UserProfileFragment) getSupportFragmentManager().findFragmentByTag("mfrag");
        if (fragmentByTag != null) {
            fragmentByTag.onRefresh();
        }
    }

    /**
     * Nothing happens without a loaded user. Otherwise a full-screen loader covers the screen
     * until one of the two callbacks hides it, and a failure also shows a toast.
     */
    @Override
    public void shareUser(View view) {
        if (localUser != null) {
            showFullScreenLoading();
            SystemSharer sharer = systemSharerProvider.get();
            sharer.shareUserProfile(this, localUser.shareLink, localUser.shareText, false, localUser.getId(), new Sharer.SocialTaskCallbacks() {
                @Override
                public void onSocialTaskFail(Sharer.SOCIAL social) {
                    showToast(R.string.fail_social_publishing);
                    hideFullScreenLoading();
                }

                @Override
                public void onSocialTaskSuccess(Sharer.SOCIAL social, Sharer.Payload response) {
                    hideFullScreenLoading();
                }
            });
        }
    }

    /**
     * On the first call the sheet is built with block and claim shown, send-coins hidden and the
     * seventh flag false; the authorisation state is captured only at that point. On later calls
     * only the block and subscription flags are refreshed. The isAdded check keeps a sheet that is
     * already shown from being added twice.
     */
    @Override
    public void show(String userId, boolean isInBlackList,
                     boolean canEdit, boolean isRecommendedSellersBan) {
        if (bottomSheetFragment == null) {
            boolean isAuthorized = currentUserInfoProvider.isAuthorised();
            boolean isShowBlock = true;
            boolean isShowClaim = true;
            boolean isShowSendCoins = false;
            bottomSheetFragment = UserProfileBottomSheetFragment.getInstance(
                    userId,
                    isInBlackList,
                    isShowSendCoins,
                    isAuthorized,
                    isShowBlock,
                    isShowClaim,
                    false,
                    canEdit,
                    isRecommendedSellersBan
            );
        } else {
            bottomSheetFragment.updateBlockStatus(isInBlackList);
            bottomSheetFragment.updateSubscriptionPushStatus(canEdit, isRecommendedSellersBan);
        }
        if (!bottomSheetFragment.isAdded()) {
            bottomSheetFragment.show(getSupportFragmentManager(), bottomSheetFragment.getTag());
        }
    }

    /**
     * A null or empty user id skips both the analytics event and the complaint. The same Source
     * object is used for the analytics event and for the complaint.
     */
    @Override
    public void showAbuseList(View view) throws JSONException {
        String userId = localUser.id;
        if (!TextUtils.isEmpty(userId)) {
            Source source = new Source(Source.Screen.PROFILE, Source.Control.CLAIM_LINK, userId);
            Sources sources = new Sources(source, null);
            abuseAnalytics.profileClaimClickClaimLink(sources, userId);
            sendAbuseComplaint(userId, source);
        }
    }

    /**
     * Both texts follow the current blacklist flag; for a blacklisted user the dialog offers to
     * unblock. The sheet is hidden before the dialog opens. An unauthorised user is sent to login
     * with a block action for this profile's id instead.
     */
    @Override
    public void showChangeAccountBlockStatusDialog(View v) {
        boolean isAuthorized = currentUserInfoProvider.isAuthorised();
        if (isAuthorized) {
            String title = getString(localUser.inBlackList()
                    ? R.string.unblock_user
                    : R.string.add_user_to_black_list);
            final String message = getString(localUser.inBlackList()
                    ? R.string.user_can_write_and_call_you
                    : R.string.user_cant_write_and_call_you);
            hide();

            new AlertDialog.Builder(this, R.style.YAlertDialog)
                    .setTitle(title)
                    .setMessage(message)
                    .setPositiveButton(com.vk.libuilight.R.string.ok, (dialog, which) -> {
                        onBlockDialogConfirmed(dialog, which);
                    })
                    .setNegativeButton(R.string.cancel_, (dialog, which) -> {
                        dialog.dismiss();
                    })
                    .create()
                    .show();
        } else {
            Action action = new YActionBuilder().blockUserAction(localUser.id).build();
            loginIntentFactory.createLoginIntent(action, SourceScreen.USR_BLOCK)
                    .execute(this);
        }
    }

    /**
     * The button index is ignored: the status is toggled first, then the dialog is closed.
     */
    private void onBlockDialogConfirmed(final DialogInterface dialog, int which) {
        toggleBlockStatus();
        dialog.dismiss();
    }

    /**
     * An authorised user goes straight to the complaint screen. Otherwise an abuse action with the
     * same source and user id is passed to the login intent.
     */
    private void sendAbuseComplaint(String userId, Source source) {
        boolean authorised = currentUserInfoProvider.isAuthorised();
        if (authorised) {
            new ComplainUserIntent(userId, source, null).execute(this);
        } else {
            Action action = new YActionBuilder().abuseUserAction(source, userId).build();
            loginIntentFactory.createLoginIntent(action, SourceScreen.USR_CLAIM)
                    .execute(this);
        }
    }

    @Override
    public void showUserAccount(View view) {

    }

    /**
     * Replaces the profile only in memory; it is written to the saved state on the next
     * onSaveInstanceState.
     */
    @Override
    public void updateUser(LocalUser user) {
        this.localUser = user;
    }

    /**
     * Extra analytics come as a JSON string in the intent; a missing or empty string starts from
     * an empty object. For example, extras holding {"a":1} and a user with id 42 yield
     * {"a":1,"receiver_id":"42"}. putOpt leaves receiver_id out when there is no user. Malformed
     * JSON is caught and only printed, so no event is sent and the activity continues.
     */
    private void trackProfileOpened(@Nullable Bundle extras) {
        if (!isActivityRestored()) {
            try {
                String analyticsParams = extras != null
                        ? extras.getString("y_extra_key_extra_analytics_params")
                        : null;
                JSONObject analytics = TextUtils.isEmpty(analyticsParams)
                        ? new JSONObject()
                        : new JSONObject(analyticsParams);
                analytics.putOpt("receiver_id", localUser != null
                        ? localUser.id
                        : null);
                recommendedSellerAnalytics.openProfile(analytics);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The choice between remove and add follows the current local flag, which is not changed here.
     * The repository call runs on the work scheduler and its result is delivered on the main
     * scheduler. Success calls refresh() and failure calls displayError. The subscription is
     * registered through addDisposable.
     */
    private void toggleBlockStatus() {
        if (localUser.inBlackList()) {
            addDisposable(blackListRepository.remove(localUser.id)
                    .subscribeOn(schedulersFactory.getWork())
                    .observeOn(schedulersFactory.getMain())
                    .subscribe(this::refresh, this::displayError));
        } else {
            addDisposable(blackListRepository.add(localUser.id)
                    .subscribeOn(schedulersFactory.getWork())
                    .observeOn(schedulersFactory.getMain())
                    .subscribe(this::refresh, this::displayError));
        }
    }
}
