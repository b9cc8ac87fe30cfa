/*
 * Sends a job application through ResumeRepository, then chains a follow-up step that starts only
 * after the send completes.
 */
package com.selmetec.youla.resume.domain

import com.selmetec.youla.domain.provider.UserServiceProvider
import com.selmetec.youla.resume.data.ResumeRepository
import com.selmetec.youla.resume.domain.model.Resume
import io.reactivex.Completable
import javax.inject.Inject

class ApplyForJobInteractor @Inject constructor(
    private val resumeRepository: ResumeRepository,
    private val userService: UserServiceProvider,
) {

    operator fun invoke(
        productId: String,
        isAfterCall: Boolean?,
        resume: Resume?
    ): Completable = resumeRepository.applyForJob(productId, isAfterCall, resume)
        .andThen(
            Completable.defer {
                // the current user is refreshed only when a resume was sent along
                if (resume != null) {
                    // ignoreElement discards the refreshed user value. An error from the update
                    // still fails the returned Completable, even though the application itself was
                    // already sent.
                    userService.updateCurrentUser().ignoreElement()
                } else {
                    Completable.complete()
                }
            }
        )
}
