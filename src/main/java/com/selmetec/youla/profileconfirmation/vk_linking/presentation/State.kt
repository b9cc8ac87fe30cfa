/*
 * View state for VK linking presentation, with no fields or members.
 */
package com.selmetec.youla.profileconfirmation.vk_linking.presentation

import com.selmetec.youla.presentation.model.ViewState

class State : ViewState
