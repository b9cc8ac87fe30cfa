/*
 * Registers PaymentWebViewFragment with dagger.android. A lookup by the fragment's class finds the
 * bound subcomponent factory, which creates an injector for that fragment instance.
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.features.webview.PaymentWebViewFragment;
import com.selmetec.youla.features.webview.WebViewModule;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(subcomponents = OrderPayActivityModule_PaymentWebViewFragment.PaymentWebViewFragmentSubcomponent.class)
public abstract class OrderPayActivityModule_PaymentWebViewFragment {

	/**
	 * WebViewModule is installed in this subcomponent, so its bindings reach
	 * PaymentWebViewFragment without being added to the enclosing component.
	 */
	@Subcomponent(modules = WebViewModule.class)
	public interface PaymentWebViewFragmentSubcomponent extends AndroidInjector<PaymentWebViewFragment> {
		@Subcomponent.Factory
		public interface Factory extends AndroidInjector.Factory<PaymentWebViewFragment> {}
	}

	private OrderPayActivityModule_PaymentWebViewFragment() {}

	@dagger.Binds
	@dagger.multibindings.IntoMap
	@dagger.multibindings.ClassKey(PaymentWebViewFragment.class)
	abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PaymentWebViewFragmentSubcomponent.Factory builder);

}
