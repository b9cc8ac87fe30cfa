/*
 * Builds the email add, edit and confirm ViewModel from dependencies handed in once at
 * construction, so the ViewModelProvider can create a ViewModel whose constructor takes arguments.
 */
package com.selmetec.youla.activities.email;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.selmetec.youla.analitycs.AnalyticsManager;
import com.selmetec.youla.services.UserService;
import com.selmetec.youla.utils.ResourceProvider;

@SuppressWarnings("CheckResult")
public class EditConfirmVMFactory extends ViewModelProvider.NewInstanceFactory {

    private final EmailUserContract.Repository repository;
    private final EmailUserContract.EmailValidationStrategy validationStrategy;
    private final ResourceProvider resourceProvider;
    private final EmailMapper mapper;
    private final AnalyticsManager.EmailStat statistics;
    private UserService userService;

    public EditConfirmVMFactory(
            ResourceProvider resourceProvider,
            EmailUserContract.Repository repository,
            EmailUserContract.EmailValidationStrategy validationStrategy,
            EmailMapper mapper,
            AnalyticsManager.EmailStat statistics,
            UserService userService
    ) {
        this.resourceProvider = resourceProvider;
        this.repository = repository;
        this.validationStrategy = validationStrategy;
        this.mapper = mapper;
        this.statistics = statistics;
        this.userService = userService;
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // modelClass is not consulted: every call builds a new EmailAddEditConfirmViewModel from
        // the same injected dependencies and casts it unchecked to T.
        return (T) new EmailAddEditConfirmViewModel(resourceProvider, repository, validationStrategy, mapper, statistics, userService);
    }

}
