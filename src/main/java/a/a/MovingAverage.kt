package a.a

/**
 * Moving average of the last n values: add(v) adds one, mean() is the mean of those kept (0 before any).
 */
class MovingAverage(private val n: Int) {
    private val values = LongArray(n)
    private var count = 0
    private var next = 0
    private var sum = 0L

    fun add(v: Long) {
        if (count == n) sum -= values[next] else count++
        values[next] = v
        sum += v
        next = (next + 1) % n
    }

    fun mean(): Long = if (count == 0) 0 else sum / count
}
