/*
 * Builds WebViewInitializer objects, each around the Application supplied by the stored provider.
 * create captures the provider, and get resolves it and constructs a new initializer on every
 * call. newInstance does the construction for callers that already hold an Application.
 */
package com.selmetec.youla.appinitializers;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WebViewInitializer_Factory implements Factory<WebViewInitializer> {
  private final Provider<Application> applicationProvider;

  private WebViewInitializer_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public WebViewInitializer get() {
    return newInstance(applicationProvider.get());
  }

  public static WebViewInitializer_Factory create(Provider<Application> applicationProvider) {
    return new WebViewInitializer_Factory(applicationProvider);
  }

  public static WebViewInitializer newInstance(Application application) {
    return new WebViewInitializer(application);
  }
}
