/*
 * Registers P2pRateCommentDialogFragment with dagger.android. Its subcomponent factory goes into
 * the multibound map under the dialog's class, and the injector that factory creates fills the
 * dialog's injected members from the parent graph.
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.p2prate.presentation.comment.P2pRateCommentDialogFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(subcomponents = P2pRateBuilderModule_ContributeP2pRateCommentDialogFragment.P2pRateCommentDialogFragmentSubcomponent.class)
public abstract class P2pRateBuilderModule_ContributeP2pRateCommentDialogFragment {

	/**
	 * No modules are listed, so everything the dialog needs must come from the enclosing
	 * component.
	 */
	@Subcomponent
	public interface P2pRateCommentDialogFragmentSubcomponent extends AndroidInjector<P2pRateCommentDialogFragment> {
		@Subcomponent.Factory
		public interface Factory extends AndroidInjector.Factory<P2pRateCommentDialogFragment> {}
	}

	private P2pRateBuilderModule_ContributeP2pRateCommentDialogFragment() {}

	@dagger.Binds
	@dagger.multibindings.IntoMap
	@dagger.multibindings.ClassKey(P2pRateCommentDialogFragment.class)
	abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(P2pRateCommentDialogFragmentSubcomponent.Factory builder);

}
