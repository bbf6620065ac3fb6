/*
 * Exercises four unrelated KindAdapter constructors. Each constructor selects a role: a consent
 * status map rendered as a string, a ContentInfo builder, frame and loop counts from an animated
 * image, and a task source whose error can be set once. The assertions read results through the
 * adapter's own accessors or its wrapped target.
 */
package app.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import Y5.h;
import Y5.v0_2;
import android.content.ClipData;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContentInfo;
import java.util.concurrent.atomic.AtomicInteger;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class KindAdapterTest {
    @Test
    public void consentStringMapsCodesInTypeOrder() {
        // With kind 4, the adapter stores one status per v0_2 consent type, chosen from an integer
        // code.
        KindAdapter consent = new KindAdapter(4);
        consent.putStatusFromCode(v0_2.ANALYTICS_STORAGE, -30);
        consent.putStatusFromCode(v0_2.AD_USER_DATA, 0);
        consent.putStatusFromCode(v0_2.AD_PERSONALIZATION, 99);
        // The rendering is "1" followed by one h character per consent type. A type never set
        // reads as UNSET, and so does the code 99 here.
        assertEquals("1" + h.UNSET.y + h.TCF.y + h.API.y + h.UNSET.y, consent.toString());
        // Putting a code for a type that already has one replaces the old status, so these calls
        // overwrite the first round.
        consent.putStatusFromCode(v0_2.AD_STORAGE, -10);
        consent.putStatusFromCode(v0_2.AD_USER_DATA, -20);
        consent.putStatusFromCode(v0_2.AD_PERSONALIZATION, 30);
        // Only the positions whose mapped status changed differ from the first expected string.
        assertEquals("1" + h.MANIFEST.y + h.TCF.y + h.API.y + h.INITIALIZATION.y, consent.toString());
    }

    @Test
    public void contentInfoBuilderCarriesEverySetting() {
        ClipData clip = ClipData.newPlainText("label", "text");
        // The clip and source passed here must reach the built platform ContentInfo unchanged.
        KindAdapter builder = new KindAdapter(clip, ContentInfo.SOURCE_CLIPBOARD);
        Uri link = Uri.parse("https://example.com/x");
        Bundle extras = new Bundle();
        builder.setFlags(ContentInfo.FLAG_CONVERT_TO_PLAIN_TEXT);
        builder.setLinkUri(link);
        builder.setExtras(extras);
        // build() returns a wrapper whose compat target is the platform ContentInfo; the setters
        // above must all be carried into it.
        ContentInfo info = (ContentInfo) builder.build().compat.target;
        assertSame(clip, info.getClip());
        assertEquals(ContentInfo.SOURCE_CLIPBOARD, info.getSource());
        assertEquals(ContentInfo.FLAG_CONVERT_TO_PLAIN_TEXT, info.getFlags());
        assertEquals(link, info.getLinkUri());
        assertSame(extras, info.getExtras());
    }

    @Test
    public void frameAndLoopCountsComeFromTheAnimatedImage() {
        // The counts are read from the image's e() and i() methods, so any value they return
        // passes through directly.
        KindAdapter info = new KindAdapter(new f3.a_2(new f3.a_2.Image() {
            public int e() { return 12; }
            public int i() { return 3; }
            public void render(int frame, Canvas canvas) { }
        }));
        assertEquals(12, info.getFrameCount());
        assertEquals(3, info.getLoopCount());
    }

    @Test
    public void taskErrorIsSetOnceAndRunsContinuations() {
        // Kind 25 makes the target an h2.e_2 task that collects continuations until it completes.
        KindAdapter source = new KindAdapter(25);
        h2.e_2 task = (h2.e_2) source.target;
        AtomicInteger runs = new AtomicInteger();
        // Registering the continuation before the error lets the test count how many times
        // completion runs it.
        task.continuations.add(runs::incrementAndGet);
        Exception error = new Exception("boom");
        // setError sets flag b, stores the exception and runs the continuations once.
        source.setError(error);
        assertTrue(task.b);
        assertSame(error, task.e);
        assertEquals(1, runs.get());
        // A second setError throws IllegalStateException and keeps the first error.
        assertThrows(IllegalStateException.class, () -> source.setError(new Exception()));
        assertSame(error, task.e);
    }
}
