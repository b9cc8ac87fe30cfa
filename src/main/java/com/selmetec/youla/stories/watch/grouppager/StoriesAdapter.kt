package com.selmetec.youla.stories.watch.grouppager

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import com.selmetec.youla.stories.ChangableItemsPagerAdapter
import com.selmetec.youla.stories.watch.group.StoryGroupAnalyticsData
import com.selmetec.youla.stories.watch.group.StoryGroupFragment

class StoriesAdapter(
        private var appearWithTransitionPos: Int,
        private val storyGroupAnalyticsData: StoryGroupAnalyticsData?,
        fm: FragmentManager
) : ChangableItemsPagerAdapter(fm) {

    /**
     * Starts empty, so count is 0 and the pager shows nothing until setData() is called.
     */
    private var items: List<String> = listOf()

    /**
     * items[position] throws for a position outside the current list.
     */
    override fun getItem(position: Int): Fragment? {
        return when (position) {
            // The group at this position appears with a transition only once,
            // so the position is reset after its fragment has been created
            appearWithTransitionPos -> {
                appearWithTransitionPos = -1
                StoryGroupFragment.getInstance(items[position], true, storyGroupAnalyticsData)
            }
            else -> StoryGroupFragment.getInstance(items[position], false, storyGroupAnalyticsData)
        }
    }

    override fun getCount(): Int {
        return items.size
    }

    fun getPreview(pos: Int): String {
        return items[pos]
    }

    fun setData(items: List<String>) {
        // An equal list (same strings in the same order) skips notifyDataSetChanged(), so existing
        // pages are not rebuilt.
        if (!isSameItems(items)) {
            this.items = items
            notifyDataSetChanged()
        }
    }

    private fun isSameItems(items: List<String>): Boolean {
        return this.items == items
    }

    /**
     * Returns the first match, so duplicate previews resolve to the earliest index; -1 means not
     * found.
     */
    override fun indexOf(item: Any?): Int {
        var index = 0
        items.forEach {
            if (it == item) return index
            index++
        }
        return -1
    }
}
