package data;

import app.data.repository.TutorialRepository;
import kotlin.coroutines.Continuation;

/**
 * Declares TutorialRepository's two getUnseenVideoCount overloads, which one Kotlin class cannot
 * declare side by side (a plain and a suspend function of the same name).
 */
public abstract class UnseenVideoCountOverloads implements TutorialRepository {

    @Override
    public int getUnseenVideoCount() {
        return getCachedUnseenVideoCount();
    }

    @Override
    public Object getUnseenVideoCount(Continuation<? super Integer> continuation) {
        return fetchUnseenVideoCount(continuation);
    }

    protected abstract int getCachedUnseenVideoCount();

    protected abstract Object fetchUnseenVideoCount(Continuation<? super Integer> continuation);
}
