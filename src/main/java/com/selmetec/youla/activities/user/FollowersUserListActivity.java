/*
 * Shows the followers of the user whose id comes in the intent. These are the rows of the
 * subscriptions table whose "user" column equals that id. UserListActivity drives the flow: its
 * onCreate takes this class's adapter and empty view, clears cached rows through clearCache, then
 * fetches pages through requestPageList, which loads followers from the repository. Subscribe and
 * unsubscribe log an analytics event tagged as the followers page before handing off to the base
 * class.
 */
package com.selmetec.youla.activities.user;

import android.net.Uri;
import android.os.Bundle;

import com.selmetec.youla.R;
import com.selmetec.youla.actions.YAction;
import com.selmetec.youla.actions.YActionBuilder;
import com.selmetec.youla.adapters.lrv.UserListAdapter;
import com.selmetec.youla.subscriptions.impl.analytics.SubscribeAnalyticsImpl;
import com.selmetec.youla.database.OPERATOR;
import com.selmetec.youla.database.Selection;
import com.selmetec.youla.database.YContentResolver;
import com.selmetec.youla.database.models.Subscriptions;
import com.selmetec.youla.database.models.User;
import com.selmetec.youla.models.analytics.SourceScreen;
import com.selmetec.youla.providers.ImageLoaderProvider;
import com.selmetec.youla.subscriptions.SubscriptionsRepository;
import com.selmetec.youla.views.loadingRecyclerView.Dummy.LRVEmptyDummy;
import com.selmetec.youla.views.loadingRecyclerView.Dummy.LRVFollowersEmptyDummy;

import dagger.android.HasAndroidInjector;

import io.reactivex.Single;

import javax.inject.Inject;

public class FollowersUserListActivity extends UserListActivity implements HasAndroidInjector {
    @Inject SubscribeAnalyticsImpl analytics;
    @Inject ImageLoaderProvider imageLoaderProvider;
    @Inject SubscriptionsRepository subscriptionsRepository;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, because the toolbar is looked up there.
        setToolbarTitle(R.string.followers);
    }

    protected Uri getWorkUri() {
        return Subscriptions.URI.SUBSCRIPTIONS;
    }

    @Override
    protected LRVEmptyDummy getEmptyDummy() {
        // The base onCreate has already set isOwner before it asks for this view.
        return new LRVFollowersEmptyDummy(this, isOwner);
    }

    @Override
    protected void clearCache() {
        YContentResolver resolver = new YContentResolver(this);
        Selection selection = new Selection();
        selection.addCondition("user", OPERATOR.EQUAL, userId);
        // Removes only this user's follower rows, so the first fetched page does not mix with rows
        // from an earlier visit; the change notice lets open cursors reload.
        resolver.delete(Subscriptions.URI.SUBSCRIPTIONS, selection);
        resolver.notifyChange(Subscriptions.URI.SUBSCRIPTIONS, null);
        resolver.recycle();
    }

    @Override
    protected UserListAdapter getAdapter() {
        Selection selection = new Selection();
        selection.addCondition("user", OPERATOR.EQUAL, userId);
        // Filters on the same "user" column that clearCache deletes by, so cleared rows also
        // disappear from this adapter.
        return new UserListAdapter(this, getWorkUri(), getMyUserId(), User.getFollowersProjection(), selection, User.getFollowersSortOrder(), imageLoaderProvider);
    }

    @Override
    protected Single<Boolean> requestPageList(int currentPage) {
        return subscriptionsRepository.loadFollowers(userId, currentPage);
    }

    @Override
    protected YAction getSubscribeAction(String userId, String targetUserId) {
        YActionBuilder builder = new YActionBuilder();
        // The base subscribe asks for this only on its logged-out path, where the action travels
        // with the login intent.
        builder.subscribeUserFollowersAction(userId, targetUserId);
        return builder.build();
    }

    @Override
    protected SourceScreen getSourceScreen() {
        return SourceScreen.FOLLOWERS;
    }

    @Override
    public void subscribe(String targetUserId) {
        analytics.subscribe(null, "SubscribersPage", "followers", isOwner, true, false, targetUserId);
        // Analytics is logged before the base call, so the event is recorded whether or not the
        // user is logged in.
        super.subscribe(targetUserId);
    }

    @Override
    public void unsubscribe(String targetUserId) {
        analytics.unsubscribe(null, "SubscribersPage", "followers", isOwner, true, false, targetUserId);
        super.unsubscribe(targetUserId);
    }
}
