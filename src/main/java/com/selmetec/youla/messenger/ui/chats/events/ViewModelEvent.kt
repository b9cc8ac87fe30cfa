/*
 * Inputs the chat list view model handles: data-less lifecycle, paging and retry signals, plus
 * clicks, ad hiding, deletion and permission results that carry a position, an id, a request code
 * or a chat id.
 */
package com.selmetec.youla.messenger.ui.chats.events

import com.selmetec.youla.presentation.utils.permission.Permission

sealed class ViewModelEvent {
    /**
     * Data-less cases are classes, not objects, so every instance is new and two of them never
     * compare equal.
     */
    class Start : ViewModelEvent()
    class Refresh : ViewModelEvent()
    class LoadMore : ViewModelEvent()
    class Retry : ViewModelEvent()
    class ItemRetryClick : ViewModelEvent()
    class ItemAdOptionHidden(val adPosition: Int) : ViewModelEvent()
    class PermissionItemClick(val id: Int) : ViewModelEvent()
    class PermissionsResult(val requestCode: Int, val permissions: Set<Permission>) : ViewModelEvent()
    class Delete(val chatId: String) : ViewModelEvent()
    class Tap(val chatId: String) : ViewModelEvent()
    class Click(val chatId: String) : ViewModelEvent()
}
