/*
 * Turns packet-progress reports into display text: ok records the index and the gap since the
 * previous call, v gives a percentage, and time gives a smoothed mm:ss remaining estimate that
 * show relies on, since only time updates t.
 */
package com.evmelor.ecg.sdk.ble.h24

import a.a.MovingAverage

/**
 * The interval between successive ok calls is fed to timeArg, and getTime scales timeArg.mean() by
 * the packets left (max - index), divided by 1000, to give seconds.
 */
class TimeShow(val max: Int) {
    private val timeArg = MovingAverage(200)
    var lastTime: Long = 0L
    var index = 0
    var oldt = 0L
    var t = 0L
    var t1 = 0L
    var count = 0L
    var mCount = 0
    fun ok(index: Int) {
        lastTime = if (lastTime == 0L) {
            System.currentTimeMillis()
        } else {
            val now = System.currentTimeMillis()
            timeArg.add(now - lastTime)
            now
        }
        this.index = index
    }

    fun show(): Boolean {
        // True once after each change of t, or whenever the last packet has been reported.
        return if (oldt != t) {
            oldt = t
            true
        } else {
            index == max
        }
    }

    val v: String get() {
        // For example, max 200 and index 50 gives 25.00%; the cap keeps an index above max at
        // 100%.
        var percent = (index * 100f).toDouble() / max
        if (percent > 100) {
            percent = 100.0
        }
        return "%.2f".format(percent) + "%"
    }

    val time: String get() {
        // For example, max 1000, index 400 and a mean of 50 ms give 600 * 50 / 1000 = 30 s, shown
        // as 00:30.
        var time = (max - index) * timeArg.mean() / 1000
        t = time
        // The first 21 reads only count up and return "--", though t is still set.
        return if (count > 20) {
            val last = t1
            // A rise of up to 120 s over the held value is ignored; after more than 100 such reads
            // in a row, t1 is cleared so the next estimate is taken as it is.
            if (time > last && last != 0L && time - last <= 120) {
                mCount++
                if (mCount > 100) {
                    t1 = 0L
                }
                time = last
            } else {
                mCount = 0
                t1 = time
            }

            if (time < 0) time = 0
            "%02d:%02d".format(time / 60, time % 60)
        } else {
            count++
            "--"
        }
    }
}
