package app.notification;

import org.json.JSONObject;

/**
 * Interface for creating notification styles from JSON.
 */
public interface StyleFactory {
    /**
     * Builds a style from one notification JSON object.
     */
    NotificationStyle createStyle(JSONObject json);
}
