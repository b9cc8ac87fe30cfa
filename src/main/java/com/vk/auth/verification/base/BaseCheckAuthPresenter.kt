/*
 * Joins BaseAuthPresenter with CheckPresenter for login code checks. Attach and detach first go to
 * the CheckPresenter defaults, which forward to the delegate, and then to BaseAuthPresenter.
 */
package com.vk.auth.verification.base

import com.vk.auth.base.BaseAuthPresenter

abstract class BaseCheckAuthPresenter<V : CheckView, D : CheckPresenter.BaseDelegate<V>> : BaseAuthPresenter<V>(), CheckPresenter<V, D> {

    override fun detachView() {
        super<CheckPresenter>.detachView()
        super<BaseAuthPresenter>.detachView()
    }

    override fun attachView(view: V) {
        super<CheckPresenter>.attachView(view)
        super<BaseAuthPresenter>.attachView(view)
    }
}
