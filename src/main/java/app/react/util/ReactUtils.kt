/*
 * Static helpers for several unrelated jobs: mapping type descriptors to JVM names, merging JSON
 * into the catalystLocalStorage table, decoding and rotating bitmaps, reading text attributes and
 * SVG lengths, finding React Native surfaces and dispatchers, keeping a corrected clock, and
 * showing notification dialogs. The only shared mutable state is the five clock fields in the
 * companion, which syncedTime reads and updates under the companion lock. currentTime feeds
 * syncedTime with the live clocks. The dialog path always starts with createDialog; web-view
 * dialogs go on through createWebViewDialog, and each show method calls dialog.a() and then
 * dialog.b() once buttons and content are in place. mapType calls itself for element types, upper
 * bounds and rewritten types, and uses computeInternalName for plain classes.
 */
package app.react.util

import D3.E_2
import N7.t_2
import Ua.m_2
import Va.A_2
import Va.H_2
import Va.L_2
import Va.Z_2
import Va.v_2
import Va.w_2
import Wa.TypeSystemContext
import kotlin.reflect.KType
import android.content.ContentValues
import android.content.Context
import android.content.ContextWrapper
import android.database.sqlite.SQLiteDatabase
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import android.os.SystemClock
import android.text.TextUtils
import android.text.method.ScrollingMovementMethod
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewParent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.widget.ImageView
import android.widget.TextView
import androidx.exifinterface.media.ExifInterface
import androidx.media3.common.ParserException
import ca.i
import ca.q_2
import com.facebook.react.bridge.ReactContext
import com.facebook.react.bridge.ReactNoCrashSoftException
import com.facebook.react.bridge.ReactSoftExceptionLogger
import com.facebook.react.bridge.ReadableArray
import com.facebook.react.bridge.UIManager
import com.facebook.react.uimanager.I_2
import com.facebook.react.uimanager.events.EventDispatcher
import com.google.common.base.Preconditions
import com.horcrux.svg.J_2
import com.horcrux.svg.SVGLength
import com.horcrux.svg.SVGLength.UnitType
import fa.F_2
import fa.S_2
import fa.T_2
import fa.f_2
import ia.C_2
import java.io.ByteArrayInputStream
import java.io.IOException
import java.util.Arrays
import java.util.Collections
import oa.x
import org.json.JSONException
import org.json.JSONObject
import app.notification.Preferences
import app.notification.D0_2
import app.notification.D_2
import app.notification.P_2
import app.notification.T0_2
import app.notification.U_2
import app.notification.X_2
import app.notification.Y_2
import app.notification.QueryParams
import app.notification.TelnoTec
import app.notification.UriHelper
import xa.g_2
import xa.l_2
import xa.s_2
import ro.miledex.frecventa.R

/**
 * Pairs an Int kind with an arbitrary value; every helper below lives in the companion and needs
 * no instance.
 */
class ReactUtils(@JvmField val kind: Int, @JvmField val value: Any?) {

  companion object {
    // Time synchronization state:
    // - serverOffset / serverUncertainty: offset to add to elapsedRealtime and its uncertainty
    // - deviceOffset / deviceUncertainty: persisted offset to add to the wall clock and its uncertainty
    // - lastBootTime: wall-clock time of the last boot, used to detect clock changes
    @JvmField var serverOffset: Long = 0L
    /**
     * Long.MAX_VALUE means no server offset is known yet, so syncedTime falls back to the device
     * offset.
     */
    @JvmField var serverUncertainty: Long = Long.MAX_VALUE
    @JvmField var deviceOffset: Long = 0L
    /**
     * Long.MAX_VALUE also marks the persisted device values as not yet loaded; syncedTime reloads
     * them while it stays at this value.
     */
    @JvmField var deviceUncertainty: Long = Long.MAX_VALUE
    /**
     * Long.MAX_VALUE means no boot time has been seen yet; the first syncedTime call stores one.
     */
    @JvmField var lastBootTime: Long = Long.MAX_VALUE

    /** Linear scan for [target] in [array], within [start, end). */
    @JvmStatic
    fun indexOf(array: IntArray, target: Int, start: Int, end: Int): Int {
      for (index in start until end) {
        if (array[index] == target) {
          return index
        }
      }
      // Returns -1 when the target is absent or when start >= end, because the loop body then
      // never runs.
      return -1
    }

    /**
     * Every path in mapType that calls constructor.n() first passes through this check, so the
     * later casts rely on it having thrown for anything that is not an L_2.
     */
    private fun requireTypeConstructor(constructor: Any?) {
      if (constructor !is L_2) {
        throw IllegalArgumentException(
          "ClassicTypeSystemContext couldn't handle: " + constructor + ", " + constructor!!::class
        )
      }
    }

    /**
     * Maps a Kotlin type to its JVM type representation.
     * @param kotlinType the Kotlin type to map
     * @param mode the type mapping mode controlling how types are represented
     * @param writeGenericType called with each mapped type
     * @return the mapped JVM type
     */
    @JvmStatic
    fun mapType(kotlinType: w_2, mode: s_2, writeGenericType: O9.b_2): Any? {
      val config = g_2.d
      val isForAnnotationParameter = mode.c
      // The rewritten type is passed back into mapType with the same mode and callback, so the
      // rest of the mapping applies to it.
      if (t_2.t(kotlinType)) {
        // Suspend function types are mapped as function types with an extra continuation parameter
        val parameterTypes = t_2.q(kotlinType).map { it.b() }
        val continuationReturnType = kotlinType.Y().last().b()
        return mapType(
          t_2.f(
            F2.a_2.n(kotlinType),
            kotlinType.annotations,
            t_2.o(kotlinType),
            t_2.m(kotlinType),
            parameterTypes.plus(
              Va.c_2.t(H_2.A, q_2.a.y(), listOf(F2.a_2.a(continuationReturnType)), false)
            ),
            F2.a_2.n(kotlinType).o(),
            false
          ).L0_4(kotlinType.j0()),
          mode,
          writeGenericType
        )
      }

      // Takes the simple form of the type directly when asSimpleType gives one; otherwise it tries
      // the flexible form's lower bound, and only then forces asSimpleType with !!.
      val simpleType: A_2 = TypeSystemContext.asSimpleType(kotlinType) ?: run {
        val flexibleType = TypeSystemContext.asFlexibleType(kotlinType)
        if (flexibleType != null) {
          TypeSystemContext.lowerBound(flexibleType) ?: TypeSystemContext.asSimpleType(kotlinType)!!
        } else {
          TypeSystemContext.asSimpleType(kotlinType)!!
        }
      }
      val constructor = TypeSystemContext.typeConstructor(simpleType)
      var mapped: Any? = null
      if (TypeSystemContext.isClassTypeConstructor(constructor)) {
        requireTypeConstructor(constructor)
        val primitiveType = i.t(constructor.n() as f_2)
        if (primitiveType != null) {
          // The primitive's ordinal picks one of exactly eight l_2 constants; any other ordinal
          // throws NoWhenBranchMatchedException.
          val jvmPrimitive: xa.k_2 = when (primitiveType.ordinal) {
            0 -> l_2.a
            1 -> l_2.b
            2 -> l_2.c
            3 -> l_2.d
            4 -> l_2.e
            5 -> l_2.f
            6 -> l_2.g
            7 -> l_2.h
            else -> throw NoWhenBranchMatchedException()
          }
          // The primitive stays unboxed only when neither check holds; the flag goes to Ab.l_2.p
          // together with the primitive.
          val isNullable =
            TypeSystemContext.isNullableType(kotlinType) || TypeSystemContext.hasAnnotation(kotlinType, x.p)
          mapped = Ab.l_2.p(jvmPrimitive, isNullable)
        } else {
          requireTypeConstructor(constructor)
          val arrayElementType = i.r(constructor.n() as f_2)
          if (arrayElementType != null) {
            // When the lookup in Ma.c_2.L misses, Ma.c_2.a(6) runs and a NullPointerException is
            // thrown, so an unknown element type never reaches the "[" prefix.
            val jvmPrimitive = Ma.c_2.L[arrayElementType] ?: run {
              Ma.c_2.a(6)
              throw NullPointerException()
            }
            mapped = g_2.c("[" + jvmPrimitive.c())
          } else {
            requireTypeConstructor(constructor)
            val classifier = constructor.n()
            if (classifier != null && i.I(classifier)) {
              requireTypeConstructor(constructor)
              val fqName = La.e_2.h(constructor.n() as f_2)
              val classId = ea.d_2.f(fqName)
              if (classId != null) {
                // Mutable collection types are left to the general class mapping below
                val isMutableMapping = !mode.g && ea.d_2.n.any { it.a == classId }
                if (!isMutableMapping) {
                  mapped = g_2.d(Ma.b_2.e(classId))
                }
              }
            }
          }
        }
      }
      // Every early result from the three branches above goes through Ab.l_2.p with mode.a and is
      // reported to writeGenericType before it is returned.
      if (mapped != null) {
        val boxed = Ab.l_2.p(mapped, mode.a)
        writeGenericType.g(kotlinType, boxed, mode)
        return boxed
      }

      val typeConstructor = kotlinType.d0()
      // A v_2 constructor must carry an alternative type; with none, the intersection members are
      // joined into the AssertionError message.
      if (typeConstructor is v_2) {
        val alternative = typeConstructor.a
        if (alternative == null) {
          val intersectionType = typeConstructor.b
          throw AssertionError(
            "There should be no intersection type in existing descriptors, but found: " +
              intersectionType.joinToString()
          )
        }
        return mapType(F2.a_2.J(alternative), mode, writeGenericType)
      }
      val descriptor = typeConstructor.n()
        ?: throw UnsupportedOperationException("no descriptor for type constructor of $kotlinType")
      // Descriptors flagged by Xa.l_2.f map to the fixed name "error/NonExistentClass" and do not
      // go on to the class mapping.
      if (Xa.l_2.f(descriptor)) {
        val errorType = g_2.d("error/NonExistentClass")
        descriptor as f_2
        return errorType
      }
      val isClass = descriptor is f_2
      // Arrays need exactly one type argument. An IN-variance argument maps to an Object element;
      // otherwise the element is mapped with a sub-mode chosen by variance ordinal (0 uses mode.i,
      // 1 uses mode.h, others mode.f, each falling back to mode), unless mode.c is set.
      if (isClass && i.y(kotlinType)) {
        if (kotlinType.Y().size != 1) {
          throw UnsupportedOperationException("arrays must have one type argument")
        }
        val memberProjection = kotlinType.Y()[0]
        val memberType = memberProjection.b()
        val arrayElementType: Any? = if (memberProjection.a() == Z_2.IN_VARIANCE) {
          g_2.d("java/lang/Object")
        } else {
          val variance = memberProjection.a()
          val elementMode = if (!isForAnnotationParameter) {
            when (variance.ordinal) {
              0 -> mode.i ?: mode
              1 -> mode.h ?: mode
              else -> mode.f ?: mode
            }
          } else {
            mode
          }
          mapType(memberType, elementMode, writeGenericType)
        }
        // The result is "[" followed by the element's g_2.h form, so nested arrays get one "[" per
        // level through the recursion.
        return g_2.c("[" + g_2.h(arrayElementType as l_2))
      }
      if (isClass) {
        // The copied mode has its second flag set to true, so the recursive call cannot take this
        // branch again for the type it gets from Va.c_2.d.
        if (Ha.g_2.b(descriptor) && !mode.b) {
          val underlyingType = Va.c_2.d(kotlinType, HashSet<Any?>()) as w_2?
          if (underlyingType != null) {
            return mapType(
              underlyingType,
              s_2(mode.a, true, mode.c, mode.d, mode.e, mode.f, mode.g, mode.h, mode.i),
              writeGenericType
            )
          }
        }
        // Only when mode.c is set, a descriptor matching ca.o_2.Q maps straight to
        // java/lang/Class.
        if (isForAnnotationParameter) {
          if (i.b(descriptor as f_2, ca.o_2.Q)) {
            val classType = g_2.d("java/lang/Class")
            writeGenericType.g(kotlinType, classType, mode)
            return classType
          }
        }
        var klass = descriptor as f_2
        // An ENUM_ENTRY descriptor is swapped for its container, so entries share the name of
        // their enum class.
        if (klass.p() == fa.g_2.ENUM_ENTRY) {
          klass = klass.m_4() as f_2
        }
        val internalName = g_2.d(computeInternalName(klass.a(), config))
        writeGenericType.g(kotlinType, internalName, mode)
        return internalName
      }
      // A T_2 descriptor maps through its upper bound, made via F2.a_2.y when kotlinType.j0()
      // holds, and uses eb.c_2.y as the callback instead of writeGenericType.
      if (descriptor is T_2) {
        val upperBound = F2.a_2.r(descriptor)
        return mapType(
          if (kotlinType.j0()) F2.a_2.y(upperBound) else upperBound,
          mode,
          eb.c_2.y
        )
      }
      // Only an S_2 descriptor with mode.j set reaches the final recursion on m1(); everything
      // else is rejected as an unknown type.
      if (descriptor !is S_2 || !mode.j) {
        throw UnsupportedOperationException("Unknown type $kotlinType")
      }
      return mapType((descriptor as Ta.w_2).m1(), mode, writeGenericType)
    }

    /** Merges [value] into the JSON stored under [key] and writes the result back. */
    @JvmStatic
    @Throws(JSONException::class)
    fun mergeItem(database: SQLiteDatabase, key: String, value: String): Boolean {
      // The incoming text is stored unparsed when no row exists for the key; it is parsed as a
      // JSONObject only when there is an old value to merge into.
      var newValue = value
      val cursor = database.query(
        "catalystLocalStorage", arrayOf("value"), "key=?", arrayOf(key), null, null, null
      )
      // The cursor is closed in finally, so a failing getString still releases it.
      val oldValue: String? = try {
        if (!cursor.moveToFirst()) null else cursor.getString(0)
      } finally {
        cursor.close()
      }
      // A stored value or new value that is not a JSON object throws JSONException here, and
      // nothing is written.
      if (oldValue != null) {
        val merged = JSONObject(oldValue)
        mergeJsonObjects(merged, JSONObject(newValue))
        newValue = merged.toString()
      }
      val values = ContentValues()
      values.put("key", key)
      values.put("value", newValue)
      // CONFLICT_REPLACE turns the insert into an upsert on key; insertWithOnConflict returns -1
      // on failure, so the result is true only when a row was written.
      return -1L != database.insertWithOnConflict(
        "catalystLocalStorage", null, values, SQLiteDatabase.CONFLICT_REPLACE
      )
    }

    @JvmStatic
    fun fillHintFromParent(info: EditorInfo, connection: InputConnection?, view: TextView) {
      if (connection != null && info.hintText == null) {
        // Walks up to the outermost View parent; nothing is taken from the parents
        var parent: ViewParent? = view.parent
        while (parent is View) {
          parent = parent.parent
        }
      }
    }

    /**
     * Values beyond the Int range clamp to its edges, e.g. 3_000_000_000 gives Int.MAX_VALUE and
     * -3_000_000_000 gives Int.MIN_VALUE.
     */
    @JvmStatic
    fun saturatedCast(value: Long): Int {
      if (value > Int.MAX_VALUE) {
        return Int.MAX_VALUE
      }
      if (value < Int.MIN_VALUE) {
        return Int.MIN_VALUE
      }
      return value.toInt()
    }

    @JvmStatic
    fun toIntArray(collection: Collection<*>): IntArray {
      // A collection of type L6.b_2, which asList returns, is copied straight from its backing
      // array over the range z until A, with no boxing.
      if (collection is L6.b_2) {
        return Arrays.copyOfRange(collection.y, collection.z, collection.A)
      }
      val boxed = collection.toTypedArray()
      val length = boxed.size
      val result = IntArray(length)
      for (index in 0 until length) {
        // A null element fails the !! with a NullPointerException, and any non-Number element
        // fails the cast.
        result[index] = (boxed[index]!! as Number).toInt()
      }
      return result
    }

    /** Fills [matrix] from a 6-value transform array; returns the array size. */
    @JvmStatic
    fun toMatrixData(array: ReadableArray, matrix: FloatArray, scale: Float): Int {
      // Any size other than 6 leaves matrix untouched and returns that size, so callers can tell
      // the input was rejected.
      val size = array.size()
      if (size != 6) {
        return size
      }
      // Source [a, b, c, d, e, f] becomes the row-major order [a, c, e*scale, b, d, f*scale]; only
      // the two translation terms e and f are multiplied by scale.
      matrix[0] = array.getDouble(0).toFloat()
      matrix[1] = array.getDouble(2).toFloat()
      matrix[2] = array.getDouble(4).toFloat() * scale
      matrix[3] = array.getDouble(1).toFloat()
      matrix[4] = array.getDouble(3).toFloat()
      matrix[5] = array.getDouble(5).toFloat() * scale
      return 6
    }

    /**
     * Builds the descriptor recursively. A projection whose a is null becomes a fixed
     * O8.f_2(O8.c_2.a, D3.d_2(5)); any other projection must carry a type, which is converted in
     * turn. No arguments gives O8.b_2; otherwise O8.a_2 gets each argument's a.
     */
    @JvmStatic
    fun toTypeDescriptor(type: KType): O8.f_2 {
      val classifier = type.classifier as? kotlin.reflect.KClass<*>
        ?: throw IllegalStateException("Unsupported type: $type")
      val isNullable = type.isMarkedNullable
      val arguments = type.arguments.map { projection ->
        if (projection.variance == null) {
          O8.f_2(O8.c_2.a, D3.d_2(5))
        } else {
          val argumentType = projection.type
            ?: throw IllegalStateException("Type argument is missing for $type")
          toTypeDescriptor(argumentType)
        }
      }
      val descriptor: O8.d_2 = if (arguments.isEmpty()) {
        O8.b_2(classifier.java, isNullable, null)
      } else {
        O8.a_2(classifier.java, isNullable, null, arguments.map { it.a })
      }
      return O8.f_2(descriptor, B8.c_2(6, type))
    }

    /**
     * Chars at or above 0x80 give -1, and tryParse accepts only table values from 0 to 9, so
     * anything else makes the input malformed.
     */
    private fun digitOf(c: Char): Int = if (c < '\u0080') L6.c_2.a[c.code].toInt() else -1

    /** Parses a decimal integer, returning null if it is malformed or out of range. */
    @JvmStatic
    fun tryParse(string: String): Int? {
      // An empty string, a lone "-", or a first character outside 0 to 9 leaves parsed null, so
      // the result is null.
      var parsed: Long? = null
      if (string.isNotEmpty()) {
        val negative = string[0] == '-'
        val start = if (negative) 1 else 0
        if (start != string.length) {
          var index = start + 1
          val firstDigit = digitOf(string[start])
          if (firstDigit >= 0 && firstDigit < 10) {
            // Accumulate negatively so that Long.MIN_VALUE can be represented
            var accum = -firstDigit.toLong()
            val cap = Long.MIN_VALUE / 10
            var malformed = false
            while (index < string.length) {
              val digit = digitOf(string[index++])
              // Both checks run before accum grows past Long.MIN_VALUE, e.g. "123" goes -1, -12,
              // -123 and then becomes 123.
              if (digit < 0 || digit >= 10 || accum < cap) {
                malformed = true
                break
              }
              accum *= 10
              if (accum < digit + Long.MIN_VALUE) {
                malformed = true
                break
              }
              accum -= digit
            }
            if (!malformed) {
              if (negative) {
                parsed = accum
              } else if (accum != Long.MIN_VALUE) {
                parsed = -accum
              }
            }
          }
        }
      }
      // Values outside Int give null, e.g. "2147483648" parses to a Long that does not match its
      // Int cast.
      if (parsed != null && parsed == parsed.toInt().toLong()) {
        return parsed.toInt()
      }
      return null
    }

    /** Returns the best known current time, correcting device clock changes since boot. */
    @JvmStatic
    @Synchronized
    fun syncedTime(currentTime: Long, elapsedRealtime: Long): Long {
      if (deviceUncertainty == Long.MAX_VALUE) {
        deviceUncertainty = Preferences.getLong("__device_date_sync_uncertainty", Long.MAX_VALUE)
        deviceOffset = Preferences.getLong("__device_date_sync_offset", 0L)
      }
      // currentTime minus elapsedRealtime stays constant unless the wall clock is changed, e.g.
      // 1_000_000 - 400_000 = 600_000.
      val bootTime = currentTime - elapsedRealtime
      if (lastBootTime == Long.MAX_VALUE) {
        lastBootTime = bootTime
      }
      // Shifts of one second or less are treated as jitter. If the clock jumps forward 5_000 ms,
      // bootTime becomes 605_000 and deviceOffset drops by 5_000, so currentTime + deviceOffset is
      // unchanged and the new offset is saved.
      if (Math.abs(bootTime - lastBootTime) > 1000L) {
        deviceOffset -= bootTime - lastBootTime
        Preferences.put("__device_date_sync_offset", deviceOffset)
        lastBootTime = bootTime
      }
      val uncertainty = serverUncertainty
      // The server offset wins only when it is known and at least as certain as the device offset;
      // it is added to elapsedRealtime, which wall-clock changes do not affect.
      if (uncertainty <= deviceUncertainty && uncertainty != Long.MAX_VALUE) {
        return elapsedRealtime + serverOffset
      }
      return currentTime + deviceOffset
    }

    @JvmStatic
    fun asList(vararg values: Int): List<Int> {
      // No values gives the shared empty list; otherwise the L6.b_2 covers indices 0 until size of
      // values, the same form toIntArray reads back.
      if (values.size == 0) {
        return Collections.emptyList()
      }
      return L6.b_2(0, values.size, values)
    }

    /** Builds a "key IN (?, ?, ...)" selection with [count] placeholders. */
    @JvmStatic
    fun buildKeySelection(count: Int): String {
      // For count 3 this gives "key IN (?, ?, ?)", and count 0 gives "key IN ()"; a negative count
      // makes arrayOfNulls throw NegativeArraySizeException.
      val placeholders = arrayOfNulls<String>(count)
      Arrays.fill(placeholders, "?")
      return "key IN (" + TextUtils.join(", ", placeholders) + ")"
    }

    @JvmStatic
    fun checkedCast(value: Long): Int {
      // The narrowed value matches only when value fits in Int; e.g. 3_000_000_000 wraps to
      // -1_294_967_296, fails the comparison, and checkArgument gets false with the message.
      val result = value.toInt()
      Preconditions.checkArgument(result.toLong() == value, "Out of range: %s", value)
      return result
    }

    @JvmStatic
    fun computeInternalName(klass: f_2, typeMappingConfiguration: g_2): String {
      val container = klass.m_4()
      var name = klass.name
      if (name == null || name.z) {
        name = Ea.g_2.c
      }
      val simpleName = name.c()
      if (container is F_2) {
        val fqName = (container as C_2).C
        // The root package has no prefix, so the simple name is returned alone, with no leading
        // slash.
        if (fqName.a.c()) {
          return simpleName
        }
        return fqName.a.a.replace('.', '/') + "/" + simpleName
      }
      // The recursion climbs enclosing classes until it reaches an F_2 container; any other
      // container type throws.
      val containingClass = container as? f_2
        ?: throw IllegalArgumentException("Unexpected container: $container for $klass")
      return computeInternalName(containingClass, typeMappingConfiguration) + "\$" + simpleName
    }

    /** Clamps [value] to [min, 2^30 - 1]. */
    @JvmStatic
    fun constrainToRange(value: Int, min: Int): Int {
      // Clamping happens in two steps, e.g. value 5 with min 10 gives 10, and Int.MAX_VALUE gives
      // 1073741823; min above that bound fails checkArgument.
      Preconditions.checkArgument(
        min <= 1073741823, "min (%s) must be less than or equal to max (%s)", min, 1073741823
      )
      return Math.min(Math.max(value, min), 1073741823)
    }

    @JvmStatic
    fun createDialog(context: Context, notification: U_2): D0_2 {
      // Title and icon are set on the builder only when the notification has a title P; the icon
      // comes from the dialog's own h.
      val dialog = D0_2(context, notification, d8.a_2(24))
      val title = notification.P
      if (title != null) {
        val builder = dialog.c
        builder.setTitle(title)
        builder.setIcon(dialog.h)
      }
      return dialog
    }

    @JvmStatic
    fun createWebViewDialog(context: Context, notification: U_2, webView: T0_2): D0_2 {
      val dialog = createDialog(context, notification)
      dialog.a()
      // With one or more buttons in O, noButtons is false and the web view's E child is hidden;
      // with none, E stays visible and F is true.
      val noButtons = notification.O.isEmpty()
      webView.F = noButtons
      if (!noButtons) {
        webView.E.visibility = View.GONE
      }
      // The dialog is passed to the callback stored in y, and the web view becomes the dialog's
      // whole content.
      webView.y = f3.c_2(21, dialog)
      dialog.c.setView(webView)
      return dialog
    }

    /** Decodes [data], downsampling to at most [maxSize] pixels and applying the EXIF rotation. */
    @JvmStatic
    @Throws(IOException::class)
    fun decodeBitmap(data: ByteArray, length: Int, maxSize: Int): Bitmap {
      var rotation = 0
      val options: BitmapFactory.Options?
      if (maxSize != -1) {
        options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        BitmapFactory.decodeByteArray(data, 0, length, options)
        var max = Math.max(options.outWidth, options.outHeight)
        options.inJustDecodeBounds = false
        options.inSampleSize = 1
        // inSampleSize doubles until the halved long side fits, e.g. a 3000 px side with maxSize
        // 1000 goes 1500 then 750, giving inSampleSize 4.
        while (max > maxSize) {
          options.inSampleSize *= 2
          max /= 2
        }
      } else {
        options = null
      }
      val bitmap = BitmapFactory.decodeByteArray(data, 0, length, options)
      if (options != null) {
        // The sample size is reset after decoding, so the options object no longer carries the
        // downsampling value.
        options.inSampleSize = 1
      }
      if (bitmap == null) {
        throw ParserException.createForMalformedContainer("Could not decode image data", IllegalStateException())
      }
      // The orientation is read from a fresh stream over the whole byte array, not just the first
      // length bytes, and the stream is closed by use.
      val exif = ByteArrayInputStream(data).use { stream -> ExifInterface(stream) }
      // Values 3 and 4 map to 180 degrees, 5 and 8 to 270, and 6 and 7 to 90; any other value
      // leaves the bitmap as decoded.
      when (exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
        ExifInterface.ORIENTATION_ROTATE_180, ExifInterface.ORIENTATION_FLIP_VERTICAL -> rotation = 180
        ExifInterface.ORIENTATION_TRANSPOSE, ExifInterface.ORIENTATION_ROTATE_270 -> rotation = 270
        ExifInterface.ORIENTATION_ROTATE_90, ExifInterface.ORIENTATION_TRANSVERSE -> rotation = 90
        else -> {}
      }
      if (rotation != 0) {
        val matrix = Matrix()
        matrix.postRotate(rotation.toFloat())
        // Rotating returns a new bitmap built through the matrix; filtering is off.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, false)
      }
      return bitmap
    }

    /** Merge JSON objects */
    @JvmStatic
    @Throws(JSONException::class)
    fun mergeJsonObjects(target: JSONObject, source: JSONObject) {
      val keys = source.keys()
      while (keys.hasNext()) {
        val key = keys.next()
        val sourceObj = source.optJSONObject(key)
        val targetObj = target.optJSONObject(key)

        // When only one side is an object, or neither is, the source value replaces the target
        // value as it stands.
        if (sourceObj != null && targetObj != null) {
          // Both are objects — merge recursively
          mergeJsonObjects(targetObj, sourceObj)
          // The put stores the same recursively merged instance back under the key.
          target.put(key, targetObj)
        } else {
          // Overwrite primitive values
          target.put(key, source.get(key))
        }
      }
    }

    @JvmStatic
    fun enumEntries(entries: Array<Enum<*>>): H9.a_2 {
      return H9.a_2(entries)
    }

    @JvmStatic
    fun fromBytes(b1: Byte, b2: Byte, b3: Byte, b4: Byte): Int {
      // b1 needs no mask because its sign bits shift out; the other bytes are masked so negative
      // bytes do not spread ones, e.g. 0x12, 0x34, 0x56, (byte)0xFF give 0x123456FF.
      return (b1.toInt() shl 24) or ((b2.toInt() and 0xff) shl 16) or
        ((b3.toInt() and 0xff) shl 8) or (b4.toInt() and 0xff)
    }

    /** Builds text attributes from the entries of a props buffer, keyed by attribute id. */
    @JvmStatic
    fun parseTextAttributes(props: J3.d_2): Z4.l_2 {
      val attributes = Z4.l_2()
      // NaN and -1 act as unset markers for the float and int fields; later entries overwrite only
      // the fields their key names.
      attributes.a = Float.NaN
      attributes.c = true
      attributes.d = Float.NaN
      attributes.f = Float.NaN
      attributes.g = -1
      attributes.h = -1.0f
      attributes.i = -1.0f
      attributes.j = Float.NaN
      attributes.k = Z4.r_2.NONE
      attributes.p = -1
      attributes.q = -1
      attributes.u = 0
      attributes.y = 1426063360
      // Entries are applied in buffer order, so a later entry with the same key overwrites an
      // earlier one.
      for (entry in props) {
        when (entry.key) {
          0 -> {
            val color = entry.d()
            attributes.b = true
            attributes.t = color
          }
          1 -> {
            val color = entry.d()
            attributes.e = true
            attributes.u = color
          }
          2 -> attributes.f = entry.b().toFloat()
          3 -> attributes.r = entry.c()
          4 -> attributes.b(entry.b().toFloat())
          6 -> attributes.q = D_2.x(entry.c())
          7 -> {
            val style = entry.c()
            // "italic" gives 2, "normal" gives 0, and any other style gives -1.
            attributes.p = if (style == "italic") 2 else if (style == "normal") 0 else -1
          }
          8 -> {
            val variants = entry.e()
            // An empty list clears s to null. Unknown variant names are dropped, so a list of only
            // unknown names leaves s as the empty string rather than null.
            if (variants.count == 0) {
              attributes.s = null
            } else {
              val features = ArrayList<String>()
              for (variant in variants) {
                when (variant.c()) {
                  "stylistic-thirteen" -> features.add("'ss13'")
                  "stylistic-fifteen" -> features.add("'ss15'")
                  "stylistic-eighteen" -> features.add("'ss18'")
                  "proportional-nums" -> features.add("'pnum'")
                  "lining-nums" -> features.add("'lnum'")
                  "tabular-nums" -> features.add("'tnum'")
                  "oldstyle-nums" -> features.add("'onum'")
                  "stylistic-eight" -> features.add("'ss08'")
                  "stylistic-seven" -> features.add("'ss07'")
                  "stylistic-three" -> features.add("'ss03'")
                  "stylistic-eleven" -> features.add("'ss11'")
                  "stylistic-five" -> features.add("'ss05'")
                  "stylistic-four" -> features.add("'ss04'")
                  "stylistic-nine" -> features.add("'ss09'")
                  "stylistic-one" -> features.add("'ss01'")
                  "stylistic-six" -> features.add("'ss06'")
                  "stylistic-ten" -> features.add("'ss10'")
                  "stylistic-two" -> features.add("'ss02'")
                  "stylistic-sixteen" -> features.add("'ss16'")
                  "stylistic-twelve" -> features.add("'ss12'")
                  "stylistic-twenty" -> features.add("'ss20'")
                  "small-caps" -> features.add("'smcp'")
                  "stylistic-nineteen" -> features.add("'ss19'")
                  "stylistic-fourteen" -> features.add("'ss14'")
                  "stylistic-seventeen" -> features.add("'ss17'")
                  else -> {}
                }
              }
              // Known names become quoted OpenType feature tags joined with ", ", e.g. small-caps
              // and tabular-nums give "'smcp', 'tnum'".
              attributes.s = features.joinToString(", ")
            }
          }
          9 -> {
            val allowScaling = entry.f()
            // On a change, the stored h and i are re-applied through b() and c(), the same calls
            // keys 4 and 11 use, so they are set again under the new flag.
            if (allowScaling != attributes.c) {
              attributes.c = allowScaling
              attributes.b(attributes.h)
              attributes.c(attributes.i)
            }
          }
          10 -> attributes.j = entry.b().toFloat()
          11 -> attributes.c(entry.b().toFloat())
          15 -> {
            val decorations = entry.c()
            attributes.l = false
            attributes.m = false
            // Only the parts "underline" and "strikethrough" count, e.g. "underline-strikethrough"
            // sets both flags; both are reset first, so an unrecognised value clears both.
            for (part in decorations.split("-".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()) {
              if ("underline" == part) {
                attributes.l = true
              } else if ("strikethrough" == part) {
                attributes.m = true
              }
            }
          }
          18 -> {
            val radius = entry.b().toFloat()
            if (radius != attributes.x) {
              attributes.x = radius
            }
          }
          19 -> {
            val color = entry.d()
            if (color != attributes.y) {
              attributes.y = color
            }
          }
          20 -> attributes.v = g5.a_2.A(entry.b().toFloat())
          21 -> attributes.w = g5.a_2.A(entry.b().toFloat())
          23 -> {
            val direction = entry.c()
            // Layout direction is only checked here: any value outside "undefined", "ltr" and
            // "rtl" is logged, and nothing is stored.
            when (direction) {
              "undefined", "ltr", "rtl" -> {}
              else -> s2.a_2.q("ReactNative", "Invalid layoutDirection: $direction")
            }
          }
          24 -> attributes.n = c7.e_2.x(entry.c())
          26 -> attributes.o =
            com.facebook.react.uimanager.p_2.B.get(entry.d())
          27 -> {
            val transform = entry.c()
            attributes.k = when (transform) {
              "capitalize" -> Z4.r_2.CAPITALIZE
              "lowercase" -> Z4.r_2.LOWERCASE
              "none" -> Z4.r_2.NONE
              "uppercase" -> Z4.r_2.UPPERCASE
              else -> {
                s2.a_2.q("ReactNative", "Invalid textTransform: $transform")
                Z4.r_2.NONE
              }
            }
          }
          29 -> {
            val multiplier = entry.b().toFloat()
            // Same refresh as key 9: a changed multiplier re-applies h and i through b() and c().
            if (multiplier != attributes.d) {
              attributes.d = multiplier
              attributes.b(attributes.h)
              attributes.c(attributes.i)
            }
          }
          else -> {}
        }
      }
      return attributes
    }

    /** Converts an SVG length to pixels. */
    @JvmStatic
    fun fromRelative(length: SVGLength?, relative: Double, scale: Double, fontSize: Double): Double {
      // A null length counts as zero.
      if (length == null) {
        return 0.0
      }
      val unit = length.b
      val value = length.a
      // Absolute units use 90 px per inch: 1 cm = 35.43307, 1 mm = 3.543307, 1 pt = 1.25, 1 pc =
      // 15; e.g. 2 cm at scale 2 gives about 141.73. Percentages use relative and ignore scale,
      // and ex counts as half of fontSize.
      val result = when (unit) {
        UnitType.NUMBER, UnitType.PX -> value * 1.0 * scale
        UnitType.PERCENTAGE -> value / 100.0 * relative
        UnitType.EMS -> value * fontSize * scale
        UnitType.EXS -> value * (fontSize / 2.0) * scale
        UnitType.CM -> value * 35.43307 * scale
        UnitType.MM -> value * 3.543307 * scale
        UnitType.IN -> value * 90.0 * scale
        UnitType.PT -> value * 1.25 * scale
        UnitType.PC -> value * 15.0 * scale
        else -> value * scale
      }
      // Adding 0.0 turns a -0.0 result into 0.0.
      return result + 0.0
    }

    /** Converts an SVG length string with an optional unit suffix to pixels. */
    @JvmStatic
    fun fromRelativeString(string: String, relative: Double, scale: Double, fontSize: Double): Double {
      // Characters at or below a space are trimmed from both ends, and an empty or "normal" value
      // gives 0.0.
      val trimmed = string.trim { it <= ' ' }
      var length = trimmed.length
      val lastIndex = length - 1
      if (length != 0 && trimmed != "normal") {
        // Code point 37 is '%': "50%" with relative 200 gives 100, without scale.
        if (trimmed.codePointAt(lastIndex) == 37) {
          return java.lang.Double.valueOf(trimmed.substring(0, lastIndex)) / 100.0 * relative
        }
        val unitStart = length - 2
        val value: Double
        // A unit suffix is looked for only when more than two characters remain, so "12" is parsed
        // whole, and "123" has suffix "23", falls to the else branch, and is parsed whole with
        // factor 1.
        if (unitStart > 0) {
          var unitScale = fontSize
          when (trimmed.substring(unitStart)) {
            "cm" -> {
              unitScale = 35.43307
              length = unitStart
            }
            "em" -> length = unitStart
            "in" -> {
              unitScale = 90.0
              length = unitStart
            }
            "mm" -> {
              unitScale = 3.543307
              length = unitStart
            }
            "pc" -> {
              unitScale = 15.0
              length = unitStart
            }
            "pt" -> {
              unitScale = 1.25
              length = unitStart
            }
            "px" -> {
              length = unitStart
              unitScale = 1.0
            }
            else -> unitScale = 1.0
          }
          // Text that is not a number after the suffix is removed makes Double.valueOf throw
          // NumberFormatException.
          value = java.lang.Double.valueOf(trimmed.substring(0, length)) * unitScale
        } else {
          value = java.lang.Double.valueOf(trimmed)
        }
        return value * scale
      }
      return 0.0
    }

    @JvmStatic
    fun getEventDispatcher(context: ReactContext): EventDispatcher {
      var reactContext: ReactContext = context
      // An I_2 context is swapped for its y before the cast, so the cast always works on the
      // underlying context.
      if (reactContext is I_2) {
        reactContext = reactContext.y
      }
      val instance = (reactContext as C4.f_2).y.j
      // When there is no instance in y.j, the shared I4.b_2.y is returned instead of a dispatcher.
      if (instance != null) {
        return instance.f.eventDispatcher
      }
      return I4.b_2.y
    }

    @JvmStatic
    fun getReactContext(view: View): ReactContext {
      var context = view.context
      // Only one wrapper layer is removed, and the cast throws ClassCastException if the base
      // context is not a ReactContext either.
      if (context !is ReactContext && context is ContextWrapper) {
        context = context.baseContext
      }
      return context as ReactContext
    }

    @JvmStatic
    fun getSurfaceId(context: Context?): Int {
      // -1 means the context carries no surface id.
      if (context is I_2) {
        return context.z
      }
      return -1
    }

    @JvmStatic
    fun getSurfaceId(view: View): Int {
      // Root views of type x answer with their own rootViewTag and skip the context lookup.
      if (view is com.facebook.react.uimanager.x) {
        return (view as E_2).rootViewTag
      }
      val context = view.context
      val surfaceId = getSurfaceId(
        if (context !is I_2 && context is ContextWrapper) context.baseContext else context
      )
      // A missing surface is logged as a soft exception, and -1 is still returned for the caller
      // to handle.
      if (surfaceId == -1) {
        ReactSoftExceptionLogger.logSoftException(
          "UIManagerHelper",
          IllegalStateException("Fabric View [" + view.id + "] does not have SurfaceId associated with it")
        )
      }
      return surfaceId
    }

    @JvmStatic
    @Synchronized
    fun currentTime(): Long {
      // Nested with syncedTime on the same companion lock, which is reentrant, so the two clocks
      // are read and corrected as one step.
      return syncedTime(System.currentTimeMillis(), SystemClock.elapsedRealtime())
    }

    @JvmStatic
    fun getUIManager(context: ReactContext): UIManager? {
      // Without an active instance the result is null after logging a soft exception.
      if (!context.hasActiveReactInstance()) {
        ReactSoftExceptionLogger.logSoftException(
          "UIManagerHelper",
          ReactNoCrashSoftException("Cannot get UIManager because the context doesn't contain an active React instance.")
        )
        return null
      }
      val fabricUIManager = context.fabricUIManager
      // A missing fabric manager is logged too, and the null is returned as is.
      if (fabricUIManager == null) {
        ReactSoftExceptionLogger.logSoftException(
          "UIManagerHelper",
          ReactNoCrashSoftException("Cannot get UIManager because the instance hasn't been initialized yet.")
        )
      }
      return fabricUIManager
    }

    @JvmStatic
    fun getValue(provider: m_2, property: kotlin.reflect.KProperty<*>): Any? {
      return provider.invoke()
    }

    @JvmStatic
    fun showHtmlNotification(context: Context, notification: P_2) {
      // Without HTML content Q, nothing is built or shown.
      if (notification.Q == null) {
        Log.w("TelnoTec", "No HTML content to display in the notification!")
        return
      }
      val webView = T0_2(context)
      val dialog = createWebViewDialog(context, notification, webView)
      dialog.a()
      val baseUrl = notification.R
      val html = notification.Q
      // Content is loaded with R as base URL, so relative links in the HTML resolve against it,
      // before dialog.b() runs.
      webView.z.loadDataWithBaseURL(baseUrl, html, "text/html", "utf-8", null)
      dialog.b()
    }

    @JvmStatic
    fun showMapNotification(context: Context, notification: t7.Q_2) {
      val buttons = notification.O
      val dialog = createDialog(context, notification)
      val map = notification.R
      if (map == null) {
        Log.e("TelnoTec", "Could not get the map from the notification")
        return
      }
      val place = map.z as la.a_2?
      if (place == null) {
        Log.e("TelnoTec", "Could not get the place from the map")
        return
      }
      // Inflates the map layout, shows the message view only when Q is set and makes it scrollable,
      // and hands the image view and message view to the task queued through TelnoTec.runDelayed.
      val point = place.z as J_2
      val view = (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
        .inflate(R.layout.telnotec_map_dialog, null, false)
      val messageView = view.findViewById<TextView>(R.id.telnotec_map_message)
      if (notification.Q != null) {
        messageView.visibility = View.VISIBLE
        messageView.text = notification.Q
        messageView.movementMethod = ScrollingMovementMethod()
      }
      val imageView = view.findViewById<ImageView>(R.id.telnotec_map_image)
      dialog.c.setView(view)
      // With no buttons, two defaults are added: the first carries an action with y = 1, and the
      // second carries an action with y = 13 that holds the map in J.
      if (buttons.size == 0) {
        val defaultButton = t7.u_2()
        defaultButton.a = context.resources.getString(R.string.telnotec_close)
        val defaultAction = t7.a_2()
        defaultAction.y = 1
        defaultButton.b.add(defaultAction)
        buttons.add(defaultButton)
        val mapButton = t7.u_2()
        mapButton.a = context.resources.getString(R.string.telnotec_open)
        val mapAction = t7.a_2()
        mapAction.y = 13
        mapAction.J = map
        mapButton.b.add(mapAction)
        buttons.add(mapButton)
      }
      dialog.a()
      dialog.b()
      val views = t7.C_2(imageView, messageView)
      TelnoTec.runDelayed(app.network.DispatchRunnable(point, place, views, 23), 0L)
    }

    @JvmStatic
    fun showTextNotification(context: Context, notification: X_2) {
      val dialog = createDialog(context, notification)
      // Buttons are read from the notification held by the dialog, so the default button added
      // below lands on that notification.
      val buttons = dialog.b.O
      val message = notification.Q
      // A missing message is only logged, and the dialog is still shown with title and buttons.
      if (message == null) {
        Log.w("TelnoTec", "Got no message to display for a plain notification")
      } else {
        dialog.c.setMessage(message)
      }
      if (buttons.size == 0) {
        val defaultButton = t7.u_2()
        defaultButton.a = dialog.a.resources.getString(R.string.telnotec_close)
        buttons.add(defaultButton)
      }
      dialog.a()
      dialog.b()
    }

    @JvmStatic
    fun showUrlNotification(context: Context, notification: Y_2) {
      if (notification.Q == null) {
        Log.e("TelnoTec", "No URL to display in the notification!")
        return
      }
      val webView = T0_2(context)
      val dialog = createWebViewDialog(context, notification, webView)
      dialog.a()
      val url = notification.Q
      if (url != null) {
        val uri = Uri.parse(url)
        var start = 0
        // URLs whose host differs from UriHelper.baseUri().host, or that fail to parse, load
        // directly in the web view.
        if (uri == null || UriHelper.baseUri().host != uri.host) {
          webView.z.loadUrl(url)
        } else {
          // URLs on the SDK host are handled by the web view bridge with their query parameters
          val path = UriHelper.relativePath(uri)
          val params = QueryParams(null)
          if (uri.isOpaque) {
            throw UnsupportedOperationException("This isn't a hierarchical URI.")
          }
          val encodedQuery = uri.encodedQuery
          val names: Set<String>
          if (encodedQuery == null) {
            names = Collections.emptySet()
          } else {
            val found = LinkedHashSet<String>()
            // Collects distinct decoded parameter names in order, like Uri.getQueryParameterNames,
            // e.g. "a=1&b&a=2" gives {a, b}.
            do {
              var end = encodedQuery.indexOf('&', start)
              if (end == -1) {
                end = encodedQuery.length
              }
              var separator = encodedQuery.indexOf('=', start)
              if (separator > end || separator == -1) {
                separator = end
              }
              found.add(Uri.decode(encodedQuery.substring(start, separator)))
              start = end + 1
            } while (start < encodedQuery.length)
            names = Collections.unmodifiableSet(found)
          }
          for (name in names) {
            // getQueryParameter returns the first value for a repeated name, so in the example a
            // maps to "1", and b's empty value is turned into null.
            var queryParameter = uri.getQueryParameter(name)
            if (TextUtils.isEmpty(queryParameter)) {
              queryParameter = null
            }
            params.put(name, queryParameter)
          }
          webView.a(path, params)
        }
      }
      // dialog.b() runs even when the URL was loaded directly, so both paths show the dialog.
      dialog.b()
    }
  }
}
