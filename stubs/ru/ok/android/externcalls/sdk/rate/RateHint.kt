// Stand-in for the calls SDK's call-rating reason (ru.ok.android.externcalls.sdk.rate.RateHint).
package ru.ok.android.externcalls.sdk.rate

class RateHint(val reason: String)
