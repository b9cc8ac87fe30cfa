package com.selmetec.youla.messenger.ui.chat.adapter
