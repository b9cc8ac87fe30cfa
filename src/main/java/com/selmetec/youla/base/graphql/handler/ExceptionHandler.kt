package com.selmetec.youla.base.graphql.handler

import com.selmetec.youla.base.graphql.GqlApiException

/**
 * Handler for some default behavior in case of errors
 */
interface ExceptionHandler {
    /**
     * Handle graphql errors
     * @return true if exceptions were handled and false in other cases
     */
    fun handle(
        data: Any?,
        gqlApiExceptions: List<GqlApiException>
    ): Boolean

    /**
     * Handle apollo errors
     */
    fun handle(throwable: Throwable)

}
