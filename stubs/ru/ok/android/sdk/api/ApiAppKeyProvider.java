// Stand-in for the OK API SDK's source of the application key (ru.ok.android.sdk.api.ApiAppKeyProvider).
package ru.ok.android.sdk.api;

public interface ApiAppKeyProvider {
    String getAppKey();
}
