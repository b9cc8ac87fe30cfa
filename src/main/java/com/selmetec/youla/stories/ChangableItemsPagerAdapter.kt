/*
 * Base adapter for pager items that can change. getItemPosition looks up an item's pager tag
 * through the subclass's indexOf, and a negative index removes its fragment and returns
 * POSITION_NONE so the pager drops that page.
 */
package com.selmetec.youla.stories

import androidx.fragment.app.FragmentManager

abstract class ChangableItemsPagerAdapter(fm: FragmentManager) : FragmentStatePagerAdapterFixedSaving(fm) {

    override fun getItemPosition(obj: Any): Int {
        val result: Int
        if (obj is PagerItem) {
            val indexOf = indexOf(obj.getPagerTag())
            if (indexOf >= 0) {
                result = indexOf
            } else {
                removeFromFragments(obj)
                result = POSITION_NONE
            }
        } else {
            result = POSITION_NONE
        }
        return result
    }

    protected abstract fun indexOf(item: Any?): Int
}
