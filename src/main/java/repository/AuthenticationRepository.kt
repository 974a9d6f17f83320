package repository

import android.content.Context
import app.auth.token.ApiAccessTokenAuthenticator

/** The API access token for the authenticators: fetched again (iwag001) when a request was refused. */
class AuthenticationRepository(private val context: Context) {
    fun requestAccessToken(): String? = ApiAccessTokenAuthenticator(context).authenticate()?.access_token
}
