/*
 * Builds a call to the "translations.translate" API method for a list of texts and a target
 * language code. It also gives the call two Gson-based readers that turn the server's JSON into a
 * TranslationsTranslateResponseDto. The call is created with both readers and its parameters are
 * added before it is returned.
 */
package com.vk.superapp.api.generated.translations

import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.vk.api.generated.core.ApiMethodCall
import com.vk.api.generated.core.RootResponseDto
import com.vk.api.generated.translations.dto.TranslationsTranslateResponseDto
import com.vk.common.api.generated.GsonHolder
import com.vk.superapp.api.generated.InternalApiMethodCall
import com.vk.superapp.api.generated.SingleRootResponseDto
import java.io.InputStream
import java.io.InputStreamReader

interface TranslationsService {
  /**
   * Translates the given texts into another language.
   *
   * @param texts Texts to be translated.
   * @param translationLanguage Code of the language into which the texts should be translated.
   */
  public fun translationsTranslate(texts: List<String>, translationLanguage: String):
      ApiMethodCall<TranslationsTranslateResponseDto> {
    // The lambda reads from a JsonReader and unwraps the response field, while the method
    // reference parses a whole stream into a RootResponseDto.
    val apiMethodCall =
        InternalApiMethodCall("translations.translate", { it.readTranslationsResponse() },
        ::readRootResponse)
    apiMethodCall.addParam("texts", texts)
    apiMethodCall.addParam("translation_language", translationLanguage)
    return apiMethodCall
  }

  /**
   * The parameterized type is built at runtime because erasure would otherwise lose the DTO type
   * argument.
   */
  private fun readRootResponse(stream: InputStream): RootResponseDto<TranslationsTranslateResponseDto> =
      GsonHolder.gson.fromJson(InputStreamReader(stream),
      TypeToken.getParameterized(RootResponseDto::class.java,
      TranslationsTranslateResponseDto::class.java).type)

  /**
   * Only the wrapper's response field is returned.
   */
  private fun JsonReader.readTranslationsResponse(): TranslationsTranslateResponseDto =
      GsonHolder.gson.fromJson<SingleRootResponseDto<TranslationsTranslateResponseDto>>(this,
      TypeToken.getParameterized(SingleRootResponseDto::class.java,
      TranslationsTranslateResponseDto::class.java).type).response
}
