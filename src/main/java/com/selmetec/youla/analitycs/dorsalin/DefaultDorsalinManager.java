/*
 * Sends analytics to the Dorsalin SDK singleton. The constructor initialises the SDK with the
 * interface's token and URL constants, then builds the customer property list and a default map
 * holding the device id. track filters the caller's properties, adds the defaults, and sends the
 * event with the current time in seconds. updateUserAuthorization sets or clears the registered
 * customer id from the request manager, sends a fresh customer property list with it, and reports
 * the login state to AnalyticsManager. The push methods send the token and the delivery and click
 * events.
 */
package com.selmetec.youla.analitycs.dorsalin;

import android.content.Context;

import androidx.annotation.Nullable;

import com.selmetec.youla.analitycs.AnalyticsManager;
import com.selmetec.youla.network.YRequestManager;
import com.selmetec.youla.utils.YTimeHelper;
import com.dorsalin.sdk.Dorsalin;
import com.dorsalin.sdk.models.CustomerIds;
import com.dorsalin.sdk.models.DorsalinConfiguration;
import com.dorsalin.sdk.models.PropertiesList;

import java.util.HashMap;
import java.util.Map;

/**
 * Sends events and customer identity through the Dorsalin SDK singleton, which each instance
 * initialises in its constructor.
 */
public class DefaultDorsalinManager implements DorsalinManager {
    private final YRequestManager requestManager;
    private final Map<String, Object> defaultProperties;
    private final PropertiesList customersProperties;
    /**
     * Reused across calls to updateUserAuthorization, which overwrites its registered id each
     * time.
     */
    private final CustomerIds customersIds = new CustomerIds();

    public DefaultDorsalinManager(Context context, YRequestManager requestManager) {
        this.requestManager = requestManager;
        // init runs before this class makes any other SDK call, and it runs again for every
        // instance that is constructed.
        Dorsalin.INSTANCE.init(context, getConfiguration());
        // is_logged_in is captured here; updateUserAuthorization sends a freshly built list.
        customersProperties = getCustomerProperties();
        // The device id is read once here and added to every tracked event.
        defaultProperties = getDefaultProperties();
    }

    @Override
    public void updateUserAuthorization() {
        // When logged out, the registered id is set to null rather than left at its previous
        // value.
        if (requestManager.isAuthorized()) {
            customersIds.withId(DorsalinKeys.IDS.REGISTERED, requestManager.getUserId());
        } else {
            customersIds.withId(DorsalinKeys.IDS.REGISTERED, null);
        }
        Dorsalin.INSTANCE.identifyCustomer(customersIds, getCustomerProperties());
        AnalyticsManager.updateAuthForExonea(requestManager.isAuthorized());
    }


    @Override
    public void trackPushToken(@Nullable String token) {
        if (token != null) {
            Dorsalin.INSTANCE.trackPushToken(token);
        }
    }

    @Override
    public void trackDeliveredPush() {
        // Delivered and clicked pushes pass null for the SDK's leading arguments, along with the
        // current time in seconds converted to double.
        Dorsalin.INSTANCE.trackDeliveredPush(null, (double) YTimeHelper.getCurrentTimeSeconds());
    }

    @Override
    public void trackClickPush() {
        Dorsalin.INSTANCE.trackClickedPush(null, null, (double) YTimeHelper.getCurrentTimeSeconds());
    }

    @Override
    public void track(Map<DorsalinProperty, Object> properties, DorsalinEventType type) {
        // The event is sent under type.name, the lowercase string value, not under the enum
        // constant's name.
        Dorsalin.INSTANCE.trackEvent(getValidProperties(properties), (double) YTimeHelper.getCurrentTimeSeconds(), type.name);
    }

    private DorsalinConfiguration getConfiguration() {
        DorsalinConfiguration configuration = new DorsalinConfiguration();
        configuration.setAuthorization(AUTHORIZATION_TOKEN);
        configuration.setProjectToken(PROJECT_TOKEN);
        configuration.setBaseURL(BASE_URL);
        return configuration;
    }

    private PropertiesList getCustomerProperties() {
        HashMap<String, Object> properties = new HashMap<>();
        properties.put(DorsalinKeys.PROPERTIES.DEVICE_ID, YRequestManager.getUdid());
        properties.put(DorsalinKeys.PROPERTIES.LOGGED, requestManager.isAuthorized());
        return new PropertiesList(properties);
    }

    private Map<String, Object> getDefaultProperties() {
        Map<String, Object> properties = new HashMap<>();
        properties.put(DorsalinProperty.DEVICE_ID.name, YRequestManager.getUdid());
        return properties;
    }

    /**
     * Keys are converted to their string name. Example: SELLER_RATING with 0.0f is dropped, while
     * SELLER_RATING with 4.5f is kept under its name, and device_id is then added from the
     * defaults.
     */
    private PropertiesList getValidProperties(Map<DorsalinProperty, Object> properties) {
        HashMap<String, Object> resultProperties = new HashMap<>();

        for (Map.Entry<DorsalinProperty, Object> entry : properties.entrySet()) {
            if (isPropertyValid(entry)) {
                resultProperties.put(entry.getKey().name, entry.getValue());
            }
        }

        // putAll runs after filtering, so the default device id replaces any DEVICE_ID value the
        // caller passed.
        resultProperties.putAll(defaultProperties);

        return new PropertiesList(resultProperties);
    }

    private boolean isPropertyValid(Map.Entry<DorsalinProperty, Object> entry) {
        Object value = entry.getValue();
        DorsalinProperty key = entry.getKey();
        if (value == null) {
            return false;
        }

        // A SELLER_RATING of exactly 0.0 counts as no rating and is dropped. The value must be a
        // Float, or the cast throws ClassCastException.
        if (key == DorsalinProperty.SELLER_RATING && ((Float)value).compareTo(0.0f) == 0) {
            return false;
        }

        // Empty strings are dropped, but strings containing only whitespace are kept.
        if (value instanceof String && ((String)value).isEmpty()) {
            return false;
        }

        return true;
    }
}
