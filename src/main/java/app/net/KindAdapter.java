/*
 * Serves many unrelated callback, factory and builder roles from one class. Each constructor
 * records a numeric kind and stores one object in target, and each interface method casts target
 * to the type it needs and delegates to it, so only the methods matching the constructor's target
 * work and the rest throw ClassCastException. kind itself is read only by toString, which renders
 * the kind 4 status map as a string. Many builder-style methods return this and ignore their
 * arguments.
 */
package app.net;

import kotlin.NoWhenBranchMatchedException;

import androidx.media3.datasource.ByteArrayDataSource;
import androidx.media3.datasource.DataSource;

import G8.f_2;

import kotlin.jvm.internal.Intrinsics;

import Va.w_2;

import Y5.A1_2;
import Y5.E1_2;
import Y5.N_2;
import Y5.P_2;
import Y5.d0_2;
import Y5.k0_2;
import Y5.v0_2;

import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Choreographer;
import android.view.ContentInfo;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import androidx.core.os.CancellationSignal;

import androidx.fragment.app.E_2;
import androidx.fragment.app.H_2;
import androidx.fragment.app.U_2;
import androidx.fragment.app.p_2;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import b0.B0_2;
import b0.C0_2;
import b0.D0_2;
import b0.E0_2;
import b0.c_2;
import b0.z_2;

import kotlin.collections.CollectionsKt;
import compat.ActivityReference;
import com.google.android.gms.internal.play_billing.r_2;
import com.telnotec.sdk.inappmessaging.display.InAppMessagingDisplay;

import expo.modules.filesystem.FileSystemDirectory;
import expo.modules.filesystem.FileSystemFile;
import expo.modules.filesystem.FileSystemPath;

import fa.u_2;

import g.I_2;

import j3.d_2;
import j3.l_2;
import j3.o_2;

import filesystem.bridge.Z_2;
import filesystem.bridge.k_2;
import filesystem.bridge.m_2;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;

import app.adapters.J_2;
import app.adapters.j_2;

import ro.miledex.frecventa.MainActivity;

import v7.A_2;

/**
 * Shared adapter whose behaviour depends on {@code kind}; {@code target} holds the wrapped object.
 */
public class KindAdapter implements
        u_2,
        E1_2,
        j_2,
        DataSource.Factory,
        Observer,
        ActivityResultCallback,
        CancellationSignal.OnCancelListener,
        c_2,
        A_2,
        l.j_2,
        l_2,
        o_2 {
    public static KindAdapter sharedInstance;
    /**
     * Set by every constructor; only toString branches on it, so for all other kinds it acts as a
     * label.
     */
    public final int kind;
    public Object target;

    public KindAdapter(f3.c_2 source) {
        this.kind = 26;
        this.target = (r_2) source.z;
    }

    @Override
    public b0.f_2 build() {
        // target must be a ContentInfo.Builder; the built ContentInfo is wrapped first in T0.j_2
        // and then in b0.f_2.
        return new b0.f_2(new T0.j_2(((ContentInfo.Builder) this.target).build()));
    }

    public KindAdapter(EnumMap<v0_2, Y5.h> enumMap) {
        this.kind = 4;
        // Copies into a fresh map so that later putStatus calls leave the caller's map untouched.
        EnumMap<v0_2, Y5.h> statuses = new EnumMap<>(v0_2.class);
        this.target = statuses;
        statuses.putAll(enumMap);
    }

    /**
     * If the view itself is an editor or is in edit mode, it is focused and used; otherwise the
     * root's currently focused view is used, falling back to the content view. z_2 is posted only
     * when the chosen view has window focus, and a null target does nothing.
     */
    public void focusEditor() {
        View view = (View) this.target;
        if (view != null) {
            View findFocus = view.isInEditMode() || view.onCheckIsTextEditor() ? view : view.getRootView().findFocus();
            if (view.isInEditMode() || view.onCheckIsTextEditor()) {
                view.requestFocus();
            }
            if (findFocus == null) {
                findFocus = view.getRootView().findViewById(android.R.id.content);
            }
            if (findFocus == null || !findFocus.hasWindowFocus()) {
                return;
            }
            findFocus.post(new z_2(findFocus, 0));
        }
    }

    public KindAdapter(int i) {
        this.kind = i;
        // Kind 4 starts an empty status map, kind 11 leaves target null, kind 25 creates the
        // h2.e_2 task that setError needs, and every other kind takes the calling thread's
        // Choreographer, which requires that thread to have a Looper.
        switch (i) {
            case 4:
                this.target = new EnumMap(v0_2.class);
                return;
            case 11:
                return;
            case 25:
                this.target = new h2.e_2();
                return;
            default:
                Choreographer choreographer = Choreographer.getInstance();
                Intrinsics.checkNotNullExpressionValue(choreographer, "getInstance(...)");
                this.target = choreographer;
                return;
        }
    }

    public KindAdapter(MainActivity mainActivity) {
        this.kind = 3;
        // Uses Y.f_2 on API 31 and above, otherwise ActivityReference, and calls s() before storing it.
        ActivityReference activityReference = Build.VERSION.SDK_INT >= 31 ? new Y.f_2(mainActivity) : new ActivityReference(mainActivity);
        activityReference.s();
        this.target = activityReference;
    }

    @Override
    public DataSource createDataSource() {
        // Each call wraps the same byte array in a new data source, so target must be a byte[].
        return new ByteArrayDataSource((byte[]) this.target);
    }

    public KindAdapter(Class<?> cls) {
        this.kind = 22;
        Intrinsics.checkNotNullParameter(cls, "jClass");
        this.target = cls;
    }

    public KindAdapter(f3.a_2 backend) {
        this.kind = 0;
        Intrinsics.checkNotNullParameter(backend, "animatedDrawableBackend");
        this.target = backend;
    }

    @Override
    public void setFlags(int i) {
        Y8.a_2.t((ContentInfo.Builder) this.target, i);
    }

    public KindAdapter(Window window, View view) {
        this.kind = 17;
        T0.j_2 wrapper = new T0.j_2(view);
        int i = Build.VERSION.SDK_INT;
        // Chooses the insets controller by API level, highest first: 35 and up gets E0_2, 30 to 34
        // D0_2, 26 to 29 C0_2, and older B0_2. For example, API 33 gets a D0_2 whose d is set to
        // the window.
        if (i >= 35) {
            D0_2 controller = new E0_2(window.getInsetsController(), wrapper);
            controller.d = window;
            this.target = controller;
            return;
        }
        if (i >= 30) {
            D0_2 controller = new D0_2(window.getInsetsController(), wrapper);
            controller.d = window;
            this.target = controller;
            return;
        }
        if (i >= 26) {
            this.target = new C0_2(window, wrapper);
            return;
        }
        this.target = new B0_2(window, wrapper);
    }

    public KindAdapter(Uri uri, ClipDescription clipDescription, Uri uri2) {
        this.kind = 20;
        // Below API 25 the y7.c_2 form is used instead, with the extra argument 20.
        if (Build.VERSION.SDK_INT >= 25) {
            this.target = new d0.f_2(uri, clipDescription, uri2);
        } else {
            this.target = new y7.c_2(uri, clipDescription, uri2, 20);
        }
    }

    @Override
    public void setLinkUri(Uri uri) {
        Y8.a_2.u((ContentInfo.Builder) this.target, uri);
    }

    public KindAdapter(ClipData clipData, int i) {
        this.kind = 15;
        this.target = Y8.a_2.l(clipData, i);
    }

    @Override
    public void setExtras(Bundle bundle) {
        Y8.a_2.v((ContentInfo.Builder) this.target, bundle);
    }

    public KindAdapter(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public int getSizeInBytes(Object obj) {
        d_2 item = (d_2) obj;
        // Sizes an entry by delegating on its unwrapped value item.b.z(), not on the item itself.
        return ((o_2) this.target).getSizeInBytes(item.b.z());
    }

    /**
     * These three cache callbacks only cast target, so they throw if target is not a j3.m_2 and
     * NullPointerException if it is null; otherwise they have no effect.
     */
    @Override
    public void onCacheHit(Object obj) {
        ((j3.m_2) this.target).getClass();
    }

    @Override
    public void onCacheMiss(Object obj) {
        ((j3.m_2) this.target).getClass();
    }

    @Override
    public void onCachePut(Object obj) {
        ((j3.m_2) this.target).getClass();
    }

    @Override
    public u_2 C() {
        return this;
    }

    @Override
    public void onMenuModeChange(l.l_2 menu) {
        // When the action bar's o() is true, panel 108 is closed; otherwise it is opened only if
        // the callback agrees to prepare it.
        I_2 actionBar = (I_2) this.target;
        Window.Callback callback = actionBar.b;
        if (!actionBar.a.a.o()) {
            if (callback.onPreparePanel(0, null, menu)) {
                callback.onMenuOpened(108, menu);
                return;
            }
            return;
        }
        callback.onPanelClosed(108, menu);
    }

    @Override
    public u_2 h() {
        return this;
    }

    @Override
    public u_2 n() {
        return this;
    }

    /**
     * Picks a channel from level = i - 1: i 1 goes to K, i 2 to E, D or F, i 4 to L, i 5 to H, G
     * or I, and any other i, such as 3, to J. In the split cases fromService wins over fromClient.
     * The list supplies one to three format arguments; an empty list or more than three logs the
     * message alone and drops them.
     */
    public void dispatchLogEvent(int i, String message, List list, boolean fromService, boolean fromClient) {
        N_2 channel;
        f_2 service = (d0_2) this.target;
        int level = i - 1;
        if (level != 0) {
            if (level == 1) {
                if (fromService) {
                    P_2 logger = ((k0_2) service.y).D;
                    k0_2.g(logger);
                    channel = logger.E;
                } else if (fromClient) {
                    P_2 logger = ((k0_2) service.y).D;
                    k0_2.g(logger);
                    channel = logger.D;
                } else {
                    P_2 logger = ((k0_2) service.y).D;
                    k0_2.g(logger);
                    channel = logger.F;
                }
            } else {
                if (level == 3) {
                    P_2 logger = ((k0_2) service.y).D;
                    k0_2.g(logger);
                    channel = logger.L;
                } else if (level != 4) {
                    P_2 logger = ((k0_2) service.y).D;
                    k0_2.g(logger);
                    channel = logger.J;
                } else if (fromService) {
                    P_2 logger = ((k0_2) service.y).D;
                    k0_2.g(logger);
                    channel = logger.H;
                } else if (fromClient) {
                    P_2 logger = ((k0_2) service.y).D;
                    k0_2.g(logger);
                    channel = logger.G;
                } else {
                    P_2 logger = ((k0_2) service.y).D;
                    k0_2.g(logger);
                    channel = logger.I;
                }
            }
        } else {
            P_2 logger = ((k0_2) service.y).D;
            k0_2.g(logger);
            channel = logger.K;
        }
        int size = list.size();
        if (size == 1) {
            channel.c(message, list.get(0));
        } else if (size == 2) {
            channel.d(message, list.get(0), list.get(1));
        } else if (size == 3) {
            channel.e(message, list.get(0), list.get(1), list.get(2));
        } else {
            channel.b(message);
        }
    }

    public m_2 resolveIntentFiles(Serializable filesType, int resultCode, Intent intent) {
        FileSystemPath path;
        E8.a_2 module = (E8.a_2) this.target;
        Z_2 pickerType = ((j8.j_2) filesType).B;
        // A zero result code or a null intent yields k_2.a. flags keeps only the read and write
        // URI grant bits (1 and 2), the ones takePersistableUriPermission accepts.
        if (resultCode != 0 && intent != null) {
            int flags = intent.getFlags() & 3;
            // With ClipData, each non-null item URI gets a persistable grant and becomes a file or
            // directory entry per pickerType; null URIs are skipped, so the list can be empty.
            if (intent.getClipData() != null) {
                ArrayList arrayList = new ArrayList();
                ClipData clipData = intent.getClipData();
                Intrinsics.checkNotNull(clipData);
                int itemCount = clipData.getItemCount();
                for (int index = 0; index < itemCount; index++) {
                    ClipData currentClip = intent.getClipData();
                    Intrinsics.checkNotNull(currentClip);
                    Uri uri = currentClip.getItemAt(index).getUri();
                    if (uri != null) {
                        Context context = module.getAppContext().b.f();
                        if (context == null) {
                            // A null context throws here, while grants already taken for earlier
                            // items stay in place.
                            throw new IllegalArgumentException("React Application Context is null");
                        }
                        ContentResolver contentResolver = context.getContentResolver();
                        Intrinsics.checkNotNullExpressionValue(contentResolver, "getContentResolver(...)");
                        contentResolver.takePersistableUriPermission(uri, flags);
                        int ordinal = pickerType.ordinal();
                        if (ordinal == 0) {
                            path = new FileSystemFile(uri, 0);
                        } else {
                            if (ordinal != 1) {
                                // Only ordinals 0 (file) and 1 (directory) are handled; any other
                                // picker type throws NoWhenBranchMatchedException.
                                throw new NoWhenBranchMatchedException();
                            }
                            path = new FileSystemDirectory(uri, 0);
                        }
                        arrayList.add(path);
                    }
                }
                return new j8.l_2(arrayList);
            }
            // Without ClipData, a null data URI skips the grant and becomes Uri.EMPTY, so exactly
            // one entry is returned.
            Uri data = intent.getData();
            if (data != null) {
                Context context = module.getAppContext().b.f();
                if (context == null) {
                    throw new IllegalArgumentException("React Application Context is null");
                }
                ContentResolver contentResolver = context.getContentResolver();
                Intrinsics.checkNotNullExpressionValue(contentResolver, "getContentResolver(...)");
                contentResolver.takePersistableUriPermission(data, flags);
            } else {
                data = null;
            }
            int ordinal = pickerType.ordinal();
            if (ordinal == 0) {
                if (data == null) {
                    data = Uri.EMPTY;
                }
                Intrinsics.checkNotNull(data);
                path = new FileSystemFile(data, 0);
            } else {
                if (ordinal != 1) {
                    throw new NoWhenBranchMatchedException();
                }
                if (data == null) {
                    data = Uri.EMPTY;
                }
                Intrinsics.checkNotNull(data);
                path = new FileSystemDirectory(data, 0);
            }
            return new j8.l_2(CollectionsKt.listOf(path));
        }
        return k_2.a;
    }

    public void setError(Exception exc) {
        // Requires the kind 25 target. Under the task lock the first completion stores the error,
        // wakes every waiter and runs e(); a call on an already completed task throws
        // IllegalStateException.
        h2.e_2 task = (h2.e_2) this.target;
        synchronized (task.a) {
            if (!task.b) {
                task.b = true;
                task.e = exc;
                task.a.notifyAll();
                task.e();
            } else {
                throw new IllegalStateException("Cannot set the error on a completed task.");
            }
        }
    }

    public void hideSoftInput() {
        // A null target does nothing; otherwise the keyboard is hidden for this view's window
        // token.
        View view = (View) this.target;
        if (view != null) {
            ((InputMethodManager) view.getContext().getSystemService("input_method")).hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    @Override
    public void onFinish() {
        InAppMessagingDisplay inAppMessagingDisplay = ((com.telnotec.sdk.inappmessaging.display.b_2) this.target).A;
        // Skips when there is no message, no callbacks or the impression was already recorded; the
        // flag is set before p(), so later timer finishes return here.
        if (inAppMessagingDisplay.inAppMessage == null || inAppMessagingDisplay.callbacks == null || inAppMessagingDisplay.impressionDetected) {
            return;
        }
        String message = "Impression timer onFinish for: " + ((String) inAppMessagingDisplay.inAppMessage.b.z);
        if (Log.isLoggable("TelnoTec.IAM.Display", 4)) {
            Log.i("TelnoTec.IAM.Display", message);
        }
        inAppMessagingDisplay.impressionDetected = true;
        ((H2.b_2) inAppMessagingDisplay.callbacks).p();
    }

    public int getLoopCount() {
        // getLoopCount and getFrameCount both read the backend's c, so they need the kind 0
        // animation backend target.
        return ((f3.a_2) this.target).c.i();
    }

    /**
     * Completes the pending future with the response as its value.
     */
    @Override
    public void onResponse(vb.h call, J_2 response) {
        ((jb.h) this.target).f(response);
    }

    @Override
    public void onActivityResult(Object obj) {
        ActivityResult result = (ActivityResult) obj;
        H_2 fragmentManager = (H_2) this.target;
        // Results are matched to requests in order by removing the oldest pending entry from C.
        // With none pending, or no fragment registered under the request's who, a warning is
        // logged and the result dropped; otherwise the fragment receives the request code with the
        // result code and data.
        E_2 request = (E_2) fragmentManager.C.pollFirst();
        if (request == null) {
            Log.w("FragmentManager", "No Activities were started for result for " + this);
            return;
        }
        String who = request.y;
        int requestCode = request.z;
        p_2 fragment = fragmentManager.c.k(who);
        if (fragment == null) {
            Log.w("FragmentManager", "Activity result delivered for unknown Fragment " + who);
            return;
        }
        fragment.l(requestCode, result.getResultCode(), result.getData());
    }

    @Override
    public void onChanged(Object obj) {
        LifecycleOwner lifecycleOwner = (LifecycleOwner) obj;
        androidx.fragment.app.l_2 dialogFragment = (androidx.fragment.app.l_2) this.target;
        // Acts only for a non-null owner while y0 is set; the view must not already have a parent,
        // and the content view is set only if a dialog C0 exists.
        if (lifecycleOwner == null || !dialogFragment.y0) {
            return;
        }
        View view = dialogFragment.z();
        if (view.getParent() != null) {
            throw new IllegalStateException("DialogFragment can not be attached to a container view");
        }
        if (dialogFragment.C0 != null) {
            if (H_2.G(3)) {
                Log.d("FragmentManager", "DialogFragment " + this + " setting the content view on " + dialogFragment.C0);
            }
            dialogFragment.C0.setContentView(view);
        }
    }

    @Override
    public u_2 o() {
        return this;
    }

    @Override
    public fa.v_2 build_2() {
        return (Xa.c_2) this.target;
    }

    public KindAdapter(j3.i owner, o_2 callback) {
        // owner is not kept; only callback is stored.
        this.kind = 28;
        this.target = callback;
    }

    @Override
    public void c(String appId, String eventName, Bundle bundle) {
        A1_2 proxy = (A1_2) this.target;
        // TextUtils.isEmpty also treats null as empty. A missing appId is logged when the service
        // exists and otherwise dropped silently; a known one schedules an N1.o_2 task through r1
        // on proxy.M().
        if (TextUtils.isEmpty(appId)) {
            k0_2 service = proxy.J;
            if (service != null) {
                P_2 logger = service.D;
                k0_2.g(logger);
                logger.D.c("AppId not known when logging event", eventName);
                return;
            }
            return;
        }
        proxy.M().r1(new N1.o_2(this, appId, eventName, bundle));
    }

    @Override
    public u_2 s(ga.h additionalAnnotations) {
        Intrinsics.checkNotNullParameter(additionalAnnotations, "additionalAnnotations");
        return this;
    }

    @Override
    public u_2 g(int kind) {
        // The parameter kind shadows the field, which this call leaves unchanged.
        Q1.a_2.k(kind, "kind");
        return this;
    }

    @Override
    public u_2 a(Ea.e_2 name) {
        Intrinsics.checkNotNullParameter(name, "name");
        return this;
    }

    @Override
    public u_2 k(fa.z_2 substitution) {
        return this;
    }

    @Override
    public u_2 A(fa.l_2 owner) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        return this;
    }

    @Override
    public u_2 b(List parameters) {
        return this;
    }

    @Override
    public u_2 t(w_2 type) {
        Intrinsics.checkNotNullParameter(type, "type");
        return this;
    }

    @Override
    public u_2 y(fa.p_2 visibility) {
        Intrinsics.checkNotNullParameter(visibility, "visibility");
        return this;
    }

    @Override
    public u_2 z(ia.u_2 substitutor) {
        return this;
    }

    @Override
    public u_2 q() {
        return this;
    }

    @Override
    public u_2 v() {
        return this;
    }

    @Override
    public u_2 x() {
        return this;
    }

    public void putStatusFromCode(v0_2 key, int i) {
        Y5.h status;
        // Maps a numeric code to a status: -30 gives TCF, -20 and 0 give API, -10 MANIFEST, 30
        // INITIALIZATION, and any other code UNSET; for example 15 stores UNSET. An existing entry
        // for key is replaced.
        if (i == -30) {
            status = Y5.h.TCF;
        } else if (i == -20) {
            status = Y5.h.API;
        } else if (i != -10) {
            if (i != 0) {
                status = i != 30 ? Y5.h.UNSET : Y5.h.INITIALIZATION;
            } else {
                status = Y5.h.API;
            }
        } else {
            status = Y5.h.MANIFEST;
        }
        ((EnumMap) this.target).put(key, status);
    }

    /**
     * Replaces any existing entry for key; target must be the status EnumMap.
     */
    public void putStatus(v0_2 key, Y5.h status) {
        ((EnumMap) this.target).put(key, status);
    }

    @Override
    public boolean onMenuItemSelected(l.l_2 menu, MenuItem menuItem) {
        // Always reports the item as not handled.
        return false;
    }

    @Override
    public void onFailure(vb.h call, IOException e) {
        jb.h future = (jb.h) this.target;
        // Skipped when future.A() is true; otherwise the IOException is delivered wrapped as a
        // Kotlin failure result instead of being thrown.
        if (!future.A()) {
            future.f(kotlin.ResultKt.createFailure(e));
        }
    }

    @Override
    public void onCancel() {
        ((U_2) this.target).a();
    }

    @Override
    public String toString() {
        // Kind 4 writes "1" followed by the y of each v0_2 key's status in declaration order,
        // treating missing keys as UNSET; two keys mapped to API and nothing give "1" + API.y +
        // UNSET.y. Every other kind uses Object.toString.
        switch (this.kind) {
            case 4:
                StringBuilder sb = new StringBuilder("1");
                for (v0_2 key : v0_2.values()) {
                    Y5.h status = (Y5.h) ((EnumMap) this.target).get(key);
                    if (status == null) {
                        status = Y5.h.UNSET;
                    }
                    sb.append(status.y);
                }
                return sb.toString();
            default:
                return super.toString();
        }
    }

    public int getFrameCount() {
        return ((f3.a_2) this.target).c.e();
    }
}
