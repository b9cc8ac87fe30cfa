/*
 * Builds the questionnaire view model for a SavedStateRegistryOwner. The base class creates a
 * SavedStateHandle seeded from args, and create wires use cases and repositories from the
 * ServiceLocator. The same args bundle also supplies an optional questionnaire, a submitted
 * summary and countries data.
 */
package com.ixrevan.sns.presentation.screen.questionnary

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import com.ixrevan.sns.core.ServiceLocator
import com.ixrevan.sns.core.data.source.applicant.remote.QuestionnaireResponse
import com.ixrevan.sns.core.data.source.applicant.remote.QuestionnaireSubmitModel
import com.ixrevan.sns.core.domain.CountriesUseCase
import com.ixrevan.sns.domain.DeleteDocumentImagesUseCase
import com.ixrevan.sns.domain.RequestQuestionnaireUseCase
import com.ixrevan.sns.domain.SubmitQuestionnaireUseCase
import com.ixrevan.sns.domain.UploadDocumentImagesUseCase

internal class SNSQuestionnaireViewModelFactory(
    owner: SavedStateRegistryOwner,
    private val serviceLocator: ServiceLocator,
    val args: Bundle? = null
) : AbstractSavedStateViewModelFactory(owner, args) {

    /**
     * Ignores key and modelClass and always returns SNSQuestionnaireViewModel, so the unchecked
     * cast holds only when modelClass is that class or a supertype of it.
     */
    override fun <T : ViewModel> create(key: String, modelClass: Class<T>, state: SavedStateHandle): T {
        val rquc = RequestQuestionnaireUseCase(serviceLocator)
        val squc = SubmitQuestionnaireUseCase(serviceLocator.applicantRepository)
        val cm = serviceLocator.commonRepository
        val cuc = CountriesUseCase(serviceLocator.commonRepository, serviceLocator.gson, serviceLocator.flowName)

        val udiuc = UploadDocumentImagesUseCase(serviceLocator)
        val ddiuc = DeleteDocumentImagesUseCase(
            serviceLocator.settingsRepository,
            serviceLocator.commonRepository,
            serviceLocator.applicantRepository
        )

        // Each lookup yields null when args is null or the key is absent, and those nulls are
        // passed straight to the view model.
        val questionnaire = args?.getParcelable<QuestionnaireResponse>("QUESTIONNAIRE")
        val submittedQuestionnaireData = args?.getParcelable<QuestionnaireSubmitModel>("QUESTIONNAIRE_SUMMARY")
        val countriesData = args?.getParcelable<CountriesData>("COUNTRIES_DATA")
        return SNSQuestionnaireViewModel(
            state,
            rquc,
            squc,
            udiuc,
            ddiuc,
            cm,
            cuc,
            questionnaire,
            submittedQuestionnaireData,
            countriesData
        ) as T
    }
}
