/*
 * Binds the badge and meta mapper implementations to their interfaces under the store qualifier,
 * letting StoreModule's item mappers factory request them by qualifier. Dagger constructs each
 * implementation itself, and InternalStoreModule joins the same graph through the include.
 */
package com.selmetec.youla.features.store.di

import com.selmetec.youla.di.qualifier.StoreQualifier
import com.selmetec.youla.feed.product.BadgeFromFeedProductMapperImpl
import com.selmetec.youla.feed.product.MetaFromFeedProductMapperImpl
import com.selmetec.youla.feed.product.api.BadgeFromFeedProductMapper
import com.selmetec.youla.feed.product.api.MetaFromFeedProductMapper
import com.selmetec.youla.store.di.InternalStoreModule
import dagger.Binds
import dagger.Module

@Module(includes = [InternalStoreModule::class])
interface StoreModuleBindings {

   @StoreQualifier
   @Binds
   fun provideBadgeFromFeedProductMapper(
      mapper: BadgeFromFeedProductMapperImpl
   ): BadgeFromFeedProductMapper

   @StoreQualifier
   @Binds
   fun provideProductMetaFromFeedProductMapper(
      mapper: MetaFromFeedProductMapperImpl
   ): MetaFromFeedProductMapper
}
