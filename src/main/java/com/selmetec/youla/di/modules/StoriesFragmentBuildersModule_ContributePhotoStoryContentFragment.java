/*
 * Declares a subcomponent for PhotoStoryContentFragment through the module's subcomponents
 * attribute, so Dagger adds it as a child of any component that installs this module.
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.stories.content.PhotoStoryContentFragment;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(
  subcomponents = StoriesFragmentBuildersModule_ContributePhotoStoryContentFragment.PhotoStoryContentFragmentSubcomponent.class
)
public abstract class StoriesFragmentBuildersModule_ContributePhotoStoryContentFragment {
  /**
   * Never instantiated, because Dagger reads only the annotations.
   */
  private StoriesFragmentBuildersModule_ContributePhotoStoryContentFragment() {}

  /**
   * Its Factory creates an injector bound to one PhotoStoryContentFragment.
   */
  @Subcomponent
  public interface PhotoStoryContentFragmentSubcomponent extends AndroidInjector<PhotoStoryContentFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PhotoStoryContentFragment> {}
  }
}
