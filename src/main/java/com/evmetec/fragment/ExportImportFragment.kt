/*
 * Backs up and restores data through the system document pickers. Export opens a create-document
 * picker proposing FILE_NAME and passes the chosen URI to ExportDataTask. Import first checks
 * storage read permission, which is skipped on Android 13 and later, then opens an open-document
 * picker and passes the URI to ImportDataTask. Both picker results come back through
 * onActivityResult, told apart by the CREATE_FILE and READ_FILE request codes. Each task reports
 * through its listener callback, and every outcome ends in an OK-only alert.
 */
package com.evmetec.fragment

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.evmetec.activity.databinding.FragmentExportImportBinding
import com.evmetec.lib.R
import com.evmetec.task.ExportDataTask
import com.evmetec.task.ImportDataTask

/**
 * Fragment for exporting and importing data.
 */
class ExportImportFragment : Fragment(), ExportDataTask.ExportDataListener, ImportDataTask.ImportDataListener {
  private var _binding: FragmentExportImportBinding? = null
  /**
   * Only valid while the view exists; it throws outside that window.
   */
  private val binding get() = _binding!!
  private lateinit var exportDataTask: ExportDataTask
  private lateinit var importDataTask: ImportDataTask
  private lateinit var requestPermissionLauncher: ActivityResultLauncher<String>

  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    _binding = FragmentExportImportBinding.inflate(inflater, container, false)
    exportDataTask = ExportDataTask(requireContext(), this)
    importDataTask = ImportDataTask(requireContext(), this)
    // Registered during view creation because the launcher must exist before the fragment is
    // started. A grant goes straight to the picker, and a denial explains why the permission is
    // needed.
    requestPermissionLauncher =
      registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted: Boolean ->
        if (isGranted) {
          readFile()
        } else {
          showAlert(R.string.read_permission_info)
        }
      }
    initComponents()
    return binding.root
  }

  override fun onDestroyView() {
    super.onDestroyView()
    _binding = null
  }

  @Deprecated("")
  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    // A cancelled export is silent, but a cancelled or empty import result shows the import
    // failure alert.
    if (requestCode == CREATE_FILE) {
      if (resultCode == Activity.RESULT_OK && data != null && data.data != null) {
        // The URI was null-checked just above, so the !! cannot throw here.
        exportDataTask.execute(data.data!!)
      }
    } else if (requestCode == READ_FILE) {
      if (resultCode == Activity.RESULT_OK && data != null && data.data != null) {
        importDataTask.execute(data.data!!)
      } else {
        showAlert(R.string.import_failure)
      }
    }
  }

  /**
   * Displays alert for the exported data.
   * @param data Data exported.
   */
  override fun onExportDataFinish(data: String?) {
    // A null or blank result counts as failure, so "  " shows export_failure.
    if (data != null && data.isNotBlank()) {
      showAlert(R.string.export_complete)
    } else {
      showAlert(R.string.export_failure)
    }
  }

  /**
   * Displays alert for the imported data.
   * @param success Whether the import was successful or not.
   */
  override fun onImportDataFinish(success: Boolean) {
    if (success) {
      showAlert(R.string.import_complete)
    } else {
      showAlert(R.string.import_failure)
    }
  }

  /**
   * Initializes the necessary components.
   */
  private fun initComponents() {
    binding.btExport.setOnClickListener { createFile() }
    binding.btImport.setOnClickListener { checkPermission() }
  }

  /**
   * Verifies the required permissions before performing the import action.
   */
  private fun checkPermission() {
    // From Android 13 on, READ_EXTERNAL_STORAGE is no longer granted at runtime, so the picker
    // opens without asking.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
      readFile()
    } else if (ContextCompat.checkSelfPermission(
        requireContext(),
        Manifest.permission.READ_EXTERNAL_STORAGE
      ) == PackageManager.PERMISSION_GRANTED
    ) {
      readFile()
    } else if (shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE)) {
      AlertDialog.Builder(requireContext()).setMessage(R.string.read_permission_info)
        .setPositiveButton(android.R.string.ok) { _: DialogInterface?, _: Int ->
          requestPermissionLauncher.launch(Manifest.permission.READ_EXTERNAL_STORAGE)
        }.setNegativeButton(android.R.string.cancel, null).create().show()
    } else {
      requestPermissionLauncher.launch(Manifest.permission.READ_EXTERNAL_STORAGE)
    }
  }

  /**
   * Opens the document picker to create a file.
   */
  private fun createFile() {
    val intent = Intent(Intent.ACTION_CREATE_DOCUMENT).apply {
      addCategory(Intent.CATEGORY_OPENABLE)
      // Declares the new document as text so the picker and provider treat it that way.
      type = "text/*"
      putExtra(Intent.EXTRA_TITLE, FILE_NAME)
    }
    startActivityForResult(intent, CREATE_FILE)
  }

  /**
   * Opens the file chooser to choose a file.
   */
  private fun readFile() {
    val intent = Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
      addCategory(Intent.CATEGORY_OPENABLE)
      // Any MIME type is selectable, so files saved with another type can still be picked.
      type = "*/*"
    }
    startActivityForResult(intent, READ_FILE)
  }

  /**
   * Displays alert for a message.
   * @param message Message to be displayed.
   */
  private fun showAlert(@StringRes message: Int) {
    // The null button listener means OK only dismisses the dialog.
    AlertDialog.Builder(requireContext()).setMessage(message)
      .setPositiveButton(android.R.string.ok, null).create().show()
  }

  companion object {
    const val FILE_NAME = "DG_TIMER_BACKUP"
    /**
     * These request codes must differ, since onActivityResult uses them to decide which task
     * receives the returned URI.
     */
    const val CREATE_FILE = 1001
    const val READ_FILE = 1002
  }

}
