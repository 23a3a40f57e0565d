package component

import dagger.hilt.internal.GeneratedComponentManager

/** An owner of a Hilt component (the application): hands out its component on request. */
interface ComponentOwner : GeneratedComponentManager<Any>
