/*
 * Carries one GraphQL error's code, title, path and message as a Throwable.
 */
package com.selmetec.youla.base.graphql

class GqlApiException(
    val code: String? = null,
    val title: String? = null,
    val path: List<String> = emptyList(),
    override val message: String?
) : Throwable()
