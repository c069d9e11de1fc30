/*
 * Extension on CorelibWebservice that looks up the widgetBookInfo location of a new
 * ResponsiveWidget using the webservice's context, then has the application refresh the responsive
 * widget.
 */
package net.privevo.reader.data.network

import net.privevo.reader.PrivevoApplication
import net.privevo.reader.view.widget.ResponsiveWidget

internal fun CorelibWebservice.logoutOnLoginCompleted() {
    val responsiveWidget = ResponsiveWidget()
    val location = responsiveWidget.stateDefinition.getLocation(context, "widgetBookInfo")
    location.freeSpace
    PrivevoApplication.getInstance().updateResponsiveWidget()
}
