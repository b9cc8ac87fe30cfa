package com.vk.emailforwarding.api
