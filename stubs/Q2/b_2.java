package Q2;

// Stand-in for Fresco's BitmapFrameCache.
public class b_2 {
}
