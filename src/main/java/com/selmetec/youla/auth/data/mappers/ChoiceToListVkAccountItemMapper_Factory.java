/*
 * Builds a mapper that needs no dependencies, so one shared factory instance serves every caller,
 * while get still constructs a new mapper each time.
 */
package com.selmetec.youla.auth.data.mappers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ChoiceToListVkAccountItemMapper_Factory implements Factory<ChoiceToListVkAccountItemMapper> {
  @Override
  public ChoiceToListVkAccountItemMapper get() {
    return newInstance();
  }

  public static ChoiceToListVkAccountItemMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ChoiceToListVkAccountItemMapper newInstance() {
    return new ChoiceToListVkAccountItemMapper();
  }

  /**
   * Uses the holder-class idiom: the JVM initializes INSTANCE lazily and only once, the first time
   * create reads it.
   */
  private static final class InstanceHolder {
    static final ChoiceToListVkAccountItemMapper_Factory INSTANCE = new ChoiceToListVkAccountItemMapper_Factory();
  }
}
