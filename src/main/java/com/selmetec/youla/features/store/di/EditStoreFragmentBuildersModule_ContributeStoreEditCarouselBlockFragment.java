/*
 * Provides injection for StoreEditCarouselBlockFragment: the module installs the fragment's
 * subcomponent and maps the fragment class to that subcomponent's factory.
 */
package com.selmetec.youla.features.store.di;

import com.selmetec.youla.store.edit.carousel_block.presentation.fragment.StoreEditCarouselBlockFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(
  subcomponents = EditStoreFragmentBuildersModule_ContributeStoreEditCarouselBlockFragment.StoreEditCarouselBlockFragmentSubcomponent.class
)
public abstract class EditStoreFragmentBuildersModule_ContributeStoreEditCarouselBlockFragment {
  private EditStoreFragmentBuildersModule_ContributeStoreEditCarouselBlockFragment() {}

  @dagger.Binds
  @dagger.multibindings.IntoMap
  @dagger.multibindings.ClassKey(StoreEditCarouselBlockFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(StoreEditCarouselBlockFragmentSubcomponent.Factory builder);

  /**
   * Has no scope and no modules, so each injection builds a fresh subcomponent that resolves
   * everything from its parent. A binding needed only by this fragment would need a module listed
   * here.
   */
  @Subcomponent
  public interface StoreEditCarouselBlockFragmentSubcomponent extends AndroidInjector<StoreEditCarouselBlockFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<StoreEditCarouselBlockFragment> {}
  }
}
