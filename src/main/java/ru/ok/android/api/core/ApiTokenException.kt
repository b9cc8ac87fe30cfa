/*
 * Scope exception with no message, which only subclasses can construct.
 */
package ru.ok.android.api.core

open class ApiTokenException protected constructor() : ApiScopeException(null)
