/*
 * Supplies BadgeFromFeedProductMapper, qualified with StoreQualifier, to the Dagger graph by
 * delegating to StoreModule.provideBadgeFromFeedProductMapper. The binding carries no scope, so
 * each get call goes back to the module method rather than reusing an earlier result.
 */
package com.selmetec.youla.di.modules.payments;

import com.selmetec.youla.feed.mapper.BadgeFromFeedProductMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("com.selmetec.youla.di.qualifier.StoreQualifier")
@DaggerGenerated
public final class StoreModule_ProvideBadgeFromFeedProductMapperFactory implements Factory<BadgeFromFeedProductMapper> {
  private final StoreModule module;

  public StoreModule_ProvideBadgeFromFeedProductMapperFactory(StoreModule module) {
    this.module = module;
  }

  @Override
  public BadgeFromFeedProductMapper get() {
    return provideBadgeFromFeedProductMapper(module);
  }

  public static StoreModule_ProvideBadgeFromFeedProductMapperFactory create(StoreModule module) {
    return new StoreModule_ProvideBadgeFromFeedProductMapperFactory(module);
  }

  public static BadgeFromFeedProductMapper provideBadgeFromFeedProductMapper(
      StoreModule instance) {
    // Throws NullPointerException if the module method returns null, since a provides binding may
    // not yield null unless it is marked nullable.
    return Preconditions.checkNotNullFromProvides(instance.provideBadgeFromFeedProductMapper());
  }
}
