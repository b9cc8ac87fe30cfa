// Stand-in for the verification SDK copy's missing video-selfie screen; analytics tell it apart from other activities (this build records no selfie, so it shows nothing).
package com.ixrevan.sns.camera.video.presentation

import androidx.appcompat.app.AppCompatActivity

internal class SNSVideoSelfieActivity : AppCompatActivity()
