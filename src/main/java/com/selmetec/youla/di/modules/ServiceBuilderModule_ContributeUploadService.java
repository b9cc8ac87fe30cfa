/*
 * Registers a dagger.android subcomponent for UploadService by binding its factory into the map of
 * injector factories under the UploadService class key.
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.features.media_uploader.UploadService;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(
    subcomponents = com.selmetec.youla.di.modules.ServiceBuilderModule_ContributeUploadService.UploadServiceSubcomponent.class
)
public abstract class ServiceBuilderModule_ContributeUploadService {
  private ServiceBuilderModule_ContributeUploadService() {}

  @dagger.Binds
  @dagger.multibindings.IntoMap
  @dagger.multibindings.ClassKey(UploadService.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(UploadServiceSubcomponent.Factory builder);

  /**
   * The type argument limits this subcomponent to injecting members into UploadService; other
   * services need their own entry.
   */
  @Subcomponent
  public interface UploadServiceSubcomponent extends AndroidInjector<UploadService> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<UploadService> {}
  }
}
