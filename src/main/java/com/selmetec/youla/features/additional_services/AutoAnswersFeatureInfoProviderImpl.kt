/*
 * Works out, for a user, whether the auto-answers menu is switched on, whether the user's tariff
 * includes the feature, and which landing page to show. provide loads the tariff for the user's
 * first tariff id, then maps it through createFeatureInfo, which reads the cached A/B config and
 * calls the private helpers.
 */
package com.selmetec.youla.features.additional_services

import com.selmetec.youla.additional_services.dependencies.AutoAnswersFeatureInfoProvider
import com.selmetec.youla.additional_services.domain.model.AutoAnswersFeatureInfo
import com.selmetec.youla.base.models.Optional
import com.selmetec.youla.config.api.AbConfigProvider
import com.selmetec.youla.data.model.user.UserEntity
import com.selmetec.youla.network.ApiUrlProvider
import com.selmetec.youla.tariff.data.repository.TariffRepository
import com.selmetec.youla.tariff.models.dto.Tariff

import io.reactivex.Single

import javax.inject.Inject

class AutoAnswersFeatureInfoProviderImpl @Inject constructor(
	private val tariffRepository: TariffRepository,
	private val abConfigProvider: AbConfigProvider,
	private val apiUrlProvider: ApiUrlProvider
) : AutoAnswersFeatureInfoProvider {

	companion object {

		private fun createFeatureInfo(impl: AutoAnswersFeatureInfoProviderImpl, tariff: Optional<Tariff>): AutoAnswersFeatureInfo {
			return AutoAnswersFeatureInfo(
				isEnabled = impl.abConfigProvider.provideAbTestConfigCached().tests.autoAnswersMenuEnabled,
				isAvailable = impl.hasFeature(tariff, "chat_auto_answers"),
				landingUrl = impl.buildAutoAnswersUrl(tariff.get() != null)
			)
		}
	}

	override fun provide(user: UserEntity): Single<AutoAnswersFeatureInfo> {
		// Only the first tariff's id is used; if the tariffs list is null or empty, null is passed
		// to getTariff.
		return tariffRepository.getTariff(user.tariffs?.firstOrNull()?.id)
			.map { tariff ->
				createFeatureInfo(this, tariff)
			}
	}

	private fun buildAutoAnswersUrl(hasTariff: Boolean): String {
		return "${apiUrlProvider.webUrl}/webview/auto-answers-feature?hasTariff=${hasTariff}"
	}

	private fun hasFeature(tariffOptional: Optional<Tariff>, slug: String): Boolean {
		// True only when a tariff is present and its features contain the slug; an empty Optional
		// or null features gives false.
		return tariffOptional.get()?.features?.firstOrNull { tariffFeature -> tariffFeature.slug == slug } != null
	}
}
