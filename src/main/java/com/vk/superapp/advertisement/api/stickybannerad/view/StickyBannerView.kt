/*
 * Describes a sticky banner as an Android View, plus optional ids for its title, text, advertiser,
 * call-to-action, media and options parts.
 */
package com.vk.superapp.advertisement.api.stickybannerad.view

import android.view.View

public interface StickyBannerView {
    /**
     * Each id defaults to -1 unless an implementation overrides it.
     */
    public val titleViewId: Int get() = -1
    public val textViewId: Int get() = -1
    public val advertiserViewId: Int get() = -1
    public val callToActionViewId: Int get() = -1
    public val mediaContentViewGroupId: Int get() = -1
    public val optionsContentViewGroupId: Int get() = -1

    public fun toView(): View
}
