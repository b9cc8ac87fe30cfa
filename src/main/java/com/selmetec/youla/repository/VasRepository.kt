/*
 * Wraps three APIs (paid promotions, auto-renewal and auto-boost) and maps their responses into
 * domain entities. One VasList is cached and shared by getVasList, getFilteredVasList and both
 * auto-boost methods. getFilteredVasList stores a list narrowed to one promotion and plan, with
 * its boosts emptied, and getVasList returns that list until it is called with force. The
 * auto-renewal calls turn vasId into a promotion type and send a one-element product list.
 */
package com.selmetec.youla.repository

import com.selmetec.youla.AddAutoPromotionsMutation
import com.selmetec.youla.GetProductAutoPrommotionsQuery
import com.selmetec.youla.RemoveAutoPromotionsMutation
import com.selmetec.youla.VasContract
import com.selmetec.youla.api.VasApi
import com.selmetec.youla.api.VasAutoBoostApi
import com.selmetec.youla.api.VasAutoRenewalApi
import com.selmetec.youla.base.models.Optional
import com.selmetec.youla.domain.mappers.VasAutoBoostMapper
import com.selmetec.youla.domain.mappers.VasIdToAutoPromotionTypeMapper
import com.selmetec.youla.domain.mappers.toVasAutoRenewalEntity
import com.selmetec.youla.fragment.ProductAutoPromotions
import com.selmetec.youla.models.domain.VasAutoBoostEntity
import com.selmetec.youla.models.domain.VasAutoRenewalEntity
import com.selmetec.youla.models.dto.CreatePromotionParams
import com.selmetec.youla.models.dto.Promotion
import com.selmetec.youla.models.dto.VasList
import io.reactivex.Single
import java.util.concurrent.atomic.AtomicReference
import javax.inject.Inject

class VasRepository @Inject constructor(
	vasApi: VasApi,
	vasAutoRenewalApi: VasAutoRenewalApi,
	vasAutoBoostApi: VasAutoBoostApi,
	productAutoPromotionTypeMapper: VasIdToAutoPromotionTypeMapper,
	autoBoostMapper: VasAutoBoostMapper
) {

	val vasApi: VasApi = vasApi
	private val vasAutoRenewalApi: VasAutoRenewalApi = vasAutoRenewalApi
	private val vasAutoBoostApi: VasAutoBoostApi = vasAutoBoostApi
	private val productAutoPromotionMapper = productAutoPromotionTypeMapper
	private val autoBoostMapper: VasAutoBoostMapper = autoBoostMapper
	/**
	 * Null means no list is held. Each result of getVasList or getFilteredVasList is stored here
	 * through doOnEvent. On an error the emitted value is null, so a failed load clears the cache.
	 */
	private var cache: AtomicReference<VasList> = AtomicReference()

	fun createPromotion(requestParams: CreatePromotionParams): Single<Promotion> =
		vasApi.createPromotionRequest(requestParams)

	fun paidPromotion(promotionId: String): Single<Promotion> =
		vasApi.paidPromotionRequest(promotionId)

	/**
	 * The response may hold several product groups. flattenAddedPromotions joins their
	 * auto-promotions into one list.
	 */
	fun addAutoPromotion(
		vasId: Long,
		productId: String,
	): Single<List<VasAutoRenewalEntity>> =
		vasAutoRenewalApi
			.addAutoPromotion(productAutoPromotionMapper.map(vasId), listOf(productId))
			.map { data -> flattenAddedPromotions(data) }

	fun removeAutoPromotions(
		vasId: Long,
		productId: String,
	): Single<List<VasAutoRenewalEntity>> =
		vasAutoRenewalApi
			.removeProductAutoPromotions(productAutoPromotionMapper.map(vasId), listOf(productId))
			.map { data -> flattenRemovedPromotions(data) }

	/**
	 * Returns a copy of the cached list when one is present. The cache may hold a list narrowed
	 * by [getFilteredVasList], so pass force = true when the full list is needed.
	 */
	fun getVasList(productId: String, force: Boolean = false): Single<VasList> = Single.defer {
		// The reset runs inside defer, so every subscription of a forced Single drops the cache
		// before reading it.
		if (force) {
			cache.set(null)
		}

		// The cache is read when the Single is subscribed. The network result is filtered before
		// it is stored, so unsupported aliases never reach the cache.
		return@defer cache
			.get()?.let { Single.just(it.copy()) }
			?: vasApi
				.getVasList(productId)
				.map { it.filterSupported() }
				.doOnEvent { vas, _ -> cache.set(vas) }
	}

	fun setStatusAutoBoost(isEnabled: Boolean, productId: String): Single<Optional<VasAutoBoostEntity>> {
		// zipWith subscribes to both sources. If either fails, the whole result fails, and a
		// failed list load also clears the cache.
		val vasListSingle = getVasList(productId)
		return vasAutoBoostApi
			.setStatus(productId, isEnabled)
			.zipWith(vasListSingle) { setStatus, vasList ->
				Optional(
					vasList.boosts.firstOrNull()?.let { autoBoost ->
						setStatus.autoBoostSingle?.setStatus?.schedulerTask?.let { task ->
							autoBoostMapper.map(productId, task, autoBoost)
						}
					}
				)
			}
	}

	fun getAutoBoost(productId: String): Single<Optional<VasAutoBoostEntity>> {
		// The same shape as setStatusAutoBoost, except that schedulerTask sits directly on
		// autoBoostSingle.
		val vasListSingle = getVasList(productId)
		return vasAutoBoostApi
			.get(productId)
			.zipWith(vasListSingle) { autoBoostGet, vasList ->
				Optional(
					vasList.boosts.firstOrNull()?.let { autoBoost ->
						autoBoostGet.autoBoostSingle?.schedulerTask?.let { task ->
							autoBoostMapper.map(productId, task, autoBoost)
						}
					}
				)
			}
	}

	private fun extractAutoPromotions(
		autoRenewalInfo: GetProductAutoPrommotionsQuery.Data
	): List<VasAutoRenewalEntity> = autoRenewalInfo.productAutoPromotions.productAutoPromotions.toRenewalEntities()

	/**
	 * flatMap concatenates each group's entities in response order. An empty addAutoPromotions
	 * gives an empty list.
	 */
	private fun flattenAddedPromotions(
		addedPromotions: AddAutoPromotionsMutation.Data
	): List<VasAutoRenewalEntity> = addedPromotions
		.addAutoPromotions
		.flatMap { it.productAutoPromotions.toRenewalEntities() }

	private fun flattenRemovedPromotions(
		removedPromotions: RemoveAutoPromotionsMutation.Data
	): List<VasAutoRenewalEntity> = removedPromotions
		.removeAutoPromotions
		.flatMap { it.productAutoPromotions.toRenewalEntities() }

	fun getAutoPromotions(
		productId: String,
	): Single<List<VasAutoRenewalEntity>> {
		return vasAutoRenewalApi
			.getProductAutoPromotions(productId)
			.map { data -> extractAutoPromotions(data) }
	}

	private fun ProductAutoPromotions.toRenewalEntities(): List<VasAutoRenewalEntity> {
		return autoPromotions.map { it.toVasAutoRenewalEntity() }
	}

	/**
	 * The returned list, which is also cached, holds exactly one promotion with exactly one plan
	 * and no boosts.
	 */
	fun getFilteredVasList(
		productId: String,
		placeId: String,
		promotionTypeId: Long,
		force: Boolean = false
	): Single<VasList> = run {
		if (force) {
			cache.set(null)
		}

		// The cache is read and the force reset applied when this method is called, not on
		// subscription, so a Single that is subscribed later still emits what was chosen at call
		// time.
		// A cached list is narrowed too; one that lacks the requested plan is loaded again.
		return@run (cache
			.get()?.takeIf { vas ->
				vas.promotions.any { it.id == promotionTypeId && it.plans.any { plan -> plan.placeId == placeId } }
			}
			?.let { Single.just(it.copy()) }
			?: vasApi.getVasList(productId)
				.map { it.filterSupported() })
			.map { it.selectPromotionPlan(promotionTypeId, placeId) }
			.doOnEvent { vas, _ -> cache.set(vas) }
	}

	/**
	 * error() throws IllegalStateException inside map, so the Single fails and doOnEvent clears
	 * the cache. For example, promotions with ids 1 and 2, where promotion 2 has plans at places a
	 * and b, narrowed with promotionId 2 and placeId "a" gives only promotion 2 with only plan a.
	 * With placeId "c" it fails.
	 */
	private fun VasList.selectPromotionPlan(promotionId: Long, placeId: String): VasList {
		val promotion = promotions.firstOrNull { it.id == promotionId }
			?: error("not found promotion id = $promotionId")

		val plan = promotion.plans.firstOrNull { it.placeId == placeId }
			?: error("not found place id = $placeId")

		return copy(
			boosts = emptyList(),
			promotions = listOf(promotion.copy(plans = listOf(plan)))
		)
	}

	/**
	 * isSupportedBoost and isSupportedPromotion decide by alias alone. Entries that fail the check
	 * are dropped, and their order is kept.
	 */
	private fun VasList.filterSupported(): VasList = copy(
		boosts = boosts.filter { VasContract.ALIAS.isSupportedBoost(it.alias) }.toList(),
		promotions = promotions.filter { VasContract.ALIAS.isSupportedPromotion(it.alias) }.toList()
	)
}
