/*
 * Bottom-sheet dialog that edits a CostSettings copy: yearly mileage on a seek bar plus driver-age
 * and experience switches. onCreateDialog loads the mileage range from resources and takes
 * settings from saved state or arguments; setupDialog then inflates and wires the binding. Apply
 * writes the choices into the copy, sends it to the target fragment through onActivityResult with
 * RESULT_OK, and dismisses.
 */
package ru.albenix.amru.ui.fragments.carcost

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.SeekBar
import java.util.LinkedList
import ru.am.kutils.closest
import ru.albenix.amru.R
import ru.albenix.amru.databinding.FragmentCarCostSettingsBinding
import ru.albenix.amru.model.CostSettings
import ru.albenix.amru.model.DriverAge
import ru.albenix.amru.model.DriverXp
import ru.albenix.amru.ui.fragments.BaseBottomSheetDialogFragment
import ru.albenix.amru.utils.Convert

open class CarCostSettingsFragment : BaseBottomSheetDialogFragment() {

    private var mileageMax = 0
    private var mileageMin = 0
    /**
     * Allowed mileages from min to max in step increments; the seek bar result is snapped against
     * these.
     */
    private lateinit var mileagePoints: LinkedList<Int>
    private var mileageStep = 0
    private var binding: FragmentCarCostSettingsBinding? = null
    private var currentMileage = mileageMin
    private var settings: CostSettings? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        initMileageParameters()
        val args: Bundle = (savedInstanceState ?: arguments)!!
        // Copies so edits never touch the caller's object until it is returned in the result.
        settings = (args[SETTINGS_EXTRA] as CostSettings).copy()
        currentMileage = settings?.yearMileage ?: currentMileage
        // A stored mileage of 0 counts as unset and starts the bar at the minimum.
        if (currentMileage == 0) currentMileage = mileageMin
        return super.onCreateDialog(savedInstanceState)

    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putSerializable(SETTINGS_EXTRA, settings)
    }

    private fun initMileageParameters() {
        mileageMin = resources.getInteger(R.integer.mileage_min)
        mileageMax = resources.getInteger(R.integer.mileage_max)
        mileageStep = resources.getInteger(R.integer.mileage_step)
        // The last point can fall below mileageMax when the range is not a multiple of the step.
        mileagePoints = (mileageMin..mileageMax step mileageStep).toCollection(LinkedList())
        currentMileage = mileageMin
    }

    override fun setupDialog(dialog: Dialog, style: Int) {
        super.setupDialog(dialog, style)
        val binding = FragmentCarCostSettingsBinding.inflate(LayoutInflater.from(context))
        // Elvis binds tighter than ==, so a null setting compares JUNIOR and leaves the switch
        // off.
        binding.isAgeMoreThan22 = settings?.age ?: DriverAge.JUNIOR == DriverAge.VETERAN
        binding.isXpMoreThan3 = settings?.xp ?: DriverXp.JUNIOR == DriverXp.VETERAN
        // Seek bar progress is mileage minus step: with a step of 5000, mileage 20000 shows as
        // progress 15000, and the maximum maps back to the last point.
        binding.mileageMax = mileagePoints.last - mileageStep
        binding.mileageProgress = currentMileage - mileageStep
        binding.sbMileage.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                binding.mileageProgress = progress
                currentMileage = progress + mileageStep
                // Live text shows the snapped value while currentMileage keeps the raw value until
                // touch ends.
                binding.currentMileageText = getString(R.string.mileage_without_dot, Convert.splitWithSpace(currentMileage.closest(mileagePoints)))
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                // On release the raw mileage is replaced by closest over mileagePoints, and the
                // bar jumps to that value.
                currentMileage = currentMileage.closest(mileagePoints)
                binding.currentMileageText = getString(R.string.mileage_without_dot, Convert.splitWithSpace(currentMileage))
                binding.mileageProgress = currentMileage - mileageStep
            }
        })
        binding.swDriverAge.setOnCheckedChangeListener { _, isChecked ->
            binding.isAgeMoreThan22 = isChecked
        }
        binding.swDriverXp.setOnCheckedChangeListener { _, isChecked ->
            binding.isXpMoreThan3 = isChecked
        }
        binding.tvApply.setOnClickListener { apply() }
        this.binding = binding
        dialog?.run { setupExpanded(binding) }
    }

    private fun apply() {
        applyMileage()
        // Requires a target fragment; without one this throws.
        targetFragment!!.onActivityResult(targetRequestCode, Activity.RESULT_OK, Intent().apply {
            putExtra(SETTINGS_EXTRA, settings)
        })
        dismiss()
    }

    /**
     * Writes mileage, age and experience; a switch state is read as off when the binding is null.
     */
    private fun applyMileage() {
        settings?.let {
            it.yearMileage = currentMileage
            it.age = if (binding?.isAgeMoreThan22 == true) DriverAge.VETERAN else DriverAge.JUNIOR
            it.xp = if (binding?.isXpMoreThan3 == true) DriverXp.VETERAN else DriverXp.JUNIOR
        }
    }

    companion object {
        const val SETTINGS_EXTRA = "settings"
        fun newInstance(settings: CostSettings): CarCostSettingsFragment {
            val fragment = CarCostSettingsFragment()
            val args = Bundle().apply {
                putSerializable(SETTINGS_EXTRA, settings)
            }
            fragment.arguments = args
            return fragment
        }
    }
}
