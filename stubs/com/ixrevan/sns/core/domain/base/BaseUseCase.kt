// Stand-in for the verification SDK copy's missing use-case base and its exception wrapping.
package com.ixrevan.sns.core.domain.base

import com.ixrevan.sns.core.data.model.SNSException
import com.ixrevan.sns.core.data.source.common.CommonRepository
import com.ixrevan.sns.core.domain.model.Either

abstract class BaseUseCase<in Params, out Type>(val commonRepository: CommonRepository) {

    internal abstract suspend fun run(params: Params): Either<Exception, Type>

    protected fun onWrapException(e: Exception): Exception = onWrapException(commonRepository, e)
}

/** Failures to reach the service become SNSException.Network; others pass through unchanged. */
fun onWrapException(commonRepository: CommonRepository, e: Exception): Exception =
    if (e is java.io.IOException) SNSException.Network(e) else e
