// Stand-in for DirectExecutor (= M6.r_2): the direct executor.
package app.futures;

import java.util.concurrent.Executor;

public enum DirectExecutor implements Executor {
    INSTANCE;

    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
