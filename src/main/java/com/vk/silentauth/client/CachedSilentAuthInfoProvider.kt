package com.vk.silentauth.client
