// Stand-in for w_2: the media controller implementation (a = connected, b = available commands, f = send a custom command).
package M1;

import app.futures.BitmapFuture;

public interface w_2 {
    boolean a();

    app.logging.PlayerCommands b();

    BitmapFuture f(U1_2 command);
}
