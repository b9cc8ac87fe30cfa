/*
 * Shows a date picker for choosing a birthday and sends the choice to the resume form view model
 * as a timestamp in seconds. createBirthdayPickerDialog puts an optional starting date in
 * milliseconds into the fragment arguments. The fragment reads that date lazily when the dialog is
 * built, or opens at the date 14 years before now if none was given. Selectable days run from 100
 * years ago up to that 14-year limit. The view model is obtained against the host activity through
 * the injected factory.
 */
package com.selmetec.youla.resume.presentation.birthday

import android.app.DatePickerDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.selmetec.youla.base.design.R
import com.selmetec.youla.base.utils.ktx.lazyNone
import com.selmetec.youla.di.Injectable
import com.selmetec.youla.presentation.viewmodel.AssistedViewModelRequest
import com.selmetec.youla.resume.presentation.resume_form.ResumeFormViewModel
import com.selmetec.youla.resume.presentation.resume_form.event.ResumeFormUiEvent
import java.util.Calendar
import javax.inject.Inject

private const val EXTRA_DATE = "extra_date"

/**
 * Arguments are only set when a date is given, so with a null date initialDate stays null and the
 * picker opens at the latest allowed day.
 */
fun createBirthdayPickerDialog(birthDate: Long?) = BirthdayPickerFragment().apply {
    birthDate?.let {
        arguments = Bundle().apply { putLong(EXTRA_DATE, birthDate) }
    }
}

class BirthdayPickerFragment : DialogFragment(), Injectable {

    @Inject
    lateinit var viewModelFactory: ResumeFormViewModel.Factory

    /**
     * Null only when the fragment has no arguments; through createBirthdayPickerDialog the key is
     * always present whenever arguments exist.
     */
    private val initialDate by lazyNone {
        arguments?.getLong(EXTRA_DATE, 0)
    }
    private val viewModel by lazyNone {
        AssistedViewModelRequest(viewModelFactory, ResumeFormViewModel::class.java).of(requireActivity())
    }

    /**
     * The month arrives 0-based from the picker and goes straight into Calendar.set. Only year,
     * month and day are replaced, so the time of day is the moment of selection, and the division
     * drops the milliseconds.
     */
    private val dateSetListener = DatePickerDialog.OnDateSetListener { _, year, month, dayOfMonth ->
        val date = Calendar.getInstance().apply { set(year, month, dayOfMonth) }
        // timestamp in seconds
        val dateTimeStamp = date.timeInMillis / 1000
        viewModel.accept(ResumeFormUiEvent.BirthdaySelected(dateTimeStamp))
    }

    override
    fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // latest selectable birthday is 14 years ago
        val currentDate = Calendar.getInstance().apply { add(Calendar.YEAR, -14) }
        // initialDate is treated as milliseconds here.
        val date = if (initialDate != null) {
            Calendar.getInstance().also { it.timeInMillis = initialDate!! }
        } else {
            currentDate
        }

        return DatePickerDialog(
            requireContext(),
            R.style.YDialog,
            dateSetListener,
            date.get(Calendar.YEAR),
            date.get(Calendar.MONTH),
            date.get(Calendar.DAY_OF_MONTH)
        ).also {
            // The bounds limit what the user can pick, but the starting date is not clamped to
            // them.
            it.datePicker.maxDate = currentDate.timeInMillis
            it.datePicker.minDate = Calendar.getInstance().apply { add(Calendar.YEAR, -100) }.timeInMillis
        }
    }
}
