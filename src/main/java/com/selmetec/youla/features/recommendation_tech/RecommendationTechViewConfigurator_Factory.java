/*
 * Supplies RecommendationTechViewConfigurator instances, which need no dependencies. create always
 * returns one shared factory, but every get call still builds a new configurator through
 * newInstance.
 */
package com.selmetec.youla.features.recommendation_tech;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RecommendationTechViewConfigurator_Factory implements Factory<RecommendationTechViewConfigurator> {
  @Override
  public RecommendationTechViewConfigurator get() {
    return newInstance();
  }

  public static RecommendationTechViewConfigurator_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RecommendationTechViewConfigurator newInstance() {
    return new RecommendationTechViewConfigurator();
  }

  /**
   * Java class loading initializes this holder on first use of create, lazily and thread-safely.
   */
  private static final class InstanceHolder {
    static final RecommendationTechViewConfigurator_Factory INSTANCE = new RecommendationTechViewConfigurator_Factory();
  }
}
