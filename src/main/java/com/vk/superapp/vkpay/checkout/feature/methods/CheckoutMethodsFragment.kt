/*
 * Shows the payment methods in a RecyclerView and forwards the adapter's taps to the presenter.
 * The presenter is created on attach. When the view is created, the list starts hidden behind an
 * opaque progress bar, a fetch starts and fetch events are observed. When methods arrive or a
 * fetch fails, the spinner fades out and the list fades in. Because the fragment can outlive its
 * view, onDestroyView clears the view references and the holder listener.
 */
package com.vk.superapp.vkpay.checkout.feature.methods

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.vk.superapp.core.extensions.mutableList
import com.vk.superapp.perf.time.SuperAppKitPerformanceRouter
import com.vk.superapp.vkpay.checkout.R
import com.vk.superapp.vkpay.checkout.VkPayCheckout
import com.vk.superapp.vkpay.checkout.core.fragment.BaseCheckoutFragment
import com.vk.superapp.vkpay.checkout.data.requireRepository
import com.vk.superapp.vkpay.checkout.data.model.PayMethodData
import com.vk.superapp.vkpay.checkout.feature.methods.adapter.CheckoutMethodsAdapter
import com.vk.superapp.vkpay.checkout.feature.methods.adapter.items.PayMethodItem
import java.lang.ref.WeakReference

class CheckoutMethodsFragment : BaseCheckoutFragment<CheckoutMethodsContract.Presenter>(),
    CheckoutMethodsContract.View {

    private var recyclerView: RecyclerView? = null
    private var progressBar: ProgressBar? = null
    /**
     * Must be lazy because adapterItemCallback is initialised after this line; an eager adapter
     * would receive null. It is kept across view recreation.
     */
    private val adapter by lazy { CheckoutMethodsAdapter(adapterItemCallback) }
    /**
     * Weak references to every holder the adapter creates. InitRecyclerHolderCallback fills this
     * list and shares it with each swipe listener.
     */
    internal val viewHolders = ArrayList<WeakReference<RecyclerView.ViewHolder>>()

    /**
     * Each callback goes through the nullable presenter, so taps arriving while no presenter is
     * set do nothing.
     */
    private val adapterItemCallback = object : CheckoutMethodsAdapter.ItemSelectedListener {
        override fun onPayMethodSelected(cardData: PayMethodData) {
            presenter?.onPayMethodSelected(cardData)
        }

        override fun onAddCardSelected() {
            presenter?.navigateToBindNewCard()
        }

        override fun onCreateVkPaySelected() {
            presenter?.onCreateVkPay()
        }

        override fun onDeleteCard(card: PayMethodData, position: Int) {
            presenter?.deleteCard(card, position)
        }
    }

    private fun showContentAnimation() {
        // The fade runs only while the spinner is fully opaque, so a later result or error does
        // not replay it; a null progress bar gives null, which is not 1f, and also skips it.
        if (progressBar?.alpha == 1f) {
            val animSet = AnimatorSet()
            val contentAnim = ObjectAnimator.ofFloat(progressBar, View.ALPHA, 1f, 0f)
            val animator = ObjectAnimator.ofFloat(recyclerView, View.ALPHA, 0f, 1f)
            animSet.play(contentAnim).with(animator)
            animSet.duration = 800L
            animSet.start()
        }
    }

    override fun deleteCard(cardId: String, position: Int) {
        // Copies the items, drops the row at position and reassigns the list, then notifies just
        // that removal. For example, [A, B, Add] with position 1 becomes [A, Add]. A position
        // outside the list makes removeAt throw.
        adapter.items = adapter.items.mutableList().apply {
            removeAt(position)
        }
        adapter.notifyItemRemoved(position)
    }

    override fun logAndNotifyOnError(throwable: Throwable) {
        // An error only reveals whatever the list already holds; nothing is logged or shown here.
        showContentAnimation()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A new presenter is built on every attach, bound to the current repository and the global
        // router.
        presenter = CheckoutMethodsPresenter(
            view = this,
            repository = requireRepository(),
            router = VkPayCheckout.router
        )
    }

    /**
     * Inflated without a parent, so the root's layout params from the container are not applied.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = inflater.inflate(R.layout.vk_pay_checkout_fragment_checkout_methods, null)

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaching the adapter and its holder listener lets the old RecyclerView be released,
        // while the lazily created adapter stays with the fragment.
        recyclerView?.adapter = null
        adapter.setOnHolderCreatedListener(null)
        progressBar = null
        recyclerView = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        recyclerView = view.findViewById(R.id.fragment_checkout_methods_list)
        progressBar = view.findViewById(R.id.fragment_checkout_progress_bar)
        // Starting state that showContentAnimation expects: spinner opaque, list transparent.
        progressBar?.alpha = 1f
        recyclerView?.apply {
            alpha = 0f
            layoutManager = LinearLayoutManager(context)
            adapter = this@CheckoutMethodsFragment.adapter
            this@CheckoutMethodsFragment.adapter.setOnHolderCreatedListener(InitRecyclerHolderCallback(this@CheckoutMethodsFragment, this))
        }
        // A normal load; forced reloads come later through FetchMethodsEvent.
        presenter?.fetchPaymentMethods()
        presenter?.observeFetchEvents()
    }

    override fun showMethods(methods: List<PayMethodItem<out PayMethodData>>) {
        adapter.items = methods
        // Stops the checkout performance timer once methods are on screen.
        SuperAppKitPerformanceRouter.vkPayCheckoutTracker().end(context)
        showContentAnimation()
    }

    override fun showToast(text: Int) {
        // requireContext throws if the fragment is not attached.
        Toast.makeText(requireContext(), text, Toast.LENGTH_SHORT).show()
    }

    companion object {
        val TAG: String = "CheckoutMethodsFragment"
    }
}
