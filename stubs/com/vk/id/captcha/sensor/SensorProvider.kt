// Stand-in for the VK ID captcha SDK's com.vk.id.captcha.sensor.SensorProvider and SensorFactory (the maker's own SDK): the device sensors the captcha reads; no caller in this tree reads one, so the provider offers none.
package com.vk.id.captcha.sensor

import android.content.Context

interface SensorProvider

object SensorFactory {
    fun create(context: Context): SensorProvider = object : SensorProvider {}
}
