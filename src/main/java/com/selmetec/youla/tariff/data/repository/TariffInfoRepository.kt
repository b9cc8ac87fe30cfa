/*
 * Fetches tariff info from the API, maps the DTO into a TariffInfoEntity and keeps the last
 * successful result in a BehaviorProcessor for later reads. getTariffInfo takes the current cache
 * value and either returns the stored entity or calls loadTariffInfo. loadTariffInfo maps the
 * response, stores it on success and empties the cache on failure. Calling loadTariffInfo directly
 * always hits the network and refreshes the cache.
 */
package com.selmetec.youla.tariff.data.repository

import com.selmetec.youla.di.scope.payments.PaymentsServicesScope
import com.selmetec.youla.tariff.data.api.TariffApi
import com.selmetec.youla.tariff.domain.mappers.TariffActionPlaceMapper
import com.selmetec.youla.tariff.domain.mappers.TariffActionTypeMapper
import com.selmetec.youla.tariff.domain.mappers.TariffPlanActionStyleMapper
import com.selmetec.youla.tariff.domain.model.TariffInfoEntity
import com.selmetec.youla.tariff.models.dto.TariffInfoDto
import io.reactivex.Single
import io.reactivex.processors.BehaviorProcessor
import javax.inject.Inject
import com.selmetec.youla.tariff.domain.mappers.toTariffActionEntity
import com.selmetec.youla.tariff.domain.mappers.toTariffEntity
import com.selmetec.youla.tariff.domain.mappers.toUserCardEntity

@PaymentsServicesScope
class TariffInfoRepository @Inject constructor(
    private val tariffApi: TariffApi,
    private val planActionStyleMapper: TariffPlanActionStyleMapper,
    private val actionTypeMapper: TariffActionTypeMapper,
    private val actionPlaceMapper: TariffActionPlaceMapper
) {
    /**
     * Wrapper that lets the processor hold an empty state; a null tariffInfo means nothing is
     * cached.
     */
    private class TariffInfoCache(
        val tariffInfo: TariffInfoEntity? = null
    )

    private val cacheProcessor = BehaviorProcessor.createDefault(TariffInfoCache())

    private fun resolveTariffInfo(cache: TariffInfoCache): Single<TariffInfoEntity> =
        cache.tariffInfo?.let { Single.just(it) } ?: loadTariffInfo()

    private fun mapToEntity(dto: TariffInfoDto): TariffInfoEntity = dto.toTariffInfoEntity(
        tariffPlanActionStyleMapper = planActionStyleMapper,
        tariffActionTypeMapper = actionTypeMapper,
        tariffActionPlaceMapper = actionPlaceMapper
    )

    private fun cacheSuccess(entity: TariffInfoEntity) {
        cacheProcessor.offer(TariffInfoCache(tariffInfo = entity))
    }

    /**
     * A failed load clears any older entity, so the next getTariffInfo call goes to the network
     * again.
     */
    private fun cacheError(error: Throwable) {
        cacheProcessor.offer(TariffInfoCache())
    }

    /**
     * The processor starts with an empty cache value, so first completes at once with the latest
     * value instead of waiting for an emission.
     */
    fun getTariffInfo(): Single<TariffInfoEntity> = cacheProcessor
        .first(TariffInfoCache())
        .flatMap(::resolveTariffInfo)

    fun loadTariffInfo(): Single<TariffInfoEntity> = tariffApi.getTariffInfo()
        .map(::mapToEntity)
        .doOnSuccess(::cacheSuccess)
        .doOnError(::cacheError)
}

internal fun TariffInfoDto.toTariffInfoEntity(
    tariffPlanActionStyleMapper: TariffPlanActionStyleMapper,
    tariffActionTypeMapper: TariffActionTypeMapper,
    tariffActionPlaceMapper: TariffActionPlaceMapper
): TariffInfoEntity {
    // Nested tariffs and the user card stay null when absent in the DTO; every action is mapped
    // with the three given mappers.
    return TariffInfoEntity(
        showAction = parseShowAction(showAction),
        tariffActive = this.tariffActive?.toTariffEntity(),
        tariffDeferred = this.tariffDeferred?.toTariffEntity(),
        tariffForPayment = this.tariffForPayment?.toTariffEntity(),
        userCard = this.userCard?.toUserCardEntity(),
        actions = this.actions.map {
            it.toTariffActionEntity(tariffPlanActionStyleMapper, tariffActionTypeMapper, tariffActionPlaceMapper)
        }
    )
}

/**
 * Maps the server string to an action; null or any unknown value falls back to OPEN_TARIFF_PLANS.
 */
private fun parseShowAction(showAction: String?): TariffInfoEntity.ShowAction {
    return when (showAction) {
        "tariff_list" -> TariffInfoEntity.ShowAction.TARIFF_LIST
        "open_tariff_main_page" -> TariffInfoEntity.ShowAction.OPEN_TARIFF_MAIN_PAGE
        else -> TariffInfoEntity.ShowAction.OPEN_TARIFF_PLANS
    }
}
