package com.vk.id.captcha.sensor

/** Handler thread shared by all sensor streams. */
internal val sensorThread: RefCountedThread by lazy { RefCountedThread("vk-sensor-thread") }
