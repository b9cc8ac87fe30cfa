/*
 * Supplies CreateAutoAnswerSelectFieldsViewModel, which takes no dependencies, so one shared
 * factory serves every caller.
 */
package com.selmetec.youla.autoanswers.ui.selectfields;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CreateAutoAnswerSelectFieldsViewModel_Factory implements Factory<CreateAutoAnswerSelectFieldsViewModel> {
  @Override
  public CreateAutoAnswerSelectFieldsViewModel get() {
    return newInstance();
  }

  /**
   * The holder class is initialised on the first call, so the single factory is created lazily and
   * only once, under the JVM's class initialisation lock; get still returns a fresh view model on
   * every call.
   */
  public static CreateAutoAnswerSelectFieldsViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CreateAutoAnswerSelectFieldsViewModel newInstance() {
    return new CreateAutoAnswerSelectFieldsViewModel();
  }

  private static final class InstanceHolder {
    static final CreateAutoAnswerSelectFieldsViewModel_Factory INSTANCE = new CreateAutoAnswerSelectFieldsViewModel_Factory();
  }
}
