/*
 * A closed set of stateless marker types that features refer to by Class object rather than by
 * instance, so each subclass serves only as a key. Because the class is sealed, every subclass is
 * known at compile time, and a `when` over them can be exhaustive.
 */
package com.selmetec.youla.di.feature

sealed class FeatureComponent {
    class AppStartComponent : FeatureComponent()
    class WalletComponent : FeatureComponent()
    class VasComponent : FeatureComponent()
    class StoreComponent : FeatureComponent()
    class SpreadingComponent : FeatureComponent()
    class ChargedServiceComponent : FeatureComponent()
    class ServiceRequestComponent : FeatureComponent()
    class TariffComponent : FeatureComponent()
    class PaymentServiceComponent: FeatureComponent()
    class CategorySearchTabComponent : FeatureComponent()
    class CategoryTabComponent : FeatureComponent()
    class BundlesTabComponent : FeatureComponent()
    class HomeTabComponent : FeatureComponent()
    class PacketsComponent : FeatureComponent()
    class FilterComponent : FeatureComponent()
    class StoresTabComponent : FeatureComponent()
    class StoresTabSearchComponent : FeatureComponent()
}
