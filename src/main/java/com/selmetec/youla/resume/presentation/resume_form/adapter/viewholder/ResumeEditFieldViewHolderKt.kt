package com.selmetec.youla.resume.presentation.resume_form.adapter.viewholder
