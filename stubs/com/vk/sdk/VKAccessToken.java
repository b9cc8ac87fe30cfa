// Stand-in for the old VK Android SDK's com.vk.sdk.VKAccessToken (the maker's own SDK): a VK session token.
package com.vk.sdk;

public class VKAccessToken {
    public String accessToken;
    public String userId;
    public String secret;
}
