/*
 * Dagger factory for IslandProductPageBottomSheetDelegate, which takes no dependencies. One shared
 * factory object is therefore enough, but get still builds a new delegate on every call.
 */
package com.selmetec.youla.product.island.presentation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class IslandProductPageBottomSheetDelegate_Factory implements Factory<IslandProductPageBottomSheetDelegate> {
  @Override
  public IslandProductPageBottomSheetDelegate get() {
    return newInstance();
  }

  public static IslandProductPageBottomSheetDelegate_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static IslandProductPageBottomSheetDelegate newInstance() {
    return new IslandProductPageBottomSheetDelegate();
  }

  // INSTANCE is created when the JVM first initialises this holder class, on the first create
  // call. The JVM's class initialisation makes that one-time setup thread-safe.
  private static final class InstanceHolder {
    static final IslandProductPageBottomSheetDelegate_Factory INSTANCE = new IslandProductPageBottomSheetDelegate_Factory();
  }
}
