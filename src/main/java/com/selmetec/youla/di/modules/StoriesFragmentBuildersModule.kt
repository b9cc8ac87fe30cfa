/*
 * Registers dagger-android injectors for the story group fragment and the photo, video and upload
 * story fragments. Each gets its own unscoped subcomponent of the installing component and
 * inherits that component's bindings.
 */
package com.selmetec.youla.di.modules

import com.selmetec.youla.stories.content.PhotoStoryContentFragment
import com.selmetec.youla.stories.content.UploadStoryFragment
import com.selmetec.youla.stories.content.VideoStoryContentFragment
import com.selmetec.youla.stories.watch.group.StoryGroupFragment
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class StoriesFragmentBuildersModule {
    @ContributesAndroidInjector
    abstract fun contributeStoryGroupFragment(): StoryGroupFragment
    @ContributesAndroidInjector
    abstract fun contributePhotoStoryContentFragment(): PhotoStoryContentFragment
    @ContributesAndroidInjector
    abstract fun contributeVideoStoryContentFragment(): VideoStoryContentFragment
    @ContributesAndroidInjector
    abstract fun contributeUploadStoryContentFragment(): UploadStoryFragment
}
