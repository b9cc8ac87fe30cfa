/*
 * Transient UI events, a loading toggle and an error display; the reducer ignores both.
 */
package com.selmetec.youla.user_list.domain

import com.selmetec.youla.presentation.events.ServiceEvent

internal sealed class UserListServiceAction : UserListAction(), ServiceEvent {

    class Loading(val show: Boolean) : UserListServiceAction()
    class ShowError(val throwable: Throwable) : UserListServiceAction()
}
