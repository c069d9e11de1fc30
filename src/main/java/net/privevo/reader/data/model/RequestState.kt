/*
 * Marks a request as pending, successful or failed, with an error message that is empty unless a
 * failure supplies one.
 */
package net.privevo.reader.data.model

class RequestState(val pending: Boolean, val successful: Boolean, val errorMessage: String) {

    companion object {

        /**
         * A null message becomes an empty string, so errorMessage is never null.
         */
        fun failed(errorMessage: String?) = RequestState(false, false, errorMessage.orEmpty())

        val pending = RequestState(true, false, "")
        val success = RequestState(false, true, "")
        val failed = RequestState(false, false, "")
    }
}
