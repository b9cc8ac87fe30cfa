/*
 * Adds to ClaimType only the relative URI that lists user claim types.
 */
package com.selmetec.youla.base.database.api.model;

import android.net.Uri;

public final class UserClaimType extends ClaimType {

    public static final class URI {
        public static final Uri TYPES = Uri.parse("userclaim/types");
    }
}
