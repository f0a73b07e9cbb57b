/*
 * A LiveData Observer that hands each value to a wrapped function. Equality and hashCode use only
 * that function, so observers wrapping the same function count as equal.
 */
package app.details

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/** Observer que delega en una función; la igualdad compara la función delegada. */
class LiveDataObserver(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(p0: Any?) {
        function.invoke(p0)
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean {
        // Any Observer that is also a FunctionAdapter is compared by its delegate, not only this
        // class.
        if (other is Observer<*> && other is FunctionAdapter) {
            return functionDelegate == other.functionDelegate
        }
        return false
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }
}
