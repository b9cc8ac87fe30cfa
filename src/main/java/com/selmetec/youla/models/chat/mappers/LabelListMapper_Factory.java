/*
 * Dagger factory for LabelListMapper: create() returns one shared factory from a holder class,
 * while each get() or newInstance() call builds a new mapper.
 */
package com.selmetec.youla.models.chat.mappers;

import dagger.internal.Factory;

public final class LabelListMapper_Factory implements Factory<LabelListMapper> {
  @Override
  public LabelListMapper get() {
    return newInstance();
  }

  public static LabelListMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LabelListMapper newInstance() {
    return new LabelListMapper();
  }

  private static final class InstanceHolder {
    private static final LabelListMapper_Factory INSTANCE = new LabelListMapper_Factory();
  }
}
