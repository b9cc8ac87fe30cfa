/*
 * Loads the data an email verification screen needs and requests verification codes, exposing each
 * outcome through LiveData. getConfig first runs the countries use case and, only if that succeeds
 * with data, reads the app config from the shared repository and publishes both together. Its
 * failures are logged and posted to the base class's error channel, while failures of
 * sendVerification go to this class's own error LiveData.
 */
package com.ixrevan.sns.core.presentation.screen.verification

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.ixrevan.log.L
import com.ixrevan.log.TAG
import com.ixrevan.sns.core.data.model.AppConfig
import com.ixrevan.sns.core.data.source.applicant.remote.RequestCodeResponse
import com.ixrevan.sns.core.data.source.common.CommonRepository
import com.ixrevan.sns.core.domain.CountriesUseCase
import com.ixrevan.sns.core.domain.CountryResultData
import com.ixrevan.sns.core.domain.RequestCodeUseCase
import com.ixrevan.sns.core.domain.model.Either
import com.ixrevan.sns.core.presentation.base.Event
import com.ixrevan.sns.core.presentation.base.SNSBaseViewModel
import kotlinx.coroutines.launch

class SNSEmailVerificationViewModel(
    val requestCodeUseCase: RequestCodeUseCase,
    val commonRepository: CommonRepository,
    val countriesUseCase: CountriesUseCase
) : SNSBaseViewModel(commonRepository) {

    /**
     * Pairs the config with the countries data so observers receive both in a single update and
     * never see one without the other.
     */
    data class LoadedData(
        val appConfig: AppConfig,
        val countriesData: CountryResultData
    )

    val error = MutableLiveData<Exception>()
    val configResult = MutableLiveData<LoadedData>()
    val verificationResult = MutableLiveData<RequestCodeResponse>()

    fun getConfig() {
        viewModelScope.launch {
            countriesUseCase().fold(
                onSuccess = { countriesData ->
                    if (countriesData == null) return@launch
                    val appConfig = commonRepository.getConfig(null, false)
                    configResult.value = LoadedData(appConfig, countriesData)
                },
                onFailure = { error ->
                    val exception = error as Exception
                    L.e(TAG, exception.message ?: "", exception)
                    _throwErrorActionLiveData.postValue(Event(exception))
                }
            )
        }
    }

    fun sendVerification(identifierType: String, identifier: String) {
        viewModelScope.launch {
            // Left carries the failure in a and Right carries the response in b; exactly one of
            // error or verificationResult is set per call.
            when (val result = requestCodeUseCase.run(RequestCodeUseCase.Params(identifierType, identifier))) {
                is Either.Left -> error.value = result.a
                is Either.Right -> verificationResult.value = result.b
            }
        }
    }
}
