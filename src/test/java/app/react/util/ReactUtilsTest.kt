/*
 * Exercises the ReactUtils helpers under Robolectric, one piece per test: time correction that
 * weighs a stored device offset against a server offset, slice search, JSON merging into the local
 * storage table, EXIF-aware bitmap decoding, the text, map and URL notification dialogs, UI
 * manager lookup from a themed context, mapping of Kotlin function types to JVM descriptors, SVG
 * length conversion and text attribute parsing. syncedTime keeps its offsets in state shared
 * between calls and in Preferences, so its test sets and restores that state; the map test swaps
 * the process-wide ProxySelector and puts it back in a finally block.
 */
package app.react.util

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.database.sqlite.SQLiteDatabase
import android.graphics.Bitmap
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.exifinterface.media.ExifInterface
import app.notification.Preferences
import app.notification.X_2
import app.notification.Y_2
import com.horcrux.svg.SVGLength
import com.horcrux.svg.SVGLength.UnitType
import java.io.File
import java.io.IOException
import java.net.Proxy
import java.net.ProxySelector
import java.net.SocketAddress
import java.net.URI
import org.json.JSONException
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

@RunWith(RobolectricTestRunner::class)
class ReactUtilsTest {
    /**
     * A getter, so each read builds and starts a new activity.
     */
    private val activity: Activity get() = Robolectric.buildActivity(Activity::class.java).setup().get()

    @Test
    fun syncedTimeLoadsDeviceOffsetFollowsClockChangesAndPrefersACertainServerOffset() {
        // With these at MAX_VALUE the first call below takes the offset 100 stored in Preferences:
        // 1_000_000 + 100 = 1_000_100.
        ReactUtils.deviceUncertainty = Long.MAX_VALUE
        ReactUtils.lastBootTime = Long.MAX_VALUE
        ReactUtils.serverUncertainty = Long.MAX_VALUE
        Preferences.put("__device_date_sync_offset", 100L)
        Preferences.put("__device_date_sync_uncertainty", 50L)
        assertEquals(1_000_100L, ReactUtils.syncedTime(1_000_000L, 400_000L))
        // The wall clock jumps 5 s forward: the corrected time stays and the new offset is saved.
        assertEquals(1_000_100L, ReactUtils.syncedTime(1_005_000L, 400_000L))
        // Worked through: elapsed time did not move, so the corrected time stays 1_000_100 and the
        // new offset is 1_000_100 − 1_005_000 = −4_900.
        assertEquals(-4_900L, Preferences.getLong("__device_date_sync_offset", 0L))
        // Jitter of a second or less changes nothing.
        assertEquals(1_001_600L, ReactUtils.syncedTime(1_006_500L, 401_000L))
        // The server offset is added to elapsed time: 401_000 + 600_500 = 1_001_500. With
        // uncertainty 60, above the device's 50, the device offset still wins, 1_006_000 − 4_900 =
        // 1_001_100; at 10 the server's 1_001_500 is returned.
        ReactUtils.serverOffset = 600_500L
        ReactUtils.serverUncertainty = 60L
        assertEquals(1_001_100L, ReactUtils.syncedTime(1_006_000L, 401_000L))
        ReactUtils.serverUncertainty = 10L
        assertEquals(1_001_500L, ReactUtils.syncedTime(1_006_000L, 401_000L))
        // Restored so other tests start without a usable server offset.
        ReactUtils.serverUncertainty = Long.MAX_VALUE
    }

    @Test
    fun indexOfSearchesOnlyTheSlice() {
        val array = intArrayOf(1, 2, 3, 2)
        // The search starts at the third argument, so from 2 the later 2 at index 3 is found; the
        // 1 sits before index 1 and is missed, and a start past the end gives −1.
        assertEquals(1, ReactUtils.indexOf(array, 2, 0, 4))
        assertEquals(3, ReactUtils.indexOf(array, 2, 2, 4))
        assertEquals(-1, ReactUtils.indexOf(array, 1, 1, 4))
        assertEquals(-1, ReactUtils.indexOf(array, 1, 2, 1))
    }

    @Test
    fun mergeItemStoresNewValuesAndDeepMergesExistingOnes() {
        // In-memory database holding the table and columns that mergeItem reads and writes.
        val db = SQLiteDatabase.create(null)
        db.execSQL("CREATE TABLE catalystLocalStorage (key TEXT PRIMARY KEY, value TEXT NOT NULL)")
        // With no existing row the value is stored as given, even when it is not JSON.
        assertTrue(ReactUtils.mergeItem(db, "k", "not json yet"))
        assertEquals("not json yet", value(db, "k"))
        db.execSQL("UPDATE catalystLocalStorage SET value = ? WHERE key = ?", arrayOf("""{"a":1,"o":{"x":1,"y":2}}""", "k"))
        // Worked through: o is an object on both sides, so it merges key by key into x 1, y 3; a
        // was a number and is replaced whole by the new object; b is added.
        assertTrue(ReactUtils.mergeItem(db, "k", """{"b":2,"o":{"y":3},"a":{"n":0}}"""))
        val merged = JSONObject(value(db, "k"))
        assertEquals("""{"n":0}""", merged.getJSONObject("a").toString())
        assertEquals(2, merged.getInt("b"))
        assertEquals("""{"x":1,"y":3}""", merged.getJSONObject("o").toString())
        // A non-object value makes mergeItem throw, and the stored row stays as it was.
        assertThrows(JSONException::class.java) { ReactUtils.mergeItem(db, "k", "[1]") }
        assertEquals(merged.toString(), value(db, "k"))
        db.close()
    }

    private fun value(db: SQLiteDatabase, key: String): String =
        db.rawQuery("SELECT value FROM catalystLocalStorage WHERE key = ?", arrayOf(key)).use { it.moveToFirst(); it.getString(0) }

    @Test
    fun decodeBitmapRotatesByExifOrientation() {
        val file = File.createTempFile("photo", ".jpg")
        // A 40×20 image written without an orientation tag decodes at its own width.
        file.outputStream().use { Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        val upright = file.readBytes()
        val plain = ReactUtils.decodeBitmap(upright, upright.size, -1)
        assertEquals(40, plain.width)
        // EXIF orientation 6 means rotated 90° clockwise, so decoding swaps the sides to 20×40.
        ExifInterface(file).apply { setAttribute(ExifInterface.TAG_ORIENTATION, "6"); saveAttributes() }
        val rotated = file.readBytes()
        val bitmap = ReactUtils.decodeBitmap(rotated, rotated.size, -1)
        assertEquals(20, bitmap.width)
        assertEquals(40, bitmap.height)
    }

    @Test
    fun textDialogShowsTheMessageAndADefaultCloseButton() {
        // The test expects P as the dialog title, Q as its message, a Close button when none is
        // set, and one entry in O after showing.
        val notification = X_2().apply { P = "Title"; Q = "Hello" }
        ReactUtils.showTextNotification(activity, notification)
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertTrue(dialog.isShowing)
        assertEquals("Title", shadowOf(dialog).title)
        assertEquals("Hello", shadowOf(dialog).message)
        assertEquals("Close", dialog.getButton(DialogInterface.BUTTON_POSITIVE).text)
        assertEquals(1, notification.O.size)
    }

    @Test
    fun themedContextGivesTheUIManagerOfItsApplicationContext() {
        val fabric = com.facebook.react.fabric.FabricUIManager(object : com.facebook.react.uimanager.events.EventDispatcher {})
        // The application context is the wrapper holding the host's ReactInstance, while the
        // themed context wraps the activity; getUIManager is expected to reach that same
        // FabricUIManager through the application context.
        val app = C4.f_2(activity.application, C4.f_2.Host(com.facebook.react.runtime.ReactInstance(fabric)))
        assertSame(fabric, ReactUtils.getUIManager(com.facebook.react.uimanager.I_2(app, activity, 1)))
    }

    @Test
    fun functionAndSuspendFunctionTypesMapToTheJvmFunctionInterfaces() {
        val string = Va.A_2(listOf(), ca.BuiltInClass("kotlin", "String"), listOf(), false)
        val mode = xa.s_2(false, false, false, false, false, null, false, null, null)
        // Both calls map a function type taking one String and returning String, differing only in
        // the suspend flag.
        fun jvm(suspend: Boolean) = xa.g_2.h(ReactUtils.mapType(N7.t_2.f(null, listOf(), null, listOf(), listOf(string),
            string, suspend), mode) { _, _, _ -> } as xa.l_2)
        // On the JVM a suspend function takes an extra continuation parameter, so one declared
        // parameter becomes Function2 instead of Function1.
        assertEquals("Lkotlin/jvm/functions/Function1;", jvm(false))
        assertEquals("Lkotlin/jvm/functions/Function2;", jvm(true))
    }

    @Test
    fun mapDialogShowsTheMessageAndButtonsAndFetchesTheMapOffTheMainThread() {
        // The map server is out of reach: its fetch ends at the choice of a proxy, on the thread it runs on.
        var fetchedOn: Thread? = null
        // The default selector is process-wide, so it is saved here and restored in the finally
        // block.
        val proxies = ProxySelector.getDefault()
        ProxySelector.setDefault(object : ProxySelector() {
            // Other hosts connect directly; for the map host the selector records the calling
            // thread and throws, so the fetch fails without any network use.
            override fun select(uri: URI): List<Proxy> = if (uri.host != "maps.google.com") listOf(Proxy.NO_PROXY) else {
                fetchedOn = Thread.currentThread()
                throw IOException("offline")
            }
            override fun connectFailed(uri: URI?, address: SocketAddress?, e: IOException?) {}
        })
        try {
            val map = t7.NotificationMap().apply { z = la.a_2().apply { z = com.horcrux.svg.J_2(44.4, 26.1) } }
            val notification = t7.Q_2().apply { Q = "Meet here"; R = map }
            ReactUtils.showMapNotification(activity, notification)
            val dialog = ShadowAlertDialog.getLatestAlertDialog()
            assertEquals("Close", dialog.getButton(AlertDialog.BUTTON_POSITIVE).text)
            assertEquals("Open", dialog.getButton(AlertDialog.BUTTON_NEGATIVE).text)
            // Showing the dialog is expected to add two entries to O, with y values 1 and 13, the
            // second referencing the same map object.
            assertEquals(listOf(1, 13), notification.O.map { it.b.single().y })
            assertTrue(notification.O[1].b.single().J === map)
            assertEquals("Meet here", dialog.findViewById<TextView>(0x7f0a029f).text.toString())
            // Without the map the image is hidden, on the main thread.
            val image = dialog.findViewById<ImageView>(0x7f0a029e)
            // The failed fetch reports back through the main looper, so each of up to 500 rounds
            // idles it and waits 10 ms until the image is hidden.
            for (i in 0 until 500) {
                if (image.visibility == View.GONE) break
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(10)
            }
            // The fetch ran, and not on the main thread.
            assertTrue(fetchedOn != null && fetchedOn !== Looper.getMainLooper().thread)
            assertEquals(View.GONE, image.visibility)
            // Without a place nothing is shown.
            ReactUtils.showMapNotification(activity, t7.Q_2().apply { R = t7.NotificationMap() })
            // No new dialog was shown: the latest one is still the first.
            assertTrue(ShadowAlertDialog.getLatestAlertDialog() === dialog)
        } finally {
            ProxySelector.setDefault(proxies)
        }
    }

    @Test
    fun urlDialogLoadsSdkPagesWithTheirFirstQueryValuesAndCloses() {
        // The query repeats a and has b without a value.
        val notification = Y_2().apply { Q = "http://127.0.0.1:8080/page?a=1&b&a=2" }
        ReactUtils.showUrlNotification(activity, notification)
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        val view = shadowOf(dialog).view as app.notification.T0_2
        // Worked through: for this local page only the first value of a is kept and b gets an
        // empty value, giving a=1&b=; the https page below loads unchanged.
        assertEquals("http://127.0.0.1:8080/page?a=1&b=", shadowOf(view.z).lastLoadedUrl)
        assertTrue(view.F)
        // Clicking E dismisses the dialog.
        view.E.performClick()
        assertFalse(dialog.isShowing)
        ReactUtils.showUrlNotification(activity, Y_2().apply { Q = "https://example.org/x?q=1" })
        val other = shadowOf(ShadowAlertDialog.getLatestAlertDialog()).view as app.notification.T0_2
        assertEquals("https://example.org/x?q=1", shadowOf(other.z).lastLoadedUrl)
    }

    @Test
    fun svgLengthsConvertByUnit() {
        // These calls pass the value, the base for percentages, the scale and the font size.
        // Worked through: 2 cm at 90 per inch is 70.86614, doubled by scale 2 to 141.73228; 25% of
        // 200 gives 50 with no scale; 2 ex at half of font 12 each gives 12.
        assertEquals(141.73228, ReactUtils.fromRelative(SVGLength(2.0, UnitType.CM), 0.0, 2.0, 0.0), 1e-4)
        assertEquals(50.0, ReactUtils.fromRelative(SVGLength(25.0, UnitType.PERCENTAGE), 200.0, 3.0, 0.0), 0.0)
        assertEquals(12.0, ReactUtils.fromRelative(SVGLength(2.0, UnitType.EXS), 0.0, 1.0, 12.0), 0.0)
        // A null length gives 0.
        assertEquals(0.0, ReactUtils.fromRelative(null, 1.0, 1.0, 1.0), 0.0)
        // Strings are trimmed and parsed: 50% of 200 is 100; 1.25 pc at 15 per pica is 18.75,
        // times scale 2 gives 37.5; 2 em of font 16 times 2 gives 64; a bare 12 is scaled to 24;
        // the keyword normal gives 0, while an unknown unit throws.
        assertEquals(100.0, ReactUtils.fromRelativeString(" 50% ", 200.0, 3.0, 0.0), 0.0)
        assertEquals(37.5, ReactUtils.fromRelativeString("1.25pc", 0.0, 2.0, 0.0), 0.0)
        assertEquals(64.0, ReactUtils.fromRelativeString("2em", 0.0, 2.0, 16.0), 0.0)
        assertEquals(24.0, ReactUtils.fromRelativeString("12", 0.0, 2.0, 0.0), 0.0)
        assertEquals(0.0, ReactUtils.fromRelativeString("normal", 0.0, 2.0, 0.0), 0.0)
        assertThrows(NumberFormatException::class.java) { ReactUtils.fromRelativeString("1xyz", 0.0, 1.0, 0.0) }
    }

    @Test
    fun textAttributesAreReadFromTheBufferInOrder() {
        fun e(key: Int, value: Any) = J3.d_2.Entry(key, value)
        // Variant values are collected in order; small-caps and tabular-nums become their OpenType
        // tags and the unknown value is left out.
        val variants = J3.d_2(listOf(e(0, "small-caps"), e(1, "tabular-nums"), e(2, "unknown")))
        // Key 27 appears twice; the buffer is read in order, so the later, unrecognised value
        // shapes the result asserted below.
        val props = J3.d_2(listOf(
            e(0, 0xff00ff00.toInt()), e(6, "bold"), e(7, "italic"), e(8, variants), e(15, "underline-strikethrough"),
            e(27, "uppercase"), e(27, "shout"), e(4, 10.0), e(9, false), e(23, "sideways"),
        ))
        val a = ReactUtils.parseTextAttributes(props)
        assertTrue(a.b)
        assertEquals(0xff00ff00.toInt(), a.t)
        // bold is expected to read as 700.
        assertEquals(700, a.q)
        assertEquals(2, a.p)
        assertEquals("'smcp', 'tnum'", a.s)
        assertTrue(a.l && a.m)
        assertEquals(Z4.r_2.NONE, a.k)
        assertFalse(a.c)
        assertEquals(10f, a.h, 0f)
        assertFalse(a.e)
        assertEquals(1426063360, a.y)
        // An empty variants list gives null instead of an empty string.
        assertEquals(null, ReactUtils.parseTextAttributes(J3.d_2(listOf(e(8, J3.d_2(listOf()))))).s)
    }
}
