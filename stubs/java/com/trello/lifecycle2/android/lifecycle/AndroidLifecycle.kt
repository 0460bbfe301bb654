// Stand-in for RxLifecycle's androidx provider (com.trello.lifecycle2.android.lifecycle.AndroidLifecycle):
// written for this project on top of the served rxlifecycle 2.2.2 core and androidx Lifecycle.
package com.trello.lifecycle2.android.lifecycle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.trello.rxlifecycle2.LifecycleProvider
import com.trello.rxlifecycle2.LifecycleTransformer
import com.trello.rxlifecycle2.OutsideLifecycleException
import com.trello.rxlifecycle2.RxLifecycle
import io.reactivex.Observable
import io.reactivex.functions.Function
import io.reactivex.subjects.BehaviorSubject

/**
 * Replays the owner's lifecycle events. [bindToLifecycle] ends a stream at the event opposite to
 * the one current when it was bound (CREATE→DESTROY, START→STOP, RESUME→PAUSE, PAUSE→STOP,
 * STOP→DESTROY).
 */
class AndroidLifecycle private constructor(owner: LifecycleOwner) :
    LifecycleProvider<Lifecycle.Event>, LifecycleEventObserver {

    private val subject = BehaviorSubject.create<Lifecycle.Event>()

    init {
        owner.lifecycle.addObserver(this)
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        subject.onNext(event)
        if (event == Lifecycle.Event.ON_DESTROY) source.lifecycle.removeObserver(this)
    }

    override fun lifecycle(): Observable<Lifecycle.Event> = subject.hide()

    override fun <T> bindUntilEvent(event: Lifecycle.Event): LifecycleTransformer<T> =
        RxLifecycle.bindUntilEvent(subject, event)

    override fun <T> bindToLifecycle(): LifecycleTransformer<T> = RxLifecycle.bind(subject, CORRESPONDING_EVENTS)

    companion object {
        private val CORRESPONDING_EVENTS = Function<Lifecycle.Event, Lifecycle.Event> { event ->
            when (event) {
                Lifecycle.Event.ON_CREATE -> Lifecycle.Event.ON_DESTROY
                Lifecycle.Event.ON_START -> Lifecycle.Event.ON_STOP
                Lifecycle.Event.ON_RESUME -> Lifecycle.Event.ON_PAUSE
                Lifecycle.Event.ON_PAUSE -> Lifecycle.Event.ON_STOP
                Lifecycle.Event.ON_STOP -> Lifecycle.Event.ON_DESTROY
                else -> throw OutsideLifecycleException("Lifecycle has ended! Last event was $event")
            }
        }

        @JvmStatic
        fun createLifecycleProvider(owner: LifecycleOwner): LifecycleProvider<Lifecycle.Event> = AndroidLifecycle(owner)
    }
}
