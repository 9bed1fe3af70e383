/*
 * Signs in with Google as an account the server was never given, so the screen that follows the
 * picker must be the register screen rather than home.
 */
package com.lorrebex.qb

import com.lorrebex.qb.features.register.RegisterActivity
import harness.AppStart
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import stubs.backend.BackendServer

/** Google sign-in of a new account leads to the register screen. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SignInTest {
    @Before
    fun startServer() {
        // Each test gets a freshly started server, as in StartTest.
        BackendServer.start()
    }

    @Test
    fun googleNewAccountRegisters() {
        val login = SignInSteps.toSignIn()
        // This email is never passed to QbHomeBackend.addUser, which is what makes the account new
        // to the server.
        SignInSteps.google(login, "g-100", "Ana Test", "ana@example.test")
        val next = AppStart.start(SignInSteps.awaitStarted())
        assertEquals(RegisterActivity::class.java, next.javaClass)
    }
}
