package net.privevo.reader.view

import net.privevo.reader.InjectorUtils
import net.privevo.reader.data.network.CorelibWebservice

/**
 * Provider function returning the [CorelibWebservice] from the [InjectorUtils].
 */
private object CorelibWebserviceProvider : () -> CorelibWebservice {
    /**
     * Looks up the service on every call rather than holding one instance.
     */
    override fun invoke(): CorelibWebservice {
        return InjectorUtils.getCorelibWebservice()
    }
}
