package app.ui.util

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

/**
 * Passes each non-null value to [callback] and then clears this [LiveData].
 */
fun LiveData<Any?>.observeOnce(owner: LifecycleOwner, callback: (Any?) -> Unit) {
    // Clearing works only on a MutableLiveData. Any other LiveData keeps its value and delivers it
    // again to later observers.
    val onChanged = { value: Any? ->
        dispatchOnce(callback, this, value)
    }
    this.observe(owner, Observer(onChanged))
}

private fun dispatchOnce(
    callback: (Any?) -> Unit,
    liveData: LiveData<Any?>,
    value: Any?
) {
    // clearValue sets null, and that null is delivered back to this same observer. This check
    // stops the callback from running with null.
    if (value == null) return
    callback.invoke(value)
    // Clearing after the callback lets the callback read the value. An observer that attaches
    // later, for example after the owner is recreated, gets null and skips it instead of replaying
    // the old value.
    liveData.clearValue()
}

/**
 * LiveData.setValue must be called on the main thread.
 */
fun LiveData<Any?>.clearValue() {
    (this as? MutableLiveData<Any?>)?.value = null
}

/**
 * Passes each non-null value to [callback] and then clears this [LiveData].
 */
fun LiveData<Any?>.observeSingle(owner: LifecycleOwner, callback: (Any?) -> Unit) {
    // Same behaviour as observeOnce.
    val onChanged = { value: Any? ->
        dispatchSingle(callback, this, value)
    }
    this.observe(owner, Observer(onChanged))
}

private fun dispatchSingle(
    callback: (Any?) -> Unit,
    liveData: LiveData<Any?>,
    value: Any?
) {
    if (value == null) return
    callback.invoke(value)
    liveData.clearValue()
}

/**
 * Combines the latest values of the five [LiveData]s with [combiner] whenever any of them changes.
 */
fun combineLatest5(
    first: LiveData<Any?>,
    second: LiveData<Any?>,
    third: LiveData<Any?>,
    forth: LiveData<Any?>,
    fifth: LiveData<Any?>,
    combiner: (Any?, Any?, Any?, Any?, Any?) -> Any?
): LiveData<Any?> {
    // Every source must be a distinct LiveData. Adding the same LiveData twice with different
    // observers makes MediatorLiveData throw IllegalArgumentException. Sources are observed only
    // while the result has an active observer. When it becomes active, each source that already
    // holds a value fires, so the combiner can run up to five times in a row.
    return MediatorLiveData<Any?>().apply {
        // The value that fired is ignored. Every source is read afresh, so the result is the same
        // whichever one changed.
        val onChanged1 = { value: Any? ->
            onFirstOfFiveChanged(this, combiner, first, second, third, forth, fifth, value)
        }
        this.addSource(first, Observer(onChanged1))

        val onChanged2 = { value: Any? ->
            onSecondOfFiveChanged(this, combiner, first, second, third, forth, fifth, value)
        }
        this.addSource(second, Observer(onChanged2))

        val onChanged3 = { value: Any? ->
            onThirdOfFiveChanged(this, combiner, first, second, third, forth, fifth, value)
        }
        this.addSource(third, Observer(onChanged3))

        val onChanged4 = { value: Any? ->
            onFourthOfFiveChanged(this, combiner, first, second, third, forth, fifth, value)
        }
        this.addSource(forth, Observer(onChanged4))

        val onChanged5 = { value: Any? ->
            onFifthOfFiveChanged(this, combiner, first, second, third, forth, fifth, value)
        }
        this.addSource(fifth, Observer(onChanged5))
    }
}

/**
 * Combines the latest values of the three [LiveData]s with [combiner] whenever any of them changes.
 */
fun combineLatest3(
    first: LiveData<Any?>,
    second: LiveData<Any?>,
    third: LiveData<Any?>,
    combiner: (Any?, Any?, Any?) -> Any?
): LiveData<Any?> {
    // Sources must be distinct, as in combineLatest5.
    return MediatorLiveData<Any?>().apply {
        val onChanged1 = { value: Any? ->
            onFirstOfThreeChanged(this, combiner, first, second, third, value)
        }
        this.addSource(first, Observer(onChanged1))

        val onChanged2 = { value: Any? ->
            onSecondOfThreeChanged(this, combiner, first, second, third, value)
        }
        this.addSource(second, Observer(onChanged2))

        val onChanged3 = { value: Any? ->
            onThirdOfThreeChanged(this, combiner, first, second, third, value)
        }
        this.addSource(third, Observer(onChanged3))
    }
}

/**
 * Combines the latest values of the two [LiveData]s with [combiner] whenever either of them changes.
 */
fun combineLatest2(
    first: LiveData<Any?>,
    second: LiveData<Any?>,
    combiner: (Any?, Any?) -> Any?
): LiveData<Any?> {
    // Passing the same LiveData as both sources makes addSource throw IllegalArgumentException.
    return MediatorLiveData<Any?>().apply {
        val onChanged1 = { value: Any? ->
            onFirstOfTwoChanged(this, combiner, first, second, value)
        }
        this.addSource(first, Observer(onChanged1))

        val onChanged2 = { value: Any? ->
            onSecondOfTwoChanged(this, combiner, first, second, value)
        }
        this.addSource(second, Observer(onChanged2))
    }
}

private fun onFirstOfThreeChanged(
    mediatorLiveData: MediatorLiveData<Any?>,
    combiner: (Any?, Any?, Any?) -> Any?,
    first: LiveData<Any?>,
    second: LiveData<Any?>,
    third: LiveData<Any?>,
    value: Any?
) {
    setCombinedThree(mediatorLiveData, combiner, first, second, third)
}

private fun onSecondOfThreeChanged(
    mediatorLiveData: MediatorLiveData<Any?>,
    combiner: (Any?, Any?, Any?) -> Any?,
    first: LiveData<Any?>,
    second: LiveData<Any?>,
    third: LiveData<Any?>,
    value: Any?
) {
    setCombinedThree(mediatorLiveData, combiner, first, second, third)
}

private fun onThirdOfThreeChanged(
    mediatorLiveData: MediatorLiveData<Any?>,
    combiner: (Any?, Any?, Any?) -> Any?,
    first: LiveData<Any?>,
    second: LiveData<Any?>,
    third: LiveData<Any?>,
    value: Any?
) {
    setCombinedThree(mediatorLiveData, combiner, first, second, third)
}

private fun setCombinedThree(
    mediatorLiveData: MediatorLiveData<Any?>,
    combiner: (Any?, Any?, Any?) -> Any?,
    first: LiveData<Any?>,
    second: LiveData<Any?>,
    third: LiveData<Any?>
) {
    val firstValue = first.value
    val secondValue = second.value
    val thirdValue = third.value
    // A source with no value yet passes null, so the combiner must accept nulls. Its result is
    // emitted even when it is null.
    mediatorLiveData.value = combiner(firstValue, secondValue, thirdValue)
}

private fun onFirstOfFiveChanged(
    mediatorLiveData: MediatorLiveData<Any?>,
    combiner: (Any?, Any?, Any?, Any?, Any?) -> Any?,
    first: LiveData<Any?>,
    second: LiveData<Any?>,
    third: LiveData<Any?>,
    forth: LiveData<Any?>,
    fifth: LiveData<Any?>,
    value: Any?
) {
    setCombinedFive(mediatorLiveData, combiner, first, second, third, forth, fifth)
}

private fun onSecondOfFiveChanged(
    mediatorLiveData: MediatorLiveData<Any?>,
    combiner: (Any?, Any?, Any?, Any?, Any?) -> Any?,
    first: LiveData<Any?>,
    second: LiveData<Any?>,
    third: LiveData<Any?>,
    forth: LiveData<Any?>,
    fifth: LiveData<Any?>,
    value: Any?
) {
    setCombinedFive(mediatorLiveData, combiner, first, second, third, forth, fifth)
}

private fun onThirdOfFiveChanged(
    mediatorLiveData: MediatorLiveData<Any?>,
    combiner: (Any?, Any?, Any?, Any?, Any?) -> Any?,
    first: LiveData<Any?>,
    second: LiveData<Any?>,
    third: LiveData<Any?>,
    forth: LiveData<Any?>,
    fifth: LiveData<Any?>,
    value: Any?
) {
    setCombinedFive(mediatorLiveData, combiner, first, second, third, forth, fifth)
}

private fun onFourthOfFiveChanged(
    mediatorLiveData: MediatorLiveData<Any?>,
    combiner: (Any?, Any?, Any?, Any?, Any?) -> Any?,
    first: LiveData<Any?>,
    second: LiveData<Any?>,
    third: LiveData<Any?>,
    forth: LiveData<Any?>,
    fifth: LiveData<Any?>,
    value: Any?
) {
    setCombinedFive(mediatorLiveData, combiner, first, second, third, forth, fifth)
}

private fun onFifthOfFiveChanged(
    mediatorLiveData: MediatorLiveData<Any?>,
    combiner: (Any?, Any?, Any?, Any?, Any?) -> Any?,
    first: LiveData<Any?>,
    second: LiveData<Any?>,
    third: LiveData<Any?>,
    forth: LiveData<Any?>,
    fifth: LiveData<Any?>,
    value: Any?
) {
    setCombinedFive(mediatorLiveData, combiner, first, second, third, forth, fifth)
}

private fun setCombinedFive(
    mediatorLiveData: MediatorLiveData<Any?>,
    combiner: (Any?, Any?, Any?, Any?, Any?) -> Any?,
    first: LiveData<Any?>,
    second: LiveData<Any?>,
    third: LiveData<Any?>,
    forth: LiveData<Any?>,
    fifth: LiveData<Any?>
) {
    val firstValue = first.value
    val secondValue = second.value
    val thirdValue = third.value
    val forthValue = forth.value
    val fifthValue = fifth.value
    mediatorLiveData.value = combiner(firstValue, secondValue, thirdValue, forthValue, fifthValue)
}

private fun onFirstOfTwoChanged(
    mediatorLiveData: MediatorLiveData<Any?>,
    combiner: (Any?, Any?) -> Any?,
    first: LiveData<Any?>,
    second: LiveData<Any?>,
    value: Any?
) {
    setCombinedTwo(mediatorLiveData, combiner, first, second)
}

private fun onSecondOfTwoChanged(
    mediatorLiveData: MediatorLiveData<Any?>,
    combiner: (Any?, Any?) -> Any?,
    first: LiveData<Any?>,
    second: LiveData<Any?>,
    value: Any?
) {
    setCombinedTwo(mediatorLiveData, combiner, first, second)
}

private fun setCombinedTwo(
    mediatorLiveData: MediatorLiveData<Any?>,
    combiner: (Any?, Any?) -> Any?,
    first: LiveData<Any?>,
    second: LiveData<Any?>
) {
    val firstValue = first.value
    val secondValue = second.value
    mediatorLiveData.value = combiner(firstValue, secondValue)
}
