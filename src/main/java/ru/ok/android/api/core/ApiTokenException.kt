package ru.ok.android.api.core

/**
 * Carries no message: passes null to ApiScopeException, and only subclasses can construct it.
 */
class ApiTokenException protected constructor() : ApiScopeException(null)
