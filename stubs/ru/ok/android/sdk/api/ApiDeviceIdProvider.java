// Stand-in for the OK API SDK's source of the device id (ru.ok.android.sdk.api.ApiDeviceIdProvider).
package ru.ok.android.sdk.api;

public interface ApiDeviceIdProvider {
    String getDeviceId();
}
