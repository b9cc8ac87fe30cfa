/*
 * Displays one credit request that arrives as a serialized argument. newInstance stores the item
 * in the arguments bundle under EXTRA_CREDIT_ITEM, and onViewCreated reads it back and binds it to
 * the layout.
 */
package ru.albenix.amru.ui.fragments.cetelem

import android.os.Bundle
import android.view.View

import ru.am.navigation.builder.NavigationBuilder
import ru.am.navigation.layoutfactory.LayoutFactory
import ru.albenix.amru.R
import ru.albenix.amru.databinding.FragmentCreditDetailsBinding
import ru.albenix.amru.ui.fragments.AmBindingNavigationFragment
import ru.albenix.amru.ui.navigation.navigation

/**
 * Fragment to show detailed Credit request information
 */
class CreditDetailsFragment : AmBindingNavigationFragment<FragmentCreditDetailsBinding>() {
    override fun buildNavigation(lf: LayoutFactory): NavigationBuilder<*> {
        layoutId = R.layout.fragment_credit_details
        return navigation(lf)
            .toolbarTitleRes(R.string.credits_details_title)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (arguments!!.getSerializable(EXTRA_CREDIT_ITEM) as? CreditRequestsFragment.CreditItem)
            ?.run {
                // Runs only when the safe cast succeeds, so a missing or differently typed
                // argument leaves the binding empty; a null arguments bundle makes the !! above
                // throw.
                binding.creditItem = this
                // The listener is a no-op, so clicks wired to it in the layout do nothing.
                binding.clickListener = View.OnClickListener { }
                // Applies the new binding values now instead of waiting for the next frame.
                binding.executePendingBindings()
            }
    }

    companion object {
        const val EXTRA_CREDIT_ITEM = "credit_item"

        fun newInstance(creditItem: CreditRequestsFragment.CreditItem): CreditDetailsFragment {
            val args = Bundle()
            args.putSerializable(EXTRA_CREDIT_ITEM, creditItem)
            val fragment = CreditDetailsFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
