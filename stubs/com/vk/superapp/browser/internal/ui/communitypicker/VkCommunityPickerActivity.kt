// Stand-in for the maker's SuperApp SDK community picker (com.vk.superapp.browser.internal.ui.communitypicker.VkCommunityPickerActivity), from its caller:
// no community is picked in this build; the screen closes at once with no result.
package com.vk.superapp.browser.internal.ui.communitypicker

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.vk.superapp.api.dto.app.AppsGroupsContainer

class VkCommunityPickerActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setResult(RESULT_CANCELED)
        finish()
    }

    companion object {
        private const val KEY_GROUPS = "key_groups"

        fun createIntent(context: Context, groups: List<AppsGroupsContainer>): Intent =
            Intent(context, VkCommunityPickerActivity::class.java).putExtra(KEY_GROUPS, groups.size)
    }
}
