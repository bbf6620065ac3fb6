package updates;

// Stand-in for the update a library hands its update listeners.
public class Update {
}
