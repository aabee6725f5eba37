/*
 * Edits one custom beverage, saves it or deletes it through background tasks. The beverage comes
 * from the launching intent's "custom_beverage" extra, or is a fresh one if that extra is absent.
 * initComponents fills the form, and the save button runs the helper's validation; save() passes
 * the helper's built beverage to the save task. Both tasks report back through listener callbacks.
 * A success notifies the wearable and closes the screen, and a failure shows an alert.
 */
package com.evmetec.activity

import android.os.Build
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.evmetec.activity.databinding.ActivityCustomBeverageBinding
import com.evmetec.helper.CustomBeverageHelper
import com.evmetec.lib.model.CustomBeverage
import com.evmetec.task.DeleteCustomBeverageTask
import com.evmetec.task.SaveCustomBeverageTask
import com.evmetec.util.AdsUtil
import com.evmetec.util.WearableCommunicationUtil

class CustomBeverageActivity : AppCompatActivity(),
    SaveCustomBeverageTask.SaveCustomBeverageListener,
    DeleteCustomBeverageTask.DeleteCustomBeverageListener {

    private lateinit var binding: ActivityCustomBeverageBinding
    private lateinit var customBeverage: CustomBeverage
    private lateinit var helper: CustomBeverageHelper

    private lateinit var saveCustomBeverageTask: SaveCustomBeverageTask
    private lateinit var deleteCustomBeverageTask: DeleteCustomBeverageTask

    private lateinit var wearableCommunicationUtil: WearableCommunicationUtil

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCustomBeverageBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.toolbar)

        // If the intent has no matching extra, a default-constructed CustomBeverage is edited
        // instead.
        customBeverage = getSerializable() ?: CustomBeverage()

        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        helper = CustomBeverageHelper(this, this, binding, customBeverage)

        saveCustomBeverageTask = SaveCustomBeverageTask(this)
        deleteCustomBeverageTask = DeleteCustomBeverageTask(this)

        wearableCommunicationUtil = WearableCommunicationUtil(this)

        initComponents()

        AdsUtil(this).setAdBanner(binding.adBanner.adView)
    }

    override fun onResume() {
        super.onResume()

        // Listeners are set only while the activity is resumed, and onPause clears them, so the
        // tasks hold no listener reference to a paused activity.
        saveCustomBeverageTask.listener = this
        deleteCustomBeverageTask.listener = this
    }

    override fun onPause() {
        saveCustomBeverageTask.listener = null
        deleteCustomBeverageTask.listener = null

        super.onPause()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.custom_beverages_form_menu, menu)

        // Delete is shown only when the beverage already has an id, so a beverage that has never
        // been saved offers no delete action.
        val deleteMenuItem = menu.findItem(R.id.action_delete)
        deleteMenuItem.isVisible = customBeverage.id != null

        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Handle item selection
        when (item.itemId) {
            // Up navigation finishes the activity, and delete starts the task with the current
            // beverage. In both cases the item is then passed to the superclass.
            android.R.id.home                     -> finish()
            R.id.action_delete-> deleteCustomBeverageTask.execute(customBeverage)
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * On success the wearable is told about the change before the screen closes. On failure the
     * screen stays open with the entered values.
     */
    override fun saveCustomBeverageFinish(success: Boolean) {
        if (success) {
            wearableCommunicationUtil.sendUpdateToWear()
            finish()
        } else {
            showAlert(com.evmetec.lib.R.string.fail_save_custom_beverage)
        }
    }

    override fun onDeleteCustomBeverageFinish(success: Boolean) {
        if (success) {
            wearableCommunicationUtil.sendUpdateToWear()
            finish()
        } else {
            showAlert(com.evmetec.lib.R.string.fail_delete_custom_beverage)
        }
    }

    /**
     * This saves helper.customBeverageToSave rather than the customBeverage field directly.
     */
    fun save() {
        saveCustomBeverageTask.execute(helper.customBeverageToSave)
    }

    private fun initComponents() {
        binding.etCustomBeverageName.setText(customBeverage.name)

        // A count of 0 or less leaves the field empty instead of showing "0". The capsule colour
        // is applied in either case.
        if (customBeverage.capsule1 > 0) {
            binding.etCustomBeverageCapsule1.setText(customBeverage.capsule1.toString())
        }
        helper.setSelectedCapsule(customBeverage.capsule1Color, binding.customBeverageCapsule1)

        if (customBeverage.capsule2 > 0) {
            binding.etCustomBeverageCapsule2.setText(customBeverage.capsule2.toString())
        }
        helper.setSelectedCapsule(customBeverage.capsule2Color, binding.customBeverageCapsule2)

        binding.ckbCustomBeverage.setOnColorChangeListener { _, color -> helper.setColor(color) }

        // Name validation runs only after the mandatory fields pass.
        binding.btCustomBeverageSave.setOnClickListener {
            if (helper.validateMandatoryFields()) {
                helper.validateName()
            }
        }
    }

    private fun showAlert(@StringRes messageRes: Int) {
        AlertDialog.Builder(this).setMessage(messageRes).create().show()
    }

    /**
     * API 33 and newer use the typed getSerializableExtra. Older versions read the extras bundle
     * and cast with as?, so a value of another type yields null.
     */
    private fun getSerializable(): CustomBeverage? {
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                this.intent?.getSerializableExtra("custom_beverage", CustomBeverage::class.java)
            } else {
                this.intent?.extras?.getSerializable("custom_beverage") as? CustomBeverage
            }
    }
}
