package com.selmetec.youla.fragments.auth
