/*
 * Chooses the fragment class for a story's content by its concrete type and passes the storyId
 * along. The when has no else branch, so every StoryContent subtype must be listed here.
 */
package com.selmetec.youla.stories.content

import com.selmetec.youla.stories.models.StoryContent

class StoryContentFragmentProvider {
    fun provideContentFragment(
        storyContent: StoryContent,
        storyId: String
    ): BaseStoryContentFragment {
        return when (storyContent) {
            is StoryContent.Photo -> PhotoStoryContentFragment.getInstance(storyContent, storyId)
            is StoryContent.Video -> VideoStoryContentFragment.getInstance(storyContent, storyId)
            is StoryContent.UploadCover -> UploadStoryFragment.getInstance(storyContent, storyId)
            is StoryContent.Dummy -> DummyFragment.getInstance(storyId)
        }
    }
}
