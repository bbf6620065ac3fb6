// Stand-in for L3_2: the measurement SDK's phenotype flag holder (loaded before a flag is read).
package com.google.android.gms.internal.measurement;

public final class L3_2 {
    private static L3_2 instance;

    public static synchronized L3_2 a() {
        if (instance == null) instance = new L3_2();
        return instance;
    }
}
