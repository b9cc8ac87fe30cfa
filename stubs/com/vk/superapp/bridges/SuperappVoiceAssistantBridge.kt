// Stand-in for the maker's SuperApp SDK bridge registry entry of the voice assistant (com.vk.superapp.bridges.superappVoiceAssistant), from its
// callers: null until a host sets one, which the client-version answer reads as "no voice assistant".
package com.vk.superapp.bridges

interface SuperappVoiceAssistantBridge {
    val isEnabled: Boolean
}

var superappVoiceAssistant: SuperappVoiceAssistantBridge? = null
