package source;

import media.MediaEvent;

// Stand-in for a library handler of media events.
public interface SourceHandler {
    void handle(MediaEvent event);
}
