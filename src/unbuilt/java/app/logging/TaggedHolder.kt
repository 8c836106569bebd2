/*
 * Packs many unrelated callbacks into one class, TaggedHolder, which keeps its target object in a
 * single payload field and records which variant it is in the integer kind. Each constructor sets
 * kind and payload. Each method casts payload to the one type it needs, so calling a method on a
 * holder built for another variant fails with a ClassCastException. Among the methods shown, only
 * setBreadcrumbReceiver reassigns payload after construction. The companion holds a volatile
 * shared instance, a JSON helper that logBreadcrumb uses and a factory for consent values.
 */
package app.logging

import prefs.ChoicePreference

import prefsapi.ValueMapper

import callbacks.SwitchLambda

import fidorequest.CredentialOptions

import sessions.SessionEvent
import sessions.SessionLambda

import state.ObservableState
import state.StateFactory

import measurement.ConsentHolder
import measurement.ConsentParser
import measurement.ConsentState
import measurement.DeferredTask
import measurement.EventLogService
import measurement.MeasurementRuntime
import measurement.MeasurementService
import measurement.SessionTracker

import emojistate.ConstantBooleanState
import emojistate.LoadCallback

import emojicompat.EmojiCompatAccess

import unit.Density
import unit.LayoutDirection

import transportimpl.TransportFactoryImpl

import transport.DataEvent
import transport.Encoding
import transport.EventPriority
import transport.TransportFactory

import inject.ComponentProvider

import android.app.ActivityManager
import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.view.autofill.AutofillManager
import android.view.inputmethod.InputMethodManager

import androidx.appcompat.widget.ActionMenuView
import androidx.appcompat.widget.Toolbar

import graphics.GraphicsPath
import graphics.Outline
import graphics.OutlineSource
import graphics.PathOutline

import com.google.android.gms.common.api.internal.s_2
import com.google.android.gms.common.internal.I_2
import com.google.android.gms.common.internal.e_2
import com.google.android.gms.internal.fido.zzp
import com.google.android.gms.internal.fido.zzs
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.android.recaptcha.RecaptchaAction
import com.google.android.recaptcha.RecaptchaTasksClient

import crashlytics.BreadcrumbHandler
import crashlytics.BreadcrumbWriteTask
import crashlytics.CrashController
import crashlytics.TaskAwaiter
import crashlytics.UncaughtExceptionTask

import crashsettings.SettingsProvider

import analyticsevents.AnalyticsEventReceiver
import breadcrumbs.BreadcrumbSource

import fido.FidoClient
import fido.TaskResultCallback

import descriptors.TypeDescriptor
import jsoncache.CacheKey

import loglevel.LogLevel

import authinternal.ConfigFetchException
import authinternal.TokenRefresher
import authnet.RefreshFailedException
import authtoken.TokenManager

import viewtasks.ViewRunnable

import collections.LongListBuffer
import collectionerrors.RuntimeHelper

import java.util.ArrayList
import java.util.HashSet
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeoutException

import menu.CascadingPopup
import menu.MenuCallback
import menu.MenuEntry
import menu.MenuModel
import menu.ShownMenu

import widget.MenuItemClickHandler
import widget.MenuItemHoverListener

import toolbar.ToolbarClickForwarder

import menuhost.MenuProviderImpl

import org.json.JSONException
import org.json.JSONObject
import org.w3c.dom.Node

/**
 * Multi-purpose holder whose behaviour is selected by [kind]; [payload] holds the object each variant works on.
 */
class TaggedHolder : OutlineSource, ValueMapper, s_2<zzp, Any?>, OnFailureListener, Continuation<Any?, Any?>,
    AnalyticsEventReceiver, BreadcrumbSource, e_2, MenuItemHoverListener, MenuCallback, MenuItemClickHandler {

    /** Discriminator selecting the variant. */
    @JvmField
    val kind: Int

    /** Wrapped object; its type depends on [kind]. */
    @JvmField
    var payload: Any?

    constructor(kind: Int) {
        this.kind = kind
        // Kind 12 gets a concurrent map, which getCached reads. Kind 15 gets a list, and every
        // other kind gets a hash set, so the payload type follows the kind passed in.
        payload = when (kind) {
            12 -> ConcurrentHashMap<Any?, Any?>(16)
            15 -> ArrayList<Any?>()
            else -> HashSet<Any?>()
        }
    }

    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
        this.payload = null
    }

    /**
     * The client argument is not kept. Only the options are stored, and accept later reads them
     * back as CredentialOptions.
     */
    constructor(client: FidoClient, options: CredentialOptions) {
        this.kind = 3
        this.payload = options
    }

    constructor(holder: ConsentHolder) {
        this.kind = 7
        I_2.h(holder)
        this.payload = holder
    }

    constructor(payload: Any?, kind: Int) {
        this.kind = kind
        this.payload = payload
    }

    constructor(node: Node) {
        this.kind = 16
        this.payload = node
    }

    /**
     * Builds a long buffer from values, or an empty buffer with capacity 16 when values is null. A
     * defensive copy of the array is inserted at the buffer's current count, after any existing
     * elements.
     */
    constructor(values: LongArray?) {
        this.kind = 13
        val list: LongListBuffer
        if (values != null) {
            val copy = values.copyOf(values.size)
            list = LongListBuffer(copy.size)
            val start = list.count
            if (start < 0) {
                RuntimeHelper.fail("")
            }
            if (copy.size != 0) {
                // If the backing array is too small, it grows to whichever is larger: the needed
                // size or one and a half times the current length. For example, a length of 4 that
                // needs 5 grows to 6.
                val required = copy.size + start
                val content = list.content
                if (content.size < required) {
                    list.content = content.copyOf(Math.max(required, content.size * 3 / 2))
                }
                val target = list.content
                val end = list.count
                // Shifts any elements between start and the current count to the right, which
                // makes room for the inserted block.
                if (start != end) {
                    target.copyInto(target, copy.size + start, start, end)
                }
                copy.copyInto(target, start, 0, copy.size)
                // The count grows by the number of copied values. Without this the inserted values
                // would stay invisible to readers of the buffer.
                list.count += copy.size
            }
        } else {
            list = LongListBuffer(16)
        }
        this.payload = list
    }

    /**
     * Size, layout direction and density are ignored. The outline is always built from the stored
     * path.
     */
    override fun createSession(size: Long, layoutDirection: LayoutDirection, density: Density): Outline {
        @Suppress("UNCHECKED_CAST")
        return PathOutline(payload as GraphicsPath)
    }

    override fun onCodeChanged(value: Int) {
    }

    override fun getName(): String {
        @Suppress("UNCHECKED_CAST")
        val self = payload as ChoicePreference
        return self.name
    }

    override fun onStateChange(value: Int) {
    }

    /**
     * Replaces whatever payload held with the breadcrumb handler. After this, logBreadcrumb can
     * forward events.
     */
    override fun setBreadcrumbReceiver(handler: BreadcrumbHandler) {
        payload = handler
        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            android.util.Log.d("FirebaseCrashlytics", "Registered Firebase Analytics event receiver for breadcrumbs", null)
        }
    }

    /**
     * Does nothing until a handler has been registered. The event is queued for writing, not
     * written on the calling thread.
     */
    override fun logBreadcrumb(name: String, params: Bundle) {
        @Suppress("UNCHECKED_CAST")
        val handler = payload as BreadcrumbHandler?
        if (handler != null) {
            try {
                // For example, name "purchase" with one parameter value=5 becomes
                // $A$:{"name":"purchase","parameters":{"value":5}}.
                val serialized = "\$A\$:" + buildEventJson(name, params)
                val core = handler.core
                // The breadcrumb timestamp is measured relative to the core's start time, not as
                // absolute wall-clock time.
                val elapsed = System.currentTimeMillis() - core.startTime
                core.workers.common.submit(BreadcrumbWriteTask(core, elapsed, serialized, 0))
            } catch (e: org.json.JSONException) {
                // A bundle value that JSON cannot serialize drops this one breadcrumb with a
                // warning, and nothing is thrown to the caller.
                Log.w("FirebaseCrashlytics", "Unable to serialize Firebase Analytics event to breadcrumb.", null)
            }
        }
    }

    /**
     * Returns null when either the descriptor or the key has no entry.
     */
    fun getCached(descriptor: TypeDescriptor, key: CacheKey): Any? {
        @Suppress("UNCHECKED_CAST")
        return (payload as ConcurrentHashMap<TypeDescriptor, Map<CacheKey, Any>>).get(descriptor)?.get(key)
    }

    /**
     * When loadState reports 1, returns a fixed true state. Otherwise it returns a mutable state
     * that starts false and hands it, through a LoadCallback, to the init callback registration.
     */
    fun resolveState(): ObservableState {
        val returnState = EmojiCompatAccess.get()
        if (returnState.loadState() == 1) {
            return ConstantBooleanState(true)
        }

        val wrapper = StateFactory.mutableStateOf(false)
        val callback = LoadCallback(wrapper, this)

        returnState.registerInitCallback(callback)
        return wrapper
    }

    /**
     * Converts a choice string to an offset index, lets the delegate transform it, then maps the
     * result back. For example, with choices [a,b,c] and offset 1, "b" gives index 1, so 2 is
     * passed in. If the delegate returns 3, the result is choices[2], which is "c". A value
     * missing from the list passes -1 plus the offset.
     */
    override fun resolveValue(thisRef: Any?, newValue: Any?): Any? {
        val value = newValue as String
        @Suppress("UNCHECKED_CAST")
        val self = payload as ChoicePreference
        val delegate = self.indexPref.delegate
        val choices = self.choices
        val index = choices.indexOf(value)
        val indexPref = self.indexPref
        val position = delegate.convert(thisRef, index + indexPref.offset) as Int?

        return if (position != null) choices.get(position - indexPref.offset) as String else null
    }

    override fun onProgress(position: Int, offset: Float) {
    }

    override fun accept(client: zzp, source: TaskCompletionSource<Any?>) {
        ((client.getService() as zzs).zzc(TaskResultCallback(source), payload as CredentialOptions))
    }

    /**
     * Any timeout is checked before lastActivity is overwritten, because overwriting it first
     * would hide the gap since the last activity. A timed-out session is marked pending and its
     * ids are reset, and a pending session is started at this timestamp.
     */
    fun updateSession(timestamp: Long, flag: Boolean) {
        val tracker = payload as SessionTracker
        tracker.assertOnWorker()
        tracker.assertReady()
        if (tracker.prefs().isSessionTimedOut(timestamp)) {
            tracker.prefs().sessionPending.set(true)
            (tracker.runtime as MeasurementRuntime).idProvider().reset()
        }
        tracker.prefs().lastActivity.set(timestamp)
        if (tracker.prefs().sessionPending.get()) {
            startSession(timestamp)
        }
    }

    /**
     * Only refresh failures reschedule a refresh. Any other exception is ignored here.
     */
    override fun onFailure(e: Exception) {
        if (e is RefreshFailedException) {
            val logger = TokenRefresher.logger
            logger.debug("Failure to refresh token; scheduling refresh after failure")
            val refresher = (payload as TokenManager).refresher as TokenRefresher
            val delay = refresher.retryDelaySeconds.toInt()
            // Doubles the retry delay up to 960 seconds; any other value restarts at 30.
            refresher.retryDelaySeconds =
                if (delay != 30 && delay != 60 && delay != 120 && delay != 240 && delay != 480) {
                    if (delay != 960) 30L else 960L
                } else {
                    2L * refresher.retryDelaySeconds
                }
            // The next refresh time is now plus the new delay in milliseconds, and the same delay
            // is used for the posted runnable.
            refresher.nextRefreshMillis = refresher.retryDelaySeconds * 1000L + System.currentTimeMillis()
            logger.debug("Scheduling refresh for " + refresher.nextRefreshMillis)
            refresher.handler.postDelayed(refresher.refreshRunnable, refresher.retryDelaySeconds * 1000L)
        }
    }

    override fun dismiss(menu: MenuModel) {
        val callback = (payload as ActionMenuView).D
        if (callback != null) {
            callback.dismiss(menu)
        }
    }

    override fun onItemHoverExit(menu: MenuModel, item: MenuEntry) {
        (payload as CascadingPopup).handler.removeCallbacksAndMessages(menu)
    }

    /**
     * Clears every pending hover task on the popup's handler. It then finds the hovered menu among
     * the showing menus and does nothing if that menu is not showing.
     */
    override fun onItemHoverEnter(menu: MenuModel, item: MenuEntry) {
        val popup = payload as CascadingPopup
        val handler = popup.handler
        handler.removeCallbacksAndMessages(null)
        val showing = popup.showingMenus
        val size = showing.size
        var i = 0
        while (true) {
            if (i >= size) {
                i = -1
                break
            }
            if (menu === (showing.get(i) as ShownMenu).menu) {
                break
            }
            i++
        }
        if (i == -1) {
            return
        }
        i++
        val next = if (i < showing.size) showing.get(i) as ShownMenu else null
        // The task is posted 200 ms later with the menu as its token. This lets onItemHoverExit
        // cancel it by removing callbacks for that same menu.
        val task = DeferredTask(this, next, item, menu, 8)
        val time = SystemClock.uptimeMillis() + 200L
        popup.handler.postAtTime(task, menu, time)
    }

    /**
     * Without a listener, returns false. With one, it asks each registered provider in turn, stops
     * at the first whose dispatchItemSelected returns true and reports true, and returns false if
     * none of them handles the item.
     */
    override fun onMenuItemClick(item: MenuItem): Boolean {
        val listener = (payload as ActionMenuView).I
        if (listener != null) {
            val iterator =
                (((listener as ToolbarClickForwarder).toolbar as Toolbar).P.c as CopyOnWriteArrayList<*>).iterator()
            do {
                if (!iterator.hasNext()) {
                    return false
                }
            } while (!(iterator.next() as MenuProviderImpl).owner.dispatchItemSelected())
            return true
        }
        return false
    }

    /**
     * Kind 8 holders log an "_err" event directly and reject any non-empty appId. All other kinds
     * need an appId: a missing one is logged as an error, or silently dropped when there is no
     * runtime, and a present one queues the event on the service scheduler.
     */
    fun logEvent(appId: String?, eventName: String?, params: Bundle?) {
        if (kind == 8) {
            if (!TextUtils.isEmpty(appId)) {
                throw IllegalStateException("Unexpected call on client side")
            }
            val service = payload as EventLogService
            service.logEventFull("auto", "_err", params, true, true, System.currentTimeMillis())
            return
        }
        val service = payload as MeasurementService
        if (TextUtils.isEmpty(appId)) {
            val runtime = service.runtime
            if (runtime == null) {
                return
            }
            val log = runtime.log
            MeasurementRuntime.checkInitialized(log)
            log.error.logValue("AppId not known when logging event", eventName)
            return
        }
        val scheduler = service.scheduler()
        scheduler.post(DeferredTask(this, appId, eventName, params))
    }

    fun debug(msg: String) {
        log(LogLevel.DEBUG, msg)
    }

    fun log(level: LogLevel, msg: String) {
        (payload as LogLevel).compareTo(level)
    }

    /**
     * Acts only when the session has timed out. It then marks a new session as pending, and starts
     * it right away only if the process importance is 100, which is ActivityManager's foreground
     * level.
     */
    fun checkForeground() {
        val tracker = payload as SessionTracker
        tracker.assertOnWorker()
        val prefs = tracker.prefs()
        if (prefs.isSessionTimedOut(System.currentTimeMillis())) {
            tracker.prefs().sessionPending.set(true)
            val processInfo = ActivityManager.RunningAppProcessInfo()
            ActivityManager.getMyMemoryState(processInfo)
            if (processInfo.importance == 100) {
                tracker.log().verbose.log("Detected application was in foreground")
                startSession(System.currentTimeMillis())
            }
        }
    }

    /**
     * Returns without touching any state if measurement is disabled. In that case a pending flag
     * set earlier stays true, so a later updateSession call can try again.
     */
    fun startSession(timestamp: Long) {
        val tracker = payload as SessionTracker
        tracker.assertOnWorker()
        val runtime = tracker.runtime as MeasurementRuntime
        if (!runtime.isEnabled()) {
            return
        }
        tracker.prefs().lastActivity.set(timestamp)
        val elapsed = SystemClock.elapsedRealtime()
        tracker.log().verbose.logValue("Session started, time", elapsed)
        // The session id is the timestamp in whole seconds. For example, 5,000,123 ms gives 5000,
        // which is stored as both the "_sid" user property and the event parameter.
        val seconds = timestamp / 1000
        tracker.events().setUserProperty(timestamp, seconds, "auto", "_sid")
        tracker.prefs().sessionId.set(seconds)
        tracker.prefs().sessionPending.set(false)
        val bundle = Bundle()
        bundle.putLong("_sid", seconds)
        tracker.events().logEvent("auto", "_s", bundle, timestamp)
        // A session-start referrer event is logged only when a first referrer has been recorded.
        val referrer = tracker.prefs().firstReferrer.get()
        if (!TextUtils.isEmpty(referrer)) {
            val referrerBundle = Bundle()
            referrerBundle.putString("_ffr", referrer)
            tracker.events().logEvent("auto", "_ssr", referrerBundle, timestamp)
        }
    }

    /**
     * Gets the transport factory from the provider at call time. It then schedules the event on
     * the named transport as JSON at default priority.
     */
    fun sendSessionEvent(event: SessionEvent) {
        val factory = (payload as ComponentProvider<*>).get() as TransportFactory
        val encoding = Encoding("json")
        val transformer = SessionLambda(this, 0)
        (factory as TransportFactoryImpl).getTransport("FIREBASE_APPQUALITY_SESSION", encoding, transformer)
            .schedule(DataEvent(event, EventPriority.DEFAULT), SwitchLambda(18))
    }

    fun notifyVisibility(view: View, virtualId: Int, isVisible: Boolean) {
        // notifyViewVisibilityChanged with a virtual id exists only from API level 27, so older
        // devices skip the notification.
        if (Build.VERSION.SDK_INT >= 27) {
            (payload as AutofillManager).notifyViewVisibilityChanged(view, virtualId, isVisible)
        }
    }

    fun focusView() {
        val self = payload as View?
        if (self == null) {
            return
        }
        var target: View?
        if (!self.isInEditMode && !self.onCheckIsTextEditor()) {
            target = self.rootView.findFocus()
        } else {
            self.requestFocus()
            target = self
        }
        if (target == null) {
            target = self.rootView.findViewById<View>(android.R.id.content)
        }
        if (target != null) {
            // The runnable is posted only when the target's window has focus, so nothing is queued
            // for a window in the background.
            if (target.hasWindowFocus()) {
                target.post(ViewRunnable(target, 7))
            }
        }
    }

    fun hideKeyboard() {
        val view = payload as View?
        if (view != null) {
            // "input_method" is the Context.INPUT_METHOD_SERVICE name. The keyboard is hidden
            // using the view's window token.
            val imm = view.context.getSystemService("input_method") as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    fun handleUncaughtException(settings: SettingsProvider, thread: Thread, error: Throwable) {
        @Suppress("UNCHECKED_CAST")
        val controller = payload as CrashController
        // Holding the controller's lock makes concurrent uncaught exceptions get handled one at a
        // time.
        synchronized(controller) {
            val sb = StringBuilder("Handling uncaught exception \"")
            sb.append(error)
            sb.append("\" from thread ")
            sb.append(thread.name)
            val msg = sb.toString()
            if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
                android.util.Log.d("FirebaseCrashlytics", msg, null)
            }
            val timestamp = System.currentTimeMillis()
            val queue = controller.workers.common
            val callable = UncaughtExceptionTask(controller, timestamp, error, thread, settings)
            // Chains the crash task onto the tail of the worker queue under the queue lock. It
            // therefore runs after all earlier queued work, and later work waits for it.
            val task: Task<*> = synchronized(queue.lock) {
                queue.tail = queue.tail.continueWithTask(queue.executor, SessionLambda(callable, 13))
                queue.tail
            }
            try {
                // Blocks the crashing thread until the crash task finishes. Timeouts and other
                // failures are logged and are not rethrown.
                TaskAwaiter.awaitTask(task)
            } catch (e: TimeoutException) {
                Log.e("FirebaseCrashlytics", "Cannot send reports. Timed out while fetching settings.", null)
            } catch (e: Exception) {
                Log.e("FirebaseCrashlytics", "Error handling uncaught exception", e)
            }
        }
    }

    /**
     * On success, runs the stored reCAPTCHA action with the client. A config-fetch failure is
     * turned into a successful task so the chain goes on, and any other failure is passed on as a
     * failed task with the same exception.
     */
    override fun then(task: Task<Any?>): Any? {
        if (task.isSuccessful()) {
            val taskResult = task.result
            taskResult as RecaptchaTasksClient
            return taskResult.executeTask(payload as RecaptchaAction)
        }
        val exception = task.exception
        I_2.h(exception)
        if (exception is ConfigFetchException) {
            if (Log.isLoggable("RecaptchaHandler", Log.INFO)) {
                android.util.Log.i("RecaptchaHandler", "Ignoring error related to fetching recaptcha config - " + exception.message)
            }
            return com.google.android.gms.tasks.Tasks.forResult("")
        }
        return com.google.android.gms.tasks.Tasks.forException<Any?>(exception!!)
    }

    companion object {
        @JvmField
        @Volatile
        var instance: TaggedHolder? = null

        @JvmStatic
        @Throws(JSONException::class)
        fun buildEventJson(eventName: String, eventBundle: Bundle): String {
            val jsonObject = org.json.JSONObject()
            val paramsJson = org.json.JSONObject()
            for (key in eventBundle.keySet()) {
                paramsJson.put(key, eventBundle.get(key))
            }
            jsonObject.put("name", eventName)
            jsonObject.put("parameters", paramsJson)
            return jsonObject.toString()
        }

        @JvmStatic
        fun fromValue(value: String?): TaggedHolder {
            return TaggedHolder(
                (if (!TextUtils.isEmpty(value) && value!!.length <= 1) ConsentParser.fromChar(value[0]) else ConsentState.UNINITIALIZED),
                6
            )
        }
    }
}
