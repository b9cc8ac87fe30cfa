/*
 * Holds the views of one chat list row. findViews looks up the row's views by id and stores them
 * in package-private fields, which code in the same package reads when it binds a chat. The two
 * error overrides return the row's network-error and other-error placeholder views, cast to their
 * placeholder types.
 */
package com.selmetec.youla.adapters.lrv;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.selmetec.youla.R;
import com.selmetec.youla.views.NetworkImageView;
import com.selmetec.youla.views.loadingRecyclerView.Dummy.LRVNetworkErrorDummy;
import com.selmetec.youla.views.loadingRecyclerView.Dummy.LRVOtherErrorDummy;

public class ChatsAdapter$ChatViewHolder extends LRVCursorPaginatedAdapter$ViewHolder {

        TextView titleText;
        NetworkImageView avatarView;
        NetworkImageView photoView;
        TextView lastMessageText;
        TextView dateText;
        TextView unreadBadge;
        ImageView checkIcon;

        View container;

        /**
         * This constructor only hands the row view to the superclass, and the fields remain null
         * until findViews runs.
         */
        public ChatsAdapter$ChatViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public LRVNetworkErrorDummy findNetworkErrorView(View root) {
            return (LRVNetworkErrorDummy) root.findViewById(R.id.network_error);
        }

        @Override
        public LRVOtherErrorDummy findOtherErrorView(View root) {
            return (LRVOtherErrorDummy) root.findViewById(R.id.other_error);
        }

        /**
         * Each lookup stores null when the layout lacks that id, and a view of a mismatched type
         * makes its cast throw.
         */
        @Override
        public void findViews(View itemView) {
            container = itemView.findViewById(R.id.container);
            titleText = (TextView) itemView.findViewById(R.id.title_text);
            avatarView = (NetworkImageView) itemView.findViewById(R.id.avatar_view);
            checkIcon = (ImageView) itemView.findViewById(R.id.check_icon);
            photoView = (NetworkImageView) itemView.findViewById(R.id.img_view);
            lastMessageText = (TextView) itemView.findViewById(R.id.message_text);
            // dateText and unreadBadge use the time_text and status_text ids, which the message
            // row also uses for its time and status views.
            dateText = (TextView) itemView.findViewById(R.id.time_text);
            unreadBadge = (TextView) itemView.findViewById(R.id.status_text);
        }
    }
