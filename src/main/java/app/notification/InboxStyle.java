/*
 * Notification style with a list of lines plus an expanded title and summary, read from JSON.
 * copyFrom puts non-null values over the base title and subText, clone gives the copy its own line
 * list, and readFromJson rebuilds all three fields from the JSON object.
 */
package app.notification;

import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import json.JsonUtils;

public final class InboxStyle extends NotificationStyle {
    public List lines;
    public CharSequence bigTitle;
    public CharSequence summaryText;

    public InboxStyle(JSONObject json, boolean initTopLevel) {
        super(json, initTopLevel);
    }

    @Override
    public final void copyFrom(NotificationStyle other) {
        super.copyFrom(other);
        if (!(other instanceof InboxStyle)) {
            return;
        }
        InboxStyle inboxStyle = (InboxStyle) other;
        if (inboxStyle.lines != null) {
            // The source's list itself is shared, not copied, so later edits to either list show
            // in both; only clone makes a separate list.
            this.lines = inboxStyle.lines;
        }
        if (inboxStyle.bigTitle != null) {
            this.title = formatText(inboxStyle.bigTitle);
        }
        if (inboxStyle.summaryText != null) {
            this.subText = formatText(inboxStyle.summaryText);
        }
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
        InboxStyle cloned = (InboxStyle) super.clone();
        if (this.lines != null) {
            // super.clone copies the field reference, so without a new list the clone and the
            // original would share lines; the elements themselves stay shared.
            cloned.lines = new LinkedList();
            for (Object line : lines) {
                cloned.lines.add(line);
            }
        }
        return cloned;
    }

    @Override
    public final void readFromJson(JSONObject json) {
        super.readFromJson(json);
        JSONArray lines = json.optJSONArray("lines");
        // A missing or non-array "lines" value clears any earlier list rather than keeping it.
        if (lines == null) {
            this.lines = null;
        } else {
            List lines1 = new LinkedList();
            // Keeps array order; an empty array gives an empty list, not null.
            for (int i = 0; i < lines.length(); i++) {
                lines1.add(formatText(lines.optString(i, null)));
            }
            this.lines = lines1;
        }
        this.bigTitle = formatText(JsonUtils.getString("bigTitle", json));
        this.summaryText = formatText(JsonUtils.getString("summaryText", json));
    }
}
