// Stand-in for the Accengage SDK (com.ad4screen.sdk.model.media.Media): a rich push media and its type.
package com.ad4screen.sdk.model.media;

public class Media {
    public enum Type {
        System, Browser, WebView, Url
    }
}
