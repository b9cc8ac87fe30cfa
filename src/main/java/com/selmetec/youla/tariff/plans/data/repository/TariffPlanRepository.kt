/*
 * Wraps the tariff plan API for the rest of the app. Request bodies are serialized into JSON
 * strings with the injected Gson before they reach the API, and DTO responses are turned into
 * domain entities inside Rx map steps, so callers only see TariffShortEntity or TariffPlansEntity.
 * The three mappers are held only to be handed to the plans conversion. Nothing is stored between
 * calls, and API errors reach subscribers through the map steps unchanged.
 */
package com.selmetec.youla.tariff.plans.data.repository

import com.selmetec.youla.tariff.domain.mappers.TariffActionPlaceMapper
import com.selmetec.youla.tariff.domain.mappers.TariffActionTypeMapper
import com.selmetec.youla.tariff.domain.mappers.TariffPlanActionStyleMapper
import com.selmetec.youla.tariff.domain.mappers.toTariffShortEntity
import com.selmetec.youla.tariff.domain.mappers.toTariffPlansEntity
import com.selmetec.youla.tariff.domain.model.TariffShortEntity
import com.selmetec.youla.tariff.plans.data.api.TariffPlanApi
import com.selmetec.youla.tariff.plans.data.dto.CreateTariffDto
import com.selmetec.youla.tariff.plans.data.dto.TariffAutoProlongation
import com.selmetec.youla.tariff.plans.data.dto.TariffShortDto
import com.selmetec.youla.tariff.plans.domain.model.TariffPlansEntity
import com.google.gson.Gson
import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Inject

class TariffPlanRepository @Inject constructor(
    private val api: TariffPlanApi,
    private val actionStyleMapper: TariffPlanActionStyleMapper,
    private val actionTypeMapper: TariffActionTypeMapper,
    private val actionPlaceMapper: TariffActionPlaceMapper,
    private val gson: Gson
) {
    fun cancelDeferredTariff(): Completable {
        return api.cancelDeferredTariff()
    }

    /**
     * isDefer defaults to null, so callers that leave it out, such as the interactor, send no
     * defer choice in the body.
     */
    fun createTariffByPlan(
        planId: String,
        paymentMethod: Int?,
        isDefer: Boolean? = null
    ): Single<TariffShortEntity> {
        // Gson leaves out null fields unless its instance was built with serializeNulls, so a null
        // paymentMethod or isDefer may be absent from the JSON entirely.
        val json = gson.toJson(
            CreateTariffDto(
                tariffPlanId = planId,
                paymentMethod = paymentMethod,
                isDefer = isDefer
            )
        )
        return api.createTariffByPlan(json)
            .map(TariffShortDto::toTariffShortEntity)
    }

    fun getTariffPlans(): Single<TariffPlansEntity> {
        // The conversion runs when the Single emits, on that emission's thread, and it needs all
        // three mappers for styles, types and places.
        return api.getTariffPlans()
            .map {
                it.toTariffPlansEntity(
                    actionStyleMapper,
                    actionTypeMapper,
                    actionPlaceMapper
                )
            }
    }

    fun toggleTariffAutoProlongation(
        isAutoProlongationEnabled: Boolean,
        userTariffId: String
    ): Single<TariffShortEntity> {
        // The body carries only the enabled flag, and userTariffId goes to the API as a separate
        // argument.
        val json = gson.toJson(TariffAutoProlongation(isAutoProlongationEnabled))
        return api.toggleTariffAutoProlongation(json, userTariffId)
            .map(TariffShortDto::toTariffShortEntity)
    }
}
