package com.selmetec.youla.design.view.watchers
