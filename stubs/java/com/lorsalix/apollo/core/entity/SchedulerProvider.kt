// Stand-in for the Apollo event bus (com.lorsalix.apollo.core): written for this project.
package com.lorsalix.apollo.core.entity

import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers

/** Schedulers by role: IO for subscribing, MAIN (given to Apollo.init) for delivering. */
class SchedulerProvider(private val main: Scheduler) {
    enum class Tag { IO, MAIN }

    fun get(tag: Tag): Scheduler = when (tag) {
        Tag.IO -> Schedulers.io()
        Tag.MAIN -> main
    }
}
