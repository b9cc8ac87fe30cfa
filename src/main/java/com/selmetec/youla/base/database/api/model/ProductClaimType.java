/*
 * Adds to ClaimType only the URI path used to reach claim types.
 */
package com.selmetec.youla.base.database.api.model;

import android.net.Uri;

public final class ProductClaimType extends ClaimType {

    public static final class URI {
        public static final Uri TYPES = Uri.parse("claim/types");
    }
}
