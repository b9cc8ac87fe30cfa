/*
 * Shows the users followed by the user whose id comes in the intent. These are the rows of the
 * subscriptions table whose "follower" column equals that id. UserListActivity drives the flow:
 * its onCreate takes this class's adapter and empty view, clears cached rows through clearCache,
 * then fetches pages through requestPageList, which loads followings from the repository.
 * Subscribe and unsubscribe log an analytics event tagged as the subscribes page before handing
 * off to the base class.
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
import com.selmetec.youla.views.loadingRecyclerView.Dummy.LRVFollowingsEmptyDummy;

import dagger.android.HasAndroidInjector;

import io.reactivex.Single;

import javax.inject.Inject;

public class FollowingsUserListActivity extends UserListActivity implements HasAndroidInjector {
    @Inject ImageLoaderProvider imageLoaderProvider;
    @Inject SubscribeAnalyticsImpl analytics;
    @Inject SubscriptionsRepository subscriptionsRepository;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, because the toolbar is looked up there.
        setToolbarTitle(R.string.followings);
    }

    protected Uri getWorkUri() {
        return Subscriptions.URI.SUBSCRIPTIONS;
    }

    @Override
    protected LRVEmptyDummy getEmptyDummy() {
        // The base onCreate has already set isOwner before it asks for this view.
        return new LRVFollowingsEmptyDummy(this, isOwner);
    }

    @Override
    protected void clearCache() {
        YContentResolver resolver = new YContentResolver(this);
        Selection selection = new Selection();
        selection.addCondition("follower", OPERATOR.EQUAL, userId);
        // Deletes only rows where this user is the follower, leaving the other side of the same
        // table alone; the change notice lets open cursors reload.
        resolver.delete(Subscriptions.URI.SUBSCRIPTIONS, selection);
        resolver.notifyChange(Subscriptions.URI.SUBSCRIPTIONS, null);
        resolver.recycle();
    }

    @Override
    protected UserListAdapter getAdapter() {
        Selection selection = new Selection();
        selection.addCondition("follower", OPERATOR.EQUAL, userId);
        // Uses the same "follower" filter that clearCache deletes by, so cleared rows disappear
        // from this adapter.
        return new UserListAdapter(this, getWorkUri(), getMyUserId(), User.getFollowingsProjection(), selection, User.getFollowingsSortOrder(), imageLoaderProvider);
    }

    @Override
    protected SourceScreen getSourceScreen() {
        // This screen reports SUBSCRIBERS as its source, and that value goes into the analytics
        // JSON attached to row taps.
        return SourceScreen.SUBSCRIBERS;
    }

    @Override
    protected Single<Boolean> requestPageList(int currentPage) {
        return subscriptionsRepository.loadFollowings(userId, currentPage);
    }

    @Override
    protected YAction getSubscribeAction(String userId, String targetUserId) {
        YActionBuilder builder = new YActionBuilder();
        builder.subscribeUserFollowingsAction(userId, targetUserId);
        // The base subscribe asks for this only on its logged-out path, where the action travels
        // with the login intent.
        return builder.build();
    }

    @Override
    public void subscribe(String targetUserId) {
        analytics.subscribe(null, "SubscribesPage", "subscribes", isOwner, true, false, targetUserId);
        // Analytics is logged before the base call, so the event is recorded whether or not the
        // user is logged in.
        super.subscribe(targetUserId);
    }

    @Override
    public void unsubscribe(String targetUserId) {
        analytics.unsubscribe(null, "SubscribesPage", "subscribes", isOwner, true, false, targetUserId);
        super.unsubscribe(targetUserId);
    }
}
