package app.driver.data

import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import rx.events.RxEventSource
import taxi.tap30.driver.core.entity.MessageEvent

/** Inbox changes (e.g. a deleted message) for whoever shows the inbox; nothing is replayed. */
class MessageEventSource {

    @JvmField
    val events: RxEventSource<MessageEvent> = object : RxEventSource<MessageEvent>() {
        override val bus: Subject<MessageEvent> = PublishSubject.create()
    }
}
