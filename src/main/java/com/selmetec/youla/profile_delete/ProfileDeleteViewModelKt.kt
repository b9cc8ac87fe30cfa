package com.selmetec.youla.profile_delete
