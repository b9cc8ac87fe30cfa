/*
 * These helpers post work to the registry's UI executor, inflate data-binding layouts, and shape
 * views such as a sized divider and a collapsible "more/less" text block. The collapsible text
 * keeps the full text in the view's tag, and each click restores it and re-runs the setup with the
 * mode flipped. When the view is not yet measured, that setup waits for a global layout pass.
 * Placing a phone call goes through a CALL_PHONE permission request: denial shows a snackbar that
 * links to the app's settings, and a grant runs the pre-call action and then rechecks the
 * permission before dialing.
 */
package ru.albenix.amru.utils

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.text.Html
import android.text.Spanned
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import com.google.android.material.snackbar.Snackbar
import java.util.regex.Pattern
import ru.am.kutils.findAll
import ru.am.kutils.firstOr
import ru.am.kutils.getColorCompat
import ru.am.kutils.inflater
import ru.am.kutils.lastWhitespaceIndex
import ru.am.kutils.setPaddingBottom
import ru.am.kutils.plus
import ru.am.kutils.setVisible
import ru.am.kutils.service.PermissionManagerDelegate
import ru.albenix.amru.R
import ru.albenix.amru.net.clear.Registry

private const val DOTS = "..."

/**
 * The returned Runnable does not run the action itself; each time it runs, it hands the action to
 * the registry's uiExecutor.
 */
fun uiRunnable(action: () -> Unit) = Runnable { Registry.registry().uiExecutor.execute { action() } }

/**
 * By default the inflated view is attached to container.
 */
fun <T : ViewDataBinding?> inflate(layoutId: Int, container: ViewGroup) =
    inflate<T>(layoutId, container, true)

/**
 * The !! turns a null result from DataBindingUtil into an exception instead of returning null.
 */
fun <T : ViewDataBinding?> inflate(layoutId: Int, container: ViewGroup, attach: Boolean) =
    DataBindingUtil.inflate<T>(container.inflater(), layoutId, container, attach)!!

fun dividerDrawable(context: Context): ColorDrawable {
    return object : ColorDrawable(context.getColorCompat(R.color.amru_divider)) {
        /**
         * A plain ColorDrawable reports -1 as its intrinsic height, so this override gives the
         * divider its divider_thickness height.
         */
        override fun getIntrinsicHeight(): Int {
            return context.resources.getDimensionPixelOffset(R.dimen.divider_thickness)
        }
    }
}

/**
 * Collapses [textView] to [maxLine] lines (or expands it back) and toggles [moreLessView]
 * between [expandText] and [collapseText]. The full text is kept in the view's tag.
 */
fun makeTextViewExpandable(
    textView: TextView,
    moreLessView: TextView,
    maxLine: Int,
    expandText: String,
    collapseText: String,
    viewMore: Boolean
) {
    // The tag is set only on the first call, so later toggles still hold the original full text
    // and not a truncated copy.
    if (textView.tag == null) {
        textView.tag = textView.text
    }
    moreLessView.setOnClickListener(object : View.OnClickListener {
        @Override
        override fun onClick(view: View?) {
            // The full text is restored first, so the recursive call measures lines against the
            // whole text.
            textView.text = textView.tag as CharSequence
            makeTextViewExpandable(textView, moreLessView, maxLine, expandText, collapseText, !viewMore)
        }
    })
    // When viewMore is true, the text is shown collapsed and the button offers expandText.
    moreLessView.text = if (viewMore) expandText else collapseText

    val vto: ViewTreeObserver = textView.viewTreeObserver
    if (textView.measuredWidth > 0 && textView.measuredHeight > 0) {
        // The button is hidden only when collapsing would change nothing. For example, with
        // maxLine 3 and lineCount 2 it is hidden and the huge bottom padding is applied instead.
        val showReadMore = !(viewMore && textView.lineCount <= maxLine)
        moreLessView.setVisible(showReadMore)
        textView.setPaddingBottom(if (showReadMore) 0 else
            textView.context.resources.getDimensionPixelSize(R.dimen.default_padding_huge))
        if (showReadMore) {
            textView.text = if (viewMore) {
                textView.text.subSequence(
                    0, textView.layout
                        .getLineEnd(maxLine - 1) - 3
                ).let {
                    (it.lastWhitespaceIndex().takeUnless { i -> i <= 0 } ?: it.length)
                        .let { index -> it.subSequence(0, index) }.trimEnd() + " $DOTS"
                }
            } else {
                // Expanded mode keeps the text up to the end of the last laid-out line.
                textView.text.subSequence(0, textView.layout.getLineEnd(textView.layout.lineCount - 1))
            }
            adjustTextViewVisibility(textView)
        }
    } else {
        // Wait until the view is measured so that its layout and line count are known
        vto.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            @Suppress("DEPRECATION", "OverridingDeprecatedMember")
            @Override
            override fun onGlobalLayout() {
                if (textView.measuredWidth > 0 && textView.measuredHeight > 0) {
                    // The listener removes itself only after a measured pass, so passes that are
                    // not yet measured leave it registered.
                    textView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    val showReadMore = !(viewMore && textView.lineCount <= maxLine)
                    moreLessView.setVisible(showReadMore)
                    textView.setPaddingBottom(if (showReadMore) 0 else
                        textView.context.resources.getDimensionPixelSize(R.dimen.default_padding_huge))
                    if (showReadMore) {
                        textView.text = if (viewMore) {
                            textView.text.subSequence(
                                0, textView.layout
                                    .getLineEnd(maxLine - 1) - 3
                            ).let {
                                (it.lastWhitespaceIndex().takeUnless { i -> i <= 0 } ?: it.length)
                                    .let { index -> it.subSequence(0, index) }.trimEnd() + " $DOTS"
                            }
                        } else {
                            textView.text.subSequence(0, textView.layout.getLineEnd(textView.layout.lineCount - 1))
                        }
                        adjustTextViewVisibility(textView)
                    }
                }
            }
        })
    }
}

// Scrolls the enclosing NestedScrollView up if the top of the text view is above its visible area
private fun adjustTextViewVisibility(tv: TextView) {
    // Without a NestedScrollView ancestor nothing is scrolled.
    findNestedScrollViewParent(tv)?.run {
        val y = tv.getRelativeTop(this)
        // It only scrolls upward. For example, with scrollY 800, y 500 and a padding of 32, it
        // scrolls to 468.
        if (this.scrollY > y) {
            this.scrollTo(0, (y - tv.context.resources.getDimensionPixelSize(R.dimen.default_padding_huge)).toInt())
        }
    }
}

/**
 * The walk starts at the view itself and stops at the first NestedScrollView, or when a parent is
 * no longer a View.
 */
private fun findNestedScrollViewParent(view: View): NestedScrollView? {
    var parent: View? = view
    while (parent != null) {
        if (parent is NestedScrollView) {
            break
        }
        parent = parent.parent as? View
    }
    return parent as? NestedScrollView
}

/**
 * It adds up the y of the view and of each ancestor below farParent, which must be an ancestor of
 * this view.
 */
private fun View.getRelativeTop(farParent: View): Float {
    var relativeTop = 0F
    var current: View? = this
    while (current?.parent != farParent) {
        relativeTop += current!!.y
        current = current.parent as View
    }
    return relativeTop
}

/**
 * Leading and trailing underscores are stripped, so "_Home_" becomes "Home".
 */
fun generateTag(fragment: Fragment): String = fragment.javaClass.simpleName.trim { it == '_' }

/**
 * It returns the first run of digits, with an optional leading minus, or "" when there is none.
 * For example, "Code 1234, valid 5 min" gives "1234".
 */
fun parseOtpFromSms(messageBody: String): String =
    Pattern.compile("-?\\d+")
        .matcher(messageBody)
        .findAll()
        .firstOr("")

/**
 * Integer division truncates, so avg(1, 2) is 1, and no arguments give 0 rather than a division by
 * zero.
 */
fun avg(vararg numbers: Int) = if (numbers.isEmpty()) 0 else
    numbers
        .sum()
        .div(numbers.size)

@Suppress("DEPRECATION")
fun fromHtml(source: String): Spanned = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
    Html.fromHtml(source, Html.FROM_HTML_MODE_LEGACY)
else
    Html.fromHtml(source)

fun startCallIntent(
    phone: String,
    preCallAction: Runnable,
    permissionManagerDelegate: PermissionManagerDelegate,
    activity: Activity
) {
    val intent = Intent(Intent.ACTION_CALL, Uri.parse("tel:${phone}"))
    // The second argument runs on denial, and the trailing lambda holds the grant path.
    permissionManagerDelegate.requestThenRun(
        arrayListOf(
            Manifest.permission.CALL_PHONE
        ),
        {
            showPermissionDeniedSnackBar(activity)
        }
    ) {
        // The pre-call action runs before the permission recheck, whatever that check returns.
        preCallAction.run()
        // Starting an ACTION_CALL intent without CALL_PHONE throws a SecurityException, so the
        // call starts only when the permission is granted.
        if(ContextCompat.checkSelfPermission(
                activity,
                Manifest.permission.CALL_PHONE
            ) == PackageManager.PERMISSION_GRANTED) {
            activity.startActivity(intent)
        }
    }
}

/**
 * The settings screen is opened with this request code, so its result reaches the activity's
 * onActivityResult under 201.
 */
const val REQUEST_CODE_PERMISSION_SETTING = 201
private fun showPermissionDeniedSnackBar(activity: Activity) {
    Snackbar.make(
        activity.findViewById(android.R.id.content),
        R.string.call_permission,
        Snackbar.LENGTH_LONG)
        .setAction(R.string.snackbar_action_settings) {
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            // A "package:" URI with the app's own package opens its details screen, where the user
            // can grant the permission by hand.
            intent.data = Uri.fromParts("package", activity.packageName, null)
            activity.startActivityForResult(intent, REQUEST_CODE_PERMISSION_SETTING)
        }
        .show()
}
