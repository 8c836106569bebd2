/*
 * Packs many unrelated callbacks and helpers into one class: the integer kind records which
 * constructor built the object, and value holds the object that role works on. Each constructor
 * sets kind and fills value, for example with a consent map, manifest meta-data, a preference
 * store, a settings file, an insets controller or an emoji text helper. Each interface method or
 * helper then casts value to the type it expects and reads from it or forwards to it. Only the
 * methods that match the constructor used can run without a cast failure. The companion keeps one
 * shared preference-backed instance.
 */
package app.dispatch2

import analytics.EventReceiver
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.text.method.KeyListener
import android.text.method.NumberKeyListener
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import androidx.profileinstaller.ProfileInstallReceiver
import appcheck.BackgroundListener
import appcheck.TokenRefresher
import com.google.android.gms.common.api.internal.BackgroundDetector
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.internal.measurement.zzs
import com.google.android.gms.internal.measurement.zzv
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import connector.AnalyticsBridge
import crashlytics.IoUtils
import crashlytics.ReportController
import defaults.Defaults
import drawing.Checks
import drawing.Transformer
import drawscope.CanvasScope
import emoji.EmojiAwareKeyListener
import emoji.EmojiHelperImpl
import emoji.EmojiWatcher
import emojiregistry.EmojiRegistry
import eventfilter.EventFilters
import filestore.FileStore
import firebaseapp.AppHandle
import focus.FocusHandle
import insets.InsetsController
import insetsapi30.InsetsController30
import keycodes.KeyCodes
import measurement.ConsentSource
import measurement.ConsentType
import measurement.LogChannel
import measurement.MeasurementRuntime
import measurement.NetworkCallback
import measurement.UploadHandler
import menu.MenuCallback
import menu.MenuImpl
import menu.SubMenuImpl
import org.json.JSONObject
import parsing.Expectation
import platform.PlatformImpl
import profiling.InstallerDiagnostics
import recaptcha.TokenHandler
import reports.ReportsStep
import selection.SelectionAdjustment
import selection.TextRanges
import selectionmanager.SelectionManager
import sessions.SessionSettings
import source.DataSource
import sourcewrapper.SourceAdapter
import support.KeyMatcher
import support.Requirements
import textfield.HandleMode
import textfield.KeyTable
import textfield.TextKeyCommand
import textfield.TextKeyMapping
import textvalue.FieldValue
import widget.EmojiTextHelper
import widget.MenuPresenterBase
import widget.WidgetHelper
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.Serializable
import java.util.EnumMap
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class DispatchWrapper :
    TextKeyMapping, SessionSettings, zzv, NetworkCallback, Expectation, InstallerDiagnostics,
    Continuation<String, Any?>, EventReceiver, SuccessContinuation<Any?, Void?>,
    MenuCallback, WidgetHelper {

    // Selects the role of this instance; value holds the object that role works on.
    @JvmField
    val kind : Int

    /**
     * Kotlin's as cast throws ClassCastException when value holds another type, so calling a
     * method meant for a different kind fails at its first line; it stays null after the (kind,
     * noValue) constructor.
     */
    @JvmField
    var value : Any? = null

    constructor(kind : Int) {
        this.kind = kind
        // Kind 7 starts with an empty consent map for set, setFromCode and toString; any other
        // kind gets a PlatformImpl whose argument depends on whether the SDK is at least P.
        value = when (kind) {
            7 -> EnumMap<ConsentType, ConsentSource>(ConsentType::class.java)
            else -> { if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ) PlatformImpl(10) else PlatformImpl(11) }
        }
    }

    /**
     * Leaves value null, so any method that casts value will fail until value is assigned
     * directly.
     */
    constructor(kind : Int, noValue : Boolean) {
        this.kind = kind
    }

    constructor(value : Any?, kind : Int) {
        this.kind = kind
        this.value = value
    }

    constructor(value : EnumMap<ConsentType, ConsentSource>) {
        kind = 7
        // Copies the given map instead of keeping it, so later set or setFromCode calls do not
        // change the caller's map.
        val newMap = EnumMap<ConsentType, ConsentSource>(ConsentType::class.java)
        this.value = newMap
        newMap.putAll(value)
    }

    constructor(source : DataSource) {
        kind = 12
        value = SourceAdapter(source, Defaults.DEFAULT)
    }

    constructor(app : AppHandle) {
        kind = 18
        // The handle is checked before the refresher is built or the background listener is
        // registered.
        app.checkNotDeleted()
        val refresher = TokenRefresher(app)
        value = refresher
        BackgroundDetector.initialize(app.context.applicationContext as Application)
        // The listener is built with this object while the constructor is still running, so it can
        // be called back once value already holds the refresher.
        BackgroundDetector.getInstance().addListener(BackgroundListener(this, 0))
    }

    constructor(context : Context, kind : Int) {
        this.kind = kind
        when (kind) {
            10 -> {
                val metaData = context.packageManager.getApplicationInfo(context.packageName, 128).metaData
                // Falls back to Bundle.EMPTY when the app declares no meta-data, so the session
                // getters can call containsKey without a null check.
                value = metaData ?: Bundle.EMPTY
            }
            else -> {
                // Kinds other than 10 share the PreferenceStore singleton; prepare runs before
                // refresh on every construction, even when the store was already created.
                val store = PreferenceStore.getInstance(context)
                value = store
                store.prepare()
                store.refresh()
            }
        }
    }

    constructor(view : View) {
        kind = 24
        value = if  (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
            {
                // On Android R and later the newer controller is used and its view is assigned
                // again after construction; earlier versions get the older controller.
                InsetsController30(view, 25).also {
                    it.view = view
                }
            } else {
                InsetsController(view, 25)
            }
    }

    constructor(editText: EditText) {
        kind = 26
        value = EmojiTextHelper(editText)
    }

    constructor(expected: String) {
        kind = 3
        value = expected
    }

    constructor(c: FileStore) {
        kind = 29
        // Only builds the File path here; readCachedSettings checks whether it exists at read
        // time.
        value = File(c.filesDir as File, "com.crashlytics.settings.json" )
    }

    /**
     * Picks a log channel from the category's ordinal and then logs the key with up to three
     * arguments.
     */
    override fun zza(category: zzs, key: String, t: List<Any?>, previousEventStalled: Boolean, eventsDropped: Boolean) {
        val runtime = value as MeasurementRuntime
        // Ordinal 0 goes to debug, 1 to an error channel, 3 to verbose, 4 to a warning channel,
        // and 2 or any other ordinal to info.
        val p : LogChannel = when(category.ordinal) {
            0 -> runtime.zzj().debug

            1 -> with(runtime.zzj()) {
                // A stalled previous event wins over the dropped flag: stalled gives the service
                // channel, not stalled and not dropped gives the internal channel, and only
                // dropped without a stall gives the plain channel; the warning branch below uses
                // the same order.
                if (previousEventStalled) { serviceError } else if (!eventsDropped) { internalError } else { error }
            }

            4 -> with(runtime.zzj()) {
                if (previousEventStalled) { serviceWarning } else if (!eventsDropped) { internalWarning } else { warning }
            }

            3 -> runtime.zzj().verbose
            else -> runtime.zzj().info
        }

        // Lists of size 1 to 3 pass their items through; an empty list, or one with more than
        // three items, logs only the key, so extra items are dropped.
        when (t.size) {
            1 -> p.log(key, t[0])
            2 -> p.log(key, t[0], t[1])
            3 -> p.log(key, t[0], t[1], t[2])
            else -> p.log(key)
        }
    }

    /**
     * Turns a finished token task into a call on the TokenHandler held in value and returns
     * whatever onToken returns.
     */
    override fun then(task : Task<String>) : Any? {
        val tokenHandler = value as TokenHandler
        var token: String?

        if (!task.isSuccessful) {
            val exception = task.exception
            // A failed task is expected to carry an exception; the check fails before logging when
            // it does not.
            Preconditions.checkNotNull(exception)
            Log.e(
                "RecaptchaCallWrapper",
                ("Failed to get Recaptcha token, error - " + exception!!.message) + "\n" +
                        "\n Failing open with a fake token."
            )

            // Fail open with a placeholder token.
            token = "NO_RECAPTCHA"
        } else {
            token = task.result
        }

        // Reached on both paths, so the handler always gets a string: the task result, or the
        // placeholder after a failure.
        return tokenHandler.onToken(token)
    }

    operator fun set(key: ConsentType, value: ConsentSource) {
        (this.value as EnumMap<ConsentType, ConsentSource>)[key] = value
    }

    /**
     * Maps numeric codes to sources: -30 to TCF, -20 and 0 to API, -10 to MANIFEST, 30 to
     * INITIALIZATION, and any other code to UNSET; the entry is written even when it is UNSET.
     */
    fun setFromCode(type: ConsentType, code: Int) {
        val source = when (code) {
            -30 -> ConsentSource.TCF
            -20 -> ConsentSource.API
            -10 -> ConsentSource.MANIFEST
            0 -> ConsentSource.API
            30 -> ConsentSource.INITIALIZATION
            else -> ConsentSource.UNSET
        }
        (value as EnumMap<ConsentType, ConsentSource>)[type] = source
    }

    /**
     * Only kind 7 has a custom form; every other kind uses the default Object string.
     */
    override fun toString(): String {
        when (kind) {
            7 -> {
                // The text starts with 1, then adds one code per consent type in enum declaration
                // order. With two types where only the first is set, the output is 1 followed by
                // that source's code and then UNSET's code.
                val builder : StringBuilder = StringBuilder("1")

                for (consentType in ConsentType.values()) {
                    // A type that is missing from the map counts as UNSET, so the string always
                    // has one code per type.
                    val source = ((value as EnumMap<*, *>)[consentType] as ConsentSource?) ?: ConsentSource.UNSET
                    builder.append(source.code)
                }

                return builder.toString()
            }
        }
        return super.toString()
    }

    /**
     * Turns a hardware key event into a text command, and asks the TextKeyMapping in value when no
     * modifier rule here matches.
     */
    override fun map(event: KeyEvent): TextKeyCommand? {
        val shiftPressed = event.isShiftPressed
        var command: TextKeyCommand? = null
        // Ctrl with Shift is tested first, so those keys select instead of moving. Because the
        // branches are else-if, Ctrl+Shift+Backspace does not fall through to the Ctrl-only rules;
        // it goes straight to the delegate.
        if (shiftPressed && event.isCtrlPressed) {
            val key = KeyCodes.fromNativeCode(event.keyCode)
            if (KeyMatcher.matches(key, KeyTable.LeftKey)) {
                command = TextKeyCommand.SELECT_LEFT_WORD
            } else if (KeyMatcher.matches(key, KeyTable.RightKey)) {
                command = TextKeyCommand.SELECT_RIGHT_WORD
            } else if (KeyMatcher.matches(key, KeyTable.UpKey)) {
                command = TextKeyCommand.SELECT_PREV_PARAGRAPH
            } else if (KeyMatcher.matches(key, KeyTable.DownKey)) {
                command = TextKeyCommand.SELECT_NEXT_PARAGRAPH
            }
        } else if (event.isCtrlPressed) {
            val key = KeyCodes.fromNativeCode(event.keyCode)
            if (KeyMatcher.matches(key, KeyTable.LeftKey)) {
                command = TextKeyCommand.LEFT_WORD
            } else if (KeyMatcher.matches(key, KeyTable.RightKey)) {
                command = TextKeyCommand.RIGHT_WORD
            } else if (KeyMatcher.matches(key, KeyTable.UpKey)) {
                command = TextKeyCommand.PREV_PARAGRAPH
            } else if (KeyMatcher.matches(key, KeyTable.DownKey)) {
                command = TextKeyCommand.NEXT_PARAGRAPH
            } else if (KeyMatcher.matches(key, KeyTable.DeletePrevCharKey)) {
                command = TextKeyCommand.DELETE_PREV_CHAR
            } else if (KeyMatcher.matches(key, KeyTable.DeleteKey)) {
                command = TextKeyCommand.DELETE_NEXT_WORD
            } else if (KeyMatcher.matches(key, KeyTable.BackspaceKey)) {
                command = TextKeyCommand.DELETE_PREV_WORD
            } else if (KeyMatcher.matches(key, KeyTable.DeselectKey)) {
                command = TextKeyCommand.DESELECT
            }
        } else if (event.isShiftPressed) {
            val key = KeyCodes.fromNativeCode(event.keyCode)
            if (KeyMatcher.matches(key, KeyTable.LineStartKey)) {
                command = TextKeyCommand.SELECT_LINE_START
            } else if (KeyMatcher.matches(key, KeyTable.LineEndKey)) {
                command = TextKeyCommand.SELECT_LINE_END
            }
        } else if (event.isAltPressed) {
            val key = KeyCodes.fromNativeCode(event.keyCode)
            if (KeyMatcher.matches(key, KeyTable.BackspaceKey)) {
                command = TextKeyCommand.DELETE_FROM_LINE_START
            } else if (KeyMatcher.matches(key, KeyTable.DeleteKey)) {
                command = TextKeyCommand.DELETE_TO_LINE_END
            }
        }
        return command ?: (value as TextKeyMapping).map(event)
    }

    /**
     * Switches emoji processing for the helper's edit text; the parameter is the new enabled
     * state, and the call does nothing when that state is already set.
     */
    fun setEnabled(preventStringCaching: Boolean) {
        val configuration: EmojiWatcher = ((value as EmojiTextHelper).helper as EmojiHelperImpl).textWatcher as EmojiWatcher
        if (configuration.enabled == preventStringCaching) {
            return
        }
        // Before the flag changes, a pending init callback is taken out of the registry's callback
        // list, so a later registry load does not reach this watcher through it.
        if (configuration.initCallback != null) {
            val registry = EmojiRegistry.get()
            val callback = configuration.initCallback
            Requirements.checkNotNull(callback, "initCallback cannot be null")
            val lock = registry.lock
            // The remove runs under the registry's write lock, and the finally releases that lock
            // even if remove throws.
            lock.writeLock().lock()
            try {
                registry.initCallbacks.remove(callback)
            } finally {
                lock.writeLock().unlock()
            }
        }
        configuration.enabled = preventStringCaching
        // Only enabling reprocesses the text, using the registry's current load state; disabling
        // just clears the flag.
        if (preventStringCaching) {
            val loadState = EmojiRegistry.get().getLoadState()
            EmojiWatcher.processOnEnable(configuration.editText, loadState)
        }
    }

    /**
     * Extends an existing drag selection. Like onStart, it does nothing and returns false when the
     * manager is disabled, the text is empty, or no layout result exists yet; unlike onStart, it
     * leaves the drag start untouched.
     */
    fun onExtend(downPosition: Long, adjustment: SelectionAdjustment): Boolean {
        val manager = value as SelectionManager
        if (manager.isEnabled() && manager.getValue().annotatedString.text.length != 0) {
            val state = manager.state
            if (state != null && state.getLayoutResult() != null) {
                applySelection(manager.getValue(), downPosition, false, adjustment)
                return true
            }
        }
        return false
    }

    // Nothing to do when a drag ends.
    fun onDragDone() {
    }

    /**
     * Begins a selection drag once the same checks pass; returns true when the gesture is handled.
     */
    fun onStart(downPosition: Long, adjustment: SelectionAdjustment): Boolean {
        val manager = value as SelectionManager
        if (manager.isEnabled() && manager.getValue().annotatedString.text.length != 0) {
            val state = manager.state
            if (state != null && state.getLayoutResult() != null) {
                val focusRequester = manager.focusRequester
                if (focusRequester != null) {
                    FocusHandle.requestFocus(focusRequester)
                }
                // The drag start position is stored before the selection is applied, and the start
                // offset is reset to -1, so later extends measure from this new press.
                manager.dragBeginPosition = downPosition
                manager.dragBeginOffset = -1
                manager.enterSelectionMode(true)
                // Passes true for the start of the selection, while onExtend passes false for the
                // same position logic.
                applySelection(manager.getValue(), manager.dragBeginPosition, true, adjustment)
                return true
            }
        }
        return false
    }

    /**
     * Updates the manager's selection for the press position, then shows the cursor handle when
     * the resulting range is collapsed and selection handles when it is not.
     */
    fun applySelection(fieldValue: FieldValue, position: Long, isStartOfSelection: Boolean, adjustment: SelectionAdjustment) {
        val mode = if (TextRanges.isCollapsed(
                SelectionManager.updateSelection(value as SelectionManager, fieldValue, position, isStartOfSelection, false, adjustment, false)
            )
        ) HandleMode.Cursor else HandleMode.Selection
        (value as SelectionManager).setHandleState(mode)
    }

    /**
     * j packs the pivot as raw float bits: x in the high 32 bits, y in the low 32 bits.
     */
    fun scale(f: Float, f2: Float, j: Long) {
        val glView: CanvasScope = (value as CanvasScope)

        val canvas = glView.getTransform()
        // Moving to the pivot, scaling, and moving back keeps the pivot fixed under canvas-style
        // composition: x maps to px + f * (x - px), so with pivot 10 and f = 2, the point 15 lands
        // on 20.
        canvas.translate(java.lang.Float.intBitsToFloat((j shr 32).toInt()),
            java.lang.Float.intBitsToFloat(
                (j and 0xffffffffL).toInt()
            )
        )
        canvas.scale(f, f2)
        canvas.translate(
            -java.lang.Float.intBitsToFloat((j shr 32).toInt()),
            -java.lang.Float.intBitsToFloat(
                (j and 0xffffffffL).toInt()
            )
        )
    }

    /**
     * Shrinks the drawing area by left f, top f2, right f3 and bottom f4, then moves the origin to
     * the new top-left corner.
     */
    fun inset(f: Float, f2: Float, f3: Float, f4: Float) {
        val glView: CanvasScope = (value as CanvasScope)
        val canvas: Transformer = glView.getTransform()

        // The current size is unpacked the same way; for example, 100 by 50 with insets 10, 5, 10,
        // 5 gives 80 by 40, and the origin moves by 10, 5.
        val width = java.lang.Float.intBitsToFloat(
            (glView.getSize() shr 32).toInt()
        ) - (f + f3)
        val height = java.lang.Float.intBitsToFloat(
            (glView.getSize() and 0xffffffffL).toInt()
        ) - (f2 + f4)
        // Packs width and height into one value: width in the high 32 bits, height in the low.
        val size = (java.lang.Float.floatToRawIntBits(height).toLong() and 0xffffffffL) or
                (java.lang.Float.floatToRawIntBits(width).toLong() shl 32)
        // A negative result, or NaN, fails this check and reaches the argument error before
        // setSize runs, so the size is not changed on that path.
        if (!(java.lang.Float.intBitsToFloat((size shr 32).toInt()) >= 0.0f &&
                    java.lang.Float.intBitsToFloat((size and 0xffffffffL).toInt()) >= 0.0f)
        ) {
            Checks.throwIllegalArgument("Width and height must be greater than or equal to zero")
        }
        glView.setSize(size)
        canvas.translate(f, f2)
    }

    fun translate(f: Float, f2: Float) {
        (value as CanvasScope).getTransform().translate(f, f2)
    }

    /**
     * Returns null and number listeners unchanged, returns a listener that is already emoji-aware
     * as it is so it is not wrapped twice, and wraps every other listener.
     */
    fun getKeyListener(listener: KeyListener?): KeyListener? {
        var newInput = listener

        if (newInput !is NumberKeyListener) {
            if (newInput !is EmojiAwareKeyListener) {
                if (newInput != null && newInput !is NumberKeyListener) {
                    newInput = EmojiAwareKeyListener(newInput)
                }
            }
        }
        return newInput
    }

    /**
     * Closing a submenu first closes its whole root menu with false, then passes the close on to
     * the presenter's callback if one is set.
     */
    override fun onCloseMenu(passwordKey: MenuImpl, characterSequence: Boolean) {
        if (passwordKey is SubMenuImpl) {
            passwordKey.parentMenu.getRootMenu().close(false)
        }

        val item: MenuPresenterBase = (value as MenuPresenterBase)
        if (item.callback != null) {
            item.callback!!.onCloseMenu(passwordKey, characterSequence)
        }
    }

    /**
     * Opening the presenter's own menu is ignored; for any other menu the callback decides, and
     * the result is false when no callback is set.
     */
    override fun onOpenSubMenu(passwordKey: MenuImpl): Boolean {
        var textCaretType = false

        val item : MenuPresenterBase = (value as MenuPresenterBase)
        if (passwordKey !== item.menu) {
            if (item.callback != null) {
                textCaretType = item.callback!!.onOpenSubMenu(passwordKey)
            }
        }
        return textCaretType
    }

    /**
     * Each settings getter returns null when its manifest key is absent, so callers can tell "not
     * configured" apart from a real value. Here the key holds whole seconds, so 1800 becomes a 30
     * minute Duration.
     */
    override fun restartTimeout() : Duration? {
        val configs = value as Bundle

        return if (configs.containsKey("firebase_sessions_sessions_restart_timeout")) {
            val valueInSeconds =
                configs.getInt("firebase_sessions_sessions_restart_timeout")
            valueInSeconds.toDuration(DurationUnit.SECONDS)
        } else {
            null
        }
    }

    override fun isSessionsEnabled() : Boolean? {
        val configs = value as Bundle

        return if (configs.containsKey("firebase_sessions_enabled")) {
            configs.getBoolean("firebase_sessions_enabled")
        } else {
            null
        }
    }

    override fun samplingRate() : Double? {
        val configs = value as Bundle

        return if (configs.containsKey("firebase_sessions_sampling_rate")) {
            configs.getDouble("firebase_sessions_sampling_rate")
        } else {
            null
        }
    }

    // These values come from the manifest meta-data, so there is nothing to fetch.
    override suspend fun updateSettings() {
    }

    /**
     * Produces text such as expected 'abc' from the string given to the String constructor.
     */
    override fun describe(): String {
        return "expected '" + (value as String) + '\''
    }

    override fun onComplete(name: String?, status: Int, error: IOException?, body: ByteArray?, headers: Map<Any?, Any?>?) {
        (value as UploadHandler).onResponse(name, status, error, body, headers)
    }

    override fun onDiagnosticReceived() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    /**
     * Turns a profile installer result code into its name, logs it, and stores the code on the
     * receiver held in value.
     */
    override fun onResultReceived(i: Int, prefix: Serializable?) {
        val result = when (i) {
            1 -> "RESULT_INSTALL_SUCCESS"
            2 -> "RESULT_ALREADY_INSTALLED"
            3 -> "RESULT_UNSUPPORTED_ART_VERSION"
            4 -> "RESULT_NOT_WRITABLE"
            5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
            7 -> "RESULT_IO_EXCEPTION"
            8 -> "RESULT_PARSE_EXCEPTION"
            10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
            else -> ""
        }
        // Codes 6 to 8 are logged as errors with prefix cast to Throwable, so prefix must be null
        // or a Throwable for these codes.
        if (i in 6..8) {
            Log.e("ProfileInstaller", result, prefix as Throwable?)
        } else {
            Log.d("ProfileInstaller", result)
        }
        (value as ProfileInstallReceiver).resultCode = i
    }

    override fun onEvent(bundle: Bundle) {
        val eventIdFiller = value as AnalyticsBridge

        // Nothing is forwarded when the clx origin or the _ae event is on the exclusion lists.
        if (EventFilters.excludedOrigins.contains("clx") || EventFilters.excludedEvents.contains("_ae")) {
            return
        }

        var hasExistingData = false

        // An event that already has any reserved parameter is left alone, so the bundle is only
        // changed for events not marked earlier.
        for (i in EventFilters.reservedParams.indices) {
            if (bundle.containsKey(EventFilters.reservedParams[i] as String)) {
                hasExistingData = true
                break
            }
        }

        if (hasExistingData) {
            return
        }

        // Writes the marker into the caller's own bundle before forwarding it under origin clx and
        // event name _ae.
        bundle.putLong("_r", 1L)
        eventIdFiller.sdk.client.zzb("clx", "_ae", bundle)
    }

    /**
     * Returns null when the file is missing, cannot be read, or is not valid JSON; read and parse
     * failures are logged instead of thrown.
     */
    fun readCachedSettings(): JSONObject? {
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Checking for cached settings...", null)
        }
        var settings: JSONObject? = null
        var stream: FileInputStream? = null
        try {
            val file = value as File
            if (!file.exists()) {
                if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                    Log.v("FirebaseCrashlytics", "Settings file does not exist.", null)
                }
                // The finally block still runs on this early return, and the stream is still null
                // at that point.
                return null
            }
            stream = FileInputStream(file)
            settings = JSONObject(IoUtils.readFully(stream))
        } catch (e: Exception) {
            Log.e("FirebaseCrashlytics", "Failed to fetch cached settings", e)
        } finally {
            IoUtils.closeQuietly(stream, "Error while closing settings cache file.")
        }
        return settings
    }

    /**
     * Runs after the app settings load at startup: with settings present, it prepares and sends
     * the cached reports on the background executor and marks unsent reports as handled.
     */
    override fun then(t: Any?) : Task<Void?> {
        if (t == null) {
            Log.w("FirebaseCrashlytics", "Received null app settings at app startup. Cannot send cached reports", null)
        } else {
            val params = value as ReportsStep
            ReportController.prepareReports(params.controller as ReportController)
            val controller = params.controller as ReportController
            controller.reportingCoordinator.sendReports(controller.backgroundWorker.executor, null)
            // trySetResult is used, so this does nothing if the unsent-reports result was already
            // set.
            controller.unsentReportsHandled.trySetResult(null)
        }
        // Always returns a finished task, even when settings were null and nothing was sent.
        return Tasks.forResult(null)
    }

    /**
     * Holds both this object's monitor and the store's own lock while clearing, so a clear cannot
     * overlap other work that holds the store lock.
     */
    @Synchronized
    fun clear() {
        val store = value as PreferenceStore
        val lock = store.lock
        lock.lock()
        try {
            store.preferences.edit().clear().apply()
        } finally {
            lock.unlock()
        }
    }

    companion object {
        @JvmField
        var instance: DispatchWrapper? = null

        @JvmStatic
        fun getInstance(context: Context): DispatchWrapper {
            val applicationContext = context.applicationContext
            // Checking and assigning under the class lock keeps two threads from each creating an
            // instance.
            synchronized(DispatchWrapper::class.java) {
                var wrapper = instance
                if (wrapper == null) {
                    wrapper = DispatchWrapper(applicationContext, 0)
                    instance = wrapper
                }
                return wrapper
            }
        }
    }
}
