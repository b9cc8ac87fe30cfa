package com.selmetec.youla.base.action.impl.applink
