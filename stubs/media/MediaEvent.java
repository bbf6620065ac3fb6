package media;

// Stand-in for a library media event.
public class MediaEvent {
}
