/*
 * Builds the auto-answers feature info for a user from the user's first tariff and an A/B flag.
 * provide fetches that tariff from the repository, and the inner mapper turns the Optional result
 * into three values. The enabled flag comes from the cached A/B config. Availability depends on
 * the tariff listing the chat auto-answers feature. The landing URL records whether any tariff
 * exists.
 */
package com.selmetec.youla.additional_services

import com.selmetec.youla.additional_services.dependencies.AutoAnswersFeatureInfoProvider
import com.selmetec.youla.additional_services.domain.model.AutoAnswersFeatureInfo
import com.selmetec.youla.data.model.user.UserEntity
import com.selmetec.youla.network.AbConfigProvider
import com.selmetec.youla.tariff.data.repository.TariffRepository
import com.selmetec.youla.tariff.models.dto.Tariff
import com.selmetec.youla.base.models.Optional

import io.reactivex.Single
import io.reactivex.functions.Function

import javax.inject.Inject

class AutoAnswersFeatureInfoProviderImpl @Inject constructor(
    private val tariffRepository: TariffRepository,
    private val abConfigProvider: AbConfigProvider
) : AutoAnswersFeatureInfoProvider {

    override fun provide(user: UserEntity): Single<AutoAnswersFeatureInfo> {
        // A null or empty tariffs list gives a null id, which is passed to getTariff unchanged;
        // any tariffs after the first are ignored.
        val tariffId = user.tariffs.orEmpty().firstOrNull()?.id
        return tariffRepository
            .getTariff(tariffId)
            .map(FeatureInfoMapper())
    }

    private fun buildWebViewUrl(hasTariff: Boolean): String {
        return "https://marketplace.example/webview/auto-answers-feature?hasTariff=$hasTariff"
    }

    /**
     * Both an empty Optional and a null features list give false.
     */
    private fun hasFeature(tariff: Optional<Tariff>, featureSlug: String): Boolean {
        return tariff
            .get()
            ?.features
            .orEmpty()
            .firstOrNull { it.slug == featureSlug } != null
    }

    private inner class FeatureInfoMapper : Function<Optional<Tariff>, AutoAnswersFeatureInfo> {

        override fun apply(tariff: Optional<Tariff>): AutoAnswersFeatureInfo {
            // The cached config is read on each apply, so the flag reflects the cache when mapping
            // runs rather than when provide was called.
            val autoAnswersEnabled = abConfigProvider.provideAbTestConfigCached().tests.autoAnswersMenuEnabled
            val hasTariff = tariff.get() != null
            val hasAutoAnswersFeature = hasFeature(tariff, featureSlug = "chat_auto_answers")
            return AutoAnswersFeatureInfo(
                isEnabled = autoAnswersEnabled,
                isAvailable = hasAutoAnswersFeature,
                landingUrl = buildWebViewUrl(hasTariff)
            )
        }
    }
}
