package com.selmetec.youla.auth.login.old
