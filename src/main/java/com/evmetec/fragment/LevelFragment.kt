/*
 * Runs a countdown timer for the selected level and draws it on an arc progress view. The fragment
 * listens to both helpers: TimerLevelHelper reports the level image, label and arrow state, and
 * TimerCounterHelper reports start, ticks, finish and cancel. The start button passes the current
 * level's time from timerLevelHelper to timerCounterHelper, whose callbacks then drive the arc
 * animation, the keep-screen-on flag and the start/stop swap. The counter is stopped on pause.
 */
package com.evmetec.fragment

import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.LinearInterpolator
import androidx.fragment.app.Fragment
import com.evmetec.activity.databinding.FragmentLevelBinding
import com.evmetec.lib.helper.TimerCounterHelper
import com.evmetec.lib.helper.TimerLevelHelper
import com.evmetec.util.AdsUtil
import com.evmetec.util.TimerUtil
import com.dolcegustofree.activity.R

class LevelFragment : Fragment(), TimerLevelHelper.TimerLevelHelperListener, TimerCounterHelper.TimerCounterHelperListener {
    private var _binding: FragmentLevelBinding? = null

    /**
     * Non-null only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!
    private lateinit var timerLevelHelper: TimerLevelHelper
    private lateinit var timerCounterHelper: TimerCounterHelper
    private lateinit var timerUtil: TimerUtil

    /**
     * Keeps the running arc animation so onCounterCancel can stop it; null until the first counter
     * start.
     */
    private var animator: ObjectAnimator? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentLevelBinding.inflate(inflater, container, false)
        timerLevelHelper = TimerLevelHelper(this)
        timerCounterHelper = TimerCounterHelper(this)
        timerUtil = TimerUtil(requireActivity())
        initComponents()
        AdsUtil(requireActivity()).setAdBanner(binding.adBanner.adView)
        return binding.root
    }

    override fun onPause() {
        super.onPause()
        timerCounterHelper.stop()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // onCreateView makes a new TimerUtil, so this one's player is freed here.
        timerUtil.release()
        _binding = null
    }

    override fun onSetLevelImage(image: Int, level: String) {
        binding.ivCapsuleLevel.setImageResource(image)
        binding.arcProgress.setBottomText(level)
    }

    override fun onEnablePreviousArrow(enabled: Boolean) {
        // Disabled is shown only by dimming to 0.2 alpha; the button keeps its click listener.
        binding.ibLevelPrevious.alpha = (if (enabled) 1f else 0.2f)
    }

    override fun onEnableNextArrow(enabled: Boolean) {
        binding.ibLevelNext.alpha = (if (enabled) 1f else 0.2f)
    }

    override fun onCounterStart(timerValue: String) {
        // Keeps the display awake while counting; onCounterCancel clears the flag again.
        requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // The arc counts in hundredths of the timer value: for "30", max and target are 3000 and
        // the animation lasts 30000 ms, so progress moves smoothly between tick updates.
        binding.arcProgress.max = timerValue.toInt() * 100
        animator = ObjectAnimator.ofInt(binding.arcProgress, "progress", 0, timerValue.toInt() * 100)
        animator?.duration = (timerValue.toInt() * 1000).toLong()
        animator?.interpolator = LinearInterpolator()
        animator?.start()
        binding.timer.tvTimer.text = timerValue
        binding.timer.tvStart.visibility = View.INVISIBLE
        binding.timer.llStop.visibility = View.VISIBLE
    }

    override fun onCounterTimeChange(timerValue: String) {
        binding.timer.tvTimer.text = timerValue
    }

    override fun onCounterFinish() {
        timerUtil.playBip()
        timerUtil.vibrate()
    }

    override fun onAfterCounterFinish() {
        // Reuses the cancel path to clear the keep-screen-on flag, stop the animation and empty
        // the arc.
        onCounterCancel()
        binding.timer.tvStart.visibility = View.VISIBLE
        binding.timer.llStop.visibility = View.INVISIBLE
    }

    override fun onCounterCancel() {
        requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        animator?.cancel()
        // Leaves the arc empty until the next start sets a real max.
        binding.arcProgress.max = 1
        binding.arcProgress.progress = 0
        binding.timer.tvStart.visibility = View.VISIBLE
        binding.timer.llStop.visibility = View.INVISIBLE
    }

    private fun initComponents() {
        // Puts the view on the first level with the previous arrow dimmed and the counter idle,
        // before any helper callback has run.
        onEnablePreviousArrow(false)
        onEnableNextArrow(true)
        onSetLevelImage(R.drawable.level1, "1")
        onCounterCancel()
        binding.ibLevelNext.setOnClickListener { timerLevelHelper.nextLevel() }
        binding.ibLevelPrevious.setOnClickListener { timerLevelHelper.previousLevel() }
        // The level's time is read at tap time, so a level change made before starting is used.
        binding.timer.tvStart.setOnClickListener { timerCounterHelper.start(timerLevelHelper.getTime()) }
        binding.timer.llStop.setOnClickListener { timerCounterHelper.stop() }
    }
}
