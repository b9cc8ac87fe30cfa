/*
 * Shows the other party of an order and an entry to the order's chat, and forwards taps to an
 * OrderUserClickListener. update stores the order, then fills the user block and then the chat
 * block. Each block picks its entity from the order and keeps it in a field, and the two click
 * listeners read that field when tapped, so a tap reports the entity from the latest update.
 */
package com.selmetec.youla.views.order;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.selmetec.youla.R;
import com.selmetec.youla.database.models.Product;
import com.selmetec.youla.messenger.models.entity.ChatEntity;
import com.selmetec.youla.models.entity.OrderEntity;
import com.selmetec.youla.data.model.user.legacy.LegacyUserEntity;
import com.selmetec.youla.views.ItemRowView;
import com.selmetec.youla.views.NetworkImageView;

public class OrderUserView extends LinearLayout {

    View userWrapper;
    NetworkImageView userImageView;
    TextView userNameTextView;
    View userOnlineView;
    RatingBar userRatingBar;

    ItemRowView chatWrapper;

    private OrderEntity order;
    private LegacyUserEntity user;
    private ChatEntity chat;

    /**
     * Optional; both click listeners do nothing while it is null.
     */
    private OrderUserClickListener listener;

    public void setListener(OrderUserClickListener listener) {
        this.listener = listener;
    }

    public OrderUserView(Context context) {
        super(context);
        prepare(context);
    }

    public OrderUserView(Context context, AttributeSet attrs) {
        super(context, attrs);
        prepare(context);
    }

    public OrderUserView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        prepare(context);
    }

    private void prepare(Context context) {
        View view = LinearLayout.inflate(context, R.layout.view_order_user, this);

        userWrapper = view.findViewById(R.id.order_user_wrapper);
        userImageView = view.findViewById(R.id.profile_image);
        userNameTextView = view.findViewById(R.id.profile_name);
        userOnlineView = view.findViewById(R.id.profile_online);
        userRatingBar = view.findViewById(R.id.rating);

        chatWrapper = view.findViewById(R.id.item_wrapper_chat);
    }

    public void update(OrderEntity order) {
        this.order = order;
        updateUserBlock();
        updateChatBlock();
    }

    private void updateUserBlock() {
        // The counterpart is the buyer on sell orders and the seller otherwise. A null user leaves
        // the previous content in place but makes the row inert.
        if (order.isSellOrder()) {
            user = order.getBuyer();
        } else {
            user = order.getSeller();
        }
        if (user != null) {
            // A user without an image is passed an empty link instead of a null one.
            String defaultAvatar = user.getImage() != null ? user.getImage().link : "";
            userImageView.download(defaultAvatar);
            userNameTextView.setText(user.getName());
            userOnlineView.setVisibility(user.getIsOnline() ? View.VISIBLE : View.GONE);
            userRatingBar.setRating(user.getRatingMark());
            userWrapper.setOnClickListener(showUserClickListener);
            // A resource id of 0 means no drawable, so an unverified user loses any verified badge
            // left by an earlier update.
            int id = user.isVerified() ? R.drawable.ic_verified : 0;
            userNameTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, id, 0);
        } else {
            userWrapper.setOnClickListener(null);
        }
    }

    private void updateChatBlock() {
        chat = order.getChatEntity();

        // The chat row is hidden when the order has no chat or when Product.TYPE.isChina is true
        // for the product's type. Otherwise it shows a title chosen by order side, plus the unread
        // count.
        if(chat == null || Product.TYPE.isChina(order.getProduct().getType())) {
            chatWrapper.setVisibility(GONE);
        }else {
            chatWrapper.setVisibility(VISIBLE);
            chatWrapper.setTitle(order.isSellOrder() ? R.string.chat_with_buyer : R.string.chat_with_seller);
            chatWrapper.setCount(chat.getUnreadCount());
            chatWrapper.setOnClickListener(showChatClickListener);
        }
    }

    /**
     * Field initializers run before the constructor body, so both listeners exist before any
     * update attaches them.
     */
    private View.OnClickListener showUserClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (listener != null) {
                listener.showOrderUser(user);
            }
        }
    };

    private View.OnClickListener showChatClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (listener != null) {
                listener.showOrderChat(chat);
            }
        }
    };

    /**
     * showOrderUser receives the buyer or seller chosen by the sell flag, and showOrderChat
     * receives the order's chat.
     */
    public interface OrderUserClickListener {
        void showOrderUser(LegacyUserEntity user);

        void showOrderChat(ChatEntity chat);
    }
}
