/*
 * Messages the chooser sheet sends: either a picked user or a request to log in.
 */
package com.vk.auth.ui.odnoklassniki

sealed class Event {
    class ChoseUserEvent(val user: UserInfo) : Event()
    object LogInEvent : Event()
}
