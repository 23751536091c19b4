/*
 * Forwards per-frame timing data from a window to a MetricsAggregator, recording only the
 * durations whose bit is set in the aggregator's trackingFlags. Each flag bit selects one metric
 * getter and one slot of aggregator.durations. The flags are read once per callback, so a change
 * takes effect from the next frame.
 */
package app.frame.metrics

import android.view.FrameMetrics
import android.view.Window
import app.util.FrameAndFutureUtils
import clarity.log.MetricsAggregator

class FrameMetricsAdapter(val aggregator: MetricsAggregator) :
    Window.OnFrameMetricsAvailableListener {
    override fun onFrameMetricsAvailable(
        window: Window, frameMetrics: FrameMetrics,
        dropCountSinceLastInvocation: Int
    ) {
        // Example: trackingFlags of 0x5 has bits 1 and 4 set, so only durations[0] and
        // durations[2] get values for this frame. dropCountSinceLastInvocation is not used.
        val desiredFlags: Int = aggregator.trackingFlags
        if ((desiredFlags and 1) != 0) {
            MetricsAggregator.recordDuration(
                aggregator.durations[0],
                FrameAndFutureUtils.getFrameMetric8(frameMetrics)
            )
        }

        if ((desiredFlags and 2) != 0) {
            MetricsAggregator.recordDuration(
                aggregator.durations[1],
                FrameAndFutureUtils.getFrameMetric1(frameMetrics)
            )
        }
        if ((desiredFlags and 4) != 0) {
            MetricsAggregator.recordDuration(
                aggregator.durations[2],
                FrameAndFutureUtils.getFrameMetric3(frameMetrics)
            )
        }
        if ((desiredFlags and 8) != 0) {
            MetricsAggregator.recordDuration(
                aggregator.durations[3],
                FrameAndFutureUtils.getFrameMetric4(frameMetrics)
            )
        }
        if ((desiredFlags and 0x10) != 0) {
            MetricsAggregator.recordDuration(
                aggregator.durations[4],
                FrameAndFutureUtils.getFrameMetric5(frameMetrics)
            )
        }
        // Bit 0x40 pairs with durations[6] and is checked before 0x20, which pairs with
        // durations[5]. The check order differs from the bit order, but each of the nine bits
        // still writes only its own slot.
        if ((desiredFlags and 0x40) != 0) {
            MetricsAggregator.recordDuration(
                aggregator.durations[6],
                FrameAndFutureUtils.getFrameMetric7(frameMetrics)
            )
        }
        if ((desiredFlags and 0x20) != 0) {
            MetricsAggregator.recordDuration(
                aggregator.durations[5],
                FrameAndFutureUtils.getFrameMetric6(frameMetrics)
            )
        }
        // Getter numbers do not follow slot numbers (0x80 uses getFrameMetric0 for durations[7]),
        // so keep each bit, slot and getter triple together when editing.
        if ((desiredFlags and 0x80) != 0) {
            MetricsAggregator.recordDuration(
                aggregator.durations[7],
                FrameAndFutureUtils.getFrameMetric0(frameMetrics)
            )
        }
        if ((desiredFlags and 0x100) != 0) {
            MetricsAggregator.recordDuration(
                aggregator.durations[8],
                FrameAndFutureUtils.getFrameMetric2(frameMetrics)
            )
        }
    }
}
