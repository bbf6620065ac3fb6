/*
 * Bridges the JavaScript app to a media session hosted by RadioService, reaching the player
 * through a MediaController that is built asynchronously. Control flows from JS functions into
 * actions posted to the main thread, which connect first when needed and then act on the
 * controller. Player changes come back through PlayerListener into emitState, which reduces them
 * to one state string sent as "onState" and cached for getState. The controller, its pending
 * future, the last state and the last station id are shared by all these paths, and commands reach
 * the player only after connect has produced a controller.
 */
package ro.miledex.frecventa.auto

import android.content.ComponentName
import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.session.MediaController
import androidx.media3.session.SessionToken
import com.google.common.util.concurrent.ListenableFuture
import com.google.common.util.concurrent.MoreExecutors
import expo.modules.kotlin.Promise
import expo.modules.kotlin.modules.Module
import expo.modules.kotlin.modules.ModuleDefinition

/**
 * Puntea radio: player-ul traieste in RadioService. Modulul se conecteaza
 * la serviciu via MediaController si trimite evenimentele
 * "onState"/"onTitle"/"onPurchase" catre aplicatie.
 */
class RadioAutoModule : Module() {

    /** Controllerul catre serviciu */
    internal var controller: MediaController? = null
    /**
     * While non-null, a connection is already running or finished, so connect() returns early and
     * callers can attach to this same future.
     */
    private var controllerFuture: ListenableFuture<MediaController>? = null
    /**
     * Station id of the current media item, sent with every "onState" and returned by getState; it
     * is refreshed only in emitState.
     */
    private var lastId: Int? = null
    private val main = Handler(Looper.getMainLooper())
    /**
     * Lets getState answer without touching the controller; it stays "idle" until the first emit.
     */
    private var lastState: String = "idle"
    /**
     * Kept as a single instance so OnDestroy can remove the exact reference that OnCreate added to
     * NowTitle; any sendEvent failure is swallowed.
     */
    private val titleListener: () -> Unit = {
        runCatching {
            sendEvent(
                "onTitle",
                mapOf(
                    "title" to NowTitle.title,
                    "at" to NowTitle.at.toDouble(),
                    "id" to NowTitle.id,
                ),
            )
        }
    }

    /**
     * Once the React context is gone, every use of ctx throws, including inside connect and the
     * Library calls.
     */
    internal val ctx: Context
        get() = appContext.reactContext ?: throw IllegalStateException("fara context")

    // connecting to the service through a MediaController
    internal fun connect() {
        if (controllerFuture != null) return
        val token = SessionToken(ctx, ComponentName(ctx, RadioService::class.java))
        val future = MediaController.Builder(ctx, token).buildAsync()
        controllerFuture = future
        // With directExecutor this runs on the thread that completes the future, or at once if it
        // is already done; future.get() throws on a failed build, which lands in onFailure.
        future.addListener({
            runCatching {
                controller = future.get().also { c ->
                    c.addListener(PlayerListener(this))
                }
                // Sends the state right after the listener is attached, so JS learns the initial
                // state without waiting for a player change.
                emitState()
            }.onFailure {
                // conectarea a esuat: urmatorul apel reincearca
                controllerFuture = null
            }
        }, MoreExecutors.directExecutor())
    }

    internal fun emit(state: String) {
        // Stored before sending, so getState reflects the new value even if sendEvent throws.
        lastState = state
        runCatching {
            sendEvent(
                "onState",
                mapOf("state" to state, "id" to lastId),
            )
        }
    }

    // maps the controller state to the state string sent to JS
    internal fun emitState() {
        val c = controller ?: return
        lastId = currentId()
        emit(
            when {
                c.playerError != null -> "error"
                c.isPlaying -> "playing"
                c.playWhenReady && (c.playbackState == Player.STATE_BUFFERING ||
                        c.playbackState == Player.STATE_IDLE) -> "loading"
                c.mediaItemCount == 0 -> "idle"
                else -> "paused"
            }
        )
    }

    private fun currentId(): Int? {
        val mid = controller?.currentMediaItem?.mediaId ?: return null
        // "st:42" gives 42; "42" also gives 42 because removePrefix leaves it unchanged; "st:abc"
        // gives null.
        return mid.removePrefix("st:").toIntOrNull()
    }

    // runs the block on the main thread, connecting first if there is no controller yet
    private fun onMain(block: (MediaController) -> Unit) {
        main.post(RadioCommandTask(this, block, 2))
    }

    companion object {
        /**
         * Resends the current NowTitle values as if the title had just changed.
         */
        fun emitTitle(module: RadioAutoModule) = module.titleListener()

        @JvmStatic
        fun postToMain(module: RadioAutoModule, block: (MediaController) -> Unit) {
            module.main.post(RadioCommandTask(module, block, 1))
        }

        @JvmStatic
        fun runOnController(module: RadioAutoModule, block: (MediaController) -> Unit) {
            // Does nothing when there is no controller yet; the block is not queued.
            module.controller?.let(block)
        }

        @JvmStatic
        fun runWhenConnected(module: RadioAutoModule, block: (MediaController) -> Unit) {
            val c = module.controller
            if (c != null) {
                block(c)
            } else {
                // If the build fails immediately, connect clears the future, the safe call finds
                // null, and the block is dropped.
                module.connect()
                module.controllerFuture?.addListener(
                    RadioCommandTask(module, block, 0),
                    MoreExecutors.directExecutor(),
                )
            }
        }
    }

    override fun definition() = ModuleDefinition {
        Name("RadioAuto")
        Events("onState", "onTitle", "onPurchase")

        OnCreate {
            NowTitle.add(titleListener)
            PlayBilling.onPurchase = PurchaseListener(this, this@RadioAutoModule)
            // Connection is posted rather than run inline, so it starts after OnCreate returns.
            main.post(ConnectRunnable(this@RadioAutoModule))
        }

        OnDestroy {
            NowTitle.remove(titleListener)
            // nu oprim serviciul, doar eliberam controllerul
            main.post(ReleaseRunnable(this@RadioAutoModule))
        }

        // Start
        AsyncFunction("play") { id: Int,
                                name: String,
                                url: String,
                                logo: String?,
                                genre: String?,
                                country: String?,
                                tags: String? ->
            val json = Library.stationJson(id, name, url, logo, genre, country, tags)
            // The station is saved before playback is queued, so it is stored even if the command
            // later fails.
            Library.saveLast(ctx, json)
            onMain(PlayItemAction(json))
        }

        AsyncFunction("pause") { onMain(PauseAndStopAction) }

        AsyncFunction("setVolume") { volume: Double -> onMain(VolumeAction(volume)) }

        AsyncFunction("setLibrary") { json: String -> Library.save(ctx, json) }

        AsyncFunction("setAutoTakeover") { enabled: Boolean -> Library.setAutoTakeover(ctx, enabled) }

        Function("getAutoTakeover") { Library.autoTakeover(ctx) }

        Function("isCarConnected", ConnectedFunction())

        // Current state
        Function("getState") { mapOf("state" to lastState, "id" to lastId) }

        AsyncFunction("getLag") { promise: Promise ->
            main.post(BufferedDurationRunnable(promise, this@RadioAutoModule))
        }

        AsyncFunction("billingProducts") { promise: Promise ->
            PlayBilling.products(ctx, PurchasesCallback(promise))
        }

        AsyncFunction("billingBuy") { productId: String, offerToken: String, promise: Promise ->
            val activity = appContext.currentActivity
            // PlayBilling.buy needs an activity, so without one the promise is rejected with code
            // "BILLING" and nothing else is called.
            if (activity == null) {
                promise.reject("BILLING", "fara_activitate", null)
                return@AsyncFunction
            }
            PlayBilling.buy(activity, productId, offerToken, BillingErrorCallback(promise))
        }

        AsyncFunction("billingAcknowledge") { purchaseToken: String, promise: Promise ->
            PlayBilling.acknowledge(ctx, purchaseToken, BooleanCallback(promise))
        }

        AsyncFunction("billingPurchases") { promise: Promise ->
            PlayBilling.purchases(ctx, PurchaseHistoryCallback(promise))
        }

        Function("installer", InstallerFunction(this, this@RadioAutoModule))

        Function("fbAvailable") { FirebaseLog.available(ctx) }

        AsyncFunction("fbLog") { event: String, params: Map<String, Any?> ->
            FirebaseLog.log(ctx, event, params)
        }

        AsyncFunction("fbUser") { userId: String? -> FirebaseLog.setUser(ctx, userId) }

        AsyncFunction("fbProperty") { property: String, value: String? ->
            FirebaseLog.setProperty(ctx, property, value)
        }

        Function("getLevel", VuMeterLevelFunction())

        Function("getTitle", NowTitleFunction())
    }
}
