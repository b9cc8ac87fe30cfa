/*
 * Lists users from a cursor query, one row each with avatar, name, a verified badge and a blocked
 * label; LRVCursorPaginatedAdapter adds paging. Binding stores a UserMinimal (id, name) as the row
 * wrapper's tag and makes this adapter its click listener. onClick reads that tag back and hands
 * id and name to the OnItemClickListener given through setOnClickListener. Item rows and the error
 * row share BlackListViewHolder but are inflated from different layouts.
 */
package com.selmetec.youla.adapters.lrv;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selmetec.youla.R;
import com.selmetec.youla.database.Projection;
import com.selmetec.youla.database.Selection;
import com.selmetec.youla.database.SortOrder;
import com.selmetec.youla.database.YContentResolver;
import com.selmetec.youla.database.YCursor;
import com.selmetec.youla.database.models.User;
import com.selmetec.youla.models.UserMinimal;
import com.selmetec.youla.views.NetworkImageView;
import com.selmetec.youla.views.loadingRecyclerView.Dummy.LRVNetworkErrorDummy;
import com.selmetec.youla.views.loadingRecyclerView.Dummy.LRVOtherErrorDummy;

public class BlackListAdapter extends LRVCursorPaginatedAdapter<BlackListAdapter.BlackListViewHolder, YCursor> implements View.OnClickListener {
    /**
     * Optional; while it is null, row taps are ignored.
     */
    OnItemClickListener onClickListener;

    public BlackListAdapter(Context context, Uri uri, Projection projection, Selection selection, SortOrder sopOrder){
        super(context, uri, projection, selection, sopOrder);
    }

    @Override
    public void onClick(View v) {
        if (onClickListener != null && v != null) {
            // The tag is set in onBindViewHolder, and only item wrappers get this adapter as
            // listener, so the cast sees a UserMinimal.
            UserMinimal user = (UserMinimal) v.getTag();
            onClickListener.onClick(user.getId(), user.getName());
        }
    }

    public void setOnClickListener(OnItemClickListener onClickListener){
        this.onClickListener = onClickListener;
    }

    public interface OnItemClickListener{
        void onClick(String id, String name);
    }

    @Override
	public YCursor onGetCursor(Context context, Uri uri, Projection projection, Selection selection, SortOrder sortOrder) {
		// The resolver is recycled as soon as the query returns. The cursor itself stays with the
		// adapter, and close() in LRVCursorAdapter releases it.
		YContentResolver cr = new YContentResolver(context);
		YCursor cursor = cr.query(context, uri, projection, selection, sortOrder);
		cr.recycle();
		return cursor;
	}

    @Override
    public void onBindViewHolder(BlackListViewHolder holder, YCursor cursor, int position) {

        String avatar = cursor.getString(User.FIELDS.IMAGEURL);
        String name = cursor.getString("name");
        String id = cursor.getString("id");
        boolean isVerified = cursor.getBoolean("is_verified");
        boolean isBlocked = cursor.getBoolean("is_blocked");
        holder.itemWrapper.setTag(new UserMinimal(id, name));
        holder.itemWrapper.setOnClickListener(this);
        holder.avatarImageView.download(avatar);
        holder.nameTextView.setText(name);
        // A drawable resource of 0 clears that drawable, so a recycled row for an unverified user
        // loses a badge left from an earlier bind.
        holder.nameTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, isVerified ? R.drawable.ic_verified : 0, 0);

        // The separator is hidden only on the row at getItemCount() - 1. When the parent adds an
        // error row in an error state, the count is one higher, so the last user row keeps its
        // separator.
        if(position < getItemCount() - 1){
            holder.itemSeparator.setVisibility(View.VISIBLE);
        }else{
            holder.itemSeparator.setVisibility(View.GONE);
        }
        holder.blockedTextView.setVisibility(isBlocked ? View.VISIBLE : View.GONE);
    }

    @Override
	public BlackListViewHolder onGetErrorHolder(LayoutInflater inflater, ViewGroup parent) {
		return new BlackListViewHolder(inflater.inflate(R.layout.list_item_error, parent, false));
	}

    @Override
    public BlackListViewHolder onGetItemHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return new BlackListViewHolder(inflater.inflate(R.layout.list_item_black_list, parent, false));
    }

    /**
     * One holder class serves both layouts. The parent calls onPrepareItemView for user rows and
     * prepare, using the two dummy getters, for the error row. Each instance therefore fills only
     * the fields of its own layout.
     */
    public static final class BlackListViewHolder extends LRVCursorPaginatedAdapter.ViewHolder{

        public View itemWrapper;
        public NetworkImageView avatarImageView;
        public TextView nameTextView;
        private View itemSeparator;
        private TextView blockedTextView;

        /**
         * No views are looked up here; the parent adapter calls onPrepareItemView or prepare right
         * after construction.
         */
        public BlackListViewHolder(View itemView) {
            super(itemView);

        }

        @Override
        public void onPrepareItemView(View mainView) {
            itemWrapper = mainView.findViewById(R.id.item_wrapper);
            avatarImageView = (NetworkImageView) mainView.findViewById(R.id.avatar);

            nameTextView = (TextView) mainView.findViewById(R.id.name_text_view);

            itemSeparator = mainView.findViewById(R.id.item_separator);

            blockedTextView = (TextView) mainView.findViewById(R.id.blocked_text_view);
        }


        @Override
        public LRVNetworkErrorDummy onGetNetworkErrorDummy(View mainView) {
            return (LRVNetworkErrorDummy)mainView.findViewById(R.id.network_error_dummy);
        }

        @Override
        public LRVOtherErrorDummy onGetOtherErrorDummy(View mainView) {
            return (LRVOtherErrorDummy) mainView.findViewById(R.id.other_error_dummy);
        }

    }

}
