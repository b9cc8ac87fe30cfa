// Stand-in for the verification SDK copy's missing use case that loads the flow's configuration.
package com.ixrevan.sns.core.domain

import com.ixrevan.sns.core.ServiceLocator
import com.ixrevan.sns.core.data.model.AppConfig
import com.ixrevan.sns.core.data.source.common.CommonRepository

class GetConfigUseCase(private val commonRepository: CommonRepository, private val flowName: String?) {

    constructor(serviceLocator: ServiceLocator) : this(serviceLocator.commonRepository, serviceLocator.flowName)

    suspend operator fun invoke(force: Boolean = false): Result<AppConfig> =
        runCatching { commonRepository.getConfig(flowName, force) }
}
