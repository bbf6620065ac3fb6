package listeners;

import updates.Update;

// Stand-in for a library's update listener: told of each update.
public interface UpdateListener {
    void onUpdate(Update update);
}
