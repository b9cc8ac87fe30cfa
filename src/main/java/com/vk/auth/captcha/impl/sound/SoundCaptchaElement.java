/*
 * Names three sound-captcha elements, in declared order: a progress bar, a retry element and a
 * player.
 */
package com.vk.auth.captcha.impl.sound;

enum SoundCaptchaElement {
    PROGRESS_BAR,
    RETRY,
    PLAYER
}
