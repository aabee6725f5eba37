/*
 * Counts down once per second on the main thread by posting itself to a Handler, reporting each
 * value to the listener as text. start is ignored while running. stop drops all pending posts and
 * reports a cancel even when idle.
 */
package com.evmetec.lib.helper

import android.os.Handler
import android.os.Looper

class TimerCounterHelper(var listener: TimerCounterHelperListener) : Runnable {

    private val handler = Handler(Looper.getMainLooper())
    private var time = 0
    var running = false

    fun start(time: Int) {
        if (!running) {
            running = true
            this.time = time
            listener.onCounterStart(time.toString())
            handler.postDelayed(this, 1000)
        }
    }

    fun stop() {
        running = false
        handler.removeCallbacksAndMessages(null)
        listener.onCounterCancel()
    }

    override fun run() {
        when (time) {
            0 -> {
                running = false
                listener.onAfterCounterFinish()
            }
            // Trace for start(3): start "3", change "2", change "1", then finish before change
            // "0", and after-finish one second later.
            1 -> {
                listener.onCounterFinish()
                decreaseAndRun()
            }
            else -> {
                decreaseAndRun()
            }
        }
    }

    private fun decreaseAndRun() {
        listener.onCounterTimeChange((--time).toString())
        handler.postDelayed(this, 1000)
    }

    interface TimerCounterHelperListener {
        fun onCounterStart(timerValue: String)
        fun onCounterCancel()
        fun onCounterTimeChange(timerValue: String)
        fun onCounterFinish()
        fun onAfterCounterFinish()
    }
}
