package outcome

import android.os.OutcomeReceiver
import androidx.core.os.asOutcomeReceiver
import kotlin.coroutines.Continuation

/** Stand-in for androidx.core's ContinuationOutcomeReceiver: hands on to it (result resumes, error rethrows). */
class TopicsOutcomeCallback<R>(continuation: Continuation<R>) :
    OutcomeReceiver<R, Exception> by continuation.asOutcomeReceiver()
