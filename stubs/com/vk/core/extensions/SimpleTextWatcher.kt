// Stand-in for the VK core library's com.vk.core.extensions.SimpleTextWatcher (the maker's own SDK): a TextWatcher whose three steps do nothing unless overridden.
package com.vk.core.extensions

import android.text.Editable
import android.text.TextWatcher

open class SimpleTextWatcher : TextWatcher {

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(s: Editable) = Unit
}
