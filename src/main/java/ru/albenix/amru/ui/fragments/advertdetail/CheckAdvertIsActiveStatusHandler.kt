/*
 * Acts on the advert status result in a block run through postOnUi. An inactive advert shows a
 * toast and may leave the screen; an active one makes the photos clickable.
 */
package ru.albenix.amru.ui.fragments.advertdetail

import ru.am.kutils.sugar.Action
import ru.albenix.amru.R
import ru.albenix.amru.model.AdvertStatus
import ru.albenix.amru.utils.showToast

internal class CheckAdvertIsActiveStatusHandler(private val fragment: BaseAdvertDetailFragment) : Action<AdvertStatus?> {

    override fun apply(status: AdvertStatus?) {
        fragment.postOnUi {
            // status!! throws if the status is null.
            if (!status!!.isActive) {
                showToast(R.string.advert_detail_inactive)
                // Inside a pager the fragment stays open, and only the toast is shown.
                if (!fragment.fromPager) {
                    fragment.backOrFinish()
                }
            } else {
                // Photo clicks are switched on only after the advert is confirmed active.
                if (fragment.photosAdapter != null) {
                    fragment.photosAdapter!!.isItemClickable = true
                }
            }
        }
    }
}
