/*
 * Events the editor activity sends to ShortNameVm: Init with the saved bundle, Update on each
 * edit, Save and Copy on clicks.
 */
package com.selmetec.youla.activities.short_name

import android.os.Bundle

import com.selmetec.youla.adapters.UIEvent

sealed class ShortNameEvents : UIEvent {
    data class Init(val bundle: Bundle) : ShortNameEvents()
    data class Update(val text: String) : ShortNameEvents()
    class Save : ShortNameEvents()
    class Copy(val url: String) : ShortNameEvents()
}
