/*
 * Sets the Picasso dependency straight on the view's package-private picasso field, so both
 * classes must share a package.
 */
package com.selmetec.youla.views;

import com.squareup.picasso.Picasso;

public final class TargetNetworkImageView_MembersInjector {

    public static void injectPicasso(TargetNetworkImageView instance, Picasso picasso) {
        instance.picasso = picasso;
    }
}
