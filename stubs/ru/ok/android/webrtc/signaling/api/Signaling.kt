// Stand-in for the calls SDK's signaling channel type (ru.ok.android.webrtc.signaling.api.Signaling); this build has no calls server, so nothing implements it.
package ru.ok.android.webrtc.signaling.api

interface Signaling
