/*
 * Throwable holding a GraphQL error code, title, field path and nullable message.
 */
package com.selmetec.youla.network.gq

class GqlApiException(val code: String? = null,
                      val title: String? = null,
                      val path: List<String> = emptyList(),
                      override val message: String?
)
: Throwable()
