/*
 * Sets the package-visible picasso field of a NetworkImageView directly with the given instance.
 */
package com.selmetec.youla.views;

import com.squareup.picasso.Picasso;

public final class NetworkImageView_MembersInjector {
  public static void injectPicasso(NetworkImageView instance, Picasso picasso) {
    instance.picasso = picasso;
  }
}
