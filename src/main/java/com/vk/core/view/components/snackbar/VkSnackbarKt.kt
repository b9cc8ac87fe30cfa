package com.vk.core.view.components.snackbar
