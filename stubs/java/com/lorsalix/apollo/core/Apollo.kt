// Stand-in for the Apollo event bus (com.lorsalix.apollo.core): a small RxJava 2 bus written for
// this project. Receivers are wired by the checked-in com.lorsalix.apollo.generate.ApolloBinderGeneratorImpl.
package com.lorsalix.apollo.core

import android.content.Context
import com.lorsalix.apollo.core.contract.ApolloBinder
import com.lorsalix.apollo.core.contract.Serializer
import com.lorsalix.apollo.core.entity.Event
import com.lorsalix.apollo.core.entity.SchedulerProvider
import com.lorsalix.apollo.generate.ApolloBinderGeneratorImpl
import io.reactivex.Flowable
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.processors.FlowableProcessor
import io.reactivex.processors.PublishProcessor
import java.io.ByteArrayOutputStream
import java.io.ObjectOutputStream

/**
 * Process-wide event bus. [emit] publishes an [Event]; [toFlowable] gives the payloads of one tag
 * (the event itself stands for a missing payload, since RxJava 2 streams cannot carry null).
 */
object Apollo {
    @Volatile
    private var bus: FlowableProcessor<Event> = PublishProcessor.create<Event>().toSerialized()
    private var provider = SchedulerProvider(AndroidSchedulers.mainThread())
    private var appContext: Context? = null

    /** Java serialization of an event, used when an event is broadcast as an Intent extra. */
    private val eventSerializer = object : Serializer {
        override fun serialize(event: Event): ByteArray =
            ByteArrayOutputStream().also { ObjectOutputStream(it).use { out -> out.writeObject(event) } }.toByteArray()
    }

    /**
     * [mainScheduler] is where receivers are called; [ctx] is kept as application context. Starts
     * a fresh bus (once per process in the app; once per test application under Robolectric).
     */
    @JvmStatic
    fun init(mainScheduler: Scheduler, ctx: Context) {
        bus = PublishProcessor.create<Event>().toSerialized()
        provider = SchedulerProvider(mainScheduler)
        appContext = ctx.applicationContext ?: ctx
    }

    /** Subscribes every @Receive method of [obj]; call unbind() on the result to stop. */
    @JvmStatic
    fun bind(obj: Any): ApolloBinder = ApolloBinderGeneratorImpl.instance().generate(obj)

    @JvmStatic
    fun emit(tag: String) = emit(tag, null)

    @JvmStatic
    fun emit(tag: String, payload: Any?) = bus.onNext(Event(tag, payload))

    /** Payloads emitted under [tag] from now on (buffered, so a slow receiver loses nothing). */
    @JvmStatic
    fun toFlowable(tag: String): Flowable<Any> =
        bus.filter { it.tag == tag }.map<Any> { it.data ?: it }.onBackpressureBuffer()

    @JvmStatic
    fun getSchedulerProvider(): SchedulerProvider = provider

    @JvmStatic
    fun getContext(): Any? = appContext

    @JvmStatic
    fun getSerializer(): Serializer = eventSerializer
}
