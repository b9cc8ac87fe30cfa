/*
 * Injects activities and fragments as the platform creates them, using activity events from
 * AppLifecycleDispatcher and recursive fragment callbacks on each AppCompatActivity. Plain
 * injectable classes go through dagger.android. A Feature class instead lists feature keys, and
 * each key maps to a Dagger subcomponent that is built on demand beneath its parents (app,
 * AppStart, tabs; app, PaymentsService, ChargedServices, Store or Tariff; PaymentsService,
 * Spreading, Vas, Wallet or ServiceRequest). Components are cached by simple class name and
 * counted per user. Once the last user is destroyed or detached, a component is dropped along with
 * parents no longer needed, so each Feature injection must be matched by one release.
 */
package com.selmetec.youla.di

import android.app.Activity
import android.content.Context
import android.os.Build
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.selmetec.youla.di.component.AppStartComponent
import com.selmetec.youla.di.component.ChargedServicesComponent
import com.selmetec.youla.di.component.SLComponent
import com.selmetec.youla.di.component.SpreadingComponent
import com.selmetec.youla.di.feature.Feature
import com.selmetec.youla.di.feature.FeatureComponent
import com.selmetec.youla.di.subcomponent.CustomComponent
import com.selmetec.youla.features.feed.di.BundlesTabComponent
import com.selmetec.youla.features.feed.di.CategorySearchTabComponent
import com.selmetec.youla.features.feed.di.CategoryTabComponent
import com.selmetec.youla.features.feed.di.HomeTabComponent
import com.selmetec.youla.features.payment_services.di.PaymentsServiceComponent
import com.selmetec.youla.features.service_request.di.ServiceRequestComponent
import com.selmetec.youla.features.store.di.StoreComponent
import com.selmetec.youla.features.tariff.TariffComponent
import com.selmetec.youla.features.vas.di.VasComponent
import com.selmetec.youla.features.wallet.WalletComponent
import com.selmetec.youla.main.casa.CasaActivity
import com.selmetec.youla.presentation.lifecycle.AppLifecycleDispatcher
import com.selmetec.youla.presentation.lifecycle.AppLifecycleObserver
import dagger.android.AndroidInjection
import dagger.android.HasAndroidInjector
import dagger.android.support.AndroidSupportInjection
import java.util.HashMap
import java.util.HashSet
import java.util.concurrent.atomic.AtomicInteger
import timber.log.Timber

/**
 * Build once with the app graph; construction assigns the shared serviceLocator and subscribes to
 * activity events.
 */
class AppInjector(
		private val appComponent: AppComponent,
		appLifecycleDispatcher: AppLifecycleDispatcher
) {
	// component name -> names of the components it was created from
	private val dependents = HashMap<String, MutableSet<String>>()
	/**
	 * Holds one live instance per component simple name, shared by every feature and by the child
	 * components built from it.
	 */
	private val componentCache = HashMap<String, CustomComponent>()
	// component name -> number of features currently using it
	private val refCounts = HashMap<String, AtomicInteger>()

	init{
		// Set before the observer is added, so it is assigned before any activity event is
		// handled.
		serviceLocator = appComponent.plusSLComponent()
		appLifecycleDispatcher.addObserver(object: AppLifecycleObserver(){
			// onActivityPreCreated exists only from API 29 and runs before the activity's own
			// onCreate, so on those versions CasaActivity has its fields set before its onCreate
			// body runs.
			override fun onActivityPreCreated(activity: Activity, savedInstanceState: Bundle?) {
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
					super.onActivityPreCreated(activity, savedInstanceState)
					if (activity is CasaActivity) {
						injectActivity(activity)
					}
				}
			}

			override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
				// CasaActivity on API 29+ is skipped so it is not injected twice, which for a
				// Feature would also count its components twice; every other activity is injected
				// here.
				if (activity is CasaActivity && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
					// already injected in onActivityPreCreated
				} else injectActivity(activity)
			}


			override fun onActivityDestroyed(activity: Activity) {
				releaseActivityComponents(activity)
			}
		})
	}

	/**
	 * Activities without HasAndroidInjector are neither injected nor given fragment callbacks. A
	 * Feature activity is injected only by its feature components, not by the app's dispatching
	 * injector.
	 */
	private fun injectActivity(activity: Activity) {
		if (activity is HasAndroidInjector) {
			if (activity is Feature) {
				injectFeatureActivity(activity)
			} else {
				AndroidInjection.inject(activity)
			}

			registerFragmentCallbacks(activity)
		}
	}

	/**
	 * The true flag also fires the callbacks for child fragments, so nested fragments are injected
	 * on attach and released on detach. Activities that are not AppCompatActivity get no
	 * callbacks.
	 */
	private fun registerFragmentCallbacks(activity: Activity) {
		if (activity is AppCompatActivity) {
			val callback = object : FragmentManager.FragmentLifecycleCallbacks() {
				override fun onFragmentAttached(fm: FragmentManager, f: Fragment, context: Context) {
					// Only fragments marked Injectable are injected; among them, Feature fragments
					// use their feature components.
					if (f is Injectable) {
						if (f is Feature) {
							injectFeatureFragment(f)
						} else {
							AndroidSupportInjection.inject(f)
						}
					}
					super.onFragmentAttached(fm, f, context)
				}

				override fun onFragmentDetached(fm: FragmentManager, f: Fragment) {
					if (f is Feature) {
						releaseFragmentComponents(f)
					}
					super.onFragmentDetached(fm, f)
				}
			}
			activity.supportFragmentManager.registerFragmentLifecycleCallbacks(callback, true)
		}
	}

	/**
	 * For each key, the count is raised before the component is fetched or built. maybeInject
	 * returns false when that component has no injector for this class. So a fragment naming
	 * HomeTab and Vas raises both counts by 1 and is injected by each component that binds it.
	 */
	private fun injectFeatureFragment(fragment: Fragment) {
		val features = (fragment as Feature).getFeatureComponents()
		for (feature in features) {
			val componentClass = toComponentClass(feature)
			val refCount = refCounts.getOrPut(componentClass.simpleName) { AtomicInteger(0) }
			refCount.incrementAndGet()
			val component = getOrCreateComponent(componentClass)
			component.provideDispatchingFragmentAndroidInjector().maybeInject(fragment)
		}
	}

	/**
	 * Same steps as injectFeatureFragment, using each component's activity injector.
	 */
	private fun injectFeatureActivity(activity: Activity) {
		val features = (activity as Feature).getFeatureComponents()
		for (feature in features) {
			val componentClass = toComponentClass(feature)
			val refCount = refCounts.getOrPut(componentClass.simpleName) { AtomicInteger(0) }
			refCount.incrementAndGet()
			val component = getOrCreateComponent(componentClass)
			component.provideDispatchingActivityAndroidInjector().maybeInject(activity)
		}
	}

	/**
	 * When a count reaches 0, the component is removed. The counter must already exist, so
	 * releasing a Feature activity that was never injected throws on the !! lookup. Example: two
	 * screens using VasComponent give a count of 2; the first release leaves 1 and keeps the
	 * component, and the second reaches 0 and removes it.
	 */
	private fun releaseActivityComponents(activity: Activity) {
		if (activity is Feature) {
			val features = activity.getFeatureComponents()
			for (feature in features) {
				val componentClass = toComponentClass(feature)
				val refCount = refCounts[componentClass.simpleName]!!
				if (refCount.decrementAndGet() == 0) {
					removeComponent(componentClass.simpleName, true)
				}
			}
		}
	}

	/**
	 * Fragment counterpart of releaseActivityComponents, with the same precondition that the
	 * fragment's features were counted on attach.
	 */
	private fun releaseFragmentComponents(fragment: Fragment) {
		val features = (fragment as Feature).getFeatureComponents()
		for (feature in features) {
			val componentClass = toComponentClass(feature)
			val refCount = refCounts[componentClass.simpleName]!!
			if (refCount.decrementAndGet() == 0) {
				removeComponent(componentClass.simpleName, true)
			}
		}
	}

	/**
	 * The released component itself (currentFeature) is always dropped from the cache. Its
	 * parents, visited with false, are dropped only while no other entry in dependents still lists
	 * them and no feature still counts them as in use.
	 */
	private fun removeComponent(componentJavaName: String, currentFeature: Boolean) {
		// Read before the entry may be deleted below, so the parents are still visited afterwards.
		val componentDependents = dependents[componentJavaName]
		// True while another component's entry names this one as a parent, meaning a child built
		// from it is still registered.
		val hasDeps = hasDependents(componentJavaName)
		val stillUsed = (refCounts[componentJavaName]?.get() ?: 0) > 0
		if (currentFeature) {
			componentCache.remove(componentJavaName)
		}
		if (!hasDeps && !stillUsed) {
			dependents.remove(componentJavaName)
			componentCache.remove(componentJavaName)
		}
		// Example: releasing Store drops it, then visits ChargedServices. If Tariff's entry still
		// lists ChargedServices, or its count is above 0, ChargedServices stays, and
		// PaymentsService stays too because ChargedServices still lists it. Otherwise
		// ChargedServices is dropped and PaymentsService is checked the same way.
		if (componentDependents != null) {
			componentDependents.forEach { dep: String ->
				removeComponent(dep, false)
			}
		}
	}

	private fun hasDependents(componentJavaName: String): Boolean {
		for ((_, value) in dependents) {
			if (value.contains(componentJavaName)) return true
		}
		return false
	}

	/**
	 * Maps each FeatureComponent key class to its Dagger component class; any key not listed here
	 * throws IllegalArgumentException.
	 */
	private fun toComponentClass(featureClazz: Class<out FeatureComponent?>): Class<out CustomComponent> {
		return when (featureClazz) {
			FeatureComponent.AppStartComponent::class.java -> AppStartComponent::class.java
			FeatureComponent.HomeTabComponent::class.java -> HomeTabComponent::class.java
			FeatureComponent.CategoryTabComponent::class.java -> CategoryTabComponent::class.java
			FeatureComponent.VasComponent::class.java -> VasComponent::class.java
			FeatureComponent.PaymentServiceComponent::class.java -> PaymentsServiceComponent::class.java
			FeatureComponent.BundlesTabComponent::class.java -> BundlesTabComponent::class.java
			FeatureComponent.TariffComponent::class.java -> TariffComponent::class.java
			FeatureComponent.ChargedServiceComponent::class.java -> ChargedServicesComponent::class.java
			FeatureComponent.WalletComponent::class.java -> WalletComponent::class.java
			FeatureComponent.StoreComponent::class.java -> StoreComponent::class.java
			FeatureComponent.SpreadingComponent::class.java -> SpreadingComponent::class.java
			FeatureComponent.CategorySearchTabComponent::class.java -> CategorySearchTabComponent::class.java
			FeatureComponent.ServiceRequestComponent::class.java -> ServiceRequestComponent::class.java
			else -> throw IllegalArgumentException("Illegal component $featureClazz")
		}
	}

	/**
	 * Kotlin's getOrPut on a MutableMap is a plain get followed by a put, so the per-class getters
	 * may write this same map inside the lambda while building parents; the outer put then stores
	 * the same instance again.
	 */
	private fun getOrCreateComponent(componentClass: Class<out CustomComponent>): CustomComponent {
		return componentCache.getOrPut(componentClass.simpleName) {
			when(componentClass){
				AppStartComponent::class.java ->{
					getAppStartComponent()
				}
				HomeTabComponent::class.java ->{
					getHomeTabComponent()
				}
				CategoryTabComponent::class.java ->{
					getCategoryTabComponent()
				}
				BundlesTabComponent::class.java ->{
					getBundlesTabComponent()
				}
				PaymentsServiceComponent::class.java ->{
					getPaymentsServiceComponent()
				}
				StoreComponent::class.java ->{
					getStoreComponent()
				}
				TariffComponent::class.java ->{
					getTariffComponent()
				}
				ChargedServicesComponent::class.java ->{
					getChargedServicesComponent()
				}
				SpreadingComponent::class.java ->{
					getSpreadingComponent()
				}
				VasComponent::class.java ->{
					getVasComponent()
				}
				WalletComponent::class.java ->{
					getWalletComponent()
				}
				CategorySearchTabComponent::class.java ->{
					getCategorySearchTabComponent()
				}
				ServiceRequestComponent::class.java ->{
					getServiceRequestComponent()
				}
				else -> throw IllegalArgumentException("Illegal component")
			}
		}
	}

	/**
	 * The cast holds because this is the only place entries are inserted, and each one is a
	 * HashSet.
	 */
	private fun getDependents(componentClass: Class<out CustomComponent>): HashSet<String>{
		return dependents.getOrPut(componentClass.simpleName) { HashSet() } as HashSet<String>
	}

	/**
	 * AppStart and PaymentsService are roots: they record no parents, so removal cascades end at
	 * them.
	 */
	private fun getAppStartComponent(): AppStartComponent{
		return componentCache.getOrPut(AppStartComponent::class.simpleName!!){
			appComponent.plusAppStartComponent()
		} as AppStartComponent
	}

	/**
	 * Every child getter follows this order: fetch or build the parent, record the parent's name
	 * in this component's set (repeats are harmless), then build the child from the parent only if
	 * it is not cached.
	 */
	private fun getHomeTabComponent(): CustomComponent{
		val appStartComponent = getAppStartComponent()
		getDependents(HomeTabComponent::class.java).add(AppStartComponent::class.java.simpleName)
		return componentCache.getOrPut(HomeTabComponent::class.simpleName!!){
			appStartComponent.plusHomeTabComponent()
		}
	}

	private fun getCategoryTabComponent(): CustomComponent{
		val appStartComponent = getAppStartComponent()
		getDependents(CategoryTabComponent::class.java).add(AppStartComponent::class.java.simpleName)
		return componentCache.getOrPut(CategoryTabComponent::class.simpleName!!){
			appStartComponent.plusCategoryTabComponent()
		}
	}

	private fun getBundlesTabComponent(): CustomComponent{
		val appStartComponent = getAppStartComponent()
		getDependents(BundlesTabComponent::class.java).add(AppStartComponent::class.java.simpleName)
		return componentCache.getOrPut(BundlesTabComponent::class.simpleName!!){
			appStartComponent.plusBundlesTabComponent()
		}
	}

	private fun getCategorySearchTabComponent(): CustomComponent{
		val appStartComponent = getAppStartComponent()
		getDependents(CategorySearchTabComponent::class.java).add(AppStartComponent::class.java.simpleName)
		return componentCache.getOrPut(CategorySearchTabComponent::class.simpleName!!){
			appStartComponent.plusCategorySearchTabComponent()
		}
	}

	private fun getPaymentsServiceComponent(): PaymentsServiceComponent{
		return componentCache.getOrPut(PaymentsServiceComponent::class.simpleName!!) {
			appComponent.plusPaymentServicesComponent()
		} as PaymentsServiceComponent
	}

	/**
	 * Three levels deep (PaymentsService, ChargedServices, Store), so releasing Store can cascade
	 * through both parents.
	 */
	private fun getStoreComponent(): CustomComponent{
		val chargedServicesComponent = getChargedServicesComponent()
		getDependents(StoreComponent::class.java).add(ChargedServicesComponent::class.java.simpleName)
		return componentCache.getOrPut(StoreComponent::class.simpleName!!) {
			chargedServicesComponent.plusStoreComponent()
		}
	}

	private fun getTariffComponent(): CustomComponent{
		val chargedServicesComponent = getChargedServicesComponent()
		getDependents(TariffComponent::class.java).add(ChargedServicesComponent::class.java.simpleName)
		return componentCache.getOrPut(TariffComponent::class.simpleName!!){
			chargedServicesComponent.plusTariffComponent()
		}
	}

	/**
	 * Middle link: records PaymentsService as its parent and is itself listed as a parent by Store
	 * and Tariff.
	 */
	private fun getChargedServicesComponent(): ChargedServicesComponent{
		val paymentServiceComponent = getPaymentsServiceComponent()
		getDependents(ChargedServicesComponent::class.java).add(PaymentsServiceComponent::class.java.simpleName)
		return componentCache.getOrPut(ChargedServicesComponent::class.simpleName!!){
			paymentServiceComponent.plusChargedServiceComponent()
		} as ChargedServicesComponent
	}

	private fun getSpreadingComponent(): CustomComponent{
		val paymentServiceComponent = getPaymentsServiceComponent()
		getDependents(SpreadingComponent::class.java).add(PaymentsServiceComponent::class.java.simpleName)
		return componentCache.getOrPut(SpreadingComponent::class.simpleName!!){
			paymentServiceComponent.plusSpreadingComponent()
		}
	}

	private fun getVasComponent(): CustomComponent{
		val paymentServiceComponent = getPaymentsServiceComponent()
		getDependents(VasComponent::class.java).add(PaymentsServiceComponent::class.java.simpleName)
		return componentCache.getOrPut(VasComponent::class.simpleName!!) {
			paymentServiceComponent.plusVasComponent()
		}
	}

	private fun getWalletComponent(): CustomComponent{
		val paymentServiceComponent = getPaymentsServiceComponent()
		getDependents(WalletComponent::class.java).add(PaymentsServiceComponent::class.java.simpleName)
		return componentCache.getOrPut(WalletComponent::class.simpleName!!) {
			paymentServiceComponent.plusWalletComponent()
		}
	}

	private fun getServiceRequestComponent(): CustomComponent{
		val paymentServiceComponent = getPaymentsServiceComponent()

		getDependents(ServiceRequestComponent::class.java).add(PaymentsServiceComponent::class.java.simpleName)
		return componentCache.getOrPut(ServiceRequestComponent::class.simpleName!!) {
			paymentServiceComponent.plusServiceRequestComponent()
		}
	}


	/**
	 * Injects a fragment attached outside the lifecycle callbacks; a Feature fragment skips the
	 * Injectable check. Otherwise the parent fragment's injector is tried first. A failure, such
	 * as that injector having no binding for this class, is logged, and then the host activity's
	 * injector is used, or act's if the fragment has no activity yet.
	 */
	fun manualAttachFragment(f: Fragment, act: Activity) {
		if(f is Feature){
			injectFeatureFragment(f)
			return
		}
		val parentFragment = f.parentFragment
		if (parentFragment is HasAndroidInjector) {
			try {
				parentFragment.androidInjector().inject(f)
				return
			} catch (e: Exception) {
				Timber.d(e)
			}
		}
		val activity = f.activity ?: act
		if (activity is HasAndroidInjector) {
			activity.androidInjector().inject(f)
		}
	}

	/**
	 * For a Feature fragment this must follow exactly one attach; otherwise the !! count lookup
	 * throws or the counts go out of step.
	 */
	fun manualDetachFragment(f: Fragment) {
		if(f is Feature){
			releaseFragmentComponents(f)
		}
	}

	companion object {
		/**
		 * The application's service locator: injects the older dialogs and views that Android
		 * does not create through the injector. Set once the injector is built with the app graph.
		 */
		lateinit var serviceLocator: SLComponent

		/**
		 * Exposed to Java as the static AppInjector.serviceLocatorCall(); reading it before any
		 * AppInjector exists throws UninitializedPropertyAccessException.
		 */
		@JvmStatic
		@JvmName("serviceLocatorCall")
		fun getServiceLocator(): SLComponent = serviceLocator
	}

}
