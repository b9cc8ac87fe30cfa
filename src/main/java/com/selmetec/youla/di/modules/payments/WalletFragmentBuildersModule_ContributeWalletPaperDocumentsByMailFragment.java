/*
 * Declares and registers the subcomponent whose injector supplies the dependencies of a
 * WalletPaperDocumentsByMailFragment, drawing every binding from the component that includes this
 * module.
 */
package com.selmetec.youla.di.modules.payments;

import com.selmetec.youla.wallet.documents.paper_documents_by_mail.presentation.fragment.WalletPaperDocumentsByMailFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(subcomponents = WalletFragmentBuildersModule_ContributeWalletPaperDocumentsByMailFragment.WalletPaperDocumentsByMailFragmentSubcomponent.class)
public abstract class WalletFragmentBuildersModule_ContributeWalletPaperDocumentsByMailFragment {
   private WalletFragmentBuildersModule_ContributeWalletPaperDocumentsByMailFragment() {}

   @Subcomponent
   public interface WalletPaperDocumentsByMailFragmentSubcomponent extends AndroidInjector<WalletPaperDocumentsByMailFragment> {
      /**
       * create takes the fragment instance and binds it, so inject runs on that same object.
       */
      @Subcomponent.Factory
      interface Factory extends AndroidInjector.Factory<WalletPaperDocumentsByMailFragment> {
      }
   }
}
