/*
 * It has no properties, so this view state holds no data for the deletion screens.
 */
package com.selmetec.youla.profile_delete

import com.selmetec.youla.presentation.model.ViewState

class State : ViewState
