// Stand-in for the verification SDK copy's missing support screen; the support contacts come from the service, which this build does not reach, so it stays empty.
package com.ixrevan.sns.core.presentation.support

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment

internal class SNSSupportFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context)

    companion object {
        fun newInstance(): SNSSupportFragment = SNSSupportFragment()
    }
}
