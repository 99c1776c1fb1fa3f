package com.syvonix.lib.applet.main.load

/**
 * The outcome of a step: a result, or the error that stopped it.
 */
class FinResult<R, E>(
    @get:JvmName("data") val data: R?,
    @get:JvmName("error") val error: E?
) {

    fun isSuccess(): Boolean = error == null && data != null

    fun isError(): Boolean = !isSuccess()

    fun getResult(): R? = data

    fun getError(): E? = error

    /** Runs the action with the result when this is a success; returns this. */
    fun onSuccess(action: (R) -> Unit): FinResult<R, E> {
        if (isSuccess()) action(data!!)
        return this
    }

    override fun toString(): String = "FinResult(data=$data, error=$error)"
}
