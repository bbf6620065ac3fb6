// Stand-in for J_2: a latitude/longitude pair of the push SDK.
package com.horcrux.svg;

public final class J_2 {
    public final double a;
    public final double b;

    public J_2(double latitude, double longitude) {
        this.a = latitude;
        this.b = longitude;
    }
}
