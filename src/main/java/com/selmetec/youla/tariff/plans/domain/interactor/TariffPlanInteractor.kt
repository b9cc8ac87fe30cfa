/*
 * Domain entry point for tariff plans that forwards every call to TariffPlanRepository with no
 * changes of its own.
 */
package com.selmetec.youla.tariff.plans.domain.interactor

import com.selmetec.youla.tariff.domain.model.TariffShortEntity
import com.selmetec.youla.tariff.plans.data.repository.TariffPlanRepository
import com.selmetec.youla.tariff.plans.domain.model.TariffPlansEntity
import io.reactivex.Single
import javax.inject.Inject

class TariffPlanInteractor @Inject constructor(
    private val repository: TariffPlanRepository
) {
    /**
     * isDefer is never passed, so the repository's null default applies.
     */
    fun createTariffByPlan(
        planId: String,
        paymentMethod: Int?
    ): Single<TariffShortEntity> {
        return repository.createTariffByPlan(planId, paymentMethod)
    }

    fun getTariffPlans(): Single<TariffPlansEntity> {
        return repository.getTariffPlans()
    }
}
