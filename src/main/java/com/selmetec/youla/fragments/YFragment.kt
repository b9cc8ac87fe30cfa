package com.selmetec.youla.fragments
