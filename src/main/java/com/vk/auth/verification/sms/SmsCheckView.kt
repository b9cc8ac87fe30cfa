/*
 * Marker view type for SMS verification screens, adding nothing to CheckView.
 */
package com.vk.auth.verification.sms

import com.vk.auth.verification.base.CheckView

interface SmsCheckView : CheckView
