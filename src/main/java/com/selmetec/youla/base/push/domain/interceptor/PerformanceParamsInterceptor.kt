/*
 * Tags performance traces with where a push leads and returns the chain unchanged. The push's
 * custom params supply a screen and a type, and these are mapped to a source label.
 */
package com.selmetec.youla.base.push.domain.interceptor

import com.selmetec.youla.base.action.api.factory.ActionParamsFactory
import com.selmetec.youla.base.performance.PerformanceManager
import com.selmetec.youla.base.push.data.model.PushHandleChain
import javax.inject.Inject

class PerformanceParamsInterceptor @Inject constructor(
        private val performanceManager: PerformanceManager,
        private val actionParamsFactory: ActionParamsFactory
) : Interceptor<PushHandleChain> {

    /**
     * Type 11 with screen 5 gives push_main, and type 11 with screen 4 gives push_search. Any
     * other pair, including one with a null, gives push_other. For example, screen 4 with type 11
     * yields push_search, while screen 4 with a null type yields push_other.
     */
    private fun resolveSource(screen: Int?, type: Int?): String {
        return if (type != null &&
                11 == type &&
                screen != null &&
                5 == screen) {
            "push_main"
        } else if (type != null &&
                11 == type &&
                screen != null &&
                4 == screen) {
            "push_search"
        } else {
            "push_other"
        }
    }

    override fun intercept(chain: PushHandleChain): PushHandleChain {
        val push = chain.push
        val actionParams = actionParamsFactory.json(push.custom)
        val source = resolveSource(actionParams.screen, actionParams.type)
        // The same source attribute is put under both the s_full and the s_full_trim keys.
        performanceManager.putAttributes("s_full", mapOf("source" to source))
        performanceManager.putAttributes("s_full_trim", mapOf("source" to source))
        return chain
    }
}
