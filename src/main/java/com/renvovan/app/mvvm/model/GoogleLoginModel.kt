/*
 * Holds Google sign-in account details, and every field is nullable, including the photo Uri.
 */
package com.renvovan.app.mvvm.model

import android.net.Uri

data class GoogleLoginModel(
    var email: String?,
    var authCode: String?,
    var id: String?,
    var idToken: String?,
    var displayName: String?,
    var givenName: String?,
    var familyName: String?,
    var photoUrl: Uri?
)
