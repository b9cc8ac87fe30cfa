/*
 * Holds the views of one chat message row for the chat message adapter. findViews looks each view
 * up by id in the item layout and keeps it in a package-private field, which code in the same
 * package can read when it binds a message. The two error overrides return the row's network-error
 * and other-error placeholder views by id, cast to their placeholder types.
 */
package com.selmetec.youla.adapters.lrv;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.selmetec.youla.R;
import com.selmetec.youla.views.NetworkImageView;
import com.selmetec.youla.views.loadingRecyclerView.Dummy.LRVNetworkErrorDummy;
import com.selmetec.youla.views.loadingRecyclerView.Dummy.LRVOtherErrorDummy;
import com.github.rahatarmanahmed.cpv.CircularProgressView;

public final class ChatMessagesAdapter$ChatMessageHolder extends LRVCursorPaginatedAdapter$ViewHolder {

        TextView headerText;
        TextView dayLabel;
        TextView messageText;
        NetworkImageView imageView;
        TextView timeText;
        TextView statusText;
        TextView actionButton;
        FrameLayout progressContainer;
        View messageContainer;

        CircularProgressView progressView;

        /**
         * This constructor only hands the row view to the superclass, so every field stays null
         * until findViews runs on that view.
         */
        public ChatMessagesAdapter$ChatMessageHolder(View itemView) {
            super(itemView);
        }

        @Override
        public LRVNetworkErrorDummy findNetworkErrorView(View itemView) {
            return (LRVNetworkErrorDummy) itemView.findViewById(R.id.network_error);
        }

        @Override
        public LRVOtherErrorDummy findOtherErrorView(View root) {
            return (LRVOtherErrorDummy) root.findViewById(R.id.other_error);
        }

        /**
         * findViewById returns null when the layout has no view with the given id, and that null
         * is stored in the field. A view of some other type makes its cast throw
         * ClassCastException.
         */
        @Override
        public void findViews(View itemView) {
            headerText = (TextView) itemView.findViewById(R.id.header_text);
            dayLabel = (TextView) itemView.findViewById(R.id.day_text);
            messageText = (TextView) itemView.findViewById(R.id.message_text);
            timeText = (TextView) itemView.findViewById(R.id.time_text);
            imageView = (NetworkImageView) itemView.findViewById(R.id.message_image);
            statusText = (TextView) itemView.findViewById(R.id.status_text);
            progressView = (CircularProgressView) itemView.findViewById(R.id.progress_bar);
            progressContainer = (FrameLayout) itemView.findViewById(R.id.progress_container);
            // This result is kept as a plain View with no cast, so any view type may carry the
            // message_container id.
            messageContainer = itemView.findViewById(R.id.message_container);
            actionButton = (TextView) itemView.findViewById(R.id.action_button);
        }
    }
