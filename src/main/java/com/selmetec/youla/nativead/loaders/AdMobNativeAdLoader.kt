package com.selmetec.youla.nativead.loaders

// No-op: the log block is never invoked.
internal inline fun testLog(log: () -> Unit) {
}
