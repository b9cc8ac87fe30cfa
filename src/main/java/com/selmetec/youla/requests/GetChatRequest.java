/*
 * Loads one chat by id with GET on /chat/{id}. The chat is deserialized with Gson and saved
 * through the application's messenger DAO before it is returned.
 */
package com.selmetec.youla.requests;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.Nullable;

import com.selmetec.youla.YApplication;
import com.selmetec.youla.messenger.models.entity.ChatEntity;
import com.selmetec.youla.network.METHOD;
import com.selmetec.youla.network.YErrorListener;
import com.selmetec.youla.network.YRequest;
import com.selmetec.youla.network.YResponseListener;

// Запрос на получение чата содержит доп параметры, например id чата, на выходе получаем чат

public final class GetChatRequest extends YRequest<ChatEntity> {

    public GetChatRequest(String chat_id,
                                     @Nullable YResponseListener<ChatEntity> listener,
                                     @Nullable YErrorListener errorListener) {
        // chat_id is joined into the path as is, and no params are sent.
        super(METHOD.GET, Uri.parse("/chat/"+chat_id), null, listener, errorListener);
    }

    @Override
    protected ChatEntity parseResponse(Context context, Object response) throws Exception {
        //обработка полученных данных

        ChatEntity _response = getGson().fromJson(response.toString(), ChatEntity.class);

        // saveChat runs before the chat is returned, so if it throws, parseResponse fails instead
        // of delivering the chat.
        YApplication.getApplication(context).messengerDao.saveChat(_response);

        return _response;
    }

}
