/*
 * Loads the chat for a product with GET on /chats/product/{hash}. The chat is deserialized with
 * Gson and stored through the application's messenger DAO before it is returned.
 */
package com.selmetec.youla.requests;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.Nullable;

import com.selmetec.youla.YApplication;
import com.selmetec.youla.messenger.models.entity.ChatEntity;
import com.selmetec.youla.network.METHOD;
import com.selmetec.youla.network.YErrorListener;
import com.selmetec.youla.network.YParams;
import com.selmetec.youla.network.YRequest;
import com.selmetec.youla.network.YResponseListener;

public final class GetChatFromProductRequest extends YRequest<ChatEntity> {

    public GetChatFromProductRequest(String product_hash, YParams params,
                                     @Nullable YResponseListener<ChatEntity> listener,
                                     @Nullable YErrorListener errorListener) {
        // product_hash is joined into the path as is.
        super(METHOD.GET, Uri.parse("/chats/product/"+product_hash), params, listener, errorListener);

    }

    @Override
    protected ChatEntity parseResponse(Context context, Object response) throws Exception {
        //обработка полученных данных
        ChatEntity _response = getGson().fromJson(response.toString(), ChatEntity.class);
        // saveChat runs before the chat is returned, so if it throws, the request fails instead of
        // delivering the chat.
        YApplication.getApplication(context).messengerDao.saveChat(_response);

        return _response;
    }

}
