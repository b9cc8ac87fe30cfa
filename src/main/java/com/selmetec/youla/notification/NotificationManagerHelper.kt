package com.selmetec.youla.notification

const val PACKAGE = "com.selmetec.youla"
const val YOULA_CHANNEL = "youla_common_channel"
const val YOULA_UPLOAD_CHANNEL = "youla_upload_channel"
/**
 * Reply keys carry the package prefix, e.g. "com.selmetec.youla.reply_action".
 */
const val REPLY_ACTION = "$PACKAGE.reply_action"
const val REPLY_EXTRA = "$PACKAGE.reply_extra"
const val REPLY_DATA = "$PACKAGE.reply_data"
