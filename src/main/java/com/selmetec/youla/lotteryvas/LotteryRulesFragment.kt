/*
 * Screen for the lottery rules. Its link text opens the lottery page from SupportLinkProvider in a
 * web view through LotteryExternalRouter, and its close button calls closeClickListener. Both
 * dependencies are lateinit and are only read inside the click handlers. Closing is left entirely
 * to whoever sets the listener.
 */
package com.selmetec.youla.lotteryvas

import android.os.Bundle
import android.view.View
import com.selmetec.youla.design.component.ButtonComponent
import com.selmetec.youla.design.component.TextComponent
import com.selmetec.youla.di.Injectable
import com.selmetec.youla.presentation.fragment.BaseFragment
import com.selmetec.youla.lotteryvas.mainlottery.domain.LotteryExternalRouter
import com.selmetec.youla.utils.support.SupportLinkProvider
import javax.inject.Inject

class LotteryRulesFragment :
    BaseFragment(R.layout.fragment_lottery_rules),
    Injectable {

    @Inject
    lateinit var externalRouter: LotteryExternalRouter

    @Inject
    lateinit var supportLinkProvider: SupportLinkProvider

    /**
     * Null by default. While it is null, tapping the close button does nothing.
     */
    var closeClickListener: (() -> Unit)? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The context and the link are read when the user taps, not when the view is created, so
        // both must be available at that moment.
        view.findViewById<TextComponent>(R.id.link_tc).setOnClickListener {
            externalRouter.showWebView(
                requireContext(),
                supportLinkProvider.youlaVasLottery.link
            )
        }

        view.findViewById<ButtonComponent>(R.id.close_bc).setOnClickListener {
            closeClickListener?.invoke()
        }
    }
}
