/*
 * Shows the resume legal text with links and a close button; link taps become WebView route events
 * for the injected router, while closing is left to whoever sets closeClickListener.
 */
package com.selmetec.youla.resume.presentation.legal

import android.os.Bundle
import android.view.View
import com.selmetec.youla.design.component.ButtonComponent
import com.selmetec.youla.design.component.TextComponent
import com.selmetec.youla.di.Injectable
import com.selmetec.youla.presentation.fragment.BaseFragment
import com.selmetec.youla.presentation.events.BaseRouteEvent
import com.selmetec.youla.resume.R
import com.selmetec.youla.resume.domain.router.ResumeRouter
import com.selmetec.youla.base.utils.ktx.setUrlTextWithoutUnderline
import javax.inject.Inject

class LegalBottomSheetFragment : BaseFragment(R.layout.resume_fragment_legal), Injectable {

    @Inject
    lateinit var router: ResumeRouter

    private lateinit var legalTc: TextComponent
    private lateinit var closeBc: ButtonComponent

    /**
     * Set by the owning screen; while null, tapping close does nothing.
     */
    var closeClickListener: (() -> Unit)? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        legalTc = view.findViewById(R.id.legal_tc)
        closeBc = view.findViewById(R.id.close_bc)
        // The router is read only when a link is tapped, so injection must have happened by then
        // or the lateinit access throws.
        legalTc.setUrlTextWithoutUnderline(getString(R.string.resume_legal_text)) {
            router.accept(BaseRouteEvent.WebView(it))
        }
        closeBc.setOnClickListener {
            closeClickListener?.invoke()
        }
    }
}
