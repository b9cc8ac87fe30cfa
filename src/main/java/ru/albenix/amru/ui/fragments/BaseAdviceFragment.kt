/*
 * A base screen for advert advice that keeps an advert id and an optional youla id in saved
 * instance state and ties an advert-scoped analytics tracker to them. The ids must be set before
 * onCreate, because onCreate reads advertIdHolder, whose initializer dereferences advertId with
 * !!. showSendAdvicesDialog passes the ids to a DocsEmailFragment. Results carrying DOC_TYPE_EXTRA
 * are answered with a confirmation dialog, and all other results go to the parent.
 */
package ru.albenix.amru.ui.fragments

import android.os.Bundle
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.databinding.ViewDataBinding

import ru.albenix.amru.R
import ru.albenix.amru.model.AdvertIdentifiable
import ru.albenix.amru.model.advertIdentifiable
import ru.albenix.amru.net.clear.Registry
import ru.albenix.amru.utils.analytics.AdvertAnalyticsTracker
import ru.albenix.amru.utils.analytics.Analytics

abstract class BaseAdviceFragment<T : ViewDataBinding> : AmBindingNavigationFragment<T>() {
    var advertId by instanceState<String>()
    var youlaId by instanceState<String?>()
    /**
     * Built once, on first access in onCreate, so later changes to advertId or youlaId do not
     * reach it.
     */
    val advertIdHolder: AdvertIdentifiable by lazy {
        advertIdentifiable(advertId!!, youlaId)
    }

    /**
     * The same tracker is handed to provideAnalytics below and receives the advert identity in
     * onCreate.
     */
    private val advertAnalyticsTracker = with(Registry.registry()) {
        AdvertAnalyticsTracker(konevAnalytics, analyticsLog, analyticsExecutor, analyticsTracker)
    }
    /**
     * Initializers run in declaration order, so advertAnalyticsTracker is already assigned here.
     */
    override val analytics = Registry.registry().provideAnalytics(advertAnalyticsTracker)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        advertAnalyticsTracker.registeredAdvertIdentifiable = advertIdHolder
    }

    protected fun showSendAdvicesDialog() {
        // A result carrying DOC_TYPE_EXTRA is handled in onFragmentResult below.
        addFragment(DocsEmailFragment().apply {
            this.docType = DocsEmailFragment.DocType.ADVICE
            this.advertId = this@BaseAdviceFragment.advertId
            this.youlaId = this@BaseAdviceFragment.youlaId
        })
    }

    override fun onFragmentResult(args: Bundle) {
        // valueOf throws IllegalArgumentException for a string that is not an enum name, and !!
        // throws if the key maps to null.
        if (args.containsKey("DOC_TYPE_EXTRA")) {
            val type = DocsEmailFragment.DocType.valueOf(args.getString("DOC_TYPE_EXTRA")!!)
            when (type) {
                DocsEmailFragment.DocType.AGREEMENT -> {
                    showSuccessSend(R.string.docs_agreement_success)
                }
                DocsEmailFragment.DocType.ADVICE -> {
                    showSuccessSend(R.string.docs_advices_success)
                }
            }
        } else {
            super.onFragmentResult(args)
        }
    }

    private fun showSuccessSend(messageId: Int) {
        val builder = AlertDialog.Builder(context!!)
        builder.setView(R.layout.dialog_doc_sent)
        builder.setPositiveButton(R.string.action_ok, null)
        val dialog = builder.create()
        // The text view exists only after the dialog inflates its layout, so the message is set on
        // show rather than at build time.
        dialog.setOnShowListener {
            val view: TextView? = dialog.findViewById(R.id.tv_send_message)
            view?.setText(messageId)
        }
        dialog.show()
    }
}
