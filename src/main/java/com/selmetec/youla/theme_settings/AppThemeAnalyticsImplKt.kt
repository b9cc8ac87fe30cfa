package com.selmetec.youla.theme_settings
