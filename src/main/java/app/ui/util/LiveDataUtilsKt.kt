/*
 * Observation helpers for LiveData: one-shot delivery that clears the value after handing it on,
 * swapping which source an owner observes, and combining two, three or five sources into one
 * MediatorLiveData. Each combineLatest function registers one observer per source. Whichever
 * source fires, its observer routes through a per-position handler into a shared setCombined
 * function, which re-reads the current value of every source and publishes the combiner's result.
 * Clearing works only when the source is a MutableLiveData. safeLet provides a null-guarded let
 * for two or four values.
 */
package app.ui.util

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

/**
 * Passes each non-null value to [callback] and then clears this [LiveData].
 */
fun <T> LiveData<T>.observeOnce(owner: LifecycleOwner, callback: (T & Any) -> Unit) {
    // The lambda captures this LiveData so the dispatcher can clear the same source the value came
    // from.
    val onChanged = { value: T ->
        dispatchOnce(callback, this, value)
    }
    // Clearing sets null, which notifies every observer of this source again, including this one;
    // the null check in the dispatcher drops that echo, so the callback runs once per real value.
    this.observe(owner, Observer(onChanged))
}

/**
 * Observes this [LiveData] in place of [previous], which is no longer observed by [owner] (a late
 * value of an earlier query can't replace this one's). Returns this, the next call's [previous].
 */
fun <T> LiveData<T>.observeInPlaceOf(previous: LiveData<*>?, owner: LifecycleOwner, observer: Observer<in T>): LiveData<T> {
    // removeObservers drops every observer this owner has on previous, not only the one passed
    // earlier; a null previous, as on a first call, removes nothing.
    previous?.removeObservers(owner)
    // As with any observe call, this must run on the main thread.
    observe(owner, observer)
    return this
}

private fun <T> dispatchOnce(
    callback: (T & Any) -> Unit,
    liveData: LiveData<T>,
    value: T
) {
    // Nulls are skipped both as real values and as the echo of clearValue, so a legitimately null
    // value never reaches the callback.
    if (value == null) return
    callback.invoke(value)
    // Clearing after the callback keeps a later observer, or the same one after a lifecycle
    // restart, from receiving this value again.
    liveData.clearValue()
}

/**
 * Works only on MutableLiveData and its subclasses, including MediatorLiveData; for any other
 * LiveData the safe cast yields null and nothing changes. Setting the value must happen on the
 * main thread, as it does when this is called from an observer.
 */
@Suppress("UNCHECKED_CAST")
fun <T> LiveData<T>.clearValue() {
    (this as? MutableLiveData<T?>)?.value = null
}

/**
 * Passes each non-null value to [callback] and then clears this [LiveData].
 */
fun <T> LiveData<T>.observeSingle(owner: LifecycleOwner, callback: (T & Any) -> Unit) {
    // Follows the same flow as observeOnce, through its own dispatcher.
    val onChanged = { value: T ->
        dispatchSingle(callback, this, value)
    }
    this.observe(owner, Observer(onChanged))
}

private fun <T> dispatchSingle(
    callback: (T & Any) -> Unit,
    liveData: LiveData<T>,
    value: T
) {
    if (value == null) return
    callback.invoke(value)
    liveData.clearValue()
}

/**
 * Combines the latest values of the five [LiveData]s with [combiner] whenever any of them changes.
 */
fun <A, B, C, D, E, R> combineLatest5(
    first: LiveData<A>,
    second: LiveData<B>,
    third: LiveData<C>,
    forth: LiveData<D>,
    fifth: LiveData<E>,
    combiner: (A?, B?, C?, D?, E?) -> R
): LiveData<R> {
    // Sources are observed only while the returned LiveData has an active observer. On becoming
    // active, each source that already holds a value fires, so the combiner can run up to five
    // times in a row.
    return MediatorLiveData<R>().apply {
        val onChanged1 = { value: A ->
            onFirstOfFiveChanged(this, combiner, first, second, third, forth, fifth, value)
        }
        // addSource throws if the same LiveData is already added with a different observer, so the
        // five sources must be distinct objects.
        this.addSource(first, Observer(onChanged1))

        val onChanged2 = { value: B ->
            onSecondOfFiveChanged(this, combiner, first, second, third, forth, fifth, value)
        }
        this.addSource(second, Observer(onChanged2))

        val onChanged3 = { value: C ->
            onThirdOfFiveChanged(this, combiner, first, second, third, forth, fifth, value)
        }
        this.addSource(third, Observer(onChanged3))

        val onChanged4 = { value: D ->
            onFourthOfFiveChanged(this, combiner, first, second, third, forth, fifth, value)
        }
        this.addSource(forth, Observer(onChanged4))

        val onChanged5 = { value: E ->
            onFifthOfFiveChanged(this, combiner, first, second, third, forth, fifth, value)
        }
        this.addSource(fifth, Observer(onChanged5))
    }
}

/**
 * Combines the latest values of the three [LiveData]s with [combiner] whenever any of them changes.
 */
fun <A, B, C, R> combineLatest3(
    first: LiveData<A>,
    second: LiveData<B>,
    third: LiveData<C>,
    combiner: (A?, B?, C?) -> R
): LiveData<R> {
    // Example: with first holding 1, second holding "a" and third never set, a change in either
    // set source calls combiner(1, "a", null).
    return MediatorLiveData<R>().apply {
        val onChanged1 = { value: A ->
            onFirstOfThreeChanged(this, combiner, first, second, third, value)
        }
        this.addSource(first, Observer(onChanged1))

        val onChanged2 = { value: B ->
            onSecondOfThreeChanged(this, combiner, first, second, third, value)
        }
        this.addSource(second, Observer(onChanged2))

        val onChanged3 = { value: C ->
            onThirdOfThreeChanged(this, combiner, first, second, third, value)
        }
        this.addSource(third, Observer(onChanged3))
    }
}

/**
 * Combines the latest values of the two [LiveData]s with [combiner] whenever either of them changes.
 */
fun <A, B, R> combineLatest2(
    first: LiveData<A>,
    second: LiveData<B>,
    combiner: (A?, B?) -> R
): LiveData<R> {
    // Every source change sets a new result, even when it equals the previous one, so observers of
    // the result can see repeats.
    return MediatorLiveData<R>().apply {
        val onChanged1 = { value: A ->
            onFirstOfTwoChanged(this, combiner, first, second, value)
        }
        this.addSource(first, Observer(onChanged1))

        val onChanged2 = { value: B ->
            onSecondOfTwoChanged(this, combiner, first, second, value)
        }
        this.addSource(second, Observer(onChanged2))
    }
}

private fun <A, B, C, R> onFirstOfThreeChanged(
    mediatorLiveData: MediatorLiveData<R>,
    combiner: (A?, B?, C?) -> R,
    first: LiveData<A>,
    second: LiveData<B>,
    third: LiveData<C>,
    value: Any?
) {
    // Recomputes from every source rather than from the changed value alone, so the result always
    // reflects all current values.
    setCombinedThree(mediatorLiveData, combiner, first, second, third)
}

private fun <A, B, C, R> onSecondOfThreeChanged(
    mediatorLiveData: MediatorLiveData<R>,
    combiner: (A?, B?, C?) -> R,
    first: LiveData<A>,
    second: LiveData<B>,
    third: LiveData<C>,
    value: Any?
) {
    setCombinedThree(mediatorLiveData, combiner, first, second, third)
}

private fun <A, B, C, R> onThirdOfThreeChanged(
    mediatorLiveData: MediatorLiveData<R>,
    combiner: (A?, B?, C?) -> R,
    first: LiveData<A>,
    second: LiveData<B>,
    third: LiveData<C>,
    value: Any?
) {
    setCombinedThree(mediatorLiveData, combiner, first, second, third)
}

private fun <A, B, C, R> setCombinedThree(
    mediatorLiveData: MediatorLiveData<R>,
    combiner: (A?, B?, C?) -> R,
    first: LiveData<A>,
    second: LiveData<B>,
    third: LiveData<C>
) {
    // Reads value directly, so a source that was never set, or was cleared by clearValue, passes
    // null to the combiner.
    val firstValue = first.value
    val secondValue = second.value
    val thirdValue = third.value
    mediatorLiveData.value = combiner(firstValue, secondValue, thirdValue)
}

private fun <A, B, C, D, E, R> onFirstOfFiveChanged(
    mediatorLiveData: MediatorLiveData<R>,
    combiner: (A?, B?, C?, D?, E?) -> R,
    first: LiveData<A>,
    second: LiveData<B>,
    third: LiveData<C>,
    forth: LiveData<D>,
    fifth: LiveData<E>,
    value: Any?
) {
    setCombinedFive(mediatorLiveData, combiner, first, second, third, forth, fifth)
}

private fun <A, B, C, D, E, R> onSecondOfFiveChanged(
    mediatorLiveData: MediatorLiveData<R>,
    combiner: (A?, B?, C?, D?, E?) -> R,
    first: LiveData<A>,
    second: LiveData<B>,
    third: LiveData<C>,
    forth: LiveData<D>,
    fifth: LiveData<E>,
    value: Any?
) {
    setCombinedFive(mediatorLiveData, combiner, first, second, third, forth, fifth)
}

private fun <A, B, C, D, E, R> onThirdOfFiveChanged(
    mediatorLiveData: MediatorLiveData<R>,
    combiner: (A?, B?, C?, D?, E?) -> R,
    first: LiveData<A>,
    second: LiveData<B>,
    third: LiveData<C>,
    forth: LiveData<D>,
    fifth: LiveData<E>,
    value: Any?
) {
    setCombinedFive(mediatorLiveData, combiner, first, second, third, forth, fifth)
}

private fun <A, B, C, D, E, R> onFourthOfFiveChanged(
    mediatorLiveData: MediatorLiveData<R>,
    combiner: (A?, B?, C?, D?, E?) -> R,
    first: LiveData<A>,
    second: LiveData<B>,
    third: LiveData<C>,
    forth: LiveData<D>,
    fifth: LiveData<E>,
    value: Any?
) {
    setCombinedFive(mediatorLiveData, combiner, first, second, third, forth, fifth)
}

private fun <A, B, C, D, E, R> onFifthOfFiveChanged(
    mediatorLiveData: MediatorLiveData<R>,
    combiner: (A?, B?, C?, D?, E?) -> R,
    first: LiveData<A>,
    second: LiveData<B>,
    third: LiveData<C>,
    forth: LiveData<D>,
    fifth: LiveData<E>,
    value: Any?
) {
    setCombinedFive(mediatorLiveData, combiner, first, second, third, forth, fifth)
}

private fun <A, B, C, D, E, R> setCombinedFive(
    mediatorLiveData: MediatorLiveData<R>,
    combiner: (A?, B?, C?, D?, E?) -> R,
    first: LiveData<A>,
    second: LiveData<B>,
    third: LiveData<C>,
    forth: LiveData<D>,
    fifth: LiveData<E>
) {
    // The five values are read from first to fifth before the combiner runs; assigning
    // mediatorLiveData.value dispatches at once to its observers on the main thread.
    val firstValue = first.value
    val secondValue = second.value
    val thirdValue = third.value
    val forthValue = forth.value
    val fifthValue = fifth.value
    mediatorLiveData.value = combiner(firstValue, secondValue, thirdValue, forthValue, fifthValue)
}

private fun <A, B, R> onFirstOfTwoChanged(
    mediatorLiveData: MediatorLiveData<R>,
    combiner: (A?, B?) -> R,
    first: LiveData<A>,
    second: LiveData<B>,
    value: Any?
) {
    setCombinedTwo(mediatorLiveData, combiner, first, second)
}

private fun <A, B, R> onSecondOfTwoChanged(
    mediatorLiveData: MediatorLiveData<R>,
    combiner: (A?, B?) -> R,
    first: LiveData<A>,
    second: LiveData<B>,
    value: Any?
) {
    setCombinedTwo(mediatorLiveData, combiner, first, second)
}

private fun <A, B, R> setCombinedTwo(
    mediatorLiveData: MediatorLiveData<R>,
    combiner: (A?, B?) -> R,
    first: LiveData<A>,
    second: LiveData<B>
) {
    // With first set to 2 and second unset, a change in first calls combiner(2, null).
    val firstValue = first.value
    val secondValue = second.value
    mediatorLiveData.value = combiner(firstValue, secondValue)
}

/**
 * Runs [block] with both values when neither is null, and returns its result; otherwise null.
 */
inline fun <A : Any, B : Any, R> safeLet(first: A?, second: B?, block: (A, B) -> R): R? =
    if (first != null && second != null) block(first, second) else null

/**
 * Runs [block] with all four values when none is null, and returns its result; otherwise null.
 */
inline fun <A : Any, B : Any, C : Any, D : Any, R> safeLet(
    first: A?,
    second: B?,
    third: C?,
    fourth: D?,
    block: (A, B, C, D) -> R
): R? = if (first != null && second != null && third != null && fourth != null) block(first, second, third, fourth) else null
