package com.selmetec.youla.views
