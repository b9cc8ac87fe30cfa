/*
 * Builds the intro screen content for one verification step and scene out of string resources.
 * Each label's text is looked up under three resource keys, from one naming the document type down
 * to a shared "defaults" step. A label with empty text leaves its view out. The content getter
 * puts together a title, a subtitle, and either one header item or do/don't items, renders text as
 * markdown, and resolves icons by names read from the same resources.
 */
package com.ixrevan.sns.core.presentation.intro

import android.content.Context
import android.text.Spanned
import android.text.SpannedString
import android.view.Gravity
import android.view.View
import com.ixrevan.sns.core.R
import com.ixrevan.sns.core.SNSMobileSDK
import com.ixrevan.sns.core.common.asMarkdown
import com.ixrevan.sns.core.common.getStringResourceByPriority
import com.ixrevan.sns.core.presentation.intro.SNSIntroHelper.Companion.Label
import com.ixrevan.sns.core.widget.SNSH1TextView
import com.ixrevan.sns.core.widget.SNSIntroItemView
import com.ixrevan.sns.core.widget.SNSIntroLivenessItemView
import com.ixrevan.sns.core.widget.SNSStepState
import com.ixrevan.sns.core.widget.SNSSubtitle2TextView
import com.ixrevan.sns.core.widget.setSnsStepState

/**
 * A null idDocType is treated as empty, which makes the most specific lookup key the same as the
 * second one.
 */
class SNSIntroHelper(
    private val context: Context,
    private val step: String,
    private val scene: String,
    private val idDocType: String?
) {

    companion object {
        /**
         * Options for showing instructions; cancelOnBackPressed is false unless given.
         */
        data class Instructions(
            val available: Boolean,
            val step: String,
            val scene: String,
            val idDocType: String?,
            val countryCode: String?,
            val cancelOnBackPressed: Boolean = false,
        )

        /**
         * Example: step "identity", scene "facescan", label title and documentType "PASSPORT" give
         * "sns_step_identity_facescan_instructions_title::PASSPORT". An empty documentType drops
         * the "::" suffix and gives "sns_step_identity_facescan_instructions_title".
         */
        private fun buildKey(step: String, scene: String, label: Label, documentType: String): String {
            return "sns_step_${step}_${scene}_instructions_${label.name}${documentType.takeIf { it.isNotEmpty() }?.let { "::$it" }.orEmpty()}"
        }

        /**
         * The constant names are written into resource keys as they stand, so renaming one changes
         * the key it reads.
         */
        enum class Label {
            title, subtitle, header, text, doHeader, doText, dontHeader, dontText, action_continue, image, doImage, dontImage
        }

        enum class IntroScene(val sceneName: String) {
            FACESCAN("facescan"),
            VIDEOSELFIE("videoSelfie"),
            PHOTOSELFIE("photoSelfie"),
            SCAN_FRONTSIDE("scan_frontSide"),
            SCAN_BACKSIDE("scan_backSide"),
            DATA("data"),
            CONFIRMATION("confirmation"),
            QUESTIONNAIRE("questionnaire"),
            VIDEO_IDENT("videoident")
        }
    }

    /**
     * True whenever an instructions view handler is set on the SDK, even with no text. Otherwise
     * it is true only when the title resolves to non-empty text.
     */
    fun hasResources(): Boolean {
        return SNSMobileSDK.instructionsViewHandler != null || getLabelText(Label.title).isNotEmpty()
    }

    /**
     * Passes the keys from most to least specific: with the document type, without it, then under
     * the "defaults" step for the same scene and label.
     */
    private fun getLabelText(label: Label) = getStringResourceByPriority(
        context,
        buildKey(step = step, scene = scene, label = label, documentType = idDocType ?: ""),
        buildKey(step = step, scene = scene, label = label, documentType = ""),
        buildKey(step = "defaults", scene = scene, label = label, documentType = "")
    )

    private fun buildHeaderItem(): View? {
        // An empty header returns before the do/don't headers are looked up.
        val text = getLabelText(Label.header).takeIf { it.isNotEmpty() } ?: return null
        val doHeader = getLabelText(Label.doHeader)
        val dontHeader = getLabelText(Label.dontHeader)

        // The header item is shown only when there are no do/don't items
        if (doHeader.isNotEmpty() || dontHeader.isNotEmpty()) return null

        // The body text may be empty and is still set as the subtitle.
        val subtitle = getLabelText(Label.text)

        return SNSIntroLivenessItemView(context).apply {
            setTitle(text.toString().asMarkdown(context = context))
            setSubtitle(subtitle.toString().asMarkdown(context = context))
            // The icon name is the text of the image label; an empty name is still passed to the
            // icon handler.
            setIconStart(getImageIcon())
        }
    }

    private fun buildDoItem(): View? {
        val text = getLabelText(Label.doHeader).takeIf { it.isNotEmpty() } ?: return null
        val subtitle = getLabelText(Label.doText)

        return SNSIntroItemView(context).apply {
            setTitle(text.toString().asMarkdown(context = context))
            setSubtitle(subtitle.toString().asMarkdown(context = context))
            setIconStart(getDoIcon())
            // Apart from this state (APPROVED here, REJECTED for don't items), the do and don't
            // builders differ only in the labels and icon they read.
            setSnsStepState(SNSStepState.APPROVED)
        }
    }

    private fun buildDontItem(): View? {
        val text = getLabelText(Label.dontHeader).takeIf { it.isNotEmpty() } ?: return null
        val subtitle = getLabelText(Label.dontText)

        return SNSIntroItemView(context).apply {
            setTitle(text.toString().asMarkdown(context = context))
            setSubtitle(subtitle.toString().asMarkdown(context = context))
            setIconStart(getDontIcon())
            setSnsStepState(SNSStepState.REJECTED)
        }
    }

    private fun buildTitleView(): View? {
        val title = getLabelText(Label.title).takeIf { it.isNotEmpty() } ?: return null
        return SNSH1TextView(context).apply {
            gravity = Gravity.CENTER
            text = title.toString().asMarkdown(context = context)
            val margin = context.resources.getDimensionPixelSize(R.dimen.sns_margin_small)
            setPadding(margin, 0, margin, 0)
        }
    }

    private fun buildSubtitleView(): View? {
        val subtitle = getLabelText(Label.subtitle).takeIf { it.isNotEmpty() } ?: return null
        return SNSSubtitle2TextView(context).apply {
            gravity = Gravity.CENTER
            text = subtitle.toString().asMarkdown(context = context)
            val margin = context.resources.getDimensionPixelSize(R.dimen.sns_margin_small)
            // Unlike the title, the subtitle also uses the small margin as bottom padding.
            setPadding(margin, 0, margin, margin)
        }
    }

    private fun getDoIcon() = SNSMobileSDK.iconHandler.onResolveIcon(
        context, getLabelText(Label.doImage).toString()
    )

    private fun getDontIcon() = SNSMobileSDK.iconHandler.onResolveIcon(
        context, getLabelText(Label.dontImage).toString()
    )

    private fun getImageIcon() = SNSMobileSDK.iconHandler.onResolveIcon(
        context, getLabelText(Label.image).toString()
    )

    /**
     * Each read builds new View instances through every builder, so reading it twice gives two
     * separate sets. Nulls are dropped, so the header item and the do/don't items never appear
     * together.
     */
    val content: List<View>
        get() = listOfNotNull(
            buildTitleView(),
            buildSubtitleView(),
            buildHeaderItem(),
            buildDoItem(),
            buildDontItem()
        )

    /**
     * Recomputed on each read. This text is not checked for emptiness, so an empty label still
     * gives a Spanned.
     */
    val buttonText: Spanned
        get() = SpannedString(getLabelText(Label.action_continue).toString().asMarkdown(context = context))

}
