/*
 * Holds the current token and an authorized flag, and passes the new flag to every subscribed
 * action on each authorize or deauthorize, including those triggered by token refresh callbacks.
 * State changes run under the instance lock, so subscribers are called while that lock is held.
 */
package ru.am.communications.service

import ru.am.kutils.sugar.Action
import ru.albenix.amru.service.IAuthorizer
import ru.albenix.amru.service.TokenObsoleteListener

class Authorizer : IAuthorizer, TokenObsoleteListener.TokenRefreshListener {

    private var state = false

    override var token: String? = null
        @Synchronized get
        private set

    private val subscribers = ArrayList<Action<Boolean>>()

    @Synchronized
    override fun authorize(token: String) {
        this.token = token
        setState(true)
    }

    @Synchronized
    override fun deauthorize() {
        token = null
        setState(false)
    }

    @Synchronized
    override fun subscribe(action: Action<Boolean>) {
        subscribers.add(action)
    }

    override val isAuthorized: Boolean
        @Synchronized get() = state

    override fun onTokenObtained(newToken: String) {
        authorize(newToken)
    }

    override fun onFailure() {
        deauthorize()
    }

    private fun setState(newState: Boolean) {
        // Subscribers are notified even when the flag keeps its old value.
        state = newState
        subscribers.forEach { it.apply(state) }
    }
}
