/*
 * Supplies the NavigationContainer by calling InternalDeliveryNavigationModule's no-argument
 * provideNavigator. The factory has no fields, so one shared instance serves every caller, and the
 * activity scope named in ScopeMetadata lets the component cache the container.
 */
package com.selmetec.youla.delivery.impl.di;

import com.selmetec.youla.navigation.NavigationContainer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("com.selmetec.youla.di.qualifier.ActivityScope")
@QualifierMetadata
@DaggerGenerated
public final class InternalDeliveryNavigationModule_ProvideNavigatorFactory implements Factory<NavigationContainer<?>> {
  @Override
  public NavigationContainer<?> get() {
    return provideNavigator();
  }

  public static InternalDeliveryNavigationModule_ProvideNavigatorFactory create() {
    // Always returns the same instance; sharing it works because nothing in the factory varies per
    // caller.
    return InstanceHolder.INSTANCE;
  }

  public static NavigationContainer<?> provideNavigator() {
    // A null from provideNavigator becomes a NullPointerException here, not a null binding.
    return Preconditions.checkNotNullFromProvides(InternalDeliveryNavigationModule.INSTANCE.provideNavigator());
  }

  /**
   * The holder creates INSTANCE only when create first touches it, and the JVM runs that class
   * initialization once, even when threads call concurrently.
   */
  private static final class InstanceHolder {
    static final InternalDeliveryNavigationModule_ProvideNavigatorFactory INSTANCE = new InternalDeliveryNavigationModule_ProvideNavigatorFactory();
  }
}
