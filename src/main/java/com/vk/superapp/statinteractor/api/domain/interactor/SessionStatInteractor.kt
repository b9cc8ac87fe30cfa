/*
 * Declares how session statistics are sent: errors, debug data and events with a caller-chosen
 * type, each as a map of string parameters. It also provides one shared implementation whose
 * methods do nothing.
 */
package com.vk.superapp.statinteractor.api.domain.interactor

public interface SessionStatInteractor {

    public fun sendError(params: Map<String, String>)

    public fun sendForDebug(params: Map<String, String>)

    public fun sendWithCustomEventType(key: String, params: Map<String, String>)


    public companion object {

        public const val EVENT_TYPE: String = "superappkit_session_management_error"

        // This is a single shared instance, unlike the component stub's property, which builds a
        // new one on each access; every call is discarded.
        public val STUB: SessionStatInteractor = object : SessionStatInteractor {
            override fun sendError(params: Map<String, String>) {
                // no-op
            }

            override fun sendForDebug(params: Map<String, String>) {
                // no-op
            }

            override fun sendWithCustomEventType(key: String, params: Map<String, String>) {
                // no-op
            }

        }

    }
}
