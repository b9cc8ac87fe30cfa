package com.vk.superapp.browser.utils.sensor
