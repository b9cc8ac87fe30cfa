/*
 * Dagger factory for GeoCoderInteractor: it keeps providers for the platform Geocoder, the geo
 * proxy API, the mapper factory and the geocoder repository, and combines them into a new
 * interactor on each request. The static create method wraps the providers in a factory, and
 * newInstance builds the interactor directly from resolved dependencies.
 */
package com.selmetec.youla.geo.domain.interactor;

import android.location.Geocoder;

import com.selmetec.youla.geo.data.api.GeoProxyApi;
import com.selmetec.youla.geo.domain.mapper.GeoMappersFactory;
import com.selmetec.youla.geo.domain.repository.GeoCoderRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GeoCoderInteractor_Factory implements Factory<GeoCoderInteractor> {
    private final Provider<Geocoder> geocoderProvider;

    private final Provider<GeoProxyApi> geoProxyApiProvider;

    private final Provider<GeoMappersFactory> geoMappersFactoryProvider;

    private final Provider<GeoCoderRepository> geoCoderRepositoryProvider;

    public GeoCoderInteractor_Factory(Provider<Geocoder> geocoderProvider,
            Provider<GeoProxyApi> geoProxyApiProvider,
            Provider<GeoMappersFactory> geoMappersFactoryProvider,
            Provider<GeoCoderRepository> geoCoderRepositoryProvider) {
        this.geocoderProvider = geocoderProvider;
        this.geoProxyApiProvider = geoProxyApiProvider;
        this.geoMappersFactoryProvider = geoMappersFactoryProvider;
        this.geoCoderRepositoryProvider = geoCoderRepositoryProvider;
    }

    @Override
    public GeoCoderInteractor get() {
        // Resolves all four providers on every call, so each get yields a new interactor whose
        // dependencies are whatever those providers return at that moment.
        return newInstance(geocoderProvider.get(), geoProxyApiProvider.get(), geoMappersFactoryProvider.get(), geoCoderRepositoryProvider.get());
    }

    public static GeoCoderInteractor_Factory create(Provider<Geocoder> geocoderProvider,
            Provider<GeoProxyApi> geoProxyApiProvider,
            Provider<GeoMappersFactory> geoMappersFactoryProvider,
            Provider<GeoCoderRepository> geoCoderRepositoryProvider) {
        return new GeoCoderInteractor_Factory(geocoderProvider, geoProxyApiProvider, geoMappersFactoryProvider, geoCoderRepositoryProvider);
    }

    /**
     * The arguments are passed to the constructor in the same order they are declared here.
     */
    public static GeoCoderInteractor newInstance(Geocoder geocoder, GeoProxyApi geoProxyApi,
            GeoMappersFactory geoMappersFactory, GeoCoderRepository geoCoderRepository) {
        return new GeoCoderInteractor(geocoder, geoProxyApi, geoMappersFactory, geoCoderRepository);
    }
}
