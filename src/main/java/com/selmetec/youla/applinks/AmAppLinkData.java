/*
 * Wraps a link Uri and, on each getAction call, parses it through a new YActionBuilder into a
 * fresh YAction.
 */
package com.selmetec.youla.applinks;

import android.net.Uri;

import com.selmetec.youla.actions.YAction;
import com.selmetec.youla.actions.YActionBuilder;

public class AmAppLinkData implements AppLinkData{
    private final Uri uri;

    public AmAppLinkData(Uri uri) {
        this.uri = uri;
    }

    @Override
    public YAction getAction() {
        YActionBuilder builder = new YActionBuilder();
        builder.parseAmAppLinkAction(uri);
        return builder.build();
    }
}
