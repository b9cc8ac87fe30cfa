// Stand-in for the VK ID captcha SDK's com.vk.id.captcha.api.common.InternalVKCaptchaApi (the maker's own SDK): marks the captcha SDK's internal classes.
package com.vk.id.captcha.api.common

annotation class InternalVKCaptchaApi
