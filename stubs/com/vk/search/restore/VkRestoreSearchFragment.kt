// Stand-in for the maker's SDK account-restore user search screen (com.vk.search.restore.VkRestoreSearchFragment), from its caller:
// no user search in this build; the screen closes at once with no result.
package com.vk.search.restore

import android.app.Activity
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment

class VkRestoreSearchFragment : Fragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activity?.setResult(Activity.RESULT_CANCELED)
        activity?.finish()
    }

    companion object {
        private const val KEY_TOKEN = "key_token"

        fun createArgs(token: String): Bundle = bundleOf(KEY_TOKEN to token)
    }
}
