/*
 * Requests the chats for a product owner with a GET to /chats/productowner/ followed by the given
 * value. A JSON array response is parsed into ChatEntity objects using a list type built once in
 * the constructor.
 */
package com.selmetec.youla.requests;

import android.content.Context;
import android.net.Uri;

import com.selmetec.youla.messenger.models.entity.ChatEntity;
import com.selmetec.youla.network.METHOD;
import com.selmetec.youla.network.YErrorListener;
import com.selmetec.youla.network.YParams;
import com.selmetec.youla.network.YRequest;
import com.selmetec.youla.network.YResponseListener;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import org.json.JSONArray;

public class GetProductChatsOwnerRequest extends YRequest<List<ChatEntity>> {
    private final Type collectionType;
    public GetProductChatsOwnerRequest(String productOwner, YParams params, YResponseListener<List<ChatEntity>> listener, YErrorListener errorListener) {
        super(METHOD.GET, Uri.parse("/chats/productowner/" + productOwner), params, listener, errorListener);
        // The anonymous TypeToken subclass keeps List<ChatEntity> at runtime, so Gson creates
        // ChatEntity items instead of generic maps. It is stored in a field so every parse reuses
        // it.
        collectionType = new TypeToken<List<ChatEntity>>(){}.getType();
    }

    @Override
    protected List<ChatEntity> parseResponse(Context context, Object responseEntity) throws Exception {
        List<ChatEntity> chats = null;
        // A body that is not a JSON array, including null, leaves chats null.
        if (responseEntity instanceof JSONArray){
            String jsonChats = responseEntity.toString();
            chats = getGson().fromJson(jsonChats, collectionType);
        }
        return chats;
    }
}
