package outcome

import android.os.OutcomeReceiver
import androidx.core.os.asOutcomeReceiver
import kotlin.coroutines.Continuation

/** Stand-in for androidx.core's ContinuationOutcomeReceiver: hands on to it (result resumes, error rethrows). */
class TopicsOutcomeCallback<R>(continuation: Continuation<R>) : OutcomeReceiver<R, Exception> {
    private val receiver: OutcomeReceiver<R, Exception> = continuation.asOutcomeReceiver()

    override fun onResult(result: R) = receiver.onResult(result)

    // Written out: delegation by `by` would keep the interface's empty default onError.
    override fun onError(error: Exception) = receiver.onError(error)
}
