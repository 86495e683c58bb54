/*
 * Logs a location by one suspend call that resumes with Unit.
 */
package app.data.repository;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface LocationLogger {

    Object logLocation(Continuation<? super Unit> continuation);

}
