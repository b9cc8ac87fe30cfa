// Stand-in for the VK ID captcha SDK's com.vk.id.captcha.sensor.data.SensorReading (the maker's own SDK): the common type of the sensor values a sensor stream turns raw readings into.
package com.vk.id.captcha.sensor.data

interface SensorReading
