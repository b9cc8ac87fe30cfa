/*
 * Shows a paginated, cursor-backed list of chats and lets the user pick several of them at once.
 * Binding a cell turns the current cursor row into a MessagesChat, tags the cell with it, and
 * picks which party to show by comparing the row's user id with the current user's id. Clicks and
 * long clicks on cells come back to the adapter itself. A long click enters selection mode, after
 * which clicks toggle chats in the selectedChats map. Each such change rebinds the list and is
 * reported through the optional ChatCallbacks.
 */
package com.selmetec.youla.adapters.lrv;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.selmetec.youla.R;
import com.selmetec.youla.database.Projection;
import com.selmetec.youla.database.Selection;
import com.selmetec.youla.database.SortOrder;
import com.selmetec.youla.database.YContentResolver;
import com.selmetec.youla.database.YCursor;
import com.selmetec.youla.database.models.Chat;
import com.selmetec.youla.models.chat.MessagesChat;
import com.selmetec.youla.utils.BadgeUtils;
import com.selmetec.youla.utils.TypeFormatter;
import com.selmetec.youla.views.NetworkImageView;
import com.selmetec.youla.views.loadingRecyclerView.Dummy.LRVNetworkErrorDummy;
import com.selmetec.youla.views.loadingRecyclerView.Dummy.LRVOtherErrorDummy;
import com.selmetec.youla.views.loadingRecyclerView.LRVViewHolder;

import java.util.HashMap;
import java.util.Map;

public final class ChatsAdapter extends LRVCursorPaginatedAdapter<ChatsAdapter.ChatViewHolder, YCursor> implements View.OnClickListener, View.OnLongClickListener {
    private int highlightColor;
    private boolean selectionMode;
    /**
     * Chats picked in selection mode, keyed by chat id so picking the same chat twice keeps one
     * entry; getSelectedChats returns this map itself.
     */
    private Map<String, MessagesChat> selectedChats;
	private ChatCallbacks callbacks;
	private String youLabel;
	private String currentUserId;
	/**
	 * Receiver for clicks and selection changes; each call is skipped while no callbacks are set.
	 */
	public interface ChatCallbacks {
		public void onChatClicked(MessagesChat chat);
		public void onSelectionModeChanged(boolean isSelectionMode);
		public void onChatSelected(String chatId);
		public void onChatDeselected(String chatId);
	}

    public ChatsAdapter(Context context, Uri uri, String currentUserId) {
        // Passes null projection, selection and order; onGetCursor ignores the projection it
        // receives and always queries with Chat.PROJECTION.
        super(context, uri, null, null, null);
        selectionMode = false;
        highlightColor = Color.parseColor("#f7f7f7");
		setStableIdField("local_id");
		inflater = LayoutInflater.from(context);
		selectedChats = new HashMap<String, MessagesChat>();
		this.youLabel = context.getString(R.string.you);
		this.currentUserId = currentUserId;
	}

	public Map<String, MessagesChat> getSelectedChats(){
        return selectedChats;
    }

    public int getSelectedCount(){
        return selectedChats != null ? selectedChats.size() : 0;
    }

    /**
     * Clears the selection both when entering and when leaving the mode, then rebinds every cell
     * so check icons and long-click listeners match the new mode.
     */
    public void setSelectionMode(boolean isSelectionMode){
        this.selectionMode = isSelectionMode;
        selectedChats.clear();
        notifyDataSetChanged();
        if(callbacks != null)
            callbacks.onSelectionModeChanged(selectionMode);
    }

	@Override
	public void onClick(View v) {
        // In selection mode a click toggles the tagged chat: a chat already in the map is removed
        // and reported as deselected, otherwise it is added and reported as selected.
        if(selectionMode){
            MessagesChat chat = (MessagesChat) v.getTag();
            if(selectedChats.containsKey(chat.id)){
                selectedChats.remove(chat.id);
                if(callbacks != null)
                    callbacks.onChatDeselected(chat.id);
            }else{
                selectedChats.put(chat.id, chat);
                if(callbacks != null)
                    callbacks.onChatSelected(chat.id);
            }
            notifyDataSetChanged();
        }else{
            if(callbacks != null)
                callbacks.onChatClicked((MessagesChat) v.getTag());
        }
	}

    @Override
    public boolean onLongClick(View v) {
        // A long click always adds the tagged chat; the mode switch and both callbacks fire only
        // when not yet in selection mode, and binding removes this listener once the mode is on.
        MessagesChat chat = (MessagesChat) v.getTag();
        selectedChats.put(chat.id, chat);
        if(!selectionMode){
            selectionMode = true;
            if(callbacks != null){
                callbacks.onSelectionModeChanged(selectionMode);
                callbacks.onChatSelected(chat.id);
            }
        }
        notifyDataSetChanged();
        return true;
    }

    public void setCallbacks(ChatCallbacks callbacks){
		this.callbacks = callbacks;
	}

	@Override
	public void onBindViewHolder(ChatViewHolder holder, YCursor c, int position) {
		bindChatViewHolder(holder, c, position);
	}

	@Override
	public ChatViewHolder onGetErrorHolder(LayoutInflater inflater, ViewGroup parent) {
		return createChatViewHolder(inflater, parent);
	}

	@Override
	public ChatViewHolder onGetItemHolder(LayoutInflater inflater, ViewGroup parent, int type) {
		return createChatViewHolder(inflater, parent, type);
	}

	/**
	 * Overload used for error holders, inflating user_cell rather than chat_cell.
	 */
	public ChatViewHolder createChatViewHolder(LayoutInflater inflater,	ViewGroup parent) {
		return new ChatViewHolder(inflater.inflate(R.layout.user_cell, parent, false));
	}

	/**
	 * The view type is ignored, so every item cell uses chat_cell.
	 */
	public ChatViewHolder createChatViewHolder(LayoutInflater inflater, ViewGroup parent, int type) {
		return new ChatViewHolder(inflater.inflate(R.layout.chat_cell, parent, false));
	}

	@Override
	public YCursor onGetCursor(Context context, Uri uri, Projection projection, Selection selection, SortOrder order) {
		// The resolver is recycled right after the query; only the returned cursor is handed back
		// to the adapter.
		YContentResolver cr = new YContentResolver(context);
		YCursor c = cr.query(context, uri, Projection.fromArray(Chat.PROJECTION), selection, order);
		cr.recycle();
		return c;
	}

	public void bindChatViewHolder(ChatViewHolder holder, YCursor c, int position) {
		// Cells are reused, so both images are cleared and the product image is made visible
		// again, since the deleted-user branch hides it.
		holder.productImage.setVisibility(View.VISIBLE);
		holder.productImage.clear();

		holder.avatar.clear();

        MessagesChat chat = MessagesChat.makeChatFromChatCursor(c);
        holder.container.setTag(chat);
        holder.container.setOnClickListener(this);
        // Long click only serves to start selection mode, so it is not wired while the mode is on.
        if(!selectionMode)
            holder.container.setOnLongClickListener(this);
        else
            holder.container.setOnLongClickListener(null);
        // A selected chat shows the check icon and highlight colour in place of its avatar.
        if(selectedChats.containsKey(chat.id)){
            holder.checkIcon.setVisibility(View.VISIBLE);
            holder.container.setBackgroundColor(highlightColor);
            holder.avatar.setVisibility(View.GONE);
        }else{
            holder.checkIcon.setVisibility(View.GONE);
            holder.container.setBackgroundResource(R.drawable.selectable_background);
            holder.avatar.setVisibility(View.VISIBLE);
        }

        String ownerId = c.getString(Chat.FIELDS.userId);

        // When the current user owns the product the cell shows the recipient, otherwise the
        // owner; the deleted check below reads the flag of that same shown party.
        boolean productOwner =  ownerId.equals(currentUserId);

        //DELETED USER
        if(c.getBoolean(productOwner ? Chat.FIELDS.RECIPIENT_IS_DELETED : Chat.FIELDS.OWNER_IS_DELETED)){
			holder.nameText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.remove_ic, 0);
			holder.productImage.setVisibility(View.GONE);

			holder.avatar.setImageResource(R.drawable.avatar_placeholder);
			holder.avatar.applyLocalImage();
			holder.nameText.setText(R.string.user_has_been_removed);
		}else{
			// Resets any end icon a reused cell may still carry from a removed user or a shop.
			holder.nameText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
			if(productOwner){
				holder.nameText.setText(chat.recepientName);
				holder.container.setContentDescription(chat.recepientName);
				holder.avatar.download(chat.getRecipientImageUrl());

	            if(chat.recepientIsShop)
	            	holder.nameText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.shop_ic, 0);
			}else{
				holder.nameText.setText(chat.ownerName);
				holder.container.setContentDescription(chat.ownerName);
	            holder.avatar.download(chat.getOwnerImageUrl());

	            if(chat.ownerIsShop)
	            	holder.nameText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.shop_ic, 0);
			}

            holder.productImage.download(chat.productImage);
		}

		String messageLastMessage = c.getString("message");
		String messageLastSenderId = c.getString("sender_id");
		String text = messageLastMessage;
		// Own last message is prefixed with the "you" label
		if(!TextUtils.isEmpty(messageLastSenderId) && !TextUtils.isEmpty(currentUserId) && messageLastSenderId.equals(currentUserId)){
			text = youLabel +": " + text;
		}
		holder.messageText.setText(text);
		holder.unreadBadge.setVisibility(View.VISIBLE);
		int unreadCount = c.getInt("unread_count");
		// The badge shows only for a positive unread count.
		holder.unreadBadge.setVisibility(unreadCount > 0 ? View.VISIBLE : View.GONE);
		holder.unreadBadge.setText(BadgeUtils.getBadgeText(unreadCount));
		holder.dateText.setText(TypeFormatter.formatDate(inflater.getContext(), c.getLong("date_created")));
		
		// Hides the divider under the last row: with 5 items, positions 0 to 3 show it and
		// position 4 does not.
		if(position < getItemCount() - 1)
			holder.divider.setVisibility(View.VISIBLE);
		else
			holder.divider.setVisibility(View.GONE);
	}

	/**
	 * Holds the views of one chat cell; onPrepareItemView fills the fields, and the error dummies
	 * are looked up inside the footer views.
	 */
	class ChatViewHolder extends ViewHolder {
		View container;
		View divider;
		TextView nameText;
		TextView dateText;
		TextView messageText;
		TextView unreadBadge;

		NetworkImageView avatar;
		NetworkImageView productImage;
		ImageView checkIcon;

		ChatViewHolder(View v) {
			super(v);
		}

		@Override
		public LRVNetworkErrorDummy onGetNetworkErrorDummy(View dummy) {
			return (LRVNetworkErrorDummy) dummy.findViewById(R.id.dummy_footer_network_error);
		}

		@Override
		public LRVOtherErrorDummy onGetOtherErrorDummy(View dummy) {
			return (LRVOtherErrorDummy) dummy.findViewById(R.id.dummy_footer_other_error);
		}

		@Override
		public void onPrepareItemView(View view) {
			container = view.findViewById(R.id.chats_container);
			nameText = (TextView) view.findViewById(R.id.product_owner);
            nameText.setFocusable(true);
			productImage = (NetworkImageView) view.findViewById(R.id.product_image);
			checkIcon = (ImageView) view.findViewById(R.id.check_icon);

			avatar = (NetworkImageView) view.findViewById(R.id.chat_avatar);

			messageText = (TextView) view.findViewById(R.id.chat_last_message_text);
            messageText.setFocusable(true);
            dateText = (TextView) view.findViewById(2131755854);
			dateText.setFocusable(true);
            unreadBadge = (TextView) view.findViewById(R.id.chat_cell_unread);

			divider = view.findViewById(R.id.item_divider);
		}
	}
}
