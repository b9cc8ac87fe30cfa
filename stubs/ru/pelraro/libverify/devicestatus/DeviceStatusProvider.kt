// Stand-in for the phone-check SDK's device status source (ru.pelraro.libverify.devicestatus.DeviceStatusProvider): the status and its name.
package ru.pelraro.libverify.devicestatus

interface DeviceStatusProvider {
    fun getStatus(): Any?

    fun getStatusName(): String?
}
