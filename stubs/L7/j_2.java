// Stand-in for j_2: the receiver of an HTTP GET's body (a) or failure (b).
package L7;

import java.io.IOException;

public interface j_2 {
    void a(String body);

    void b(IOException e);
}
