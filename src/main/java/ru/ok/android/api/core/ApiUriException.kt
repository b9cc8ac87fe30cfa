/*
 * Subtype of ApiConfigException that adds no behaviour and only passes its message on.
 */
package ru.ok.android.api.core

class ApiUriException(message: String) : ApiConfigException(message)
