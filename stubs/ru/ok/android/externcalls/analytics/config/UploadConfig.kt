// Stand-in for the calls analytics upload settings (ru.ok.android.externcalls.analytics.config.UploadConfig); no caller in this tree reads them.
package ru.ok.android.externcalls.analytics.config

class UploadConfig
