/*
 * Lists chats with buyers, one row each, showing the recipient's avatar and name and either the
 * last message or a fixed text for blocked users. Tapping a row passes its chat to an
 * OnChatClickListener. The list grows through setData, which only appends items beyond those
 * already shown. Avatars load through an ImageLoader when one is supplied; otherwise the avatar
 * view downloads them itself.
 */
package com.selmetec.youla.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selmetec.youla.R;
import com.selmetec.youla.base.image_loader.api.ImageLoader;
import com.selmetec.youla.base.image_loader.api.ImageLoaderKt;
import com.selmetec.youla.messenger.models.entity.ChatEntity;
import com.selmetec.youla.messenger.models.entity.MessageEntity;
import com.selmetec.youla.messenger.models.entity.UserEntity;
import com.selmetec.youla.views.NetworkImageView;

import java.util.ArrayList;
import java.util.List;

public class BuyersChatAdapter extends RecyclerView.Adapter<BuyersChatAdapter.ViewHolder> {
    private List<ChatEntity> chatList = new ArrayList<>();
    private OnChatClickListener listener;
    private String blockText;
    private ImageLoader imageLoader;

    /**
     * With an image loader the avatars are loaded through it; without one the avatar view
     * downloads them itself.
     */
    public BuyersChatAdapter(List<ChatEntity> chats, OnChatClickListener listener, ImageLoader imageLoader,
            String blockText) {
        this(chats, listener, blockText);
        this.imageLoader = imageLoader;
    }

    /**
     * A null chat list starts the adapter empty.
     */
    public BuyersChatAdapter(List<ChatEntity> chats, OnChatClickListener listener, String blockText) {
        this.blockText = blockText;
        if (chats != null)
            this.chatList.addAll(chats);
        this.listener = listener;
    }

    @Override
    public BuyersChatAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_buyers, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BuyersChatAdapter.ViewHolder holder, int position) {
        ChatEntity chat = chatList.get(position);
        UserEntity user = chat.getRecipient();
        if (user != null) {
            // Without an image URL the avatar view is left as it was, so a recycled row may keep
            // an earlier picture.
            if (user.getImage() != null) {
                if (imageLoader != null) {
                    ImageLoaderKt.loadImageView(imageLoader, user.getImage().getUrl(), holder.avatarIv);
                } else {
                    holder.avatarIv.download(user.getImage().getUrl());
                }
            }
            holder.userNameTv.setText(user.getName());
        } else {
            holder.userNameTv.setText("");
        }

        MessageEntity lastMessage = chat.getLastMessage();
        if (user != null && lastMessage != null) {
            // For a blocked recipient the supplied block text replaces the message. A missing
            // recipient or message clears the line.
            String message = user.isBlocked() ? blockText : lastMessage.getMessage();
            holder.messageTv.setText(message);
        } else {
            holder.messageTv.setText("");
        }
        // The chat is stored as the row's tag, and the click handler reads it back, so the click
        // always reports the row's current chat.
        holder.itemView.setTag(chatList.get(position));

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null && v.getTag() instanceof ChatEntity) {
                    listener.onChatClick((ChatEntity) v.getTag());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return chatList == null ? 0 : chatList.size();
    }

    /**
     * Treats the new list as the old one with more items at the end. An empty adapter copies the
     * whole list. A longer list appends only the tail. Example: 20 shown and 35 given inserts
     * items 20–34 at position 20. A list of the same length or shorter changes nothing. The data
     * list must be non-null.
     */
    public void setData(List<ChatEntity> data) {
        int lastPosition = getItemCount();
        if (lastPosition == 0) {
            chatList = new ArrayList<>(data);
            notifyDataSetChanged();
        } else if (lastPosition < data.size()) {
            List<ChatEntity> subList = data.subList(lastPosition, data.size());
            chatList.addAll(subList);
            notifyItemRangeInserted(lastPosition, subList.size());
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView userNameTv;
        private TextView messageTv;
        private NetworkImageView avatarIv;

        public ViewHolder(View itemView) {
            super(itemView);
            avatarIv = (NetworkImageView) itemView.findViewById(R.id.ivAvatar);
            userNameTv = (TextView) itemView.findViewById(R.id.tvUserName);
            messageTv = (TextView) itemView.findViewById(R.id.tvMessage);

        }
    }

    public interface OnChatClickListener {
        void onChatClick(ChatEntity chatEntity);
    }

}
