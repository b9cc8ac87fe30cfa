/*
 * Fetches string resources for the session language and returns only the entries whose values are
 * strings, as an Either through the BaseUseCase run contract.
 */
package com.ixrevan.sns.core.domain

import com.ixrevan.sns.core.ServiceLocator
import com.ixrevan.sns.core.data.source.common.CommonRepository
import com.ixrevan.sns.core.domain.base.BaseUseCase
import com.ixrevan.sns.core.domain.model.Either

internal class GetStringResourcesUseCase(
    commonRepository: CommonRepository,
    private val language: String
) : BaseUseCase<GetStringResourcesUseCase.Params, Map<String, String>>(commonRepository) {

    internal class Params()

    constructor(serviceLocator: ServiceLocator) : this(
        commonRepository = serviceLocator.commonRepository,
        language = serviceLocator.session.locale.language
    )

    /**
     * Non-string values are dropped rather than converted, so a key holding a number or nested
     * object is absent from the map; the language is fixed when the use case is constructed, not
     * read on each call.
     */
    override suspend fun run(params: Params): Either<Exception, Map<String, String>> {
        return try {
            Either.Right(
                commonRepository.getStringResources(language = language)
                    .filter { it.value is String }
                    .map { it.key to it.value as String }
                    .toMap()
            )
        } catch (ex: Exception) {
            // Errors pass through onWrapException before becoming a Left.
            Either.Left(onWrapException(ex))
        }
    }
}
