package B0;

// temporary: stands for app.network.DispatchRunnable (mode 23, the map download) until app/network is built
public class S_2 implements Runnable {
    public S_2(Object arg1, Object arg2, Object arg3, int mode) {
    }

    @Override
    public void run() {
    }
}
