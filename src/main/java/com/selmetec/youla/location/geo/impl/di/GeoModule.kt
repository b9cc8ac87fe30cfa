/*
 * Wires the geo feature into Dagger. Three @Binds map public interfaces to their internal
 * implementations. The companion object builds two GeoSuggestLoadInteractor instances that share
 * GeoProxySuggestLoadInteractor, SchedulersFactory and GeoProxyApi. The two differ only in the
 * SuggestMapper passed in, which turns the SuggestionDTO list into either GeoObject or Prediction
 * values through GeoProxyMapper. Each instance can be requested only with its own qualifier
 * annotation.
 */
package com.selmetec.youla.location.geo.impl.di

import com.selmetec.youla.base.utils.rx.SchedulersFactory
import com.selmetec.youla.location.common.domain.GeoSuggestLoadInteractor
import com.selmetec.youla.location.geo.api.data.GeoObject
import com.selmetec.youla.location.geo.api.di.GeoObjectGeoSuggest
import com.selmetec.youla.location.geo.api.di.PredictionGeoSuggest
import com.selmetec.youla.location.geo.api.domain.AddressMapper
import com.selmetec.youla.location.geo.api.domain.GeoAutocompleteDelegate
import com.selmetec.youla.location.geo.api.domain.GeoCoderInteractor
import com.selmetec.youla.location.geo.api.domain.Prediction
import com.selmetec.youla.location.geo.impl.internal.data.GeoProxyApi
import com.selmetec.youla.location.geo.impl.internal.data.dto.SuggestionDTO
import com.selmetec.youla.location.geo.impl.internal.domain.delegate.GeoProxyAutocompleteDelegate
import com.selmetec.youla.location.geo.impl.internal.domain.interactor.GeoCoderInteractorImpl
import com.selmetec.youla.location.geo.impl.internal.domain.interactor.GeoProxySuggestLoadInteractor
import com.selmetec.youla.location.geo.impl.internal.domain.mapper.AddressMapperImpl
import com.selmetec.youla.location.geo.impl.internal.domain.mapper.GeoProxyMapper
import com.selmetec.youla.location.geo.impl.internal.domain.mapper.SuggestMapper

import dagger.Binds
import dagger.Module
import dagger.Provides

@Module
internal abstract class GeoModule {

    @Binds
    internal abstract fun bindGeoAutoCompleteDelegate(geoProxy: GeoProxyAutocompleteDelegate): GeoAutocompleteDelegate

    @Binds
    internal abstract fun bindGeoCoderInteractor(geoProxy: GeoCoderInteractorImpl): GeoCoderInteractor

    @Binds
    internal abstract fun bindAddressMapper(geoProxy: AddressMapperImpl): AddressMapper

    companion object {

        @GeoObjectGeoSuggest
        @Provides
        internal fun provideGeoObjectGeoSuggestLoadInteractor(
            sf: SchedulersFactory,
            geoProxyApi: GeoProxyApi,
            geoProxyMapper: GeoProxyMapper
        ): GeoSuggestLoadInteractor<List<GeoObject>> = GeoProxySuggestLoadInteractor(
            sf,
            geoProxyApi,
            object : SuggestMapper<List<GeoObject>> {
                // apply hands the whole DTO list to GeoProxyMapper in one call, and empty() yields
                // a fresh empty list as this mapper's empty result.
                override fun apply(t: List<SuggestionDTO>): List<GeoObject> = geoProxyMapper.mapGeoObjects(t)
                override fun empty(): List<GeoObject> = listOf()
            }
        )

        /**
         * Built the same way as the GeoObject provider, with only the mapper output type and the
         * qualifier changed, so an edit to one provider usually belongs in both.
         */
        @PredictionGeoSuggest
        @Provides
        internal fun providePredictionGeoSuggestLoadInteractor(
            sf: SchedulersFactory,
            geoProxyApi: GeoProxyApi,
            geoProxyMapper: GeoProxyMapper
        ): GeoSuggestLoadInteractor<List<Prediction>> = GeoProxySuggestLoadInteractor(
            sf,
            geoProxyApi,
            object : SuggestMapper<List<Prediction>> {
                override fun apply(t: List<SuggestionDTO>): List<Prediction> = geoProxyMapper.mapPredictions(t)
                override fun empty(): List<Prediction> = listOf()
            }
        )
    }
}
