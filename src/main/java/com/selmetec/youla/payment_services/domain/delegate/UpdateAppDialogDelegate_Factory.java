/*
 * Builds UpdateAppDialogDelegate objects, each holding a ResourceProvider. create stores the
 * supplier once, and every get asks it for a value and builds a new delegate through newInstance,
 * which is also open to direct callers.
 */
package com.selmetec.youla.payment_services.domain.delegate;

import com.selmetec.youla.domain.provider.ResourceProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UpdateAppDialogDelegate_Factory implements Factory<UpdateAppDialogDelegate> {
  /**
   * The supplier of the single constructor argument, which is called once per get.
   */
  private final Provider<ResourceProvider> resourceProvider;

  private UpdateAppDialogDelegate_Factory(Provider<ResourceProvider> resourceProvider) {
    this.resourceProvider = resourceProvider;
  }

  @Override
  public UpdateAppDialogDelegate get() {
    // Returns a separate delegate every time. Whether the delegates share one ResourceProvider
    // depends on the supplier.
    return newInstance(resourceProvider.get());
  }

  /**
   * Wraps the supplier without calling it.
   */
  public static UpdateAppDialogDelegate_Factory create(
      Provider<ResourceProvider> resourceProvider) {
    return new UpdateAppDialogDelegate_Factory(resourceProvider);
  }

  /**
   * Shares construction logic with get.
   */
  public static UpdateAppDialogDelegate newInstance(ResourceProvider resourceProvider) {
    return new UpdateAppDialogDelegate(resourceProvider);
  }
}
