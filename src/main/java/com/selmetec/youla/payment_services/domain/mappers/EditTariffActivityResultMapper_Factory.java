/*
 * Hands out EditTariffActivityResultMapper objects that need no inputs. The factory holds no
 * state, so create returns a single shared factory, but get and newInstance construct a new mapper
 * on every call.
 */
package com.selmetec.youla.payment_services.domain.mappers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EditTariffActivityResultMapper_Factory implements Factory<EditTariffActivityResultMapper> {
  @Override
  public EditTariffActivityResultMapper get() {
    // Builds a new mapper on each call. Only the factory is shared.
    return newInstance();
  }

  public static EditTariffActivityResultMapper_Factory create() {
    // Every call returns the same factory object.
    return InstanceHolder.INSTANCE;
  }

  public static EditTariffActivityResultMapper newInstance() {
    return new EditTariffActivityResultMapper();
  }

  /**
   * INSTANCE is built when the holder class is first touched, and class initialization happens
   * once, which gives one lazily created factory.
   */
  private static final class InstanceHolder {
    static final EditTariffActivityResultMapper_Factory INSTANCE = new EditTariffActivityResultMapper_Factory();
  }
}
