// Stand-in for the call engine's stored info on downloaded ML models (ru.ok.android.webrtc.sharedprefs.MLFeaturesInfoDataSource); no caller in this tree reads it.
package ru.ok.android.webrtc.sharedprefs

interface MLFeaturesInfoDataSource
