package com.vk.core.snackbar
