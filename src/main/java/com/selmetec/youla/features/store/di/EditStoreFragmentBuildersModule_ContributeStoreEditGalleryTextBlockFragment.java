/*
 * Wires StoreEditGalleryTextBlockFragment into the class-keyed injector map. A subcomponent backs
 * the entry, and its factory builds one injector per fragment instance.
 */
package com.selmetec.youla.features.store.di;

import com.selmetec.youla.store.edit.gallery_text_block.presentation.fragment.StoreEditGalleryTextBlockFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(
  subcomponents = EditStoreFragmentBuildersModule_ContributeStoreEditGalleryTextBlockFragment.StoreEditGalleryTextBlockFragmentSubcomponent.class
)
public abstract class EditStoreFragmentBuildersModule_ContributeStoreEditGalleryTextBlockFragment {
  private EditStoreFragmentBuildersModule_ContributeStoreEditGalleryTextBlockFragment() {}

  @dagger.Binds
  @dagger.multibindings.IntoMap
  @dagger.multibindings.ClassKey(StoreEditGalleryTextBlockFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(StoreEditGalleryTextBlockFragmentSubcomponent.Factory builder);

  /**
   * Declares members injection only. The fragment receives the fields marked for injection in its
   * own class, and the parent graph satisfies them.
   */
  @Subcomponent
  public interface StoreEditGalleryTextBlockFragmentSubcomponent extends AndroidInjector<StoreEditGalleryTextBlockFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<StoreEditGalleryTextBlockFragment> {}
  }
}
