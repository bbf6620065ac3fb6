/*
 * Notification style with an expanded title, body and summary read from JSON. readFromJson passes
 * each value through formatText. copyFrom runs the base copy first, then puts each non-null
 * big-text value into title, text or subText, so a big-text source overrides the plain values only
 * where it has them.
 */
package app.notification;

import org.json.JSONObject;

import json.JsonUtils;

public final class BigTextStyle extends NotificationStyle {
    public CharSequence bigTitle;
    public CharSequence bigText;
    public CharSequence summaryText;

    public BigTextStyle(JSONObject json, boolean initTopLevel) {
        super(json, initTopLevel);
    }

    @Override
    public final void copyFrom(NotificationStyle other) {
        super.copyFrom(other);
        // A source of any other style type contributes only the base copy.
        if (!(other instanceof BigTextStyle)) {
            return;
        }
        BigTextStyle bigTextStyle = (BigTextStyle) other;
        if (bigTextStyle.bigText != null) {
            this.text = formatText(bigTextStyle.bigText);
        }
        if (bigTextStyle.bigTitle != null) {
            this.title = formatText(bigTextStyle.bigTitle);
        }
        if (bigTextStyle.summaryText != null) {
            this.subText = formatText(bigTextStyle.summaryText);
        }
    }

    @Override
    public final void readFromJson(JSONObject json) {
        super.readFromJson(json);
        this.bigTitle = formatText(JsonUtils.getString("bigTitle", json));
        this.bigText = formatText(JsonUtils.getString("bigText", json));
        this.summaryText = formatText(JsonUtils.getString("summaryText", json));
    }
}
