// Stand-in for the calls SDK's missing listener of the local audio level; this build has no audio engine, so it never fires.
package ru.ok.android.externcalls.sdk

import android.os.Handler

/** Would call onVoice on handler when speech is heard, at most once per periodMs. */
open class AudioLevelListener(
    val periodMs: Long,
    val handler: Handler,
    val onVoice: () -> Unit,
)
