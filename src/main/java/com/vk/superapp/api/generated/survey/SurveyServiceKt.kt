@file:JvmName("SurveyServiceKt")

package com.vk.superapp.api.generated.survey

/**
 * Creates the default implementation of [SurveyService].
 */
public fun SurveyService(): SurveyService = object : SurveyService {
}
