// Stand-in for React Native's ImageStoreManager: the base64 of a stored image, to one of two callbacks.
package com.facebook.react.modules.camera;

import com.facebook.react.bridge.Callback;

public class ImageStoreManager {
    public final java.util.Map<String, byte[]> images = new java.util.HashMap<>();

    public static void a(ImageStoreManager manager, String uri, Callback success, Callback error) {
        byte[] data = manager.images.get(uri);
        if (data == null) {
            error.invoke("Could not get the image " + uri);
        } else {
            success.invoke(android.util.Base64.encodeToString(data, android.util.Base64.NO_WRAP));
        }
    }
}
