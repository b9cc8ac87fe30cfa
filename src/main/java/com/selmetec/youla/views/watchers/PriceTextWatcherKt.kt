package com.selmetec.youla.views.watchers
