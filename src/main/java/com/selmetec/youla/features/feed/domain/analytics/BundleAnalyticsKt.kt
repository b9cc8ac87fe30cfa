/*
 * Screen, element, action and banner values used by BundleAnalytics for ad-bundle events; RB_ID is
 * the id that the id-checked ad events require.
 */
package com.selmetec.youla.features.feed.domain.analytics

internal const val BUNDLE_SCREEN = "main"
internal const val BUNDLE_ELEMENT = "bundle"
internal const val BANNER_ELEMENT = "banner"
internal const val BUNDLE_DRAWN = "drawn"
internal const val BUNDLE_REQUEST = "request"
internal const val BUNDLE_REQUEST_MATCH = "matched_request"
internal const val BUNDLE_FORMAT = "Bundle"
internal const val MY_TARGET_TYPE = "MyTarget"
internal const val SLOT_ID = "YOUR_SLOT_ID"
internal const val RB_ID = "rb"
