// Stand-in for the Apollo event bus (com.lorsalix.apollo.core): written for this project.
package com.lorsalix.apollo.core.entity

import com.lorsalix.apollo.core.contract.ApolloBinder
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/** Holds the subscriptions made for [bindObject]; [unbind] disposes them all. */
class ApolloBinderImpl(@Suppress("UNUSED_PARAMETER") bindObject: Any) : ApolloBinder {
    private val disposables = CompositeDisposable()

    fun add(disposable: Disposable) {
        disposables.add(disposable)
    }

    override fun unbind() = disposables.dispose()
}
