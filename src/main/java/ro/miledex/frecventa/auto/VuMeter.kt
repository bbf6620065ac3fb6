package ro.miledex.frecventa.auto

import kotlin.math.sqrt

/**
 * Buffer circular (PTS audio → nivel PCM) pentru un VU meter sincron cu sunetul.
 */
object VuMeter {
    /**
     * Only the last 512 pushes are kept; older entries are overwritten.
     */
    private const val N = 512
    private val pts = LongArray(N); private val rms = FloatArray(N); private val peak = FloatArray(N)
    private var head = 0; private var count = 0
    /**
     * Long.MIN_VALUE means no position is known yet.
     */
    @Volatile private var posUs = Long.MIN_VALUE; @Volatile private var posAt = 0L

    @Synchronized fun clear() { count = 0; head = 0; posUs = Long.MIN_VALUE }

    @Synchronized fun push(ptsUs: Long, rmsV: Float, peakV: Float) {
        pts[head] = ptsUs; rms[head] = rmsV; peak[head] = peakV
        head = (head + 1) % N; if (count < N) count++
    }

    /** Poziția de redare curentă, în microsecunde; se compară cu PTS-urile. */
    fun position(us: Long) {
        if (us == Long.MIN_VALUE) return
        posUs = us; posAt = System.nanoTime()
    }

    /** rms și peak ale bufferelor redate în ultimele 50 ms. */
    @Synchronized fun level(): DoubleArray {
        val posUs = posUs
        if (posUs == Long.MIN_VALUE || count == 0) return doubleArrayOf(0.0, 0.0)
        // Age is in microseconds and is added to posUs to extrapolate the current position.
        val age = (System.nanoTime() - posAt) / 1000
        // poziție prea veche → mut
        if (age > 400_000) return doubleArrayOf(0.0, 0.0)
        val now = posUs + age
        var s2 = 0f; var p = 0f; var k = 0
        for (n in 0 until count) {
            // Walks from newest to oldest; with head=0 the first index is 511.
            val i = (head - 1 - n + N) % N; val t = pts[i]
            // Entries with a future PTS have not been played yet and are skipped.
            if (t <= now) {
                if (t < now - 50_000) break
                s2 += rms[i] * rms[i]; p = maxOf(p, peak[i]); k++
            }
        }
        if (k == 0) return doubleArrayOf(0.0, 0.0)
        return doubleArrayOf(sqrt(s2 / k).toDouble(), p.toDouble())
    }
}
