/*
 * Base for use cases whose suspending run returns a nullable result directly.
 */
package com.ixrevan.sns.core.domain.base

internal abstract class BaseDirectUseCase <out Type, in Params> {

    abstract suspend fun run(params: Params): Type?
}
