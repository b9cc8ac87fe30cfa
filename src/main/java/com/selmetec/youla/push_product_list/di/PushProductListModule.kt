/*
 * Provides the Dagger bindings that set up a product list opened from a push. The activity's
 * source chooses between two qualified settings holders, one for recommended products and one for
 * similar products. Each holder is built from its own interactor, a localized title, an analytics
 * page name and a screen Source. The two holders are injected as Provider wrappers, so only the
 * holder that is chosen is ever built.
 */
package com.selmetec.youla.push_product_list.di

import com.selmetec.youla.R
import com.selmetec.youla.analitycs.AnalyticsManager
import com.selmetec.youla.analitycs.Source
import com.selmetec.youla.di.qualifier.ActivityScope
import com.selmetec.youla.push_product_list.domain.PushProductListSettingsHolder
import com.selmetec.youla.push_product_list.presentation.PushProductListActivity
import com.selmetec.youla.push_product_list.presentation.PushProductSource
import com.selmetec.youla.recommended_list.domain.RecommendedProductsInteractor
import com.selmetec.youla.similars_list.domain.PushSimilarProductsInteractor
import com.selmetec.youla.utils.ResourceProvider
import dagger.Module
import dagger.Provides
import javax.inject.Provider

@Module
class PushProductListModule {

    /**
     * Activity-scoped, so one holder is reused per activity component. The when is an exhaustive
     * expression over PushProductSource with no else, so adding an enum value will not compile
     * until it is handled here.
     */
    @ActivityScope
    @Provides
    fun providePushProductListSettingsHolder(
        @PushProductListSourceQualifier source: PushProductSource,
        @RecommendedProductListQualifier recommendedProductsSettingsHolder: Provider<PushProductListSettingsHolder>,
        @SimilarProductListQualifier similarProductsSettingsHolder: Provider<PushProductListSettingsHolder>
    ): PushProductListSettingsHolder {
        return when (source) {
            PushProductSource.PUSH_RECOMMENDED -> recommendedProductsSettingsHolder.get()
            PushProductSource.PUSH_SIMILARS -> similarProductsSettingsHolder.get()
        }
    }

    /**
     * Unscoped: each get() on its Provider builds a new holder wired to the recommended-products
     * interactor.
     */
    @RecommendedProductListQualifier
    @Provides
    fun provideRecommendedProductsSettingsHolder(
        interactor: RecommendedProductsInteractor,
        resourceProvider: ResourceProvider
    ) : PushProductListSettingsHolder {
        return PushProductListSettingsHolder(
            interactor,
            resourceProvider.getString(R.string.recommended_products_title),
            AnalyticsManager.Favourite.PAGE.RECOMMENDED_LIST.name,
            Source(Source.Screen.RECOMMENDED_LIST)
        );
    }

    /**
     * Built the same way as the recommended holder, but with the similar-products interactor,
     * title, page name and screen.
     */
    @SimilarProductListQualifier
    @Provides
    fun provideSimilarProductsSettingsHolder(
        interactor: PushSimilarProductsInteractor,
        resourceProvider: ResourceProvider
    ) : PushProductListSettingsHolder {
        return PushProductListSettingsHolder(
            interactor,
            resourceProvider.getString(R.string.push_similar_products_title),
            AnalyticsManager.Favourite.PAGE.SIMILAR_AD.name,
            Source(Source.Screen.PUSH_SIMILAR_PRODUCTS)
        );
    }

    /**
     * Takes the source straight from the PushProductListActivity instance bound in this graph.
     */
    @PushProductListSourceQualifier
    @Provides
    fun provideSource(activity: PushProductListActivity) : PushProductSource {
        return activity.source
    }
}
