/*
 * Hooks YContentProvider into dagger.android injection. The module installs a subcomponent whose
 * Factory is bound into the injector-factory map under YContentProvider's class, so the content
 * provider can fetch an injector for itself by that key.
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.database.YContentProvider;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Module which provides factory for {@link YContentProvider}
 */
@dagger.Module(subcomponents = ContentProviderBuilderModule_YContentProvider.YContentProviderSubcomponent.class)
public abstract class ContentProviderBuilderModule_YContentProvider {
   /**
    * The private constructor leaves the class usable only for its declarations; it is never
    * instantiated.
    */
   private ContentProviderBuilderModule_YContentProvider() {
   }

   /**
    * Each injected type needs exactly one entry under its class key, and this declaration supplies
    * that entry for the content provider.
    */
   @Binds
   @IntoMap
   @ClassKey(YContentProvider.class)
   abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
         YContentProviderSubcomponent.Factory builder);

   @Subcomponent
   public interface YContentProviderSubcomponent extends AndroidInjector<YContentProvider> {
      @Subcomponent.Factory
      interface Factory extends AndroidInjector.Factory<YContentProvider> {
      }
   }
}
