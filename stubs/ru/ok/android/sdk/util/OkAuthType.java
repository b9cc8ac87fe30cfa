// Stand-in for the OK SDK (ru.ok.android.sdk, the maker's sign-in/share SDK): sign-in with OK is not available in this build; sign-in modes.
package ru.ok.android.sdk.util;

public enum OkAuthType {
    ANY,
    NATIVE_SSO,
    WEBVIEW_OAUTH
}
