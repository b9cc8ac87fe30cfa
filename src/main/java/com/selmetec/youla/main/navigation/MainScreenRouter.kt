package com.selmetec.youla.main.navigation
