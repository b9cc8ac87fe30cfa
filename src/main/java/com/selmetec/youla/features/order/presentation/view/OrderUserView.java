/*
 * Shows the other party of an order, with avatar, name, online mark and rating, plus a row that
 * opens the order's chat. update stores the order and then binds the user and the chat; each picks
 * its value from the order and caches it in a field. Taps go through two fixed listeners, which
 * read those cached fields when clicked and forward them to the OrderUserClickListener set with
 * setListener, if there is one.
 */
package com.selmetec.youla.features.order.presentation.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.selmetec.youla.R;
import com.selmetec.youla.base.image_loader.api.ImageLoader;
import com.selmetec.youla.base.utils.ktx.ViewKt;
import com.selmetec.youla.data.model.order.OrderEntity;
import com.selmetec.youla.data.model.user.legacy.LegacyUserEntity;
import com.selmetec.youla.design.view.ItemRowView;
import com.selmetec.youla.messenger.models.entity.ChatEntity;
import com.selmetec.youla.utils.ktx.LegacyEntityKt;

import kotlin.Unit;

public class OrderUserView extends LinearLayout {
    /**
     * Receives the user or chat cached by the latest update. Its methods are called only when a
     * listener has been set.
     */
    public interface OrderUserClickListener {
        void showOrderChat(ChatEntity chatEntity);

        void showOrderUser(LegacyUserEntity user);
    }

    /**
     * Created once and reused. It reads the user field at click time, so it reports the
     * counterpart stored by the latest update.
     */
    private final OnClickListener userClickListener = new OnClickListener() {
        @Override
        public void onClick(View view) {
            if (clickListener != null) {
                clickListener.showOrderUser(user);
            }
        }
    };

    /**
     * Reads chatEntity at click time; the chat row is hidden whenever that field is null.
     */
    private final OnClickListener chatClickListener = new OnClickListener() {
        @Override
        public void onClick(View view) {
            if (clickListener != null) {
                clickListener.showOrderChat(chatEntity);
            }
        }
    };

    View userWrapper;
    ImageView ownerAvatarView;
    TextView ownerNameView;
    View onlineIndicator;
    RatingBar ownerRatingBar;
    ItemRowView chatRow;

    private OrderEntity orderEntity;
    private LegacyUserEntity user;
    private ChatEntity chatEntity;
    private OrderUserClickListener clickListener;

    public OrderUserView(Context context) {
        super(context);
        initViews(context);
    }

    public OrderUserView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public OrderUserView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    public OrderUserView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews(context);
    }

    private void initViews(Context context) {
        View view = inflate(context, R.layout.view_order_user, this);
        userWrapper = view.findViewById(R.id.userWrapper);
        ownerAvatarView = view.findViewById(R.id.owner_iv);
        ownerNameView = view.findViewById(R.id.owner_name_tv);
        onlineIndicator = view.findViewById(R.id.online_iv);
        ownerRatingBar = view.findViewById(R.id.owner_rating_bar);
        chatRow = view.findViewById(R.id.chatWrapper);
    }

    /**
     * For a sell order the counterpart shown is the buyer, otherwise the seller. When that user is
     * null the views keep the values of an earlier update, but the row no longer reacts to taps.
     */
    private void bindUser(ImageLoader imageLoader) {
        if (orderEntity.isSellOrder()) {
            user = orderEntity.getBuyer();
        } else {
            user = orderEntity.getSeller();
        }

        if (user != null) {
            // Avatar loading goes through doWithSize, which hands the avatar view's width and
            // height to loadAvatar for resizing.
            ViewKt.doWithSize(ownerAvatarView, (width, height) ->
                    loadAvatar(imageLoader, width, height));

            ownerNameView.setText(LegacyEntityKt.getOwnerName(user));
            onlineIndicator.setVisibility(user.getIsOnline() ? VISIBLE : GONE);
            ownerRatingBar.setRating(user.getRatingMark());

            userWrapper.setOnClickListener(userClickListener);
        } else {
            userWrapper.setOnClickListener(null);
        }
    }

    private void bindChat() {
        // The cast requires the order's chat object to be a ChatEntity. A null chat hides the row.
        chatEntity = (ChatEntity) orderEntity.getChatEntity();
        if (chatEntity != null) {
            chatRow.setVisibility(VISIBLE);
            chatRow.setTitle(orderEntity.isSellOrder() ? R.string.chat_with_buyer : R.string.chat_with_seller);
            chatRow.setCount(chatEntity.getUnreadCount());
            chatRow.setOnClickListener(chatClickListener);
        } else {
            chatRow.setVisibility(GONE);
        }
    }

    public void setListener(OrderUserClickListener listener) {
        clickListener = listener;
    }

    /**
     * The order is stored first because both bind methods read it from the field.
     */
    public void update(OrderEntity orderEntity, ImageLoader imageLoader) {
        this.orderEntity = orderEntity;
        bindUser(imageLoader);
        bindChat();
    }

    /**
     * Returns Unit so it can serve as the Kotlin lambda body given to doWithSize. It reads the
     * user field when it runs, so it loads the avatar of the current counterpart.
     */
    private Unit loadAvatar(ImageLoader imageLoader, Integer width, Integer height) {
        imageLoader.load(
                LegacyEntityKt.getOwnerAvatarUrl(user),
                new ImageLoader.LoadTarget.ImageView(ownerAvatarView),
                imageLoader.makeRequest()
                        .resize(width, height)
                        .resizeOriginalModel(true)
                        .circleCrop()
                        .placeholder(R.drawable.ic_avatar_placeholder));
        return Unit.INSTANCE;
    }
}
