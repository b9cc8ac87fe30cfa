/*
 * Parcelable screen key that opens ChatsFragment, with no arguments.
 */
package com.selmetec.youla.main.navigation

import com.selmetec.youla.features.messenger.chats.ChatsFragment
import com.selmetec.youla.navigation.fm.FragmentScreen
import kotlinx.parcelize.Parcelize

@Parcelize
class ChatScreen : FragmentScreen(ChatsFragment::class)
