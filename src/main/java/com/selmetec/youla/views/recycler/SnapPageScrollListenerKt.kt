package com.selmetec.youla.views.recycler
