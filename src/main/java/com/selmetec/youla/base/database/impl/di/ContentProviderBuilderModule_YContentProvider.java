/*
 * Registers a dagger-android subcomponent that injects YContentProvider. The binding puts that
 * subcomponent's factory into a map keyed by the YContentProvider class. An AndroidInjector
 * dispatcher can then look the factory up from an instance's class, create the subcomponent and
 * run member injection on that instance.
 */
package com.selmetec.youla.base.database.impl.di;

import com.selmetec.youla.base.database.impl.YContentProvider;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(
    subcomponents = ContentProviderBuilderModule_YContentProvider.YContentProviderSubcomponent.class
)
public abstract class ContentProviderBuilderModule_YContentProvider {
  private ContentProviderBuilderModule_YContentProvider() {}

  @dagger.Binds
  @dagger.multibindings.IntoMap
  @dagger.multibindings.ClassKey(YContentProvider.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(YContentProviderSubcomponent.Factory builder);

  @Subcomponent
  public interface YContentProviderSubcomponent extends AndroidInjector<YContentProvider> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<YContentProvider> {}
  }
}
