/*
 * Unfollows one user by sending a DELETE to the following subscription path with that user's id in
 * the body. When the reply arrives, it lowers the current user's following count, saves the user
 * and parses the reply through SubscribeRequest.
 */
package com.selmetec.youla.requests;

import android.content.Context;
import android.net.Uri;

import com.selmetec.youla.models.LocalUser;
import com.selmetec.youla.network.METHOD;
import com.selmetec.youla.network.YAccountManager;
import com.selmetec.youla.network.YErrorListener;
import com.selmetec.youla.network.YParams;
import com.selmetec.youla.network.YResponseListener;

import java.util.List;

public class RemoveFromSubscribesRequest extends SubscribeRequest {

    @Override
    protected Object parseResponse(Context context, Object jsonObject) {
        return parseUsers(context, jsonObject);
    }

    public RemoveFromSubscribesRequest(String barrelId, YParams params, YResponseListener<List<LocalUser>> listener, YErrorListener yErrorListener) {
        super(METHOD.DELETE, Uri.parse("/subscription/following"), params, listener, yErrorListener);

        // Example body: barrelId "u1" gives {"user_ids":["u1"]}.
        setBody("{\"user_ids\":[\"" + barrelId + "\"]}");
    }

    @Override
    public int getMode() {
        return 1;
    }

    @Override
    protected List<LocalUser> parseUsers(Context context, Object jsonObject) {
        // The count is lowered locally before the reply's users are parsed, whatever the reply
        // contains.
        YAccountManager accountManager = new YAccountManager(context);
        LocalUser currentUser = accountManager.getCurrentUser();
        // With no signed-in user, the count step is skipped and only the parse runs.
        if(currentUser!=null) {
            // уменьшаем число подписок пользователя
            currentUser.decrementFollowings();
            // сохраняем пользователя
            accountManager.saveUser(currentUser);
        }
        return super.parseUsers(context, jsonObject);
    }

}
