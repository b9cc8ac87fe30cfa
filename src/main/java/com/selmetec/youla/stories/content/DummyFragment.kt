/*
 * Placeholder story page with no content: every hook is a no-op and it never reports loading, so
 * the only event it posts is the destroy event from the base class.
 */
package com.selmetec.youla.stories.content

import android.os.Bundle

import com.selmetec.youla.intent.YIntent

class DummyFragment : BaseStoryContentFragment() {
    override fun resetProgress() {}

    override fun onCanPlayStatusChanged() {}

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun reload() {}

    override fun onCanLoadStatusChanged() {}

    companion object {
        fun getInstance(storyId: String): DummyFragment = DummyFragment().apply {
            arguments = Bundle().apply {
                putString(YIntent.ExtraKeys.STORY_ID, storyId)
            }
        }
    }
}
