/*
 * Shows the beverage list in a RecyclerView, fed by a BeveragesViewModel shared with the host
 * activity, and shows an ad banner. The screen requests a reload by posting true to the view
 * model's update value in three cases: on resume, when an UPDATE_LIST broadcast arrives, and after
 * the favourite or stock task reports back. A task callback also saves the changed beverage so the
 * next list update scrolls to it. The favourite-task listener and the broadcast receiver are
 * attached in onResume and detached in onPause, so task results and broadcasts are only handled
 * while the fragment is resumed.
 */
package com.evmetec.fragment

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.evmetec.activity.TimerCapsuleActivity
import com.evmetec.activity.databinding.FragmentBeveragesBinding
import com.evmetec.adapter.BeveragesListAdapter
import com.evmetec.helper.FragmentBeverageHelper
import com.evmetec.lib.model.Beverage
import com.evmetec.lib.util.Constants
import com.evmetec.task.ChangeFavoriteBeverageTask
import com.evmetec.task.UpdateStockTask
import com.evmetec.util.AdsUtil
import com.evmetec.util.PreferencesUtil
import com.evmetec.util.WearableCommunicationUtil
import com.evmetec.viewmodel.BeveragesViewModel

class BeveragesFragment : Fragment(),
    BeveragesListAdapter.BeverageListItemClickListener,
    UpdateStockTask.UpdateStockListener,
    ChangeFavoriteBeverageTask.ChangeFavoriteBeverageTaskListener {

    private var _binding: FragmentBeveragesBinding? = null
    private val binding
        get() = _binding!!

    /**
     * Scoped to the activity, so other fragments of the same activity get this same instance.
     */
    private val beveragesViewModel: BeveragesViewModel by activityViewModels()

    private lateinit var adapter: BeveragesListAdapter
    private lateinit var helper: FragmentBeverageHelper
    private lateinit var preferences: PreferencesUtil
    private lateinit var updateStockTask: UpdateStockTask
    private lateinit var changeFavoriteBeverageTask: ChangeFavoriteBeverageTask
    private lateinit var wearableCommunicationUtil: WearableCommunicationUtil
    /**
     * Set by the task callbacks and never cleared, so every later list update scrolls to this
     * beverage again.
     */
    private var beverageToScroll: Beverage? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentBeveragesBinding.inflate(inflater, container, false)

        // The adapter receives the empty-state text view together with this fragment as its click
        // listener.
        adapter = BeveragesListAdapter(this, binding.tvBeveragesEmpty, requireContext())
        helper = FragmentBeverageHelper(this, requireActivity(), requireContext())
        preferences = PreferencesUtil(requireContext())
        updateStockTask = UpdateStockTask(requireContext(), this)
        changeFavoriteBeverageTask = ChangeFavoriteBeverageTask(requireContext(), this)
        wearableCommunicationUtil = WearableCommunicationUtil(requireContext())

        AdsUtil(requireActivity()).setAdBanner(binding.adBanner.adView)

        binding.rvBeverages.setHasFixedSize(true)
        binding.rvBeverages.layoutManager = LinearLayoutManager(requireContext())
        binding.rvBeverages.adapter = adapter

        // Observed with the view lifecycle so the observer is removed before _binding is cleared.
        beveragesViewModel.beverages.observe(viewLifecycleOwner) {
            adapter.setItems(it)
            // After each list update, scroll to the beverage changed most recently. indexOf gives
            // -1 when that beverage is no longer in the list.
            beverageToScroll?.let { beverage ->
                val position = adapter.getItems().indexOf(beverage)
                // Guards against a -1 from indexOf and against an index past the adapter's count;
                // for example, with 5 items and the beverage at index 3 the list scrolls to 3.
                if ((position >= 0) && (position < adapter.itemCount)) {
                    binding.rvBeverages.smoothScrollToPosition(position)
                }
            }
        }

        return binding.root
    }

    override fun onResume() {
        super.onResume()

        // Re-attached each time the fragment resumes, because onPause sets it to null.
        changeFavoriteBeverageTask.listener = this

        // Registered as not exported, so it receives only broadcasts sent from within this app.
        requireContext().registerReceiver(
            broadcastReceiver, IntentFilter(Constants.UPDATE_LIST), Context.RECEIVER_NOT_EXPORTED
        )

        // postValue is used so the reload request can also be made from the receiver's callback.
        beveragesViewModel.update.postValue(true)
    }

    override fun onPause() {
        changeFavoriteBeverageTask.listener = null
        requireActivity().unregisterReceiver(broadcastReceiver)
        super.onPause()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Handles only the UPDATE_LIST action and ignores any other action.
     */
    private val broadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {
                Constants.UPDATE_LIST -> beveragesViewModel.update.postValue(true)
            }
        }
    }

    override fun onStarClick(beverage: Beverage) {
        changeFavoriteBeverageTask.execute(beverage)
    }

    override fun onBeverageClick(beverage: Beverage) {
        startActivity(
            Intent(requireActivity(), TimerCapsuleActivity::class.java)
                .putExtra("beverage", beverage)
        )
    }

    override fun onStockClick(beverage: Beverage) {
        helper.showStockDialog(beverage)
    }

    /**
     * After a favourite toggle, this remembers the beverage for scrolling, asks for a list reload
     * and tells the wearable side to update.
     */
    override fun onChangeFavoriteBeverageTaskFinish(beverage: Beverage) {
        beverageToScroll = beverage
        beveragesViewModel.update.postValue(true)
        wearableCommunicationUtil.sendUpdateToWear()
    }

    /**
     * Public entry point that runs the stock task for a beverage; its result comes back in
     * onUpdateStockFinish.
     */
    fun updateStock(beverage: Beverage) {
        updateStockTask.execute(beverage)
    }

    /**
     * A null result leaves the list and the scroll target unchanged, and no wearable update is
     * sent from this path.
     */
    override fun onUpdateStockFinish(beverage: Beverage?) {
        beverage?.let {
            beverageToScroll = it
            beveragesViewModel.update.postValue(true)
        }
    }
}
