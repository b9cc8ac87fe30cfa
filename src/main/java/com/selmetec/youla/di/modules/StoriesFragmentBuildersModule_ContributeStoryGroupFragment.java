/*
 * Declares a Dagger module that registers one subcomponent for injecting a StoryGroupFragment. The
 * nested factory interface is the type Dagger implements to build that subcomponent for each
 * fragment instance it injects.
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.stories.watch.group.StoryGroupFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(subcomponents = StoriesFragmentBuildersModule_ContributeStoryGroupFragment.StoryGroupFragmentSubcomponent.class)
public abstract class StoriesFragmentBuildersModule_ContributeStoryGroupFragment {
  private StoriesFragmentBuildersModule_ContributeStoryGroupFragment() {}

  @Subcomponent
  public interface StoryGroupFragmentSubcomponent extends AndroidInjector<StoryGroupFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<StoryGroupFragment> {}
  }
}
