/*
 * Application class that builds the dependency component through componentManager, then runs the
 * parent onCreate, StartupInitializer and finally hands SplashActivity's class to l_2.h().f, in
 * that order.
 */
package com.ixlefen.merge.stickermixer.funny

import app.ApplicationInjector
import com.ixlefen.merge.stickermixer.funny.ui.splash.SplashActivity
import com.nlbn.ads.util.j_2
import com.nlbn.ads.util.l_2
import component.ComponentOwner
import dagger.hilt.android.internal.managers.ApplicationComponentManager
import di.SupplierAction
import startup.StartupInitializer

class Application : j_2(), ComponentOwner {

    var injected = false
    val componentManager = ApplicationComponentManager(SupplierAction(this, 18))

    // Runs the Hilt injection only once before the parent onCreate
    fun injectOnce() {
        if (!injected) {
            injected = true
            // The cast only checks the component's type; its result is not kept.
            generatedComponent() as ApplicationInjector

        }
        // Sits outside the flag check, so the parent onCreate runs on every call.
        super.onCreate()
    }

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override fun onCreate() {
        injectOnce()
        StartupInitializer.initialize(this)

        l_2.h().f(SplashActivity::class.java)
    }

}
