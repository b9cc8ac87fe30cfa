package com.vk.core.dialogs.alert.base
