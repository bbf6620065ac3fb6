package Y5;

// Stand-in for a measurement component of the main service.
public class d0_2 extends G8.f_2 {
}
