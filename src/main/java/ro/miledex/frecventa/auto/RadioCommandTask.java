/*
 * Defers one of three static RadioAutoModule calls, each given the module and callback captured at
 * construction, and the opcode picks which one runs.
 */
package ro.miledex.frecventa.auto;

import kotlin.jvm.functions.Function1;

public final class RadioCommandTask implements Runnable {
    public final int opcode;
    public final RadioAutoModule module;
    public final Function1 callback;

    public RadioCommandTask(RadioAutoModule module, Function1 callback, int opcode) {
        this.opcode = opcode;
        this.module = module;
        this.callback = callback;
    }

    @Override
    public final void run() {
        switch (this.opcode) {
            case 0:
                RadioAutoModule.postToMain(module, callback);
                return;
            case 1:
                RadioAutoModule.runOnController(module, callback);
                return;
            // Any opcode other than 0 or 1 runs runWhenConnected.
            default:
                RadioAutoModule.runWhenConnected(module, callback);

        }
    }
}
