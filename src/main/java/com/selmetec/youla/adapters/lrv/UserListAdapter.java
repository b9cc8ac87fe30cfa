/*
 * Lists users from a paginated YCursor, showing an avatar, the name with a verified badge, a
 * blocked label, separators between rows and subscribe and unsubscribe buttons. A row tap goes
 * through the adapter, acting as View.OnClickListener, to the optional external listener with the
 * user id in the tag; taps are disabled for blocked users. The subscribe button calls
 * SubscribtionButtonListener.subscribe directly, while the unsubscribe button opens an
 * UnsubscribeDialog that gets the same listener; both read a LocalUser built from the row and
 * stored in the button's tag. Which button shows depends on whether the row is the current user,
 * is blocked and is subscribed.
 */
package com.selmetec.youla.adapters.lrv;

import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.selmetec.youla.R;
import com.selmetec.youla.core_item.views.UnsubscribeDialog;
import com.selmetec.youla.database.Projection;
import com.selmetec.youla.database.Selection;
import com.selmetec.youla.database.SortOrder;
import com.selmetec.youla.database.YContentResolver;
import com.selmetec.youla.database.YCursor;
import com.selmetec.youla.database.models.User;
import com.selmetec.youla.interfaces.SubscribtionButtonListener;
import com.selmetec.youla.models.LocalUser;
import com.selmetec.youla.providers.ImageLoaderProvider;
import com.selmetec.youla.views.NetworkImageView;
import com.selmetec.youla.views.loadingRecyclerView.Dummy.LRVNetworkErrorDummy;
import com.selmetec.youla.views.loadingRecyclerView.Dummy.LRVOtherErrorDummy;

public class UserListAdapter
extends LRVCursorPaginatedAdapter<UserListAdapter.UserListViewHolder, YCursor>
implements View.OnClickListener
{
    private View.OnClickListener onClickListener;
    /**
     * Compared with each row's id to hide the subscription buttons on the current user's own row;
     * when it is null, no row counts as the user's own.
     */
    private String myUserId;
    /**
     * Used to build UnsubscribeDialog; the click handler checks it for null first.
     */
    private Context context;
    private SubscribtionButtonListener subscribtionButtonListener;
    /**
     * Passed only to UnsubscribeDialog.
     */
    private ImageLoaderProvider imageLoaderProvider;

    public UserListAdapter(Context context, Uri baseUri,String myUserId, Projection projection,
                           Selection selection, SortOrder sortOrder,ImageLoaderProvider imageLoaderProvider)
    {
        super(context, baseUri, projection, selection, sortOrder);
        this.myUserId=myUserId;
        this.context=context;
        this.imageLoaderProvider=imageLoaderProvider;
    }

    @Override
    public void onClick(View view)
    {
        if (onClickListener!=null) onClickListener.onClick(view);
    }

    public void setOnSubscribeClickListener(SubscribtionButtonListener subscribtionButtonListener) {
        this.subscribtionButtonListener=subscribtionButtonListener;
    }

    public void setOnClickListener(View.OnClickListener onClickListener)
    {
        this.onClickListener = onClickListener;
    }

    @Override
    public YCursor onGetCursor(Context context, Uri uri, Projection projection,
                                       Selection selection, SortOrder sortOrder)
    {
        YContentResolver resolver = new YContentResolver(context);
        // The resolver is recycled right after the query, with no retry, so an exception from
        // query reaches the caller.
        YCursor cursor = resolver.query(context, uri, projection, selection, sortOrder);
        resolver.recycle();
        return cursor;
    }

    @Override
    public void onBindViewHolder(UserListViewHolder viewHolder, YCursor cursor, int position)
    {
        String avatarLink = cursor.getString(User.FIELDS.IMAGEURL);
        String name = cursor.getString("name");
        String userId = cursor.getString("id");
        boolean verified = cursor.getBoolean("is_verified");
        boolean isBlocked = cursor.getBoolean("is_blocked");
        // Kept as a nullable Boolean because the branches below treat null as unknown and hide
        // both buttons.
        Boolean isSubscribed = User.getIsSubscribedFromInt(cursor.getInt("is_subscribed"));

        viewHolder.itemWrapper.setTag(userId);
        // Each button gets its own LocalUser built from the current row, so the click handlers
        // read the user from the tag and not from wherever the cursor is when the tap happens.
        viewHolder.subscribeButton.setTag(LocalUser.fromCursor(cursor));
        viewHolder.unsubscribeButton.setTag(LocalUser.fromCursor(cursor));

        // Both the listener and clickability are set on every bind, so a reused holder that last
        // showed a blocked user becomes tappable again.
        viewHolder.itemWrapper.setOnClickListener(isBlocked ? null : this);
        viewHolder.itemWrapper.setClickable(!isBlocked);

        viewHolder.avatarImageView.download(avatarLink);
        viewHolder.nameTextView.setText(name);
        viewHolder.nameTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                verified ? R.drawable.ic_verified : 0, 0);

        // Every row except the last shows a separator: with getItemCount() of 5, positions 0 to 3
        // show it and position 4 hides it.
        if (position < (getItemCount() - 1)) viewHolder.itemSeparator.setVisibility(View.VISIBLE);
        else viewHolder.itemSeparator.setVisibility(View.GONE);

        viewHolder.blockedTextView.setVisibility(isBlocked ? View.VISIBLE : View.GONE);

        // Both buttons are hidden for the user's own row and for a blocked user the viewer is not
        // subscribed to; a blocked user who is still subscribed falls through to the isSubscribed
        // branch and keeps the unsubscribe button.
        if ((myUserId!=null&&myUserId.equals(userId))||(isBlocked&&isSubscribed!=null&&!isSubscribed)) {
            viewHolder.subscribeButton.setVisibility(View.GONE);
            viewHolder.unsubscribeButton.setVisibility(View.GONE);
        } else if (isSubscribed==null){
            viewHolder.subscribeButton.setVisibility(View.GONE);
            viewHolder.unsubscribeButton.setVisibility(View.GONE);
        } else if (isSubscribed) {
            viewHolder.subscribeButton.setVisibility(View.GONE);
            viewHolder.unsubscribeButton.setVisibility(View.VISIBLE);
        } else {
            viewHolder.subscribeButton.setVisibility(View.VISIBLE);
            viewHolder.unsubscribeButton.setVisibility(View.GONE);
        }
        // New listeners are created on each bind, but they read the user from the view's tag
        // rather than from captured row values.
        viewHolder.subscribeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cast relies on the tag being the LocalUser set during binding.
                if (subscribtionButtonListener!=null&&v!=null) {
                    LocalUser user = (LocalUser) v.getTag();
                    subscribtionButtonListener.subscribe(user.id);
                }
            }
        });
        viewHolder.unsubscribeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is shown with the adapter's stored context and gets the user's id and
                // name, the avatar link (or null when the user has no image), the image loader and
                // the subscription listener.
                if (context!=null&&subscribtionButtonListener!=null&&v!=null) {
                    LocalUser user = (LocalUser) v.getTag();
                    Dialog dialog = new UnsubscribeDialog(context,user.id, user.name, user.image!=null?user.image.link:null,
                            imageLoaderProvider,subscribtionButtonListener);
                    dialog.show();
                }
            }
        });
    }

    @Override
    public UserListViewHolder onGetErrorHolder(LayoutInflater inflater, ViewGroup parent)
    {
        // Error rows reuse UserListViewHolder, so the adapter's single holder type covers both
        // kinds of row.
        View view = inflater.inflate(R.layout.list_item_error, parent, false);
        return new UserListViewHolder(view);
    }

    @Override
    public UserListViewHolder onGetItemHolder(LayoutInflater inflater, ViewGroup parent, int viewType)
    {
        View view = inflater.inflate(R.layout.list_item_subscribtion_user_list, parent, false);
        return new UserListViewHolder(view);
    }

    /**
     * Child views are looked up once in onPrepareItemView, and the error placeholders are looked
     * up in the inflated list_item_error view.
     */
    public static final class UserListViewHolder extends ViewHolder
    {
        private View itemWrapper;
        private NetworkImageView avatarImageView;
        private TextView nameTextView;
        private View itemSeparator;
        private ImageView subscribeButton;
        private ImageView unsubscribeButton;
        private TextView blockedTextView;

        public UserListViewHolder(View itemView)
        {
            super(itemView);
        }

        @Override
        public LRVNetworkErrorDummy onGetNetworkErrorDummy(View errorView)
        {
            LRVNetworkErrorDummy networkErrorView = (LRVNetworkErrorDummy) errorView
                    .findViewById(R.id.lrv_network_error);
            return networkErrorView;
        }

        @Override
        public LRVOtherErrorDummy onGetOtherErrorDummy(View errorView)
        {
            LRVOtherErrorDummy otherErrorView = (LRVOtherErrorDummy) errorView
                    .findViewById(R.id.lrv_other_error);
            return otherErrorView;
        }

        @Override
        public void onPrepareItemView(View itemView)
        {
            itemWrapper = itemView.findViewById(R.id.list_item);
            avatarImageView = (NetworkImageView) itemView.findViewById(R.id.image_avatar);
            nameTextView = (TextView) itemView.findViewById(R.id.tv_username);
            itemSeparator = itemView.findViewById(R.id.item_separator);
            subscribeButton = (ImageView) itemView.findViewById(R.id.follow);
            unsubscribeButton = (ImageView) itemView.findViewById(R.id.unsubscribe);
            blockedTextView = (TextView) itemView.findViewById(R.id.blocked_label);
        }
    }
}
