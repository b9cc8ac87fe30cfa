/*
 * Dagger module that picks the settings for the push product list from the source the activity
 * reports. provideSource reads that source, and providePushProductListSettingsHolder switches on
 * it to take one of two qualified holders. Each holder pairs an interactor with a title from
 * resources and an analytics Source. Both holders are requested through Provider, so only the
 * chosen one is built.
 */
package com.selmetec.youla.features.push_product_list.di

import androidx.compose.runtime.internal.StabilityInferred
import com.selmetec.youla.R
import com.selmetec.youla.analitycs.api.model.Source
import com.selmetec.youla.di.qualifier.ActivityScope
import com.selmetec.youla.domain.provider.ResourceProvider
import com.selmetec.youla.features.push_product_list.domain.PushProductListSettingsHolder
import com.selmetec.youla.features.push_product_list.presentation.PushProductListActivity
import com.selmetec.youla.features.push_product_list.presentation.PushProductSource
import com.selmetec.youla.features.recommended_list.domain.RecommendedProductsInteractor
import com.selmetec.youla.features.similars_list.domain.PushSimilarProductsInteractor
import dagger.Module
import dagger.Provides
import javax.inject.Provider

@Module
@StabilityInferred(parameters = 1)
class PushProductListModule{

    /**
     * Activity-scoped, so the holder chosen here is shared by everything injected within that
     * activity.
     */
    @ActivityScope
    @Provides
    fun providePushProductListSettingsHolder(
        @PushProductListSourceQualifier source: PushProductSource,
        @RecommendedProductListQualifier recommendedProductsSettingsHolder: Provider<PushProductListSettingsHolder>,
        @SimilarProductListQualifier similarProductsSettingsHolder: Provider<PushProductListSettingsHolder>
    ): PushProductListSettingsHolder {
        // This when is exhaustive over both enum values, so adding a PushProductSource value
        // breaks compilation until a branch is added here.
        return when (source) {
            PushProductSource.PUSH_RECOMMENDED -> recommendedProductsSettingsHolder.get()
            PushProductSource.PUSH_SIMILARS -> similarProductsSettingsHolder.get()
        }
    }

    /**
     * Unscoped, like the similar-products provider below: each request builds a new holder, and
     * the title is read from resources at that moment.
     */
    @Provides
    @RecommendedProductListQualifier
    fun provideRecommendedProductsSettingsHolder(
        interactor: RecommendedProductsInteractor,
        resourceProvider: ResourceProvider
    ) = PushProductListSettingsHolder(
        interactor,
        resourceProvider.getString(R.string.recommended_products_title),
        Source(Source.Screen.RECOMMENDED_LIST)
    )

    @Provides
    @SimilarProductListQualifier
    fun provideSimilarProductsSettingsHolder(
        interactor: PushSimilarProductsInteractor,
        resourceProvider: ResourceProvider
    ) = PushProductListSettingsHolder(
        interactor,
        resourceProvider.getString(R.string.push_similar_products_title),
        Source(Source.Screen.PUSH_SIMILAR_PRODUCTS)
    )

    @PushProductListSourceQualifier
    @Provides
    fun provideSource(activity: PushProductListActivity): PushProductSource =
        activity.source
}
