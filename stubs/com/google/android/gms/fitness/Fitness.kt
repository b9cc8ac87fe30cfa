// Stand-in for Google Fit (com.google.android.gms.fitness.Fitness, play-services-fitness, which Maven Central does not serve):
// this build has no fitness service, so recording fails and history reads fail with an ApiException.
package com.google.android.gms.fitness

import android.content.Context
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.google.android.gms.fitness.data.DataType
import com.google.android.gms.fitness.request.DataReadRequest
import com.google.android.gms.fitness.result.DataReadResponse
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

object Fitness {

    @JvmStatic
    fun getHistoryClient(context: Context, account: GoogleSignInAccount): HistoryClient = HistoryClient()

    @JvmStatic
    fun getRecordingClient(context: Context, account: GoogleSignInAccount): RecordingClient = RecordingClient()

    internal fun unavailable(): ApiException =
        ApiException(Status(CommonStatusCodes.API_NOT_CONNECTED, "Google Fit is not available in this build"))
}

class HistoryClient internal constructor() {
    fun readData(request: DataReadRequest): Task<DataReadResponse> = Tasks.forException(Fitness.unavailable())
}

class RecordingClient internal constructor() {
    fun subscribe(dataType: DataType): Task<Void> = Tasks.forException(Fitness.unavailable())
}
