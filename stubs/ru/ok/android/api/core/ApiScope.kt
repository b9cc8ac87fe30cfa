// Stand-in for the OK API client's request scopes (ru.ok.android.api.core.ApiScope).
package ru.ok.android.api.core

enum class ApiScope {
    NONE,
    APPLICATION,
    OPT_SESSION,
    SESSION,
}
