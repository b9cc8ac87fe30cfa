package com.ixrevan.log

/**
 * Where a log goes: the device log, or the remote log service.
 */
enum class LoggerType {
    LOG_CAT,
    KIBANA
}
