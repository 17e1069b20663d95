/*
 * Models an operation's state as initial, as success carrying data of any type, or as failure
 * carrying a UiText message.
 */
package com.torronia.utils

sealed class StateEvent {
    class Success<T>(val data: T) : StateEvent()
    class Failure(val message: UiText) : StateEvent()
    object Initial : StateEvent()
}
