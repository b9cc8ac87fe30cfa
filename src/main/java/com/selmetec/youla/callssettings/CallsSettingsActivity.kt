package com.selmetec.youla.callssettings
