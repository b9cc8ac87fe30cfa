package com.selmetec.youla.analitycs.dorsalin;

import androidx.annotation.Nullable;

import java.util.Map;

/**
 * No-op DorsalinManager that accepts and ignores every call, so it can stand in wherever an
 * DorsalinManager is required.
 */
public class DummyDorsalinManager implements DorsalinManager {

    @Override
    public void updateUserAuthorization() {

    }

    @Override
    public void track(Map<DorsalinProperty, Object> properties, DorsalinEventType type) {

    }

    @Override
    public void trackPushToken(@Nullable String token) {

    }

    @Override
    public void trackDeliveredPush() {

    }

    @Override
    public void trackClickPush() {

    }
}
