package com.selmetec.youla.stories.content.viewmodel
