// Stand-in for the calls SDK's file download service (ru.ok.android.externcalls.sdk.net.DownloadService); no caller in this tree downloads through it.
package ru.ok.android.externcalls.sdk.net

interface DownloadService
