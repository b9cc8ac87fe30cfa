// Stand-in for the VK SuperApp SDK's generated com.vk.superapp.api.generated.captcha.CaptchaService (the maker's own SDK): the service of the "captcha" API
// group, made by the CaptchaService() factory beside it; no caller in this tree makes one of its calls, so it declares none.
package com.vk.superapp.api.generated.captcha

interface CaptchaService
