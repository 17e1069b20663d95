/*
 * Adapts a plain Kotlin function into a LiveData Observer that passes each changed value straight
 * to it; equality and hash come from the wrapped function, so two wrappers of one function compare
 * equal.
 */
package com.torronia.ui.dashboard

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

internal class DashboardActivityObserver<T>(private val function: (T) -> Unit) : Observer<T>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Any Observer that is also a FunctionAdapter is compared by its delegate; anything else
     * yields null and so is unequal.
     */
    override fun equals(other: Any?): Boolean {
        val thisFun = getFunctionDelegate()
        val thatFun = (other as? Observer<*> as? FunctionAdapter)?.getFunctionDelegate()
        return thisFun == thatFun
    }

    override fun hashCode() = getFunctionDelegate().hashCode()

    override fun onChanged(value: T) {
        function(value)
    }
}
