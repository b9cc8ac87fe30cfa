/*
 * Shows a profile's verification state as a title with an icon, an auxiliary button, an action
 * button and a one-row list. Two flags, closeable and show-full-form, are read from XML attributes
 * once while the view is built. update() then maps a VerificationInfoModel and those flags onto
 * visibility, texts and a single VerificationStateItem.Vk, which it hands to
 * VerificationStatesAdapter. Child views are looked up lazily by id after init has inflated the
 * layout. The listener properties are attached to views only inside update(), so they must be
 * assigned before it is called.
 */
package com.selmetec.youla.profileconfirmation.infoview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.selmetec.youla.base.utils.ktx.dpToPx
import com.selmetec.youla.design.component.ButtonComponent
import com.selmetec.youla.design.component.TextComponent
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.profileconfirmation.R

class VerificationInfoView  @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Each callback receives the model from the update() call that attached it; assigning one
     * later has no effect until update() runs again.
     */
    var infoViewClickListener: ((model: VerificationInfoModel) -> Unit)? = null
    var actionButtonListener: ((model: VerificationInfoModel) -> Unit)? = null
    var helpButtonListener: ((model: VerificationInfoModel) -> Unit)? = null
    var closeButtonListener: ((model: VerificationInfoModel) -> Unit)? = null

    /**
     * Resolved on first access, which happens inside update() after init has inflated the layout;
     * NONE skips lazy locking.
     */
    private val verificationStateIcon: ImageView by lazy(LazyThreadSafetyMode.NONE) { findVerificationStateIcon() }
    private val verificationStateText: TextComponent by lazy(LazyThreadSafetyMode.NONE) { findVerificationStateText() }
    private val auxButton: ImageView by lazy(LazyThreadSafetyMode.NONE) { findAuxButton() }
    private val statesRecyclerView: RecyclerView by lazy(LazyThreadSafetyMode.NONE) { findStatesRecyclerView() }
    private val actionButton: ButtonComponent by lazy(LazyThreadSafetyMode.NONE) { findActionButton() }

    /**
     * Cleared and refilled on every update, so it holds exactly one item after each call.
     */
    private val items = ArrayList<AdapterItem>()
    private val statesAdapter by lazy { createStatesAdapter() }

    /**
     * Used as defaults when the attributes are absent: the full form is shown and the aux button
     * acts as help.
     */
    private var showFullForm = true
    private var closeable = false

    init {
        inflate(context, R.layout.profile_verification_info_layout, this)
        // Keeps the existing left, right and bottom padding and forces the top padding to 4dp.
        setPadding(paddingLeft, 4.dpToPx, paddingRight, paddingBottom)

        // Each attribute falls back to the field's current value, and the TypedArray is recycled
        // once both are read.
        context.obtainStyledAttributes(attrs, R.styleable.VerificationInfoView, 0, 0).let {
            closeable = it.getBoolean(R.styleable.VerificationInfoView_viv_closeable, closeable)
            showFullForm = it.getBoolean(R.styleable.VerificationInfoView_viv_show_full_form, showFullForm)
            it.recycle()
        }
    }

    fun update(model: VerificationInfoModel) {
        // The icon chosen here matches which listener is attached to the same button at the end of
        // update().
        auxButton.setImageResource(
                if (closeable) com.selmetec.youla.base.design_resources.R.drawable.ic_close_big_24
                else com.selmetec.youla.base.design_resources.R.drawable.ic_help_24)

        // Unverified profiles are shown only for the user's own profile in full form. For example,
        // vkVerified false, isMyProfile true and showFullForm false hides the view and returns
        // before the list or listeners are touched.
        if(!model.vkVerified) {
            if(!model.isMyProfile || !showFullForm) {
                visibility = View.GONE
                return
            } else visibility = View.VISIBLE
            verificationStateText.setText(R.string.profile_not_verified)
            verificationStateIcon.setImageResource(R.drawable.ic_not_verified_24)
            // This line runs only for the user's own unverified profile in full form, so the
            // button always offers verification here.
            actionButton.visibility = View.VISIBLE
            actionButton.setText(R.string.profile_confirmation_verify_profile_btn)
        } else {
            visibility = View.VISIBLE
            verificationStateText.setText(R.string.profile_verified)
            verificationStateIcon.setImageResource(R.drawable.ic_verified_24)
            // A verified profile keeps the button only for the user's own profile in full form
            // while isProfileCompletelyVerified() is false.
            actionButton.visibility = if (showFullForm && model.isMyProfile && !model.isProfileCompletelyVerified())
                View.VISIBLE else View.GONE
        }

        items.clear()
        // For the user's own profile in full form, a verified but not completely verified profile
        // gets a tick, and a completely verified one does not. Every other case passes false, so
        // no tick is shown there. Unverified rows also get no tick, because the holder requires
        // isVerified as well.
        items.add(when {
            model.isMyProfile && showFullForm -> {
                if (!model.vkVerified)
                    VerificationStateItem.Vk(isTickAvailable = true, isVerified = model.vkVerified)
                else VerificationStateItem.Vk(isTickAvailable = !model.isProfileCompletelyVerified(), isVerified = model.vkVerified, vkFriendsCount = model.vkFriendsCount)
            }
            else -> VerificationStateItem.Vk(isTickAvailable = false, isVerified = model.vkVerified, vkFriendsCount = model.vkFriendsCount)
        })

        // The adapter is created on first use and reattached on every update.
        statesAdapter.setItems(items)
        statesRecyclerView.setHasFixedSize(true)
        statesRecyclerView.adapter = statesAdapter

        infoViewClickListener?.let { listener -> setOnClickListener { listener.invoke(model) } }
        actionButtonListener?.let { listener -> actionButton.setOnClickListener { listener.invoke(model) } }
        // Only one of the help or close callbacks is wired to the aux button, matching the
        // closeable flag.
        if (!closeable) helpButtonListener?.let { listener -> auxButton.setOnClickListener { listener.invoke(model) } }
        if (closeable) closeButtonListener?.let { listener -> auxButton.setOnClickListener { listener.invoke(model) } }
    }

    private fun findVerificationStateIcon() = findViewById<ImageView>(R.id.verification_state_iv)
    private fun findVerificationStateText() = findViewById<TextComponent>(R.id.verification_title_tv)
    private fun findActionButton() = findViewById<ButtonComponent>(R.id.verification_action_btn)
    private fun findAuxButton() = findViewById<ImageView>(R.id.verification_small_btn_iv)

    private fun createStatesAdapter() = VerificationStatesAdapter()

    private fun findStatesRecyclerView() = findViewById<RecyclerView>(R.id.recycler_view)
}
