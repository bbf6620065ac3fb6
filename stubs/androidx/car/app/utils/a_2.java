// Stand-in for a_2: a call from the car host (a = dispatch it).
package androidx.car.app.utils;

public interface a_2 {
    Object a() throws androidx.car.app.serialization.f_2;
}
