// Stand-in for the verification SDK copy's missing liveness request types: the two the request factories name; each value is the name of the request section it fills.
package com.ixrevan.sns.prooface.data

enum class LivenessSteps(val value: String) {
    startLivenessSession("startLivenessSession"),
    livenessFragment("livenessFragment"),
}
