// Stand-in for the maker's SuperApp SDK friends picker (com.vk.superapp.browser.internal.ui.friends.VkFriendsPickerActivity), from its callers:
// no friends list in this build; the screen closes at once with no result.
package com.vk.superapp.browser.internal.ui.friends

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

class VkFriendsPickerActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setResult(RESULT_CANCELED)
        finish()
    }

    companion object {
        private const val KEY_IS_MULTI = "key_is_multi"
        private const val KEY_APP_ID = "key_app_id"
        private const val KEY_REQUEST_KEY = "key_request_key"

        fun createDefaultIntent(context: Context, isMulti: Boolean): Intent =
            Intent(context, VkFriendsPickerActivity::class.java).putExtra(KEY_IS_MULTI, isMulti)

        fun createGameInviteIntent(context: Context, appId: Long, requestKey: String?): Intent =
            Intent(context, VkFriendsPickerActivity::class.java)
                .putExtra(KEY_APP_ID, appId)
                .putExtra(KEY_REQUEST_KEY, requestKey)
    }
}
