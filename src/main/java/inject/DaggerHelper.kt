/*
 * A static wrapper over EntryPoints.get that Java can call as a plain static method.
 */
package inject

import dagger.hilt.EntryPoints

object DaggerHelper {
    /** [component] (or the component it manages) as the entry point [entryPoint]. */
    @JvmStatic
    fun <T> getEntryPoint(component: Any, entryPoint: Class<T>): T = EntryPoints.get(component, entryPoint)
}
