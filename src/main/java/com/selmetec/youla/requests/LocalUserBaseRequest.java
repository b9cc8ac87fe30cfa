/*
 * Base for requests that return a LocalUser. It adds a step subclasses call after parsing: when
 * the parsed user is the signed-in one, its location is refreshed through GeoCoder and the user is
 * handed to the account manager.
 */
package com.selmetec.youla.requests;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selmetec.youla.YApplication;
import com.selmetec.youla.models.FeatureLocation;
import com.selmetec.youla.models.LocalUser;
import com.selmetec.youla.models.entity.ExtendedLocation;
import com.selmetec.youla.network.METHOD;
import com.selmetec.youla.network.YErrorListener;
import com.selmetec.youla.network.YParams;
import com.selmetec.youla.network.YRequest;
import com.selmetec.youla.network.YResponseListener;
import com.selmetec.youla.utils.GeoCoder;

public abstract class LocalUserBaseRequest extends YRequest<LocalUser> {
    public LocalUserBaseRequest(METHOD method, @NonNull Uri requestUri, @Nullable YParams params,
                                @Nullable YResponseListener<LocalUser> listener, @Nullable YErrorListener errorListener) {
        super(method, requestUri, params, listener, errorListener);
    }

    /**
     * Returns early when there is no signed-in id, when the user is null, or when the ids differ,
     * so other users never reach the account manager. For a non-null, non-default location,
     * GeoCoder is queried with its coordinates. A non-null result overwrites lat, lng, description
     * and short description in place on the same object; a null result keeps the old values.
     */
    public void handleMyUser(Context context, LocalUser user) {
        String userId = getMyId(context);
        if (TextUtils.isEmpty(userId) || user == null || !userId.equals(user.id)) {
            return;
        }
        ExtendedLocation location;

        location = user.getLocation();
        if (location != null && !location.isDefault()) {
            FeatureLocation newLocation = GeoCoder.getGeoCodingLocation(context,
                    location.lat, location.lng);
            if (newLocation != null) {
                location.lat = newLocation.getLat();
                location.lng = newLocation.getLng();
                location.description = newLocation.getDescription();
                location.shortDescription = newLocation.getShortDescription();
            }
        }

        user.setLocation(location);
        YApplication.getApplication(context).getAccountManager().setUser(user);
    }

    String getMyId(Context context) {
        return YApplication.getApplication(context).requestManager.getUserId();
    }
}
