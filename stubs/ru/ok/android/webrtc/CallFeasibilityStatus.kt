// Stand-in for the call engine's feasibility status (ru.ok.android.webrtc.CallFeasibilityStatus); no caller in this tree names a status, so safeValueOf answers null for every name.
package ru.ok.android.webrtc

enum class CallFeasibilityStatus
