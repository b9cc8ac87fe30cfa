package com.vk.core.view.tools

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import com.vk.core.design.annotation.ToolUiComponent

/**
 * A ViewStub can be an invisible, zero-sized View whose only purpose is to lazily
 * create another view.
 *
 * A view stub replaces itself with the [VkViewStub.view]
 * when [VkViewStub.createView] operation is invoked.
 *
 * @see android.view.ViewStub
 */
@ToolUiComponent(team = "core")
class VkViewStub @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * Returns the view referenced by this view stub or the stub itself if
     * [createView] was not invoked yet.
     */
    var view: View = this
        private set

    private var replaced: Boolean = false
    private var viewFactory: (() -> View)? = null

    /**
     * Invoke [VkViewStub.viewFactory], and replace view stub with a new view.
     *
     * Operation will be done only once.
     * After calling this method you will receive the target view via method [VkViewStub.view]
     *
     * @return Whether view was created
     */
    fun createView(): Boolean {
        val viewFactory = viewFactory ?: return false
        if (replaced) return false

        // Assigned before the parent check: without a parent the view keeps the new instance but
        // replaced stays false, so a later call runs the factory again.
        view = viewFactory()

        val parent = parent as? ViewGroup ?: return false
        val params = layoutParams
        // Captured before removal so the new view takes the stub's exact slot.
        val index = parent.indexOfChild(this)
        parent.removeView(this)

        replaced = true

        // Only id, visibility and padding carry over; other stub attributes are lost.
        view.id = id
        view.visibility = visibility
        view.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)

        // The stub's own layout params come from this parent, so their type fits it.
        parent.addView(view, index, params)
        return true
    }

    /**
     * @return Whether the view stub was replaced by the created view,
     * so [VkViewStub.view] contains the new view
     */
    fun isReplaced(): Boolean = replaced

    /**
     * Set factory for create a new view
     * @param viewFactory Factory for create a new view,
     * until it is set, calling [VkViewStub.createView] returns false.
     */
    fun setViewFactory(viewFactory: () -> View) {
        this.viewFactory = viewFactory
    }

}
