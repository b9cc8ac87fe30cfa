package com.selmetec.youla.messenger.ui.chat

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.selmetec.youla.presentation.activity.BaseActivity
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import javax.inject.Inject

/**
 * Senders and readers of these extras must use the same key strings.
 */
const val KEY_CHAT_ENTITY = "key_chat_entity"
const val KEY_CHAT_PRESET_MESSAGE = "key_chat_preset_message"

/**
 * Hosts ChatFragment. The intent extras built by ChatIntent (the chat entity, the preset message
 * and the analytics keys) become the fragment's arguments, which it restores from on first
 * creation.
 */
class ChatActivity : BaseActivity(), HasAndroidInjector {

    /**
     * Set by ChatActivity_MembersInjector; the chat's fragments are injected through it.
     */
    @Inject
    lateinit var supportFragmentInjector: DispatchingAndroidInjector<Fragment>

    @Suppress("UNCHECKED_CAST")
    override fun androidInjector(): AndroidInjector<Any> =
        supportFragmentInjector as AndroidInjector<Any>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // After recreation the fragment manager restores the fragment and its saved state.
        if (savedInstanceState == null) {
            val fragment = ChatFragment().apply {
                arguments = Bundle(intent.extras ?: Bundle())
            }
            supportFragmentManager
                .beginTransaction()
                .add(android.R.id.content, fragment)
                .commitNow()
        }
    }
}
