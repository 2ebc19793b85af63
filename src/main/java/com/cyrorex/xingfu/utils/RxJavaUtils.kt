package com.cyrorex.xingfu.utils

import android.content.Context
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

/**
 * Counts down [seconds] in steps of [periodMs]: emits the remaining fraction from 1 down to 0 on the main thread,
 * then completes.
 */
@Suppress("UNUSED_PARAMETER")
fun timeNext(context: Context, seconds: Int, periodMs: Long, observer: Observer<Double>) {
    val steps = maxOf(1L, seconds * 1000L / periodMs)
    Observable.interval(0, periodMs, TimeUnit.MILLISECONDS)
        .take(steps + 1)
        .map { 1.0 - it.toDouble() / steps }
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(observer)
}
