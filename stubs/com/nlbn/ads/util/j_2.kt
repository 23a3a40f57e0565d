// Stand-in for the ad SDK's base Application class (com.nlbn.ads.util.j_2), which the app's Application extends.
package com.nlbn.ads.util

import android.app.Application

open class j_2 : Application()
