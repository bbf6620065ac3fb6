// Stand-in for ReceiverTask: the measurement worker's jobs after a batches (17) or triggers (18) broadcast.
package app.tasks;

import app.measurement.MeasurementService;
import app.network.DispatchReceiver;

public final class ReceiverTask implements Runnable {
    private final int kind;
    private final Object target;

    public ReceiverTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        if (kind == 17) {
            MeasurementService service = (MeasurementService) ((DispatchReceiver) target).target;
            service.batchesAvailable.incrementAndGet();
        } else {
            ((MeasurementService) target).triggersAvailable.incrementAndGet();
        }
    }
}
