/*
 * Builds EmailAddEditConfirmViewModel for ViewModelProvider and passes along the seven
 * dependencies it receives in its constructor.
 */
package com.selmetec.youla.features.settings.email.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.selmetec.youla.analitycs.api.model.EmailStat
import com.selmetec.youla.base.utils.rx.SchedulersFactory
import com.selmetec.youla.domain.provider.ResourceProvider
import com.selmetec.youla.domain.provider.UserServiceProvider
import com.selmetec.youla.features.settings.email.data.EmailMapper

class EditConfirmVMFactory(
    private val emailMapper: EmailMapper,
    private val emailStat: EmailStat,
    private val emailValidationStrategy: EmailUserContract.EmailValidationStrategy,
    private val repository: EmailUserContract.Repository,
    private val resourceProvider: ResourceProvider,
    private val schedulersFactory: SchedulersFactory,
    private val userService: UserServiceProvider
) : ViewModelProvider.NewInstanceFactory() {

    /**
     * Ignores modelClass and always builds EmailAddEditConfirmViewModel, so this factory serves
     * only that one ViewModel. The cast to T is unchecked, so a type mismatch shows up as a
     * ClassCastException where the caller uses the result.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        EmailAddEditConfirmViewModel(
            emailMapper,
            emailStat,
            emailValidationStrategy,
            repository,
            resourceProvider,
            schedulersFactory,
            userService
        ) as T
}
