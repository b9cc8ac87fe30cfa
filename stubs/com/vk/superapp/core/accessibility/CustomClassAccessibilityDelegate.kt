// Stand-in for the super-app core's accessibility delegate (com.vk.superapp.core.accessibility): makes accessibility
// services announce a view as the given widget class, e.g. a button.
package com.vk.superapp.core.accessibility

import android.view.View
import android.widget.Button
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat

class CustomClassAccessibilityDelegate(private val className: String) : AccessibilityDelegateCompat() {

    override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
        super.onInitializeAccessibilityNodeInfo(host, info)
        info.className = className
    }

    companion object {
        fun button() = CustomClassAccessibilityDelegate(Button::class.java.name)
    }
}
