// Stand-in for the maker's SuperApp SDK contact picker of the VK Pay screen (com.vk.superapp.browser.ui.VkUIContactsDelegate), from VKPaySuperAppFragment:
// opens the system contact picker and reads the picked contact's name and phone; the answer to the page goes through the browser.
package com.vk.superapp.browser.ui

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.ContactsContract
import androidx.fragment.app.Fragment
import com.vk.superapp.browser.internal.bridges.JsApiMethodType
import com.vk.superapp.browser.internal.browser.VkBrowser
import org.json.JSONObject

class VkUIContactsDelegate(private val browserProvider: () -> VkBrowser) {

    fun openContacts(fragment: Fragment) {
        val intent = Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI)
        @Suppress("DEPRECATION")
        fragment.startActivityForResult(intent, REQUEST_CODE_CONTACTS)
    }

    fun handleContactsData(activity: Activity, uri: Uri) {
        val projection = arrayOf(
            ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
            ContactsContract.CommonDataKinds.Phone.NUMBER,
        )
        val contact = activity.contentResolver.query(uri, projection, null, null, null)?.use { cursor ->
            if (cursor.moveToFirst()) cursor.getString(0).orEmpty() to cursor.getString(1).orEmpty() else null
        }
        if (contact == null) {
            sendContactReceivedError("No contact")
            return
        }
        browserProvider().sendSuccessEvent(
            JsApiMethodType.OPEN_CONTACTS,
            JSONObject().put("name", contact.first).put("phone", contact.second),
        )
    }

    fun sendContactReceivedError(reason: String) {
        browserProvider().sendEventFailed(JsApiMethodType.OPEN_CONTACTS, JSONObject().put("error_reason", reason))
    }

    private companion object {
        /** The request code VKPaySuperAppFragment waits for. */
        const val REQUEST_CODE_CONTACTS = 21
    }
}
