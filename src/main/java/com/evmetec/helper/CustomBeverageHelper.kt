package com.evmetec.helper

import android.content.Context
import android.widget.EditText
import com.evmetec.activity.CustomBeverageActivity
import com.evmetec.activity.R as ActivityR
import com.evmetec.activity.databinding.ActivityCustomBeverageBinding
import com.evmetec.activity.databinding.RadioGroupCapsulesBinding
import com.evmetec.lib.R
import com.evmetec.lib.model.CustomBeverage
import com.evmetec.lib.util.Constants
import com.evmetec.task.ValidateCustomBeverageNameTask
import com.evmetec.util.StringUtil

/**
 * Reads and checks the custom beverage form of CustomBeverageActivity.
 */
class CustomBeverageHelper(
    private val context: Context,
    private val activity: CustomBeverageActivity,
    private val binding: ActivityCustomBeverageBinding,
    private val customBeverage: CustomBeverage
) : ValidateCustomBeverageNameTask.ValidateCustomBeverageNameTaskListener {

    private var color = customBeverage.color

    init {
        // A stored beverage keeps its name as the old one, so a rename can be carried over.
        if (customBeverage.id != null) {
            customBeverage.copyName()
        }
        binding.ckbCustomBeverage.setColor(color)
        setColor(color)
    }

    /**
     * The form's values, with the stored id and old name of the beverage being edited.
     */
    val customBeverageToSave: CustomBeverage
        get() = CustomBeverage(
            name = binding.etCustomBeverageName.text.toString().trim(),
            color = color,
            capsule1 = binding.etCustomBeverageCapsule1.text.toString().trim().toInt(),
            capsule2 = binding.etCustomBeverageCapsule2.text.toString().trim().toIntOrNull() ?: 0,
            capsule1Color = getSelectedCapsule(binding.customBeverageCapsule1),
            capsule2Color = getSelectedCapsule(binding.customBeverageCapsule2),
            id = customBeverage.id,
            oldName = customBeverage.oldName
        )

    fun setColor(color: Int) {
        this.color = color
        binding.toolbar.setBackgroundColor(color)
    }

    /**
     * Checks the radio button of the stored capsule colour; an unknown or empty one is black.
     */
    fun setSelectedCapsule(capsuleColor: String, capsules: RadioGroupCapsulesBinding) {
        val radioButton = when (capsuleColor) {
            Constants.CAPSULE_BROWN -> capsules.rbCapsuleBrown
            Constants.CAPSULE_SILVER -> capsules.rbCapsuleSilver
            Constants.CAPSULE_WHITE -> capsules.rbCapsuleWhite
            else -> capsules.rbCapsuleBlack
        }
        capsules.rgCapsule.check(radioButton.id)
    }

    /**
     * A name and a capsule 1 size are needed, and each size given must be a whole number of ml.
     */
    fun validateMandatoryFields(): Boolean {
        var valid = true
        if (binding.etCustomBeverageName.text.toString().isBlank()) {
            binding.etCustomBeverageName.error = context.getString(R.string.inform_name)
            valid = false
        }
        if (binding.etCustomBeverageCapsule1.text.toString().isBlank()) {
            binding.etCustomBeverageCapsule1.error = context.getString(R.string.inform_capsule_size)
            valid = false
        } else if (!isCapsuleSize(binding.etCustomBeverageCapsule1)) {
            valid = false
        }
        if (binding.etCustomBeverageCapsule2.text.toString().isNotBlank() &&
            !isCapsuleSize(binding.etCustomBeverageCapsule2)
        ) {
            valid = false
        }
        return valid
    }

    /**
     * A stored beverage that keeps its own name is saved at once; any other name is saved only
     * when no other beverage has it.
     */
    fun validateName() {
        val name = binding.etCustomBeverageName.text.toString().trim()
        if (customBeverage.id != null &&
            StringUtil.normalize(name) == StringUtil.normalize(customBeverage.oldName)
        ) {
            activity.save()
        } else {
            binding.pbBeverages.show()
            ValidateCustomBeverageNameTask(context, this).execute(name)
        }
    }

    override fun onValidateCustomBeverageNameFinish(available: Boolean) {
        binding.pbBeverages.hide()
        if (available) {
            activity.save()
        } else {
            binding.etCustomBeverageName.error = context.getString(R.string.beverage_name_already_exists)
        }
    }

    private fun isCapsuleSize(field: EditText): Boolean {
        val size = field.text.toString().trim().toIntOrNull()
        if (size == null || size <= 0) {
            field.error = context.getString(R.string.capsule_size_value_wrong)
            return false
        }
        return true
    }

    private fun getSelectedCapsule(capsules: RadioGroupCapsulesBinding): String {
        return when (capsules.rgCapsule.checkedRadioButtonId) {
            ActivityR.id.rbCapsuleBrown -> Constants.CAPSULE_BROWN
            ActivityR.id.rbCapsuleSilver -> Constants.CAPSULE_SILVER
            ActivityR.id.rbCapsuleWhite -> Constants.CAPSULE_WHITE
            else -> Constants.CAPSULE_BLACK
        }
    }
}
