// Stand-in for the car host (Android Auto on the phone, or the car's own system): the provider at
// content://androidx.car.app.connection that answers the car app library's CarConnectionState query, and
// the broadcast that tells the library the connection changed. install() registers it in Robolectric.
package car

import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import org.robolectric.Robolectric

class CarHost : ContentProvider() {
  /** 0 not connected, 1 native, 2 projection (CarConnection.CONNECTION_TYPE_*). */
  @Volatile private var type = 0

  /** Sets the connection type and announces the change. */
  fun connect(type: Int) {
    this.type = type
    context!!.sendBroadcast(Intent(ACTION))
  }

  override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor =
    MatrixCursor(arrayOf(COLUMN)).apply { addRow(arrayOf(type)) }

  override fun onCreate() = true
  override fun getType(uri: Uri): String? = null
  override fun insert(uri: Uri, values: ContentValues?): Uri? = null
  override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
  override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0

  companion object {
    private const val AUTHORITY = "androidx.car.app.connection"
    private const val COLUMN = "CarConnectionState"
    private const val ACTION = "androidx.car.app.connection.action.CAR_CONNECTION_UPDATED"

    fun install(): CarHost = Robolectric.setupContentProvider(CarHost::class.java, AUTHORITY)
  }
}
