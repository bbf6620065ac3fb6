// Stand-in for d_2: a reflective call.
package T4;

import java.lang.reflect.InvocationTargetException;

public interface d_2 {
    Object h() throws IllegalAccessException, InvocationTargetException;
}
