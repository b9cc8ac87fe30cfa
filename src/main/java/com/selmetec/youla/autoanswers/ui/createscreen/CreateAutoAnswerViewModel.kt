package com.selmetec.youla.autoanswers.ui.createscreen
