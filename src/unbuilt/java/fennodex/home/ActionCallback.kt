/*
 * One callback class serves two uses, picked by kind, and its untyped fields are cast differently
 * in each branch. For kind 0, keyboard handling runs and OnSearchSubmit is then sent to sink if
 * the current HomeUiState allows search. For other values, source is read into the ByteBuffer
 * argument, and the byte count is written into target for the caller.
 */
package fennodex.home

import I.U0_2
import java.net.SocketTimeoutException
import java.nio.ByteBuffer
import java.nio.channels.ReadableByteChannel
import kotlin.jvm.internal.Ref
import t0.I0_2
import t0.m0_2

/**
 * Shared callback body; [kind] selects between the keyboard action of the search
 * field (0) and a channel read into a buffer (any other value).
 */
class ActionCallback(
    private val target: Any?,
    private val source: Any?,
    private val state: Any?,
    private val sink: Any?,
    private val kind: Int,
) : (Any?) -> Any {
    /**
     * A field whose runtime type does not match its branch causes ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(argument: Any?): Any {
        when (kind) {
            0 -> {
                val keyboardController = target as I0_2?
                if (keyboardController != null) {
                    (keyboardController as m0_2).a()
                }
                Z.i_2.a(source as Z.i_2)
                // The submit action is sent only while isSearchEnabled is true, but the steps
                // above run either way.
                if (((state as U0_2).value as HomeUiState).isSearchEnabled) {
                    (sink as (Any?) -> Any?).invoke(OnSearchSubmit)
                }
                return Unit
            }
            else -> {
                val channel = source as ReadableByteChannel
                val context = sink as Q4.h
                val buffer = argument as ByteBuffer
                // The byte count can be -1 at end of stream or 0 when nothing is available, and it
                // is stored unchanged.
                val read = try {
                    channel.read(buffer)
                } catch (e: Throwable) {
                    // Prefer the job's cancellation cause over the read failure.
                    val cancellation = runCatching {
                        // If this lookup itself throws, runCatching yields null and the read's own
                        // exception is used.
                        l5.G.q(context).getCancellationException()
                    }.getOrNull()
                    val cause = cancellation ?: e
                    // Only a SocketTimeoutException is wrapped with state through k4.c0_2.a; any
                    // other cause is rethrown as it is.
                    throw if (cause is SocketTimeoutException) k4.c0_2.a(state as s4.d, cause) else cause
                }
                (target as Ref.IntRef).element = read
                return Unit
            }
        }
    }
}
