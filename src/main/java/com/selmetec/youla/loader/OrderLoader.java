/*
 * Loads one order by its id through the content provider on a background thread, then fills in its
 * seller, buyer, product and chat with separate queries. The order cursor stays open with a
 * ForceLoadContentObserver registered on it, so a change notified on that cursor starts a fresh
 * load. The cursor kept from the previous load is closed when the next load starts, and the last
 * one is closed on reset. The latest result is cached in order and delivered again when loading
 * restarts; a new load runs only if content changed or nothing is cached.
 */
package com.selmetec.youla.loader;

import android.content.ContentResolver;
import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.support.v4.content.AsyncTaskLoader;
import android.support.v4.content.Loader;
import android.text.TextUtils;

import com.selmetec.youla.database.OPERATOR;
import com.selmetec.youla.database.Selection;
import com.selmetec.youla.database.YContentProvider;
import com.selmetec.youla.database.models.Chat;
import com.selmetec.youla.database.models.Order;
import com.selmetec.youla.database.models.Product;
import com.selmetec.youla.database.models.User;
import com.selmetec.youla.models.chat.MessagesChat;
import com.selmetec.youla.messenger.models.entity.ChatEntity;
import com.selmetec.youla.models.entity.OrderEntity;
import com.selmetec.youla.models.entity.ProductEntity;
import com.selmetec.youla.data.model.user.legacy.LegacyUserEntity;

public class OrderLoader extends AsyncTaskLoader<OrderEntity>{
    private OrderEntity order;
    private final String orderId;
    private final Uri uri = YContentProvider.buildUri(Order.URI.ORDER.toString());
    /**
     * Only the order cursor is kept in this field; the user, product and chat cursors are closed
     * as soon as they are read.
     */
    private Cursor cursor;
    /**
     * Calls onContentChanged on this loader, which forces a load when the loader is started and
     * otherwise sets the flag that takeContentChanged reads in onStartLoading.
     */
    private ContentObserver observer = new Loader.ForceLoadContentObserver();

    public OrderLoader(Context context, String orderId){
        super(context);
        this.orderId = orderId;
    }

    @Override
    public void deliverResult(OrderEntity order) {
        // Going through dispatchOrder caches the result before the framework delivers it, so
        // onStartLoading can hand it back later.
        dispatchOrder(order);
    }

    @Override
    public OrderEntity loadInBackground() {
        return loadOrder();
    }

    public OrderEntity loadOrder(){
        OrderEntity order = null;
        // Closes the cursor left by the previous load before a new query replaces it in the field.
        if(cursor != null && !cursor.isClosed()){
            cursor.close();
        }
        // A null or empty id skips every query and yields null, and a null cache makes each
        // onStartLoading force another load.
        if(!TextUtils.isEmpty(orderId)) {
            ContentResolver cr = getContext().getContentResolver();
            Selection selection = new Selection();
            selection.addCondition("id", OPERATOR.EQUAL, orderId);
            Cursor cursor = cr.query(uri, null,
                    selection.selection(), selection.selectionArgs(), null);
            if (cursor != null) {
                // The observer is registered even when no row matches, so a later change notified
                // on this cursor still reloads the order.
                cursor.registerContentObserver(observer);
                this.cursor = cursor;
                if (this.cursor.moveToFirst()) {
                    // Only the first matching row is read.
                    order = new OrderEntity(cursor);
                    // Seller and buyer are reloaded from the users table by id, replacing the
                    // entities read from the order row. A missing user becomes an empty LegacyUserEntity
                    // rather than null.
                    order.setSeller(loadUser(order.getSeller(), cr));
                    order.setBuyer(loadUser(order.getBuyer(), cr));
                    // The product is found by its purchase column matching the order id, not by a
                    // product id stored on the order row.
                    order.setProduct(loadProduct(order, cr));
                    order.setMessagesChat(loadChat(order.getChatEntity(), cr));
                }
            }
        }
        return order;
    }

    /**
     * Returns null when the chat entity is missing, has no id or matches no row; the cursor is
     * closed in every case where one was returned.
     */
    private MessagesChat loadChat(ChatEntity chatEntity, ContentResolver cr){
        MessagesChat chat = null;
        if(chatEntity != null && !TextUtils.isEmpty(chatEntity.getId())){
            Selection selection = new Selection();
            selection.addCondition("chat.id", OPERATOR.EQUAL, chatEntity.getId());

            Cursor cursor = cr.query(YContentProvider.buildUri(Chat.URI.chatsUri.toString()),
                    Chat.PROJECTION, selection.selection(), selection.selectionArgs(), null);
            if(cursor != null){
                if(cursor.moveToFirst()){
                    chat = MessagesChat.makeChatFromChatCursor(cursor);
                }
                cursor.close();
            }
        }
        return chat;
    }

    /**
     * Never returns null: an empty ProductEntity stands in when the query gives no cursor or no
     * row.
     */
    private ProductEntity loadProduct(OrderEntity order, ContentResolver cr){
        ProductEntity entity = new ProductEntity();
        Selection selection = new Selection();
        selection.addCondition("purchase", OPERATOR.EQUAL, order.getId());
        Cursor cursor = cr.query(YContentProvider.buildUri(Product.URI.PRODUCT_LIST.toString()),
                null, selection.selection(), selection.selectionArgs(), null);
        if(cursor != null){
            if(cursor.moveToFirst()){
                entity = new ProductEntity(cursor);
            }
            cursor.close();
        }
        return entity;
    }

    /**
     * Uses the given entity only for its id; the returned user is read from the users table or is
     * a fresh empty LegacyUserEntity.
     */
    private LegacyUserEntity loadUser(LegacyUserEntity entity, ContentResolver cr){
        LegacyUserEntity user = new LegacyUserEntity();
        if(entity != null && !TextUtils.isEmpty(entity.getId())){
            Selection selection = new Selection();
            selection.addCondition("id", OPERATOR.EQUAL, entity.getId());
            Cursor cursor = cr.query(YContentProvider.buildUri(User.URI.USER.toString()),
                    null, selection.selection(), selection.selectionArgs(),null);
            if(cursor != null){
                if(cursor.moveToFirst()){
                    user = new LegacyUserEntity(cursor);
                }
                cursor.close();
            }
        }
        return user;
    }

    @Override
    protected void onStartLoading() {
        super.onStartLoading();
        if(order != null){
            dispatchOrder(order);
        }

        // For example, a second start with an order already cached and no content change only
        // redelivers it; a start after the observer fired redelivers the old order and also
        // reloads.
        if (takeContentChanged() || order == null) {
            // If the data has changed since the last time it was loaded
            // or is not currently available, start a load.
            forceLoad();
        }
    }

    public void dispatchOrder(OrderEntity order){
        // The result is cached even when the loader is stopped, so it is delivered at the next
        // onStartLoading.
        this.order = order;
        if (isStarted()) {
            // If the Loader is currently started, we can immediately
            // deliver its results.
            super.deliverResult(order);
        }

    }

    @Override
    protected void onReset() {
        // Unregistering the observer stops content changes from forcing loads after reset; the
        // cursor is closed only if a load has not closed it already.
        super.onReset();
        if(cursor != null){
            cursor.unregisterContentObserver(observer);
            if(!cursor.isClosed()){
                cursor.close();
            }
        }
    }
}
