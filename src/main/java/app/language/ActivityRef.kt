package app.language

import android.app.Activity

/** The screen a LanguageAdapter was made for; LanguageItemClickListener reads it as [c]. */
class ActivityRef(@JvmField val c: Activity)
