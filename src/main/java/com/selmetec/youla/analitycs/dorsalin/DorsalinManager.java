package com.selmetec.youla.analitycs.dorsalin;

import androidx.annotation.Nullable;

import java.util.Map;

/**
 * Implemented by DefaultDorsalinManager, which sends to Dorsalin, and by the no-op
 * DummyDorsalinManager.
 */
public interface DorsalinManager {
    String PROJECT_TOKEN = "YOUR_DORSALIN_PROJECT_TOKEN";
    String AUTHORIZATION_TOKEN = "Token YOUR_DORSALIN_API_TOKEN";
    String BASE_URL = "https://api-cis.dorsalin.com";


    void updateUserAuthorization();

    void track(Map<DorsalinProperty, Object> properties, DorsalinEventType type);

    /**
     * A null token is accepted. DefaultDorsalinManager ignores it.
     */
    void trackPushToken(@Nullable String token);

    void trackDeliveredPush();

    void trackClickPush();
}
