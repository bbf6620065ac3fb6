package app.notification;

import android.text.Html;
import json.JsonUtils;
import org.json.JSONObject;

// Stand-in for the push SDK's notification style: title, text and subText read from a notification's JSON (by the
// constructor when initTopLevel), copied over from another style where that one has them, HTML markup made styled text.
public class NotificationStyle implements Cloneable {
    public CharSequence title;
    public CharSequence text;
    public CharSequence subText;

    public NotificationStyle(JSONObject json, boolean initTopLevel) {
        if (initTopLevel) {
            readFromJson(json);
        }
    }

    public void readFromJson(JSONObject json) {
        title = formatText(JsonUtils.getString("title", json));
        text = formatText(JsonUtils.getString("text", json));
        subText = formatText(JsonUtils.getString("subText", json));
    }

    public void copyFrom(NotificationStyle other) {
        if (other.title != null) {
            title = other.title;
        }
        if (other.text != null) {
            text = other.text;
        }
        if (other.subText != null) {
            subText = other.subText;
        }
    }

    public CharSequence formatText(CharSequence value) {
        if (value == null || value.toString().indexOf('<') < 0) {
            return value;
        }
        return Html.fromHtml(value.toString(), Html.FROM_HTML_MODE_LEGACY);
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
