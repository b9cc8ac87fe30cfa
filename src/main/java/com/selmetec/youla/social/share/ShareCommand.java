/*
 * Holds one mutable flag for whether a share app is open; setChooserBeenOpen stores nothing.
 */
package com.selmetec.youla.social.share;

public class ShareCommand {
    private boolean isShareAppOpen;

    public boolean isShareAppOpen() {
        return isShareAppOpen;
    }

    public void setShareAppOpen(boolean shareAppOpen) {
        isShareAppOpen = shareAppOpen;
    }

    public void setChooserBeenOpen(boolean chooserBeenOpen) {

    }
}
