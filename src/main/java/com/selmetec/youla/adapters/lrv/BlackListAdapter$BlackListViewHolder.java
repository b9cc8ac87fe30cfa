package com.selmetec.youla.adapters.lrv;
