package com.vk.auth.oauth.deps
