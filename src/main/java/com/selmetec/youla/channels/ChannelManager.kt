package com.selmetec.youla.channels

import com.selmetec.youla.channels.input.ChanelInputProvider
import com.selmetec.youla.domain.channels.Channel

/**
 * Управляет каналами отображения
 */
interface ChannelManager {

    fun registerInput(inputProvider: ChanelInputProvider)

    /**
     * Counterpart of registerInput, taking the same provider instance.
     */
    fun unregisterInput(inputProvider: ChanelInputProvider)
    /**
     * Возвращает общий канал всех каналов приложения
     */
    fun getCommonChannel(): Channel

}
