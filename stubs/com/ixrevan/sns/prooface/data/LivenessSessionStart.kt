// Stand-in for the verification SDK copy's missing liveness-session start section (the document set the session checks); its key matches the property, as its siblings' keys do.
package com.ixrevan.sns.prooface.data

import com.google.gson.annotations.SerializedName

class LivenessSessionStart(
    @SerializedName("idDocSetType")
    val idDocSetType: String? = null
)
