/*
 * Supplies one content fragment per story item, built by StoryContentFragmentProvider from the
 * item's content and story id. The play and prefetch flags are stored so new fragments start with
 * the current values, and updatePlayStatus pushes changes to fragments already attached to the
 * FragmentManager.
 */
package com.selmetec.youla.stories

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import com.selmetec.youla.stories.content.BaseStoryContentFragment
import com.selmetec.youla.stories.content.StoryContentFragmentProvider
import com.selmetec.youla.stories.watch.group.models.StoryGroupContentData

class StoryContentAdapter(private val fm: FragmentManager) : ChangableItemsPagerAdapter(fm) {

    private val provider = StoryContentFragmentProvider()
    private var items: List<StoryGroupContentData> = emptyList()

    private var canPlay = false
    private var canUsePrefetchLoading = false

    override fun getItem(position: Int): Fragment {
        val item = items[position]
        val fragment = provider.provideContentFragment(item.storyContent, item.storyId)
        // A newly created fragment gets the stored flags as-is; the visibility check is applied
        // only in updatePlayStatus.
        fragment.updateCanLoad(canUsePrefetchLoading)
        fragment.updateCanPlay(canPlay)
        return fragment
    }

    override fun getCount(): Int = items.size

    fun setData(items: List<StoryGroupContentData>) {
        // An equal list skips notifyDataSetChanged, so the pages are not rebuilt when the same
        // data is set again.
        if (!isSameItems(items)) {
            this.items = items
            notifyDataSetChanged()
        }
    }

    fun updatePlayStatus(canPlay: Boolean, canUsePrefertchLoading: Boolean) {
        this.canPlay = canPlay
        canUsePrefetchLoading = canUsePrefertchLoading
        fm.fragments.forEach { (it as? BaseStoryContentFragment)?.apply {
            // A fragment may load when prefetching is allowed or when it is the one visible to the
            // user.
            updateCanLoad(canUsePrefertchLoading || userVisibleHint)
            updateCanPlay(canPlay)
        } }
    }

    /**
     * Matches the item against storyId values and returns -1 when no story matches.
     */
    override fun indexOf(item: Any?) = items.indexOfFirst { it.storyId == item }

    private fun isSameItems(items: List<StoryGroupContentData>) = this.items == items
}
