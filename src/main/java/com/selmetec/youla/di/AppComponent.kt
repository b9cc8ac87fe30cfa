/*
 * Declares the app-wide singleton Dagger graph, assembled from the listed modules plus the
 * UtilModule instance and the Application passed to its builder. The application class and its
 * delegate get their members injected from it, and dispatchingAndroidInjector serves standard
 * dagger.android injection. The three plus methods create child graphs that inherit its bindings:
 * AppInjector keeps one SLComponent as the service locator and builds feature components under the
 * other two.
 */
package com.selmetec.youla.di

import android.app.Application
import com.selmetec.youla.ApplicationDelegate
import com.selmetec.youla.YApplication
import com.selmetec.youla.config.impl.di.ConfigProviderModule
import com.selmetec.youla.di.component.AppStartComponent
import com.selmetec.youla.di.component.SLComponent
import com.selmetec.youla.di.modules.AppCompositeModule
import com.selmetec.youla.di.modules.MediaPickerModule
import com.selmetec.youla.di.modules.OkHttpConfiguratorModule
import com.selmetec.youla.di.modules.RxLocationManagerModule
import com.selmetec.youla.di.modules.SchedulersFactoryModule
import com.selmetec.youla.di.modules.UtilModule
import com.selmetec.youla.di.modules.network.ApiHostsConfigModule
import com.selmetec.youla.features.auth.di.VkModule
import com.selmetec.youla.features.payment_services.di.PaymentsServiceComponent
import dagger.BindsInstance
import dagger.Component
import dagger.android.DispatchingAndroidInjector
import javax.inject.Singleton

@Singleton
@Component(
		modules = [
			AppCompositeModule::class,
			ApiHostsConfigModule::class,
			OkHttpConfiguratorModule::class,
			SchedulersFactoryModule::class,
			ConfigProviderModule::class,
			RxLocationManagerModule::class,
			VkModule::class,
			MediaPickerModule::class
		]
)
interface AppComponent {

	val dispatchingAndroidInjector: DispatchingAndroidInjector<Any>

	fun inject(applicationDelegate: ApplicationDelegate)

	fun inject(application: YApplication)

	fun plusAppStartComponent(): AppStartComponent
	fun plusSLComponent(): SLComponent
	fun plusPaymentServicesComponent(): PaymentsServiceComponent

	@Component.Builder
	interface Builder{
		fun utilModule(utilModule: UtilModule): Builder

		/**
		 * Binds the Application instance directly, so any binding in the graph can request
		 * Application without a module providing it.
		 */
		@BindsInstance
		fun application(application: Application): Builder

		fun build(): AppComponent
	}

}
