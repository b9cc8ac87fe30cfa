/*
 * Displays one advice article from a list in a WebView and lets the user step to the next one. The
 * page is built by loading the advice.html template and putting the current item's content in
 * place of a placeholder, with the agreement link cut out. When that link is present, the separate
 * tvAgreement button is shown instead. Link taps are intercepted: addresses containing "journal"
 * open in a WebViewFragment, and all others go to an ACTION_VIEW intent. Moving on adds a new
 * AdviceFragment with the same list and the index plus one.
 */
package ru.albenix.amru.ui.fragments

import android.os.Bundle
import android.view.View
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat
import java.util.ArrayList
import ru.am.kutils.setVisible
import ru.am.kutils.startActivity
import ru.am.navigation.builder.NavigationBuilder
import ru.am.navigation.layoutfactory.LayoutFactory
import ru.albenix.amru.R
import ru.albenix.amru.databinding.FragmentAdviceBinding
import ru.albenix.amru.model.PlanItem
import ru.albenix.amru.net.clear.Registry
import ru.albenix.amru.ui.navigation.navigation
import ru.albenix.amru.utils.readWebTemplateFile
import ru.albenix.amru.utils.webview.WebViewWrapper
import android.net.Uri
import android.content.Intent

class AdviceFragment : BaseAdviceFragment<FragmentAdviceBinding>() {

    /**
     * Must hold more than currentAdviceIndex items, because currentAdvice() indexes it directly
     * and throws otherwise, including on an empty list.
     */
    var adviceList: ArrayList<PlanItem> by instanceState(ArrayList())

    var currentAdviceIndex by instanceState(0)

    override fun buildNavigation(lf: LayoutFactory): NavigationBuilder<*> {
        layoutId = R.layout.fragment_advice

        return navigation(lf)
                .toolbarTitle(currentAdvice().title())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupAdviceWeb()
        binding.apply {
            tvNextAdvice.setOnClickListener { openNextAdvice() }
            tvSend.setOnClickListener { showSendAdvicesDialog() }
            tvAgreement.setOnClickListener { sendAgreement() }
            // Checks the raw content, before the link is cut, so the button shows exactly when the
            // page lost an agreement link.
            tvAgreement.setVisible(currentAdvice().content().contains(AGREEMENT_HREF_TAG))
        }
    }

    override fun onDestroyView() {
        // Detached before super so the page callbacks, which touch binding, stop once the view is
        // torn down.
        binding.wvContent.webViewClient = null
        super.onDestroyView()
    }

    private fun setupAdviceWeb() {
        WebViewWrapper.withDefaultSettings(binding.wvContent, callbackHolder)
                .setDebuggable(Registry.registry().isDebugMode)
                .onPageStarted { _, _, _ -> binding.llNextAdviceLayout.setVisible(false) }
                .onPageFinished { _, _ -> setupNextAdviceButton() }
                .setShouldOverrideUrlLoading { _, url ->
                    if (url.contains("journal")) {
                        openJournal(url)
                    } else {
                        openDefaultUrl(url)
                    }
                    // Returning true stops the WebView from loading the link itself, so one of the
                    // two branches above handles every tapped URL.
                    true
                }.apply()
                .loadDataWithBaseURL(null, retrieveAdviceHtml(), "text/html", "utf-8", null)
    }

    private fun setupNextAdviceButton() {
        binding.apply {
            // With 3 items and index 2, 3 >= 3 hides the bar. At index 1 the bar shows the title
            // of item 2.
            if (currentAdviceIndex + 1 >= adviceList.size) {
                llNextAdviceLayout.visibility = View.GONE
            } else {
                llNextAdviceLayout.visibility = View.VISIBLE
                tvNextAdvice.setCompoundDrawablesWithIntrinsicBounds(null, null,
                        VectorDrawableCompat.create(tvNextAdvice.resources, R.drawable.amru_ic_chevron_right,
                                tvNextAdvice.context.theme), null)
                tvNextAdvice.text = nextAdviceTitle()
            }
        }
    }

    private fun openJournal(journalUrl: String) {
        val fragment = WebViewFragment()
        fragment.title = getString(R.string.docs_advices_choose_used_section)
        fragment.url = "$journalUrl/?from=application"
        addFragment(fragment)
    }

    private fun openDefaultUrl(url: String) {
        startActivity(Intent.ACTION_VIEW) {
            it.data = Uri.parse(url)
        }
    }

    // Removes the agreement link, from its opening tag through the closing </a>, from the content
    private fun cutAgreementHrefFromAdviceContent(content: String): String {
        // Only the first occurrence is removed, link text included: "A<a
        // href=\"#agreement\">Sign</a>B" becomes "AB". Callers check contains first, so this index
        // is not -1.
        val indexOfTagStart = content.indexOf(AGREEMENT_HREF_TAG)
        var startPart = content.substring(0, indexOfTagStart)
        var endPart = content.substring(indexOfTagStart + AGREEMENT_HREF_TAG.length, content.length)
        // Searches for </a> only after the opening tag, so the first closing tag that follows it
        // ends the cut.
        endPart = endPart.substring(endPart.indexOf(A_END_TAG) + A_END_TAG.length, endPart.length)

        return startPart + endPart
    }

    private fun sendAgreement() {
        val fragment = DocsEmailFragment()
        fragment.docType = DocsEmailFragment.DocType.AGREEMENT
        fragment.advertId = advertId
        fragment.youlaId = youlaId

        addFragment(fragment)
    }

    private fun openNextAdvice() {
        analytics.advice.nextStepArticle(nextAdviceTitle())

        val fragment = AdviceFragment()
        fragment.adviceList = adviceList
        // The new fragment gets the same list reference and the next index, plus the advert
        // identifiers that sendAgreement needs.
        fragment.currentAdviceIndex = currentAdviceIndex + 1
        fragment.advertId = advertId
        fragment.youlaId = youlaId

        addFragment(fragment)
    }

    private fun currentAdvice(): PlanItem = adviceList[currentAdviceIndex]

    private fun nextAdviceTitle(): String = adviceList[currentAdviceIndex + 1].title()

    private fun retrieveAdviceHtml(): String =
            (context ?: Registry.registry().context).readWebTemplateFile("advice.html")
                    .replace(ADVICE_CONTENT_PLACEHOLDER, retrieveAdviceContentWithoutAgreement())

    private fun retrieveAdviceContentWithoutAgreement(): String {
        val content = currentAdvice().content()
        return if (content.contains(AGREEMENT_HREF_TAG)) cutAgreementHrefFromAdviceContent(content) else content
    }

    companion object {
        private const val AGREEMENT_HREF_TAG = "<a href=\"#agreement\">"
        private const val A_END_TAG = "</a>"

        private const val ADVICE_CONTENT_PLACEHOLDER = "REPLACE_THIS"
    }
}
