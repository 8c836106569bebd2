/*
 * Wraps the platform MeasurementManager in suspend functions. Each manager call gets a
 * DirectExecutor and a ContinuationReceiver built from the caller's continuation, so the manager's
 * callback resumes the suspended coroutine with its result or error.
 */
package measurement.client

import android.adservices.measurement.MeasurementManager
import android.content.Context
import android.net.Uri
import android.view.InputEvent
import callbacks.ContinuationReceiver
import compat.Stubs
import kotlinx.coroutines.suspendCancellableCoroutine

class MeasurementClient(context: Context) {

    /**
     * getSystemService may return null, and assigning that to this non-null field throws a
     * NullPointerException during construction.
     */
    private val manager: MeasurementManager =
        context.getSystemService(MeasurementManager::class.java)

    /**
     * Suspends until the manager reports the measurement API status, which becomes the return
     * value.
     */
    suspend fun fetchMeasurementStatus(): Int = suspendCancellableCoroutine { c ->
        manager.getMeasurementApiStatus(DirectExecutor(), ContinuationReceiver(c))
    }

    suspend fun deleteRegistrations(request: DeletionRequest) {
        suspendCancellableCoroutine<Unit> {
            Stubs.deleteRegistrations()
        }
    }

    /**
     * Suspends until the manager reports the outcome of registering a source tied to the given
     * input event.
     */
    suspend fun registerSource(sourceRegistrationUri: Uri, inputEvent: InputEvent) {
        suspendCancellableCoroutine { c ->
            manager.registerSource(
                sourceRegistrationUri,
                inputEvent,
                DirectExecutor(),
                ContinuationReceiver(c)
            )
        }
    }

    /**
     * Suspends until the manager reports the outcome of registering the trigger.
     */
    suspend fun registerTrigger(triggerRegistrationUri: Uri) {
        suspendCancellableCoroutine { c ->
            manager.registerTrigger(
                triggerRegistrationUri,
                DirectExecutor(),
                ContinuationReceiver(c)
            )
        }
    }

    suspend fun registerWebSource(request: WebSourceRequest) {
        suspendCancellableCoroutine<Unit> {
            Stubs.registerWebSource()
        }
    }

    suspend fun registerWebTrigger(request: WebTriggerRequest) {
        suspendCancellableCoroutine<Unit> {
            Stubs.registerWebTrigger()
        }
    }
}
