/*
 * Declares one dagger.android injector per wallet fragment, thirteen in all. When the module is
 * installed through WalletActivity's contributor, each generated fragment subcomponent is a child
 * of that activity's @ActivityScope subcomponent. The fragments can then inject the WalletActivity
 * instance, activity-scoped objects and the @WalletQualifier download manager.
 */
package com.selmetec.youla.features.wallet

import com.selmetec.youla.wallet.balance.operations.presentation.fragment.WalletOperationsFilterFragment
import com.selmetec.youla.wallet.balance.presentation.fragment.WalletBalanceFragment
import com.selmetec.youla.wallet.bill_formed.fragment.WalletBillFormedFragment
import com.selmetec.youla.wallet.calendar.fragment.WalletCalendarFragment
import com.selmetec.youla.wallet.documents.edi_apply.presentation.fragment.EDIApplyFormFragment
import com.selmetec.youla.wallet.documents.presentation.fragment.WalletDocumentsFragment
import com.selmetec.youla.wallet.fill_up.presentation.fragment.WalletBalanceFillUpFragment
import com.selmetec.youla.wallet.input_bottomsheet.fragment.WalletInputFragment
import com.selmetec.youla.wallet.requisites.presentation.fragment.WalletRequisitesFragment
import com.selmetec.youla.wallet.requisites.WalletRequisitesInnFragment
import com.selmetec.youla.wallet.requisites.type.WalletRequisitesTypeFragment
import com.selmetec.youla.wallet.selectable_bottomsheet.fragment.WalletSelectableItemsFragment
import com.selmetec.youla.wallet.web_view.fragment.WalletWebViewFragment
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class WalletFragmentBuildersModule {

    /**
     * No contributor here lists modules or a scope. Each fragment therefore gets an unscoped
     * subcomponent, and every unscoped binding is created anew per injection.
     */
    @ContributesAndroidInjector
    abstract fun contributeWalletBillFormedFragment(): WalletBillFormedFragment

    @ContributesAndroidInjector
    abstract fun contributeWalletInputFragment(): WalletInputFragment

    @ContributesAndroidInjector
    abstract fun contributeWalletBalanceFragment(): WalletBalanceFragment

    @ContributesAndroidInjector
    abstract fun contributeWalletBalanceFillUpFragment(): WalletBalanceFillUpFragment

    @ContributesAndroidInjector
    abstract fun contributeWalletSelectableItemsFragment(): WalletSelectableItemsFragment

    @ContributesAndroidInjector
    abstract fun contributeWalletOperationsFilterFragment(): WalletOperationsFilterFragment

    @ContributesAndroidInjector
    abstract fun contributeWalletCalendarFragment(): WalletCalendarFragment

    @ContributesAndroidInjector
    abstract fun contributeWalletDocumentsFragment(): WalletDocumentsFragment

    /**
     * Adding a wallet fragment means adding a contributor like these. Without one, dagger.android
     * finds no injector factory for the fragment and its injection fails at runtime.
     */
    @ContributesAndroidInjector
    abstract fun contributeWalletRequisitesFragment(): WalletRequisitesFragment

    @ContributesAndroidInjector
    abstract fun contributeWalletRequisitesTypeFragment(): WalletRequisitesTypeFragment

    @ContributesAndroidInjector
    abstract fun contributeWalletRequisitesInnFragment(): WalletRequisitesInnFragment

    /**
     * EDIApplyFormFragment lives in a documents package but is registered here, so it receives the
     * same activity-level bindings as the other wallet fragments.
     */
    @ContributesAndroidInjector
    abstract fun contributeEDIApplyFormFragment(): EDIApplyFormFragment

    @ContributesAndroidInjector
    abstract fun contributeWalletWebViewFragment(): WalletWebViewFragment
}
