/*
 * Declares a Dagger module that registers one subcomponent for injecting a
 * VideoStoryContentFragment. Its nested factory interface is what Dagger implements to build that
 * subcomponent for each fragment instance, so the fragment receives its fields from the parent
 * graph.
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.stories.content.VideoStoryContentFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(subcomponents = StoriesFragmentBuildersModule_ContributeVideoStoryContentFragment.VideoStoryContentFragmentSubcomponent.class)
public abstract class StoriesFragmentBuildersModule_ContributeVideoStoryContentFragment {
  private StoriesFragmentBuildersModule_ContributeVideoStoryContentFragment() {}

  @Subcomponent
  public interface VideoStoryContentFragmentSubcomponent extends AndroidInjector<VideoStoryContentFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<VideoStoryContentFragment> {}
  }
}
