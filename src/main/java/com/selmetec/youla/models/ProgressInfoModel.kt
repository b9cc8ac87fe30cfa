package com.selmetec.youla.models

interface ProgressInfoModel {

    fun getId(): String

    fun getProgressInfo(): ProgressInfo

    /**
     * Returns an adapter item built with the given progress info.
     */
    fun copyWithNewProgress(progressInfo: ProgressInfo): YAdapterItem
}
