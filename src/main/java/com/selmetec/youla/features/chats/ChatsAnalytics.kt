package com.selmetec.youla.features.chats
