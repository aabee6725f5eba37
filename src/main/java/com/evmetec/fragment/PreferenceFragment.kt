/*
 * Loads the preference screen from R.xml.preference and checks changes to two of its entries.
 * onCreatePreferences makes this fragment the change listener for the stock alarm quantity and the
 * remove-empty-stocks checkbox, and onPreferenceChange decides whether each new value is stored.
 */
package com.evmetec.fragment

import android.os.Bundle
import android.text.TextUtils
import androidx.preference.CheckBoxPreference
import androidx.preference.EditTextPreference
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import com.evmetec.activity.R
import com.evmetec.task.DeleteEmptyStorageTask

class PreferenceFragment : PreferenceFragmentCompat(), Preference.OnPreferenceChangeListener {
    companion object {
        const val STOCK_ALARM_QTT = "stock_alarm_qtt"
        const val STOCK_REMOVE = "stock_remove"
    }

    private lateinit var deleteEmptyStorageTask: DeleteEmptyStorageTask

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        addPreferencesFromResource(R.xml.preference)

        // Load current quantity stock value
        val qtt = findPreference<EditTextPreference>(STOCK_ALARM_QTT)
        qtt?.let {
            // Shows the stored quantity as the summary; onPreferenceChange keeps it current.
            it.summary = it.text
        }
        qtt?.onPreferenceChangeListener = this

        // Task that deletes empty stocks
        deleteEmptyStorageTask = DeleteEmptyStorageTask(requireContext())

        // Remove empty stocks listener
        val remove = findPreference<CheckBoxPreference>(STOCK_REMOVE)
        remove?.onPreferenceChangeListener = this
    }

    override fun onPreferenceChange(preference: Preference, newValue: Any?): Boolean {
        if (preference.key == STOCK_ALARM_QTT) {
            // Accepts only text that parses to a positive integer: "5" is stored and shown, while
            // "", "0", "-2" or "abc" fall through to return false, so the old value stays.
            if (!TextUtils.isEmpty(newValue.toString()) && (newValue.toString().toIntOrNull() ?: 0) > 0) {
                preference.summary = newValue?.toString()
                return true
            }
        } else if (preference.key == STOCK_REMOVE) {
            val value: Boolean = newValue?.toString()?.toBoolean()!!
            // Deletion runs only when the box becomes checked; unchecking just stores false.
            if (value) {
                deleteEmptyStorageTask.execute()
            }
            return true
        }

        return false
    }
}
