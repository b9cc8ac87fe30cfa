/*
 * Supplies one SocialAuthInteractor for each supported provider: VK, OK and Mail ID.
 */
package com.selmetec.youla.auth.data.interactor.social

interface SocialAuthInteractorFactory {
    val vkAuthInteractor: SocialAuthInteractor
    val okAuthInteractor: SocialAuthInteractor
    val mailIdAuthInteractor: SocialAuthInteractor
}
