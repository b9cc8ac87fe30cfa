package com.ad4screen.sdk.service.modules.urlactions;

import android.os.Bundle;

import com.ad4screen.sdk.A4S;
import com.ad4screen.sdk.Log;

import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Base for URL action executors. handleActions sends parsed key/value pairs to device info and
 * never calls execute, which each subclass defines.
 */
public abstract class BaseUrlActionsExecutor {

    protected final A4S sdk;

    public BaseUrlActionsExecutor(A4S sdk) {
        this.sdk = sdk;
    }

    public void handleActions(List<String> actions) {
        if (actions != null && !actions.isEmpty()) {
            applyBundle(actions);
        }
    }

    /**
     * Parses the actions into a {@link Bundle} and, if it is not empty, passes it to
     * {@link A4S#updateDeviceInfo(Bundle)}.
     *
     * @see #parseActions(List)
     */
    private void applyBundle(List<String> actions) {
        Bundle bundle = parseActions(actions);
        // An empty bundle is not sent, so batches holding only unparseable or empty JSON objects
        // never trigger an update.
        if (bundle.size() > 0) {
            sdk.updateDeviceInfo(bundle);
        }
    }

    /**
     * Parses each action as a JSON object and copies all of its keys, as strings, into a {@link Bundle}.
     * Actions that cannot be parsed are skipped.
     */
    protected Bundle parseActions(List<String> actions) {
        Bundle bundle = new Bundle();
        if (actions != null) {
            for (String action : actions) {
                if (action != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(action);
                        Iterator<String> iterator = jsonObject.keys();
                        while (iterator.hasNext()) {
                            String key = iterator.next();
                            try {
                                String value = jsonObject.getString(key);
                                // Later actions overwrite earlier values for the same key.
                                // getString turns numbers and booleans into their text form.
                                bundle.putString(key, value);
                            } catch (JSONException e) {
                                // Only this key is skipped; the remaining keys of the same action
                                // are still copied.
                                Log.internal("DefaultUrlActionsExecutor| No value for key " + key);
                            }
                        }
                    } catch (JSONException e) {
                        Log.internal("DefaultUrlActionsExecutor| Impossible to parse value in JSONObject : " + action);
                    }
                }
            }
        }
        return bundle;
    }

    public abstract void execute(List<String> actions);
}
