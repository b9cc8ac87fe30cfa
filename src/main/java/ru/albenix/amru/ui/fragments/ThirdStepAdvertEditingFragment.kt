/*
 * Editing variant of the third step, which passes the saved advertId and the advertOptions to the
 * last editing step.
 */
package ru.albenix.amru.ui.fragments

class ThirdStepAdvertEditingFragment: BaseThirdStepAdvertCreationFragment() {
    var advertId: String? by instanceState()

    override fun createNextStepFragment() = LastStepAdvertEditingFragment().also {
        it.advertId = advertId
        it.advertOptions = advertOptions
    }

    override fun afterView() {}
}
