package com.selmetec.youla.features.notification.permission
