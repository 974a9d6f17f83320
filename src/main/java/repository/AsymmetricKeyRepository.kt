package repository

import android.content.Context
import app.auth.token.AsymmetricKeyRetriever

/** The RSA public key for the authenticators: fetched again (iwag002) when a request was refused. */
class AsymmetricKeyRepository(private val context: Context) {
    fun requestAsymmetricKey(): String? = AsymmetricKeyRetriever(context).retrieve()?.asymmetricKey
}
