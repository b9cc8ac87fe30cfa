// Stand-in for the verification SDK copy's missing options of a video identification (no member is read in this tree).
package com.ixrevan.sns.core.data.source.applicant.remote

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class VideoIdentOptions : Parcelable
