/*
 * Runs a brewing timer for a beverage of one or two capsules, read from the intent extra
 * "beverage". onCreate builds the helpers, shows each capsule's quantity in ml, applies saved
 * sizes and selects capsule 1. The start button passes a time derived from the selected capsule's
 * quantity to TimerCounterHelper, whose listener callbacks drive the arc animation, the timer text
 * and the keep-screen-on flag. When capsule 1 finishes and a second capsule exists, selection
 * moves on to capsule 2; otherwise usage is recorded and stock lowered. Size edits change each
 * capsule's qtt in place, are saved per beverage name in onPause and can be restored to the
 * defaults.
 */
package com.evmetec.activity

import android.animation.ObjectAnimator
import android.os.Build
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import com.evmetec.activity.databinding.ActvityTimerCapsuleBinding
import com.evmetec.activity.databinding.TimerCapsuleBinding
import com.evmetec.helper.TimerCapsuleHelper
import com.evmetec.lib.helper.TimerCounterHelper
import com.evmetec.lib.model.Beverage
import com.evmetec.lib.model.Capsule
import com.evmetec.lib.util.CalculateTimeUtil
import com.evmetec.task.InsertUsageTask
import com.evmetec.task.UpdateStockTask
import com.evmetec.util.AdsUtil
import com.evmetec.util.PreferencesUtil
import com.evmetec.util.TimerUtil

class TimerCapsuleActivity : AppCompatActivity(), TimerCounterHelper.TimerCounterHelperListener {

    private var animator: ObjectAnimator? = null
    private lateinit var binding: ActvityTimerCapsuleBinding

    private lateinit var helper: TimerCapsuleHelper
    private lateinit var timerCounterHelper: TimerCounterHelper
    private lateinit var timerUtil: TimerUtil
    private lateinit var preferences: PreferencesUtil
    private lateinit var insertUsageTask: InsertUsageTask
    private lateinit var updateStockTask: UpdateStockTask

    private lateinit var beverage: Beverage

    /**
     * 0 means no capsule is selected, and 1 or 2 names a capsule. While it is 0 the start button
     * and the size buttons do nothing.
     */
    private var selectedCapsule: Int = 0
    /**
     * Set by any plus or minus step and cleared by restore. onPause saves sizes only while it is
     * true.
     */
    private var changeCapsuleSize: Boolean = false
    /**
     * Quantities as they were before saved sizes were applied, used by restore. defaultCap2Size
     * stays 0 without a second capsule, which makes restore skip capsule 2.
     */
    private var defaultCap1Size: Int = 0
    private var defaultCap2Size: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActvityTimerCapsuleBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)

        beverage = getSerializable() ?: run {
            finish()
            return
        }
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        helper = TimerCapsuleHelper(this, beverage)
        timerCounterHelper = TimerCounterHelper(this)
        timerUtil = TimerUtil(this)
        preferences = PreferencesUtil(this)
        insertUsageTask = InsertUsageTask(this)
        updateStockTask = UpdateStockTask(this)

        initComponents()
        initListeners()

        AdsUtil(this).setAdBanner(binding.adBanner.adView)
    }

    override fun onPause() {
        // Both current quantities are saved under the beverage name, so checkCustomCapsulesSize
        // applies them the next time this beverage opens.
        if (changeCapsuleSize) {
            preferences.saveCapsulesSize(beverage.name, beverage.capsule1.qtt, helper.capsule2Qtt())
        }
        timerCounterHelper.stop()
        super.onPause()
    }

    override fun onDestroy() {
        // onCreate returns before creating timerUtil when there is no beverage.
        if (::timerUtil.isInitialized) {
            timerUtil.release()
        }
        super.onDestroy()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.timer_menu, menu)
        timerUtil.setTimerMenuOptions(menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> finish()
            R.id.action_bip -> timerUtil.toggleBipStatus(item)
            R.id.action_vibrate -> timerUtil.toggleVibrateStatus(item)
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onCounterStart(timerValue: String) {
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        // timerValue is parsed with toInt, so the counter must report a plain integer string. The
        // arc animates only on the selected capsule.
        animator = if (selectedCapsule == 1)
            helper.startAnimator(binding.capsule1, timerValue.toInt())
        else if (selectedCapsule == 2)
            helper.startAnimator(binding.capsule2, timerValue.toInt())
        else null

        binding.timer.tvTimer.text = timerValue
        binding.timer.tvStart.visibility = INVISIBLE
        binding.timer.llStop.visibility = VISIBLE
    }

    override fun onCounterTimeChange(timerValue: String) {
        binding.timer.tvTimer.text = timerValue
    }

    override fun onCounterFinish() {
        timerUtil.playBip()
        timerUtil.vibrate()
    }

    /**
     * The UI is reset first, and then the capsules are chained. With two capsules, finishing
     * capsule 1 selects capsule 2 without recording anything, and finishing capsule 2 selects 0
     * and records usage. With one capsule, finishing it records usage at once.
     */
    override fun onAfterCounterFinish() {
        onCounterCancel()

        if (selectedCapsule == 1 && beverage.capsule2 != null) {
            selectCapsule(2)
        } else {
            selectCapsule(0)
            updateUsageStock()
        }
    }

    override fun onCounterCancel() {
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        animator?.cancel()
        // Both arcs are emptied with max 1 and progress 0, whichever capsule was running.
        binding.capsule1.arcProgress.max = 1
        binding.capsule1.arcProgress.progress = 0
        binding.capsule2.arcProgress.max = 1
        binding.capsule2.arcProgress.progress = 0
        binding.timer.tvStart.visibility = VISIBLE
        binding.timer.llStop.visibility = INVISIBLE
    }

    /**
     * Labels first show the intent's quantities, then saved sizes override them. selectedCapsule
     * starts at 0, so selectCapsule(1) is not skipped by its same-capsule check.
     */
    private fun initComponents() {
        binding.tvTimerBeverageName.text = beverage.name

        binding.capsule1.ivTimerCapsule.setImageResource(beverage.capsule1.color)
        setCapsuleSize(beverage.capsule1, binding.capsule1, 0)

        val capsule2 = beverage.capsule2
        if (capsule2 != null) {
            binding.capsule2.root.visibility = VISIBLE
            setCapsuleSize(capsule2, binding.capsule2, 0)
            binding.capsule2.ivTimerCapsule.setImageResource(capsule2.color)
        } else {
            binding.capsule2.root.visibility = GONE
        }

        checkCustomCapsulesSize()

        onCounterCancel()
        selectCapsule(1)
    }

    private fun initListeners() {
        binding.capsule1.root.setOnClickListener { selectCapsule(1) }
        binding.capsule2.root.setOnClickListener { selectCapsule(2) }
        binding.ibTimerPlus.setOnClickListener { increaseBeverageSize() }
        binding.ibTimerMinus.setOnClickListener { decreaseBeverageSize() }
        // Restoring is ignored while the timer runs, so quantities never change under a running
        // count.
        binding.btTimerRestore.setOnClickListener { if (!timerCounterHelper.running) restoreSizesClick() }
        binding.timer.tvStart.setOnClickListener {
            when (selectedCapsule) {
                1 -> timerCounterHelper.start(CalculateTimeUtil.getTime(beverage.capsule1.qtt))
                // Selection 2 is reached only by tapping the capsule 2 view, which is GONE without
                // a second capsule, or from onAfterCounterFinish, which checks capsule2 first.
                2 -> timerCounterHelper.start(CalculateTimeUtil.getTime(beverage.capsule2!!.qtt))
            }
        }
        binding.timer.llStop.setOnClickListener { timerCounterHelper.stop() }
    }


    /**
     * Defaults are recorded before saved sizes replace them, and saved values of 0 or below are
     * ignored. Example: capsule 1 has a default of 40 and a saved 40, and there is no capsule 2,
     * so defaultCap2Size and the saved capsule 2 size are both 0. The sizes match, so the saved
     * entry is removed and restore stays hidden.
     */
    private fun checkCustomCapsulesSize() {
        binding.btTimerRestore.visibility = INVISIBLE

        defaultCap1Size = beverage.capsule1.qtt
        val cap1Size = preferences.getCapsule1Size(beverage.name)
        if (cap1Size > 0) {
            beverage.capsule1.qtt = cap1Size
            setCapsuleSize(beverage.capsule1, binding.capsule1, 0)
            binding.btTimerRestore.visibility = VISIBLE
        }

        val cap2Size = preferences.getCapsule2Size(beverage.name)
        val capsule2 = beverage.capsule2
        if (capsule2 != null) {
            defaultCap2Size = capsule2.qtt
            if (cap2Size > 0) {
                capsule2.qtt = cap2Size
                setCapsuleSize(capsule2, binding.capsule2, 0)
                binding.btTimerRestore.visibility = VISIBLE
            }
        }

        if (defaultCap1Size == cap1Size && defaultCap2Size == cap2Size) {
            preferences.removeCapsulesSize(beverage.name)
            binding.btTimerRestore.visibility = INVISIBLE
        }
    }

    /**
     * Resets the in-place qtt values to the defaults recorded in checkCustomCapsulesSize. Clearing
     * changeCapsuleSize keeps onPause from saving them again.
     */
    private fun restoreSizesClick() {
        binding.btTimerRestore.visibility = INVISIBLE

        if (defaultCap1Size > 0) {
            beverage.capsule1.qtt = defaultCap1Size
            setCapsuleSize(beverage.capsule1, binding.capsule1, 0)
        }
        if (defaultCap2Size > 0) {
            helper.capsule2().qtt = defaultCap2Size
            setCapsuleSize(helper.capsule2(), binding.capsule2, 0)
        }

        preferences.removeCapsulesSize(beverage.name)
        changeCapsuleSize = false
    }

    private fun selectCapsule(capsule: Int) {
        // Reselecting the current capsule, or selecting while the timer runs, changes nothing.
        // Selection therefore cannot move away from the capsule being timed.
        if (selectedCapsule == capsule || timerCounterHelper.running) return
        selectedCapsule = capsule
        when (capsule) {
            0 -> {
                setCapsuleUnselected(binding.capsule1)
                setCapsuleUnselected(binding.capsule2)
            }
            1 -> {
                setCapsuleSelected(binding.capsule1)
                setCapsuleUnselected(binding.capsule2)
            }
            2 -> {
                setCapsuleSelected(binding.capsule2)
                setCapsuleUnselected(binding.capsule1)
            }
        }
    }

    private fun setCapsuleSelected(layoutView: TimerCapsuleBinding) {
        // The selected capsule is drawn fully opaque with its arc shown. setCapsuleUnselected dims
        // it to half alpha and hides the arc.
        layoutView.run {
            ivTimerCapsule.alpha = 1f
            arcProgress.visibility = VISIBLE
        }
    }

    private fun setCapsuleUnselected(layoutView: TimerCapsuleBinding) {
        layoutView.run {
            ivTimerCapsule.alpha = 0.5f
            arcProgress.visibility = INVISIBLE
        }
    }

    private fun increaseBeverageSize() {
        // Only the selected capsule can change. Steps are 10 ml and never pass 300, so 290 becomes
        // 300, 295 stays, and further taps do nothing.
        if (canIncrease(1, beverage.capsule1.qtt)) {
            setSizesChange()
            setCapsuleSize(beverage.capsule1, binding.capsule1, 10)
        } else if (canIncrease(2, helper.capsule2Qtt())) {
            setSizesChange()
            setCapsuleSize(helper.capsule2(), binding.capsule2, 10)
        }
    }

    private fun canIncrease(capsule: Int, qtt: Int): Boolean {
        // The check is against the current quantity plus one step, so the result never exceeds
        // 300.
        return !timerCounterHelper.running && selectedCapsule == capsule && qtt + 10 <= 300
    }

    private fun decreaseBeverageSize() {
        // Steps never pass the lower bound of 30, so 40 becomes 30, 35 stays, and then decreasing
        // stops.
        if (canDecrease(1, beverage.capsule1.qtt)) {
            setSizesChange()
            setCapsuleSize(beverage.capsule1, binding.capsule1, -10)
        } else if (canDecrease(2, helper.capsule2Qtt())) {
            setSizesChange()
            setCapsuleSize(helper.capsule2(), binding.capsule2, -10)
        }
    }

    private fun canDecrease(capsule: Int, qtt: Int): Boolean {
        // Applies the same pattern as canIncrease: the quantity after one 10 ml step must stay at
        // or above 30.
        return !timerCounterHelper.running && selectedCapsule == capsule && qtt - 10 >= 30
    }

    /**
     * qtt is a delta added to the capsule, not a new value. A delta of 0 only refreshes the label.
     * For example, 40 with -10 stores 30 and shows "30 ml".
     */
    private fun setCapsuleSize(capsule: Capsule, capsuleView: TimerCapsuleBinding, qtt: Int) {
        capsule.qtt += qtt
        capsuleView.arcProgress.setBottomText(capsule.qtt.toString() + " ml")
    }

    private fun setSizesChange() {
        changeCapsuleSize = true
        binding.btTimerRestore.visibility = VISIBLE
    }

    /**
     * Usage is inserted on every finished brew. Stock goes down only while positive, so 1 becomes
     * 0 and is saved, while at 0 no stock update runs.
     */
    private fun updateUsageStock() {
        insertUsageTask.execute(beverage)
        if (beverage.qtt > 0) {
            beverage.qtt = beverage.qtt - 1
            updateStockTask.execute(beverage)
        }
    }

    /**
     * On API 33 and above the typed getSerializableExtra is used, and older versions cast the
     * untyped extra. Both return null when the extra is absent, and onCreate then finishes.
     */
    private fun getSerializable() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
        intent?.getSerializableExtra("beverage", Beverage::class.java)
    else
        intent?.extras?.getSerializable("beverage") as Beverage?

}
