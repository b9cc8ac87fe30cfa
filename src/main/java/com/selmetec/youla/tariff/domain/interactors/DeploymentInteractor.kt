/*
 * Contract for deployment screens. getDeployment emits, once, a string paired with adapter items
 * for the given alias, and sendDeploymentEvent hands UI events to the implementation.
 */
package com.selmetec.youla.tariff.domain.interactors

import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.AdapterItem
import io.reactivex.Single

interface DeploymentInteractor {
    fun sendDeploymentEvent(event: UIEvent)

    fun getDeployment(alias: String = ""): Single<Pair<String, List<AdapterItem>>>
}
