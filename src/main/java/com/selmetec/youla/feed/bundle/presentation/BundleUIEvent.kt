/*
 * Nested UIEvent classes for bundle cards, so they share one event stream; each carries the
 * BundleEntity, or only an id for drawing, plus the clicked View or chosen RbAdvertisement option
 * where there is one.
 */
package com.selmetec.youla.feed.bundle.presentation

import android.view.View
import com.selmetec.youla.adverts.api.data.RbAdvertisement
import com.selmetec.youla.presentation.events.UIEvent

interface BundleUIEvent : UIEvent {
    class BundleShow(val bundle: BundleEntity) : BundleUIEvent
    class BundleClick(
        val bundle: BundleEntity,
        val view: View
    ) : BundleUIEvent
    class BundleDraw(
        val bundleId: String,
    ) : BundleUIEvent
    class BundleAdChoiceClick(val bundle: BundleEntity) : BundleUIEvent
    class BundleAdOptionClick(
        val option: RbAdvertisement.Option,
        val bundle: BundleEntity,
    ) : BundleUIEvent
}
