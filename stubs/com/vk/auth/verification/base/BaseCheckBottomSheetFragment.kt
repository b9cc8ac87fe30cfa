// Stand-in for the VK Connect SDK's com.vk.auth.verification.base.BaseCheckBottomSheetFragment: the bottom sheet base of the code-check
// screens, as the sign-in observer sees it (a sheet in an activity it may close).
package com.vk.auth.verification.base

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

abstract class BaseCheckBottomSheetFragment<P : Any> : BottomSheetDialogFragment()
