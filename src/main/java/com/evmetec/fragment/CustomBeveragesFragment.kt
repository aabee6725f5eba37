/*
 * Shows the user's custom beverages in a single-column grid and opens CustomBeverageActivity,
 * either empty from the floating button or with a tapped beverage passed as the "custom_beverage"
 * extra. The list comes from LiveData in a view model shared with the host activity and is pushed
 * into the adapter. The binding lives only between onCreateView and onDestroyView. Every resume
 * posts true to the view model's update LiveData, including when returning from the editor.
 */
package com.evmetec.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.evmetec.activity.CustomBeverageActivity
import com.evmetec.activity.databinding.FragmentCustomBeveragesBinding
import com.evmetec.adapter.CustomBeveragesListAdapter
import com.evmetec.lib.model.CustomBeverage
import com.evmetec.util.AdsUtil
import com.evmetec.viewmodel.CustomBeveragesViewModel

/**
 * Fragment for showing a list of custom beverages.
 */
class CustomBeveragesFragment : Fragment(), CustomBeveragesListAdapter.CustomBeverageListItemClickListener {
  private var _binding: FragmentCustomBeveragesBinding? = null
  /**
   * Throws if read before onCreateView or after onDestroyView, when _binding is null.
   */
  private val binding get() = _binding!!
  /**
   * Scoped to the host activity, so other fragments of the same activity get the same instance.
   */
  private val customBeveragesViewModel: CustomBeveragesViewModel by activityViewModels()
  private lateinit var adapter: CustomBeveragesListAdapter

  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    _binding = FragmentCustomBeveragesBinding.inflate(inflater, container, false)
    // The adapter gets the empty-state TextView along with the click listener and context.
    adapter = CustomBeveragesListAdapter(binding.tvCustomBeveragesEmpty, this, requireContext())
    binding.rvBeverages.setHasFixedSize(true)
    // A span count of 1 gives a plain one-column list.
    binding.rvBeverages.layoutManager = GridLayoutManager(requireContext(), 1)
    binding.rvBeverages.adapter = adapter
    binding.fabNewCustomBeverage.setOnClickListener {
      startActivity(Intent(requireActivity(), CustomBeverageActivity::class.java))
    }
    customBeveragesViewModel.customBeverages
      .observe(viewLifecycleOwner) { customBeverages ->
        adapter.setItems(customBeverages)
      }
    AdsUtil(requireActivity()).setAdBanner(binding.adBanner.adView)
    return binding.root
  }

  override fun onResume() {
    super.onResume()
    customBeveragesViewModel.update.postValue(true)
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Drops the view hierarchy reference so the fragment does not hold it after the view is gone.
    _binding = null
  }

  override fun onCustomBeverageClick(customBeverage: CustomBeverage) {
    startActivity(
      Intent(
        requireActivity(),
        CustomBeverageActivity::class.java
      ).putExtra("custom_beverage", customBeverage)
    )
  }

}
