// Stand-in for Google sign-in (Play services are not served): the sign-in intent, and reading the account
// back from the result intent that the sign-in screen returns. Not Google's library.
package com.google.android.gms.auth.api.signin

import android.content.Context
import android.content.Intent

class GoogleSignInAccount(val email: String?, val displayName: String?, val idToken: String?)

class GoogleSignInClient(private val context: Context) {
    val signInIntent: Intent
        get() = Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN").setPackage("com.google.android.gms")
}

object GoogleSignIn {
    fun getClient(context: Context) = GoogleSignInClient(context)

    /** The account in the result intent (extras "email", "displayName", "idToken"); null when there is none. */
    fun getSignedInAccountFromIntent(data: Intent?): GoogleSignInAccount? {
        // Unlike Google's library, which returns a Task, gives null without email.
        val email = data?.getStringExtra("email") ?: return null
        return GoogleSignInAccount(email, data.getStringExtra("displayName"), data.getStringExtra("idToken"))
    }
}
