// Stand-in for b_2: a call to the car host.
package androidx.car.app.utils;

import android.os.RemoteException;

public interface b_2 {
    void call() throws RemoteException;
}
