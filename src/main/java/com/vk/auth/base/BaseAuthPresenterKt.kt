package com.vk.auth.base
