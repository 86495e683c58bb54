/*
 * Serves tutorials: courses as a Single, video-seen updates as a Completable, and an unseen video
 * count held as a plain property, also read by suspend call and observed through a ReceiveChannel.
 * Hint categories are read directly or fetched by suspend call, marked viewed in a batch, and
 * checked one at a time with canShowHint.
 */
package app.data.repository;

import kotlinx.coroutines.channels.ReceiveChannel;

import io.reactivex.Single;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import taxi.tap30.driver.core.entity.Course;
import io.reactivex.Completable;

public interface TutorialRepository {

    Single<List<Course>> getTutorialCourses();

    Completable updateVideoStatus(String videoId);

    ReceiveChannel<Integer> observeUnseenVideoCountUpdates();

    int getUnseenVideoCount();

    void setUnseenVideoCount(int count);

    Object getUnseenVideoCount(Continuation<? super Integer> continuation);

    List<hint.TutorialHint.Category> getTutorialHints();

    Object fetchTutorialHints(Continuation<? super List<? extends hint.TutorialHint.Category>> continuation);

    Object viewTutorialHints(List<? extends hint.TutorialHint.Category> categories, Continuation<? super Unit> continuation);

    boolean canShowHint(hint.TutorialHint.Category category);

}
