package com.selmetec.youla.views.pagerrecyclerview
