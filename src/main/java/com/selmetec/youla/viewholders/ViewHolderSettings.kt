/*
 * Bundles the display options for a list row (icon, multiline text and image flags, plus resource
 * ids for text size, paddings and link color) and carries them across a Parcel. writeToParcel
 * writes the three flags as 1/0 ints and then the four resource ids, and Creator reads them back
 * in that same order into the constructor. createSettings chooses a preset by comparing a view
 * type with the companion's mutable values.
 */
package com.selmetec.youla.viewholders

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import com.selmetec.youla.R

@SuppressLint("ParcelCreator")
data class ViewHolderSettings(
        internal val hasShownIcon: Boolean = true,
        internal val hasMultiline: Boolean = false,
        internal val showImage: Boolean = true,
        @DimenRes internal val textSizeRes: Int = R.dimen.main_tv_text_size,
        @DimenRes internal val paddingLeftRight: Int = R.dimen.default_padding,
        @DimenRes internal val paddingTopBottom: Int = R.dimen.default_padding_less_but_not_small,
        @ColorRes internal val linkColorRes: Int = R.color.icons
) : Parcelable {

    override fun describeContents() = 0

    /**
     * The order of writes must match the positional arguments in createFromParcel. Most fields are
     * plain Ints, so swapping two writes would still compile but would mix up the resources.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (hasShownIcon) 1 else 0)
        dest.writeInt(if (hasMultiline) 1 else 0)
        dest.writeInt(if (showImage) 1 else 0)
        dest.writeInt(this.textSizeRes)
        dest.writeInt(this.paddingLeftRight)
        dest.writeInt(this.paddingTopBottom)
        dest.writeInt(this.linkColorRes)
    }

    class Creator : Parcelable.Creator<ViewHolderSettings> {

        override fun createFromParcel(source: Parcel): ViewHolderSettings {
            // Any nonzero int reads back as true, which matches the 1 written for a set flag.
            return ViewHolderSettings(source.readInt() != 0, source.readInt() != 0, source.readInt() != 0,
                    source.readInt(), source.readInt(), source.readInt(), source.readInt())
        }

        override fun newArray(size: Int) = arrayOfNulls<ViewHolderSettings>(size)
    }

    companion object {

        /**
         * These are var, so the when in createSettings compares against whatever they hold at call
         * time. If both held the same value, the viewTypeAddProduct branch would win because it
         * comes first.
         */
        @JvmField
        var viewTypeAddProduct = 1
        @JvmField
        var viewTypeCategory = 2

        const val VIEW_HOLDER_SETTINGS = "view_holder_settings"


        @JvmField
        val CREATOR: Parcelable.Creator<ViewHolderSettings> = Creator()

        @JvmStatic
        fun createSettings(viewType: Int): ViewHolderSettings {
            return when (viewType) {
                // For example, createSettings(1) with the default values gives multiline text at
                // the accent size, default padding on all four sides and the gray link color.
                viewTypeAddProduct -> ViewHolderSettings(
                        hasShownIcon = true,
                        hasMultiline = true,
                        showImage = true,
                        textSizeRes = R.dimen.accent_text_size,
                        paddingLeftRight = R.dimen.default_padding,
                        paddingTopBottom = R.dimen.default_padding,
                        linkColorRes = R.color.icon_gray
                )
                // Only the image and icon are switched off; the other fields keep their
                // constructor defaults. Any unmatched view type gets every default.
                viewTypeCategory -> ViewHolderSettings(
                        showImage = false,
                        hasShownIcon = false
                )
                else -> ViewHolderSettings()
            }
        }
    }
}
