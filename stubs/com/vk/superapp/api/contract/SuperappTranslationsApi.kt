// Stand-in for the maker's SuperApp SDK translation request group (superappApi.translations), from its caller (JsTranslationsDelegate):
// translations.translate with the parameters TranslationsService names (texts, translation_language), read into the tree's
// TranslationsTranslateResponseDto (texts, source_lang).
package com.vk.superapp.api.contract

import com.vk.api.generated.translations.dto.TranslationsTranslateResponseDto
import com.vk.superapp.api.core.SuperappApiCore
import com.vk.superapp.api.internal.WebApiRequest
import com.vk.superapp.api.internal.extensions.toUiObservable
import io.reactivex.rxjava3.core.Observable
import org.json.JSONObject

open class SuperappTranslationsApi {

    open fun translate(texts: List<String>, translationLanguage: String): Observable<TranslationsTranslateResponseDto> =
        object : WebApiRequest<TranslationsTranslateResponseDto>("translations.translate") {
            init {
                param("texts", texts)
                param("translation_language", translationLanguage)
            }

            override fun parse(responseJson: JSONObject): TranslationsTranslateResponseDto {
                val response = responseJson.optJSONObject("response") ?: return TranslationsTranslateResponseDto()
                val items = response.optJSONArray("texts")
                return TranslationsTranslateResponseDto(
                    texts = items?.let { array -> List(array.length()) { array.getString(it) } },
                    sourceLang = response.optString("source_lang").takeIf { it.isNotEmpty() },
                )
            }
        }.toUiObservable(SuperappApiCore.apiManager)
}
