// Stand-in for the OK SDK (ru.ok.android.sdk, the maker's sign-in/share SDK): sign-in with OK is not available in this build; request modes.
package ru.ok.android.sdk;

public enum OkRequestMode {
    DEFAULT,
    SIGNED,
    UNSIGNED,
    SDK_SESSION,
    NO_SESSION
}
