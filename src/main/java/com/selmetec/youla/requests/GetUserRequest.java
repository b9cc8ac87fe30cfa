/*
 * Loads a user by id with a GET to the user URI and stores the parsed fields in the local database
 * under that same URI. It then builds a LocalUser from the JSON and passes it to handleMyUser,
 * which updates the account only when it is the signed-in user.
 */
package com.selmetec.youla.requests;

import android.content.ContentValues;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selmetec.youla.database.YContentResolver;
import com.selmetec.youla.database.models.User;
import com.selmetec.youla.database.parser.Parser;
import com.selmetec.youla.models.LocalUser;
import com.selmetec.youla.network.METHOD;
import com.selmetec.youla.network.YErrorListener;
import com.selmetec.youla.network.YResponseListener;

import org.json.JSONObject;

public final class GetUserRequest extends LocalUserBaseRequest {
    public GetUserRequest(@NonNull String id, @Nullable YResponseListener<LocalUser> listener, @Nullable YErrorListener errorListener) {
        super(METHOD.GET, User.URI.USER(id), null, listener, errorListener);
    }

    @Override
    protected LocalUser parseResponse(Context context, Object responseEntity) throws Exception {
        JSONObject response = (JSONObject) responseEntity;
        YContentResolver cr = new YContentResolver(context);
        ContentValues cv = Parser.parse(response, User.KEY_SET);
        // The row is inserted before the LocalUser is built, so the database copy is written even
        // if LocalUser.fromJson or handleMyUser later throws.
        cr.insert(getUri(), cv);
        cr.recycle();

        LocalUser user = LocalUser.fromJson(getGson(), response);
        handleMyUser(context, user);
        return user;
    }
}
