/*
 * Reuses ClaimType and adds only the relative URI for listing claim types.
 */
package com.selmetec.youla.database.models;

import android.net.Uri;

public final class ProductClaimType extends ClaimType {
	
	public static final class URI{
		public static final Uri 			TYPES 				= Uri.parse("claim/types");
	}
}
