/*
 * Makes CardWebViewFragment injectable through dagger.android by binding its subcomponent factory
 * into the injector map under the fragment's class.
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.features.webview.CardWebViewFragment;
import com.selmetec.youla.features.webview.WebViewModule;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(subcomponents = OrderActivityModule_CardWebViewFragment.CardWebViewFragmentSubcomponent.class)
public abstract class OrderActivityModule_CardWebViewFragment {

	/**
	 * The subcomponent installs WebViewModule, so that module's bindings are available when
	 * injecting this fragment but do not enter the parent graph.
	 */
	@Subcomponent(modules = WebViewModule.class)
	public interface CardWebViewFragmentSubcomponent extends AndroidInjector<CardWebViewFragment> {
		@Subcomponent.Factory
		public interface Factory extends AndroidInjector.Factory<CardWebViewFragment> {}
	}

	private OrderActivityModule_CardWebViewFragment() {}

	@dagger.Binds
	@dagger.multibindings.IntoMap
	@dagger.multibindings.ClassKey(CardWebViewFragment.class)
	abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CardWebViewFragmentSubcomponent.Factory builder);

}
