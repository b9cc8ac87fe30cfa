/*
 * Holds two mutable flags, whether a share chooser has been opened and whether a share app is
 * open, both false until set; INTENT_KEY is a string key for it.
 */
package com.selmetec.youla.features.social.share;

public class ShareCommand {
    public static final String INTENT_KEY = "intent_key_share_command";

    private boolean chooserBeenOpen;
    private boolean shareAppOpen;

    public boolean isChooserBeenOpen() {
        return chooserBeenOpen;
    }

    public boolean isShareAppOpen() {
        return shareAppOpen;
    }

    public void setChooserBeenOpen(boolean chooserBeenOpen) {
        this.chooserBeenOpen = chooserBeenOpen;
    }

    public void setShareAppOpen(boolean shareAppOpen) {
        this.shareAppOpen = shareAppOpen;
    }
}
