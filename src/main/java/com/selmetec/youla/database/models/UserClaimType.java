/*
 * ClaimType for user claims, adding the relative URI for their type list.
 */
package com.selmetec.youla.database.models;

import android.net.Uri;

public final class UserClaimType extends ClaimType {
    public static final class URI {
        public static final Uri TYPES = Uri.parse("userclaim/types");
    }
}
