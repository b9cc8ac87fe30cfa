package com.selmetec.youla.user_list.presentation
