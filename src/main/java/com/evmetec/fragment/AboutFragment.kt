/*
 * Builds the about screen, which shows a formatted version line, opens a fixed privacy URL, opens
 * the onboarding screen and, only when both the paid and amazon resource flags are false, shows a
 * store link and a data-export button. Export is a chain of steps: showExportDialog first checks
 * that the package it names is installed, the confirm button runs ExportDataTask, and the task
 * reports back through onExportDataFinish. A non-null result is then passed as an extra to that
 * package's launch intent. All lateinit fields and the binding are set in onCreateView, so every
 * handler relies on that having run first.
 */
package com.evmetec.fragment

import android.app.AlertDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.evmetec.activity.OnBoardingActivity
import com.evmetec.activity.databinding.FragmentAboutBinding
import com.evmetec.helper.ConsentAdsHelper
import com.evmetec.lib.R
import com.evmetec.lib.util.Constants
import com.evmetec.task.ExportDataTask
import com.evmetec.util.PreferencesUtil

class AboutFragment : Fragment(), ExportDataTask.ExportDataListener {

    /**
     * Backing field for the view binding; it is non-null only between onCreateView and
     * onDestroyView, and binding throws if read outside that window.
     */
    private var _binding: FragmentAboutBinding? = null
    private val binding
        get() = _binding!!

    /**
     * Created in onCreateView with this fragment as listener, so its result arrives in
     * onExportDataFinish.
     */
    private lateinit var exportDataTask: ExportDataTask
    private lateinit var preferences: PreferencesUtil
    /**
     * Created here but not read anywhere else in this class.
     */
    private lateinit var consentAdsHelper: ConsentAdsHelper

    private val privacyPolicy = "https://privacy.example/privacy-policy"

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentAboutBinding.inflate(inflater, container, false)

        exportDataTask = ExportDataTask(requireContext(), this)
        preferences = PreferencesUtil(requireContext())
        consentAdsHelper = ConsentAdsHelper(requireActivity())

        initComponents()

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun initComponents() {
        // The hard-coded version text fills the placeholder in the about_version string resource.
        binding.tvAboutVersion.text = String.format(
            getString(R.string.about_version),
            "10.4.0"
        )
        binding.btAboutPrivacyPolice.setOnClickListener {
            startActivity(
                Intent(Intent.ACTION_VIEW).setData(
                    Uri.parse(
                        privacyPolicy
                    )
                )
            )
        }

        // These two boolean resources decide both the visibility of the paid-version and export
        // buttons and which store URI the paid-version button opens.
        val paid = resources.getBoolean(com.evmetec.activity.R.bool.paid)
        val amazon = resources.getBoolean(com.evmetec.activity.R.bool.amazon)

        // Both buttons are shown only when neither flag is set; for example paid=false and
        // amazon=true hides them.
        if (!paid && !amazon) {
            binding.btAboutPaidVersion.visibility = View.VISIBLE
            binding.btAboutExportData.visibility = View.VISIBLE
        } else {
            binding.btAboutPaidVersion.visibility = View.GONE
            binding.btAboutExportData.visibility = View.GONE
        }

        binding.btAboutPaidVersion.setOnClickListener {
            // Picks one of two store detail URIs from the paid flag read above, which the lambda
            // captures.
            val uri = if (!paid) {
                Uri.parse("market://details?id=com.evmetec.activity")
            } else {
                Uri.parse("market://details?id=com.dolcegustofree.activity")
            }
            startActivity(Intent(Intent.ACTION_VIEW).setData(uri))
        }

        binding.btAboutExportData.setOnClickListener {
            showExportDialog()
        }

        binding.btAboutIntroduction.setOnClickListener {
            startActivity(Intent(requireActivity(), OnBoardingActivity::class.java))
        }
    }

    /**
     * Shows one of two dialogs depending on whether the package named below is installed.
     */
    private fun showExportDialog() {
        val pm = requireActivity().packageManager

        val paidPackage = "com.evmetec.activity"
        try {
            // Throws if the paid app is not installed
            pm.getPackageInfo(paidPackage, PackageManager.GET_ACTIVITIES)

            // Reached only if getPackageInfo did not throw; OK starts the export task and Cancel
            // just dismisses.
            AlertDialog.Builder(requireContext())
                .setMessage(R.string.export_confirm)
                .setPositiveButton(android.R.string.ok) { _, _ ->
                    exportDataTask.execute()
                }
                .setNegativeButton(android.R.string.cancel, null)
                .create()
                .show()
        } catch (nameNotFoundException: PackageManager.NameNotFoundException) {
            // Shown when the package is missing, so no export is started.
            AlertDialog.Builder(requireContext())
                .setMessage(R.string.export_no_paid_message)
                .setPositiveButton(android.R.string.ok, null)
                .create()
                .show()
        }
    }

    /**
     * Callback from ExportDataTask; a null result does nothing, and non-null data is put on the
     * launch intent under Constants.EXPORT_DATA before starting it.
     */
    override fun onExportDataFinish(data: String?) {
        if (data != null) {
            val paidPackage = "com.evmetec.activity"
            val launchIntent =
                requireActivity().packageManager.getLaunchIntentForPackage(paidPackage)
            launchIntent?.putExtra(Constants.EXPORT_DATA, data)
            startActivity(launchIntent!!)
        }
    }
}
