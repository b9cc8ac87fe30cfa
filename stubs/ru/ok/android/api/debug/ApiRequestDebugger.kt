// Stand-in for the OK API library's missing hook that observes API requests for debugging (no member is called in this tree).
package ru.ok.android.api.debug

interface ApiRequestDebugger
