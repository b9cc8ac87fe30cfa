/*
 * Response listener that stores a fetched chat on the activity and refreshes the header; a null
 * response changes nothing, not even the header.
 */
package com.selmetec.youla.activities.chat;

import android.content.ContentValues;
import android.database.ContentObserver;

import com.selmetec.youla.database.OPERATOR;
import com.selmetec.youla.database.Selection;
import com.selmetec.youla.database.YContentResolver;
import com.selmetec.youla.database.models.Product;
import com.selmetec.youla.database.models.SearchProduct;
import com.selmetec.youla.models.MessagesChat;
import com.selmetec.youla.network.YResponseListener;

class ChatMessagesActivity$14 implements YResponseListener<MessagesChat> {
    final ChatMessagesActivity activity;

    ChatMessagesActivity$14(ChatMessagesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(MessagesChat chat) {
        if (chat != null) {
            this.activity.chat = chat;
            // For a blocked or deleted chat, the chat's product loses its local main page and
            // search page flags in both the product list and search products tables, so it drops
            // out of those cached lists.
            if (chat.isBlocked || chat.isDeleted) {
                ContentValues values = new ContentValues();
                values.put("local_main_page", Boolean.valueOf(false));
                values.put("local_search_page", Boolean.valueOf(false));
                YContentResolver resolver = new YContentResolver(this.activity);
                resolver.update(Product.URI.productListUri, values, new Selection().addCondition("id", OPERATOR.EQUAL, chat.productId));
                // Observers of each URI are notified after that URI's update, so views bound to
                // that list reload.
                resolver.notifyChange(Product.URI.productListUri, (ContentObserver) null);
                resolver.update(SearchProduct.searchProductsUri, values, new Selection().addCondition("id", OPERATOR.EQUAL, chat.productId));
                resolver.notifyChange(SearchProduct.searchProductsUri, (ContentObserver) null);
            }

            this.activity.refreshHeader();
        }
    }
}
