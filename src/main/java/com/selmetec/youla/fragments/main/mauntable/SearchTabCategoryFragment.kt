package com.selmetec.youla.fragments.main.mauntable
