// Stand-in for the maker's SuperApp SDK holder of the current sign-in flow's analytics parameters
// (com.vk.superapp.api.analytics.RegistrationStatParamsFactory), from its callers: where the flow came from, its kind and the apps involved.
package com.vk.superapp.api.analytics

class RegistrationStatParamsFactory {

    /** Where a sign-in flow was started from; the value is the analytics name. */
    enum class AnalyticsFlowSource(val value: String) {
        DOUBTFUL_AUTH("doubtful_auth"),
        MULTIACCOUNT("multiaccount"),
    }

    /** The current flow's parameters as the auth requests send them (name to value, in order); unset ones are left out. */
    fun getAnalyticParams(): List<Pair<String, String>> {
        val params = LinkedHashMap<String, String>()
        flowType?.let { params["flow_type"] = it.name.lowercase() }
        flowSource?.let { params["flow_source"] = it }
        subAppId?.let { params["sub_app_id"] = it.toString() }
        apiAppId?.let { params["api_app_id"] = it.toString() }
        silentAuthProviderId?.let { params["silent_auth_provider_id"] = it }
        return params.toList()
    }

    /** The same parameters as name-value pairs. */
    @get:JvmName("analyticParamsList")
    val analyticParams: List<Pair<String, String>>
        get() = getAnalyticParams().toList()

    companion object {

        private val sources = LinkedHashSet<AnalyticsFlowSource>()

        @Volatile
        var flowType: RegistrationStatFlowType? = null
            @JvmName("assignFlowType")
            set

        @Volatile
        private var subAppId: Int? = null

        @Volatile
        private var apiAppId: Long? = null

        @Volatile
        private var silentAuthProviderId: String? = null

        /** The flow's sources, comma separated, or null when there is none. */
        @get:JvmName("flowSourceValue")
        val flowSource: String?
            get() = synchronized(sources) { sources.takeIf { it.isNotEmpty() }?.joinToString(",") { it.value } }

        fun getFlowSource(): String? = flowSource

        /** Replaces the flow's sources with [source], or clears them for null. */
        fun setFlowSource(source: AnalyticsFlowSource?) {
            synchronized(sources) {
                sources.clear()
                if (source != null) sources.add(source)
            }
        }

        fun addFlowSource(source: AnalyticsFlowSource) {
            synchronized(sources) { sources.add(source) }
        }

        /** The kind of the flow, as its analytics name, or null when none is set. */
        fun getFlowEntryPoint(): String? = flowType?.name?.lowercase()

        fun setFlowType(type: RegistrationStatFlowType?) {
            flowType = type
        }

        fun setSubAppIds(subAppId: Int, apiAppId: Number) {
            this.subAppId = subAppId
            this.apiAppId = apiAppId.toLong()
        }

        fun setSilentAuthProviderId(providerId: String?) {
            silentAuthProviderId = providerId
        }
    }
}
