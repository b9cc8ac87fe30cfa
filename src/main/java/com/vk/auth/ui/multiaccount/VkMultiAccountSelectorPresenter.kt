/*
 * Shows the first user from the multi-account repository in the attached view. On attach it reads
 * the cached users() and sets state from the first one directly. When that list is empty, it calls
 * usersForce inside a callable and applies the first result of that load. Subscriptions go into a
 * shared container, so detaching cancels a load that is still pending.
 */
package com.vk.auth.ui.multiaccount

import com.vk.core.extensions.addTo
import com.vk.core.extensions.applyDefaultSchedulers
import com.vk.core.extensions.subscribeSuccess
import com.vk.superapp.multiaccount.api.MultiAccountRepository
import com.vk.superapp.multiaccount.api.MultiAccountUser
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable

internal class VkMultiAccountSelectorPresenter(
    private val repository: MultiAccountRepository
) : VkMultiAccountSelectorContract.Presenter {

    private val disposables = CompositeDisposable()
    private var view: VkMultiAccountSelectorContract.View? = null

    private fun applyFirstUser(
        view: VkMultiAccountSelectorContract.View,
        list: List<MultiAccountUser>
    ) {
        // If the forced load returns an empty list, the view keeps whatever it showed before.
        list.firstOrNull()?.let { lastUsage ->
            view.setState(
                VkMultiAccountSelectorContract.State(
                    data = lastUsage
                )
            )
        }
    }

    override fun onAttachView(view: VkMultiAccountSelectorContract.View) {
        this.view = view

        if (repository.users().isEmpty()) {
            Observable.fromCallable { repository.usersForce() }
                .applyDefaultSchedulers()
                .subscribeSuccess { list ->
                    applyFirstUser(view, list)
                }
                .addTo(disposables)
        } else {
            view.setState(
                VkMultiAccountSelectorContract.State(
                    data = repository.users().first()
                )
            )
        }
    }

    override fun onDetachView() {
        // clear() rather than dispose() leaves the container usable, so a later onAttachView can
        // add new subscriptions.
        disposables.clear()
    }
}
