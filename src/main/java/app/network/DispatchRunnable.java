/*
 * Carries a mode and up to three values in one Runnable; run switches on mode and casts arg1 to
 * arg3 to the types that branch reads, so a constructor call whose values do not match its mode
 * fails with ClassCastException when run. The branches are independent small tasks: passing on a
 * future's result, media session commands, subscriptions and key events, audio track release, an
 * HTTP GET, car host calls, a disk cache write, emoji font loading, a static map download and an
 * image view update. Any mode outside 0 to 24, such as 25 from the transport constructor, reaches
 * the default branch, which schedules a transport event and reports through scheduleCallback.
 */
package app.network;

import G0.a0_2;
import G0.i0_2;

import H6.E0_2;

import app.logging.MediaSessionService;
import app.logging.ResultFuture;
import app.logging.ControllerKey;
import app.logging.ControllerRecord;
import M1.I0_2;
import M1.K1_2;
import M1.O0_2;
import app.logging.PlaybackState;
import app.logging.SessionStub;
import M1.T0_2;
import M1.U1_2;
import app.logging.PlayerCommands;
import M1.Y1_2;
import app.logging.LibrarySession;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import app.logging.SessionManager;
import app.logging.SessionEventSender;
import M1.t1_2;
import app.logging.SessionPlayerHandler;
import app.concurrent.BitmapFutures;
import app.futures.AbstractTask;
import app.futures.BaseTask;
import app.futures.BitmapFuture;
import app.futures.DirectExecutor;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioTrack;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.util.Pair;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.car.app.IOnDoneCallback;
import androidx.car.app.serialization.BundlerException;
import androidx.car.app.utils.RemoteUtils;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.media3.session.SessionCommand;
import androidx.media3.session.SessionResult;

import com.facebook.react.bridge.Callback;
import com.facebook.react.modules.dialog.DialogModule;
import com.google.android.datatransport.TransportScheduleCallback;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.common.util.concurrent.AsyncFunction;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Iterator;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;
import java.util.logging.Logger;

import app.notification.Job;
import app.notification.ResponseHandler;
import app.notification.w0_2;

import y0.e0_2;

/**
 * Runnable holding up to three values; the mode selects which small task is run with them.
 */
public final class DispatchRunnable implements Runnable
{
	/**
	 * Fixed at construction: the dedicated constructors set 12, 1 and 25, and the general one
	 * takes any value.
	 */
	public final int mode;
	public final Object arg1;
	public final Object arg2;
	public final Object arg3;
	/**
	 * Set only by the transport constructor and read only in the default branch; every other
	 * constructor leaves it null.
	 */
	private TransportScheduleCallback scheduleCallback;

	/**
	 * Builds mode 12, which sends customAction with bundle as a custom session command through
	 * controller.
	 */
	public DispatchRunnable( MediaSessionService owner, ResultFuture controller, String customAction, Bundle bundle )
	{
		this.mode = 12;
		this.arg1 = controller;
		this.arg2 = customAction;
		this.arg3 = bundle;
	}

	/**
	 * Builds mode 1; task goes to arg1 and future to arg2, the reverse of the parameter order,
	 * which matches the casts in case 1.
	 */
	public DispatchRunnable( BaseTask future, PendingTask task, Y1_2 sessionResult )
	{
		this.mode = 1;
		this.arg2 = future;
		this.arg1 = task;
		this.arg3 = sessionResult;
	}

	/**
	 * The caller must pass the arguments in the order and types that the chosen mode casts in run.
	 */
	public DispatchRunnable( Object arg1, Object arg2, Object arg3, int mode )
	{
		this.mode = mode;
		this.arg1 = arg1;
		this.arg2 = arg2;
		this.arg3 = arg3;
	}

	/**
	 * Builds mode 25, which run handles in its default branch. The schedule callback is told of the
	 * outcome.
	 */
	public DispatchRunnable( v5.a_2 transportRuntime, q5.i transportContext, TransportScheduleCallback scheduleCallback, q5.h event )
	{
		this.mode = 25;
		this.arg1 = transportRuntime;
		this.arg2 = transportContext;
		this.arg3 = event;
		this.scheduleCallback = scheduleCallback;
	}

	@Override
	public final void run()
	{
		switch ( this.mode )
		{
			case 0:
				// Case 0 passes the input future's value through function into outputFuture, or
				// hands the input's failure to outputFuture instead.
				BitmapFuture inputFuture = (BitmapFuture) this.arg1;
				AbstractTask outputFuture = (BaseTask) this.arg2;
				AsyncFunction function = (AsyncFunction) this.arg3;

				Object input;
				try
				{
					input = BitmapFutures.getDone( inputFuture );
				}
				catch ( CancellationException e )
				{
					// Cancellation of the input becomes cancellation of the output; false means no
					// interrupt is requested.
					outputFuture.cancel( false );
					return;
				}
				catch ( ExecutionException e )
				{
					// The cause is unwrapped so the output sees the original failure; an
					// ExecutionException with no cause is passed on as it is.
					Throwable cause = e.getCause();
					outputFuture.m( cause == null ? e : cause );
					return;
				}
				catch ( RuntimeException runtimeException )
				{
					outputFuture.m( runtimeException );
					return;
				}
				catch ( Error error )
				{
					outputFuture.m( error );
					return;
				}

				// An exception from function.apply is caught too, so it goes to outputFuture
				// rather than to the thread running this.
				try
				{
					outputFuture.n( function.apply( input ) );
				}
				catch ( Throwable throwable )
				{
					outputFuture.m( throwable );
				}
				return;

			case 1:
				// Case 1 runs task and then passes sessionResult to future, unless future.y
				// already holds an M6.a_2, in which case neither happens.
				PendingTask task = (PendingTask) this.arg1;
				AbstractTask future = (BaseTask) this.arg2;
				Y1_2 sessionResult = (Y1_2) this.arg3;

				try
				{
					if ( ! ( future.y instanceof M6.a_2 ) )
					{
						task.run();
						future.l( sessionResult );
					}
				}
				catch ( Throwable throwable )
				{
					// A throw from task.run skips the future.l call, and the throwable goes to
					// future.m instead.
					future.m( throwable );
				}
				return;

			case 2:
				a0_2 player = (a0_2) this.arg1;
				H6.Q_2 queueSource = (H6.Q_2) this.arg2;
				source.Token periodId = (source.Token) this.arg3;

				// Case 2 stores the queue from queueSource in queueTracker and then calls
				// queueTracker.I with the player's current timeline.
				analytics.MetricsCollector collector = player.c;
				E0_2 list = queueSource.g();
				C7.b_2 queueTracker = collector.B;
				androidx.media3.common.Player timelinePlayer = collector.E;
				// These getClass calls throw NullPointerException at once if either value is null,
				// before any tracker field changes.
				timelinePlayer.getClass();
				queueTracker.getClass();
				// A copy of the list is stored first. For an empty list, queueTracker.D and queueTracker.E
				// keep their earlier values.
				queueTracker.A = H6.U_2.t( list );

				if (  ! list.isEmpty() )
				{
					queueTracker.D = (source.Token) list.get( 0 );
					// periodId is checked for null only on the path where it is stored.
					periodId.getClass();
					queueTracker.E = periodId;
				}

				// queueTracker.C is computed only while still null, from the values just set.
				if ( (source.Token) queueTracker.C == null )
				{
					queueTracker.C = C7.b_2.u( timelinePlayer, (H6.U_2) queueTracker.A, (source.Token) queueTracker.D, (e0_2) queueTracker.z );
				}

				queueTracker.I( timelinePlayer.getCurrentTimeline() );
				return;

			case 3:
				i0_2 completedListener = (i0_2) this.arg1;
				Pair pair = (Pair) this.arg2;
				d8.a_2 eventData = (d8.a_2) this.arg3;

				// Cases 3 and 4 unpack the pair into an Integer and a source.Token and pass them,
				// with the event data or the exception, to the collector held by the listener.
				analytics.MetricsCollector loadCollector = (analytics.MetricsCollector) completedListener.z.i;
				loadCollector.j( (Integer) pair.first, (source.Token) pair.second, eventData );
				return;

			case 4:
				i0_2 errorListener = (i0_2) this.arg1;
				Pair pair_1 = (Pair) this.arg2;
				Exception exception = (Exception) this.arg3;

				analytics.MetricsCollector errorCollector = (analytics.MetricsCollector) errorListener.z.i;
				errorCollector.a( (Integer) pair_1.first, (source.Token) pair_1.second, exception );
				return;

			case 5:
				AudioTrack audioTrack = (AudioTrack) this.arg1;
				Handler handler = (Handler) this.arg2;
				ReleaseListener releaseListener = (ReleaseListener) this.arg3;

				// Case 5 flushes and releases the track, and the finally block does its
				// bookkeeping even if flush or release throws.
				try
				{
					audioTrack.flush();
					audioTrack.release();
				}
				finally
				{
					// The listener is posted only while the handler's looper thread is alive,
					// because a handler whose looper has quit does not run posted work.
					if ( handler.getLooper().getThread().isAlive() )
					{
						handler.post( new A6.d_2( 15, releaseListener ) );
					}

					// I0.D_2.t is decremented under the I0.D_2.r lock on each run; the run that
					// brings it to zero shuts down the executor in I0.D_2.s and sets it to null,
					// e.g. from 2 the first run leaves 1 and the second shuts it down.
					synchronized ( I0.D_2.r )
					{
						I0.D_2.t--;

						if ( I0.D_2.t == 0 )
						{
							ExecutorService executorService = I0.D_2.s;
							executorService.getClass();
							executorService.shutdown();
							I0.D_2.s = null;
						}
					}
				}
				return;

			case 6:
				L0.l_2 dispatcher = (L0.l_2) this.arg1;
				Object object = this.arg2;
				Exception exception_1 = (Exception) this.arg3;

				( (L0.m_2) object ).a( dispatcher.a, dispatcher.b, exception_1 );
				return;

			case 7:
				L0.l_2 dispatcher_1 = (L0.l_2) this.arg1;
				Object object_1 = this.arg2;
				d8.a_2 eventData_1 = (d8.a_2) this.arg3;

				( (L0.m_2) object_1 ).j( dispatcher_1.a, dispatcher_1.b, eventData_1 );
				return;

			case 8:
				E5.i clientOwner = (E5.i) this.arg1;
				String requestUrl = (String) this.arg2;
				L7.j_2 httpCallback = (L7.j_2) this.arg3;

				// Case 8 builds a GET request for requestUrl, makes sure clientOwner has a client,
				// and hands the request to vb.h.e with httpCallback wrapped in L7.d_2.
				clientOwner.getClass();
				H2.b_2 requestBuilder = new H2.b_2( 5 );
				requestBuilder.v( requestUrl );
				requestBuilder.t( "GET", null );
				C7.b_2 request = requestBuilder.i();

				// lazily create the shared client
				if ( clientOwner.a == null )
				{
					// The null check is repeated under clientOwner's monitor so that two threads
					// which both saw null build only one client; the outer check avoids locking
					// once the client exists.
					synchronized ( clientOwner )
					{
						if ( clientOwner.a == null )
						{
							app.adapters.D_2 okHttpClientBuilder = new app.adapters.D_2();
							L7.b_2 interceptor = new L7.b_2( clientOwner );
							okHttpClientBuilder.c.add( interceptor );
							okHttpClientBuilder.b( new L7.c_2( 0 ) );
							clientOwner.a = new app.adapters.E_2( okHttpClientBuilder );
						}
					}
				}

				app.adapters.E_2 okHttpClient = (app.adapters.E_2) clientOwner.a;
				okHttpClient.getClass();
				new vb.h( okHttpClient, request, false ).e( new L7.d_2( httpCallback ) );
				return;

			case 9:
				BitmapFuture bitmapFuture = (BitmapFuture) this.arg1;
				AbstractTask resultFuture = (BaseTask) this.arg2;
				androidx.media3.common.MediaItem mediaItem = (androidx.media3.common.MediaItem) this.arg3;

				Bitmap bitmap;
				try
				{
					// Case 9 builds a browser item for mediaItem; a cancelled or failed bitmap
					// load is logged and the item is built with a null bitmap, so resultFuture.l
					// is still called.
					bitmap = (Bitmap) BitmapFutures.getDone( bitmapFuture );
				}
				catch ( CancellationException e )
				{
					MediaLog.log( "MLSLegacyStub", "failed to get bitmap", e );
					bitmap = null;
				}
				catch ( ExecutionException e )
				{
					MediaLog.log( "MLSLegacyStub", "failed to get bitmap", e );
					bitmap = null;
				}
				resultFuture.l( app.logging.MediaUtils.toBrowserItem( mediaItem, bitmap ) );
				return;

			case 10:
				SessionManager manager = (SessionManager) this.arg1;
				ControllerRecord controllerInfo = (ControllerRecord) this.arg2;
				String parentId = (String) this.arg3;

				// Case 10 acts only if the controller may use the library unsubscribe command;
				// otherwise it returns without calling onUnsubscribe.
				if ( manager.connectedControllers.isCommandAvailable( controllerInfo, SessionCommand.COMMAND_CODE_LIBRARY_UNSUBSCRIBE ) )
				{
					SessionPlayerHandler sessionImpl = manager.libraryImpl;
					// The result of onUnsubscribe is given a mode 11 runnable, which removes the
					// subscription entries, together with a SessionEventSender.
					sessionImpl.H.onUnsubscribe( sessionImpl.G, sessionImpl.v( controllerInfo ), parentId )
							.a( new DispatchRunnable( sessionImpl, controllerInfo, parentId, 11 ), new SessionEventSender( sessionImpl, 0 ) );
				}
				return;

			case 11:
				SessionPlayerHandler sessionImpl_1 = (SessionPlayerHandler) this.arg1;
				ControllerRecord controllerInfo_1 = (ControllerRecord) this.arg2;
				String parentId_1 = (String) this.arg3;

				sessionImpl_1.getClass();
				ControllerKey key = controllerInfo_1.controllerKey;
				key.getClass();

				// Case 11 removes the pairing from I, keyed by parentId, and from J, keyed by the
				// controller key, so the two are changed together.
				sessionImpl_1.I.remove( parentId_1, controllerInfo_1 );
				sessionImpl_1.J.remove( key, parentId_1 );
				return;

			case 12:
				ResultFuture controller = (ResultFuture) this.arg1;
				String customAction = (String) this.arg2;
				Bundle bundle = (Bundle) this.arg3;

				// Case 12 looks among the available commands for one whose a is 0 and whose b
				// equals customAction.
				controller.c();
				M1.w_2 controllerImpl = controller.d;
				// With no connection, the command set PlayerCommands.EMPTY is searched instead of
				// controllerImpl.b().
				Iterator iterator = ( ! controllerImpl.a() ? PlayerCommands.EMPTY : controllerImpl.b() ).a.j_3();

				U1_2 command;
				while ( true )
				{
					if ( ! iterator.hasNext() )
					{
						command = null;
						break;
					}
					U1_2 candidate = (U1_2) iterator.next();
					if ( candidate.a == 0 && candidate.b.equals( customAction ) )
					{
						command = candidate;
						break;
					}
				}

				// The command is sent if it was found among the available ones or if M1.b_2.n
				// accepts customAction by itself.
				if ( command != null || M1.b_2.n( customAction ) )
				{
					U1_2 customCommand = new U1_2( customAction, bundle );
					controller.c();
					BitmapFuture commandFuture;
					// The connection is checked again; when disconnected the future is an
					// immediate one holding RESULT_ERROR_SESSION_DISCONNECTED, so both cases reach
					// the same listener.
					if ( controllerImpl.a() )
					{
						commandFuture = controllerImpl.f( customCommand );
					}
					else
					{
						commandFuture = BitmapFutures.immediate( new Y1_2( SessionResult.RESULT_ERROR_SESSION_DISCONNECTED ) );
					}
					C0.a_2 resultCallback = new C0.a_2( customAction, 2 );
					DirectExecutor directExecutor = DirectExecutor.INSTANCE;
					commandFuture.a( new M6.u_2( commandFuture, resultCallback, 0 ), directExecutor );
				}
				return;

			case 13:
				O0_2 holder = (O0_2) this.arg1;
				ControllerRecord controllerInfo_2 = (ControllerRecord) this.arg2;
				KeyEvent keyEvent = (KeyEvent) this.arg3;

				// Case 13 passes keyEvent to the stub when sessionStubImpl.j accepts the
				// controller, and otherwise calls sessionHandler.G with 1; holder.b is cleared on
				// both paths.
				SessionStub sessionStubImpl = (SessionStub) holder.c;

				if ( sessionStubImpl.j( controllerInfo_2 ) )
				{
					sessionStubImpl.b( keyEvent, false, false );
				}
				else
				{
					LibrarySession sessionHandler = sessionStubImpl.h;
					N1.Q_2 remoteUser = controllerInfo_2.a;
					remoteUser.getClass();
					sessionHandler.getClass();
					sessionHandler.G( 1, new T0_2( sessionHandler, 0 ), remoteUser, true );
				}
				holder.b = null;
				return;

			case 14:
				SessionStub sessionStubImpl_1 = (SessionStub) this.arg1;
				t1_2 playerTask = (t1_2) this.arg2;
				I0_2 pendingInfo = (I0_2) this.arg3;

				// Case 14 does nothing once the stub is released, so the task never reaches the
				// player of a released session.
				if (  !sessionStubImpl_1.isReleased() )
				{
					PlaybackState playbackState = sessionStubImpl_1.player;
					playerTask.getClass();
					K1_2.f( playbackState, pendingInfo );
				}
				return;

			case 15:
				Lifecycle lifecycle = (Lifecycle) this.arg1;
				RemoteUtils.HostCall hostCall_1 = (RemoteUtils.HostCall) this.arg2;
				String callName = (String) this.arg3;

				// Case 15 dispatches hostCall only while the lifecycle is at least CREATED; a
				// BundlerException from dispatch is logged with callName and not rethrown.
				try
				{
					boolean isAtLeastCreated;
					// A null lifecycle counts as not created, so the call is only logged.
					if ( lifecycle != null )
					{
						LifecycleRegistry lifecycleRegistry = (LifecycleRegistry) lifecycle;
						isAtLeastCreated = lifecycleRegistry.getCurrentState().compareTo( Lifecycle.State.CREATED ) >= 0;
					}
					else
					{
						isAtLeastCreated = false;
					}

					if ( isAtLeastCreated )
					{
						hostCall_1.dispatch();
					}
					else
					{
						Log.w( "CarApp.Dispatch", "Lifecycle is not at least created when dispatching " + hostCall_1 );
					}
				}
				catch ( BundlerException e )
				{
					Log.e( "CarApp.Dispatch", "Serialization failure in ".concat( callName ), e );
				}
				return;

			case 16:
				IOnDoneCallback doneCallback = (IOnDoneCallback) this.arg1;
				String methodName = (String) this.arg2;
				RemoteUtils.HostCall hostCall = (RemoteUtils.HostCall) this.arg3;

				try
				{
					// Case 16 sends the dispatch result back to the host as an onSuccess call; on
					// failure the host gets a failure response instead.
					Object result = hostCall.dispatch();
					RemoteUtils.dispatchCallToHost(
							methodName.concat( " onSuccess" ),
							new events.store.TaskDispatcher( doneCallback, result, methodName, 11 ) );
				}
				catch ( RuntimeException e )
				{
					RemoteUtils.sendFailureResponseToHost( doneCallback, methodName, e );
					// A RuntimeException is reported to the host and then rethrown wrapped, so it
					// still reaches this thread; a BundlerException is only reported.
					throw new RuntimeException( e );
				}
				catch ( BundlerException e )
				{
					RemoteUtils.sendFailureResponseToHost( doneCallback, methodName, e );
				}
				return;

			case 17:
				j3.c_2 diskCache = (j3.c_2) this.arg1;
				m2.a_2 key_1 = (m2.a_2) this.arg2;
				q3.i value = (q3.i) this.arg3;

				// Case 17 writes value to diskCache under key_1, then hands it to stagingArea.o
				// and closes it.
				j3.n_2 stagingArea = diskCache.g;
				Intrinsics.checkNotNullParameter( key_1, "$key" );
				try
				{
					diskCache.e( key_1, value );
				}
				catch ( Throwable throwable )
				{
					try
					{
						// After a failed write the throwable is rethrown, while the finally block
						// still hands value to stagingArea and closes it; the steps below run only
						// after a successful write.
						throw throwable;
					}
					finally
					{
						Intrinsics.checkNotNull( value );
						stagingArea.o( key_1, value );
						value.close();
					}
				}
				Intrinsics.checkNotNull( value );
				stagingArea.o( key_1, value );
				value.close();
				return;

			case 18:
				l7.g_2 fcmHandler = (l7.g_2) this.arg1;
				Intent intent = (Intent) this.arg2;
				TaskCompletionSource completion = (TaskCompletionSource) this.arg3;

				try
				{
					// Case 18 completes completion with a null result even when the handler
					// throws, so anything waiting on its task is released; the exception still
					// propagates.
					fcmHandler.b( intent );
				}
				finally
				{
					completion.setResult( null );
				}
				return;

			case 19:
				N5.b_2 initializeFuture = (N5.b_2) this.arg1;
				A.a_2 executionComplete = (A.a_2) this.arg2;
				ThreadPoolExecutor loadExecutor = (ThreadPoolExecutor) this.arg3;

				try
				{
					// Case 19 looks up the font config; a missing config is thrown and then caught
					// below like any other failure.
					V1.t_2 fontRequestEmojiCompatConfig = z0.f_2.k( initializeFuture.y );
					if ( fontRequestEmojiCompatConfig == null )
					{
						throw new RuntimeException( "EmojiCompat font provider not available on this device." );
					}

					m0.o_2 fontLoader = (m0.o_2) fontRequestEmojiCompatConfig.b;
					// The executor is stored under the loader's B lock before the metadata load is
					// started with the callback below.
					synchronized ( fontLoader.B )
					{
						fontLoader.D = loadExecutor;
					}

					m0.h metadataLoader = (m0.h) fontRequestEmojiCompatConfig.b;
					m0.k_2 emojiLoadCompleteCallback = new m0.k_2( executionComplete, loadExecutor );
					metadataLoader.a( emojiLoadCompleteCallback );
				}
				catch ( Throwable t )
				{
					// On any failure the throwable goes to executionComplete.q and the executor is
					// shut down.
					executionComplete.q( t );
					loadExecutor.shutdown();
				}
				return;

			case 20:
				m4.d_2 dialogFragmentImpl = (m4.d_2) this.arg1;
				Bundle options = (Bundle) this.arg2;
				Callback jsCallback = (Callback) this.arg3;

				DialogModule.a( dialogFragmentImpl, options, jsCallback );
				return;

			case 21:
				ReentrantLock lock = (ReentrantLock) this.arg1;
				Ref.BooleanRef signalFlag = (Ref.BooleanRef) this.arg2;
				Condition condition = (Condition) this.arg3;
				// Case 21 sets the flag and signals under lock, so a waiter that checks signalFlag
				// while holding the same lock cannot miss the wakeup; a later run finds the flag
				// set and does nothing.
				lock.lock();
				try
				{
					if ( ! signalFlag.element )
					{
						signalFlag.element = true;
						condition.signal();
					}
				}
				finally
				{
					lock.unlock();
				}
				return;

			case 22:
				Job job = (Job) this.arg1;
				Throwable throwable = (Throwable) this.arg2;
				response.Response response = (response.Response) this.arg3;

				ResponseHandler responseHandler = job.responseHandler;
				// Case 22 drops the failure when the job has no response handler.
				if ( responseHandler != null )
				{
					responseHandler.onFailure( throwable, response );
				}
				return;

			case 23:
				com.horcrux.svg.J_2 geolocation = (com.horcrux.svg.J_2) this.arg1;
				la.a_2 mapOptions = (la.a_2) this.arg2;
				t7.C_2 mapCallback = (t7.C_2) this.arg3;

				try
				{
					// Case 23 takes the map center from geolocation as "a,b", else from A_3, else
					// from B; with none of these, the callback gets null.
					String location = null;
					if ( geolocation != null )
					{
						location = geolocation.a + "," + geolocation.b;
					}
					else if ( mapOptions.A_3 != null )
					{
						location = (String) mapOptions.A_3;
					}
					else if ( mapOptions.B != null )
					{
						location = (String) mapOptions.B;
					}

					if ( location == null )
					{
						Log.e( "TelnoTec", "No location for map" );
						mapCallback.accept( null );
						return;
					}

					int screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
					int screenHeight = Resources.getSystem().getDisplayMetrics().heightPixels;
					double screenRatio = (double) screenWidth / screenHeight;
					int maxSize = 640;
					int mapWidth;
					int mapHeight;

					// The longer side is capped at 640 and the other is scaled by the screen ratio
					// and rounded down, e.g. 720x1280 gives ratio 0.5625, width floor(640 *
					// 0.5625) = 360 and height 640, so 360x640, while 1600x800 gives 640x320 and a
					// square screen gives 640x640.
					if ( screenRatio >= 1 )
					{
						mapWidth = Math.min( maxSize, screenWidth );
					}
					else
					{
						mapWidth = (int) Math.floor( Math.min( maxSize, screenHeight ) * screenRatio );
					}

					if ( screenRatio <= 1 )
					{
						mapHeight = Math.min( maxSize, screenHeight );
					}
					else
					{
						mapHeight = (int) Math.floor( Math.min( maxSize, screenWidth ) / screenRatio );
					}

					String staticMapSize = mapWidth + "x" + mapHeight;
					// Scale 2 is requested on screens of 192 dpi or more, otherwise 1; zoom
					// defaults to 13 and language to en.
					int mapScale = ( Resources.getSystem().getConfiguration().densityDpi >= 192 ) ? 2 : 1;
					int mapZoom = mapOptions.C != null ? (Integer) mapOptions.C : 13;

					String language = w0_2.n();
					if ( language == null )
					{
						language = "en";
					}

					URL url = new URL( "https://maps.google.com/maps/api/staticmap?center=" + location
							+ "&zoom=" + mapZoom
							+ "&size=" + staticMapSize
							+ "&sensors=false"
							+ "&markers=color:red%7C" + location
							+ "&scale=" + mapScale
							+ "&language=" + language );

					Bitmap mapBitmap;
					// Try-with-resources closes the stream; decodeStream returns null for data it
					// cannot decode, and that null goes to the callback.
					try ( InputStream inputStream = url.openConnection().getInputStream() )
					{
						mapBitmap = BitmapFactory.decodeStream( inputStream );
					}
					mapCallback.accept( mapBitmap );
					return;
				}
				catch ( MalformedURLException ex )
				{
					Log.e( "TelnoTec", "Malformed map URL", ex );
				}
				catch ( IOException ex )
				{
					Log.e( "TelnoTec", "Could not load map image", ex );
				}
				catch ( Exception ex )
				{
					Log.e( "TelnoTec", "Unexpected error while loading map image", ex );
				}
				// Each caught failure falls through to here, and the callback gets null.
				mapCallback.accept( null );
				return;

			case 24:
				Bitmap bitmap_1 = (Bitmap) this.arg1;
				ImageView imageView = (ImageView) this.arg2;
				TextView textView = (TextView) this.arg3;

				// Case 24 hides the image and removes the text's line limit when there is no
				// bitmap; otherwise it shows the bitmap center-cropped.
				if ( bitmap_1 == null )
				{
					imageView.setVisibility( View.GONE );
					textView.setMaxLines( Integer.MAX_VALUE );
				}
				else
				{
					imageView.setScaleType( ImageView.ScaleType.CENTER_CROP );
					imageView.setImageBitmap( bitmap_1 );
				}
				return;

			default:
				v5.a_2 transportRuntime = (v5.a_2) this.arg1;
				q5.i transportContext = (q5.i) this.arg2;
				q5.h event = (q5.h) this.arg3;

				// The default branch looks up the backend by the context's name and, when it is
				// found, has it convert event and then gives a persist task for the result to the
				// event store.
				String transportName = transportContext.a;
				transportRuntime.getClass();
				Logger logger = v5.a_2.f;

				try
				{
					r5.g_2 transportBackend = transportRuntime.c.a( transportName );
					// An unregistered backend name logs a warning, and the event is dropped.
					if ( transportBackend == null )
					{
						String errorMessage = "Transport backend '" + transportName + "' is not registered";
						logger.warning( errorMessage );
						scheduleCallback.onSchedule( new IllegalArgumentException( errorMessage ) );
					}
					else
					{
						q5.h eventInternal = ( (o5.b_2) transportBackend ).a( event );
						y5.c_2 eventStore = transportRuntime.e;
						events.store.TaskDispatcher persistTask = new events.store.TaskDispatcher(
								transportRuntime,
								transportContext,
								eventInternal,
								17 );
						( (x5.h) eventStore ).z( persistTask );
						// A null argument reports success; the error paths pass the exception
						// instead.
						scheduleCallback.onSchedule( null );
					}
				}
				catch ( Exception e )
				{
					// Any exception while scheduling is logged and handed to the callback, not rethrown.
					logger.warning( "Error scheduling event " + e.getMessage() );
					scheduleCallback.onSchedule( e );
				}
				return;
		}
	}
}
