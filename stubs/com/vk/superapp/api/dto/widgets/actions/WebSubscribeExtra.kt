// Stand-in for the VK SuperApp SDK's com.vk.superapp.api.dto.widgets.actions.WebSubscribeExtra (the maker's own SDK): the optional extra
// of a widget's subscribe action, carried through a Parcel; nothing in this tree reads a field of it, so it has none.
package com.vk.superapp.api.dto.widgets.actions

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class WebSubscribeExtra : Parcelable
