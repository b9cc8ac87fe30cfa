/*
 * Fills the three injected fields of PortfoliosActivity by direct assignment, one static method
 * per field. The fields are package-private, so these helpers must stay in the activity's package,
 * and each method name matches its field, including schedulesrFactory as spelled.
 */
package com.selmetec.youla.activities.settings.portfolios;

import com.selmetec.youla.di.factory.ViewModelFactory;
import com.selmetec.youla.utils.rx.SchedulersFactory;
import com.selmetec.youla.vm.PortfolioVm;
import com.selmetec.youla.vm.PortfoliosViewModel;

public final class PortfoliosActivity_MembersInjector {
    public static void injectSchedulesrFactory(PortfoliosActivity instance, SchedulersFactory schedulesrFactory) {
        instance.schedulesrFactory = schedulesrFactory;
    }

    public static void injectPortfoliosViewModelFactory(PortfoliosActivity instance, ViewModelFactory<PortfoliosViewModel> portfoliosViewModelFactory) {
        instance.portfoliosViewModelFactory = portfoliosViewModelFactory;
    }

    public static void injectPortfolioViewModelFactory(PortfoliosActivity instance, ViewModelFactory<PortfolioVm> portfolioViewModelFactory) {
        instance.portfolioViewModelFactory = portfolioViewModelFactory;
    }
}
