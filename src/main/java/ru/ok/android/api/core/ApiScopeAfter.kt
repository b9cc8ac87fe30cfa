/*
 * Session scopes: unchanged, no session, anonymous session, or full session.
 */
package ru.ok.android.api.core

enum class ApiScopeAfter {
	SAME, NO_SESSION, ANONYMOUS_SESSION, SESSION
}
