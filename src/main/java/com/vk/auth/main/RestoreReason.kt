/*
 * Closed root type whose subclasses name why an account restore happens.
 */
package com.vk.auth.main

sealed class RestoreReason
