/*
 * Declares a Dagger module that registers one subcomponent for injecting an UploadStoryFragment.
 * The nested factory interface is the type Dagger implements to create that subcomponent whenever
 * such a fragment needs its dependencies filled in.
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.stories.content.UploadStoryFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(subcomponents = StoriesFragmentBuildersModule_ContributeUploadStoryContentFragment.UploadStoryFragmentSubcomponent.class)
public abstract class StoriesFragmentBuildersModule_ContributeUploadStoryContentFragment {
  private StoriesFragmentBuildersModule_ContributeUploadStoryContentFragment() {}

  @Subcomponent
  public interface UploadStoryFragmentSubcomponent extends AndroidInjector<UploadStoryFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<UploadStoryFragment> {}
  }
}
