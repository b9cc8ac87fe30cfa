package com.selmetec.youla.messenger.ui.chats
