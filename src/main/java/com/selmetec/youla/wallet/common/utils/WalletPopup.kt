/*
 * Builds design-system popups for wallet screens. Each instance holds a fixed title, an optional
 * description and a cancel flag. Every create overload starts a PopupComponent.Builder and applies
 * those texts and the flag. It then adds buttons, builds the popup and attaches the caller's
 * dismiss callback to the result. The overloads differ in content: a custom button list with
 * accent text and an optional rendered image, a custom button list alone, or a single OK button
 * with an optional image resource. The two OK overloads share createOkBuilder.
 */
package com.selmetec.youla.wallet.common.utils

import android.content.Context
import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.selmetec.youla.base.utils.ktx.getDpToPx
import com.selmetec.youla.core.R
import com.selmetec.youla.design.component.popup.PopupComponent
import com.selmetec.youla.design.util.TransformMeta

class WalletPopup(
    val context: Context,
    val title: String,
    val description: String? = null,
    val isCancelable: Boolean = true
) {
    /**
     * Plain button description whose type defaults to SECONDARY; the list-taking overloads copy
     * text, type and listener into a PopupComponent button.
     */
    open class Button(val text: String, val listener: View.OnClickListener) {
        open val type = PopupComponent.Button.Type.SECONDARY
    }

    /**
     * Same as Button but maps to PRIMARY, so a list can mix one emphasized action with secondary
     * ones.
     */
    class BoldButton(text: String, listener: View.OnClickListener) : Button(text, listener) {
        override val type: PopupComponent.Button.Type = PopupComponent.Button.Type.PRIMARY
    }

    fun create(
        textUnderDescription: String,
        buttons: List<Button>,
        imageRender: ((ImageView, TransformMeta?) -> Unit)? = null,
        onDismissListener: DialogInterface.() -> Unit = {}
    ): PopupComponent {
        val builder = PopupComponent.Builder(context)

        // Content is set only when a renderer is passed; without one this overload shows no image.
        imageRender?.let {
            val imageView = ImageView(context).apply {
                layoutParams = ViewGroup.LayoutParams(
                    48.getDpToPx(),
                    48.getDpToPx()
                )
            }
            // The renderer draws into a fresh 48x48 dp view, and the TransformMeta argument passed
            // here is always null.
            it(imageView, null)
            builder.setContent(PopupComponent.Content.View(imageView))
        }

        // textUnderDescription becomes descriptionAccent, which the list-only overload below
        // leaves unset.
        builder.setTexts(
            PopupComponent.Texts(
                title = title,
                description = description,
                descriptionAccent = textUnderDescription
            )
        )
        builder.setCancellable(isCancelable)

        // Buttons are added in list order, and listener::onClick adapts the View listener to the
        // component's callback type.
        buttons.forEach { button ->
            builder.addButton(
                PopupComponent.Button(
                    text = button.text,
                    type = button.type,
                    listener = button.listener::onClick
                )
            )
        }
        return builder.build().apply {
            // The dismiss lambda takes DialogInterface as receiver, so it runs with the dismissed
            // dialog as this.
            setOnDismissListener {
                onDismissListener(it)
            }
        }
    }

    fun create(
        buttons: List<Button>,
        onDismissListener: DialogInterface.() -> Unit = {}
    ): PopupComponent {
        val builder = PopupComponent.Builder(context)
        builder.setTexts(
            PopupComponent.Texts(
                title = title,
                description = description
            )
        )
        builder.setCancellable(isCancelable)
        buttons.forEach { button ->
            builder.addButton(
                PopupComponent.Button(
                    text = button.text,
                    type = button.type,
                    listener = button.listener::onClick
                )
            )
        }
        return builder.build().apply {
            setOnDismissListener {
                onDismissListener(it)
            }
        }
    }

    /**
     * Single OK button with a drawable resource set as the popup content.
     */
    fun create(
        imageResource: Int,
        okListener: View.OnClickListener,
        onDismissListener: DialogInterface.() -> Unit = {}
    ): PopupComponent {
        return createOkBuilder(okListener)
            .setContent(
                PopupComponent.Content.Resource(
                    imageResource
                )
            )
            .build()
            .apply {
                setOnDismissListener {
                    onDismissListener(it)
                }
            }
    }

    /**
     * type lets callers make the OK button PRIMARY; the default SECONDARY matches Button.
     */
    fun create(
        okListener: View.OnClickListener,
        onDismissListener: DialogInterface.() -> Unit = {},
        type: PopupComponent.Button.Type = PopupComponent.Button.Type.SECONDARY
    ): PopupComponent {
        return createOkBuilder(okListener, type)
            .build()
            .apply {
                setOnDismissListener {
                    onDismissListener(it)
                }
            }
    }

    /**
     * Returns the unbuilt builder, so the image overload can add content before build. The OK text
     * comes from R.string.ok.
     */
    private fun createOkBuilder(
        okListener: View.OnClickListener,
        type: PopupComponent.Button.Type = PopupComponent.Button.Type.SECONDARY
    ): PopupComponent.Builder {
        val okButton = PopupComponent.Button(
            text = context.getString(R.string.ok),
            type = type,
            listener = okListener::onClick
        )
        return PopupComponent.Builder(
            context
        ).setTexts(
            PopupComponent.Texts(
                title = title,
                description = description
            )
        )
            .addButton(okButton)
            .also {
                // also keeps the chain returning the builder whatever setCancellable returns.
                it.setCancellable(isCancelable)
            }
    }
}
