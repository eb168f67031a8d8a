package app.store

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * The app's event bus: picked symbols, symbols from a long press and the flag that closes the
 * search screen. Subscribers run on the thread that posts.
 */
object SymbolStore {
    @JvmField
    val symbolEvents = EventChannel<String>()

    @JvmField
    val alternateSymbolEvents = EventChannel<String>()

    @JvmField
    val flagEvents = EventChannel<Boolean>()

    /** Hands a picked string on like a tapped symbol. */
    fun add(symbol: String) = symbolEvents.post(symbol)

    class EventChannel<T : Any> : Observable<T>() {
        private val subject = PublishSubject.create<T>().toSerialized()

        fun post(value: T) = subject.onNext(value)

        override fun subscribeActual(observer: Observer<in T>) = subject.subscribe(observer)
    }
}
