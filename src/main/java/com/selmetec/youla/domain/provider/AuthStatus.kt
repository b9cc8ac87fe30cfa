/*
 * Two authorization states: a signed-in user or an anonymous session.
 */
package com.selmetec.youla.domain.provider

enum class AuthStatus { AUTHORIZED, ANON }
