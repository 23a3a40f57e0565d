/*
 * Single-method contract; ServiceComponent implements it with an empty body.
 */
package app

import com.ixlefen.merge.stickermixer.funny.Application

/** What the singleton component injects into the application (Hilt's Application_GeneratedInjector). */
interface ApplicationInjector {
    fun injectApplication(application: Application)
}
