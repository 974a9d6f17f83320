/*
 * Builds Retrofit instances that share one base URL and a Gson-then-enum converter chain but
 * differ in the OkHttp client and authenticator they wrap, and turns any of them into typed API
 * proxies. A caller first picks a builder (session token, API token with or without null
 * serialization, asymmetric key, or default) and passes the result to one of the create*Service
 * functions, so each service takes on that builder's authentication and JSON rules. The object
 * keeps no state: each call makes a new Gson and Retrofit and asks OkHttpClientFactory for a
 * client, and the signer helper is also made fresh each time.
 */
package app.network

import android.content.Context
import app.dalletro.api.DalleTroAccountApi
import app.dalletro.api.DalleTroLinkApi
import com.calrevo.ffts.model.constant.IConstants
import com.calrevo.ffts.service.remote.api.AccountService
import com.calrevo.ffts.service.remote.api.ApiAccessTokenService
import com.calrevo.ffts.service.remote.api.ApiService
import com.calrevo.ffts.service.remote.api.AssociateTagSessionService
import com.calrevo.ffts.service.remote.api.AsymmetricKeyService
import com.calrevo.ffts.service.remote.api.BeforeLoginService
import com.calrevo.ffts.service.remote.api.NotificationService
import com.calrevo.ffts.service.remote.api.OnlineServeyService
import com.calrevo.ffts.service.remote.api.PairingService
import com.calrevo.ffts.service.remote.api.ReCaptchaService
import com.calrevo.ffts.service.remote.api.RefreshSessionTokenService
import com.calrevo.ffts.service.remote.api.TollTagService
import com.calrevo.ffts.service.remote.api.VTTService
import com.calrevo.ffts.service.remote.api.VehicleManagementService
import com.calrevo.ffts.service.remote.api.XMSTokenService
import com.calrevo.ffts.service.remote.api.authenticator.ApiTokenAuthenticator
import com.calrevo.ffts.service.remote.api.authenticator.AsymmetricKeyAuthenticator
import com.calrevo.ffts.service.remote.api.authenticator.SessionTokenAuthenticator
import com.calrevo.ffts.service.remote.api.payment.DDAService
import com.calrevo.ffts.service.remote.api.payment.PaymentManagementService
import com.calrevo.ffts.service.remote.api.payment.PaymentService
import com.calrevo.ffts.utils.encryption.RequestSigner
import com.google.gson.GsonBuilder
import com.veldevex.core.model.locale.EnumConverterFactory
import network.OkHttpClientFactory
import repository.AsymmetricKeyRepository
import repository.AuthenticationRepository
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitServiceFactory {

    /**
     * Session Token Retrofit (requires refresh session token)
     */
    fun createSessionTokenRetrofit(
        appContext: Context,
        service: RefreshSessionTokenService
    ): Retrofit {
        return Retrofit.Builder()
            .baseUrl(IConstants.DomainName.apiDomain)
            .client(
                OkHttpClientFactory.buildClient(
                    appContext,
                    SessionTokenAuthenticator(appContext, service)
                )
            )
            .addConverterFactory(
                GsonConverterFactory.create(
                    GsonBuilder()
                        .serializeNulls()
                        .setLenient()
                        .create()
                )
            )
            .addConverterFactory(EnumConverterFactory())
            .build()
    }

    /**
     * Create an [AccountService] instance from the given Retrofit.
     */
    fun createAccountService(retrofit: Retrofit): AccountService =
        retrofit.create(AccountService::class.java)

    /**
     * Retrofit.create returns a dynamic proxy and throws IllegalArgumentException if the class is
     * not an interface. The proxy uses the client, authenticator and converters of the Retrofit
     * passed in, so the chosen builder decides how these calls authenticate and serialize.
     */
    fun createApiAccessTokenService(retrofit: Retrofit): ApiAccessTokenService =
        retrofit.create(ApiAccessTokenService::class.java)

    fun createApiService(retrofit: Retrofit): ApiService =
        retrofit.create(ApiService::class.java)

    fun createAssociateTagSessionService(retrofit: Retrofit): AssociateTagSessionService =
        retrofit.create(AssociateTagSessionService::class.java)

    fun createAsymmetricKeyService(retrofit: Retrofit): AsymmetricKeyService =
        retrofit.create(AsymmetricKeyService::class.java)

    fun createBeforeLoginService(retrofit: Retrofit): BeforeLoginService =
        retrofit.create(BeforeLoginService::class.java)

    fun createDDAService(retrofit: Retrofit): DDAService =
        retrofit.create(DDAService::class.java)

    /**
     * The function returns a DalleTroLinkApi proxy, so search by that interface type, not by the
     * word "User", when tracing callers.
     */
    fun createUserService(retrofit: Retrofit): DalleTroLinkApi =
        retrofit.create(DalleTroLinkApi::class.java)

    /**
     * The function returns a DalleTroAccountApi proxy, so search by that interface type, not by
     * the word "Device", when tracing callers.
     */
    fun createDeviceService(retrofit: Retrofit): DalleTroAccountApi =
        retrofit.create(DalleTroAccountApi::class.java)

    fun createNotificationService(retrofit: Retrofit): NotificationService =
        retrofit.create(NotificationService::class.java)

    fun createOnlineSurveyService(retrofit: Retrofit): OnlineServeyService =
        retrofit.create(OnlineServeyService::class.java)

    fun createPairingService(retrofit: Retrofit): PairingService =
        retrofit.create(PairingService::class.java)

    fun createPaymentManagementService(retrofit: Retrofit): PaymentManagementService =
        retrofit.create(PaymentManagementService::class.java)

    fun createPaymentService(retrofit: Retrofit): PaymentService =
        retrofit.create(PaymentService::class.java)

    /**
     * It builds the same OnlineServeyService interface as createOnlineSurveyService, and each call
     * gives a separate proxy bound to whichever Retrofit is passed.
     */
    fun createSurveyService(retrofit: Retrofit): OnlineServeyService =
        retrofit.create(OnlineServeyService::class.java)

    fun createReCaptchaService(retrofit: Retrofit): ReCaptchaService =
        retrofit.create(ReCaptchaService::class.java)

    /**
     * Its result is what createSessionTokenRetrofit takes as its service argument, so it must be
     * built from a Retrofit made earlier.
     */
    fun createRefreshSessionTokenService(retrofit: Retrofit): RefreshSessionTokenService =
        retrofit.create(RefreshSessionTokenService::class.java)

    fun createTollTagService(retrofit: Retrofit): TollTagService =
        retrofit.create(TollTagService::class.java)

    fun createVTTService(retrofit: Retrofit): VTTService =
        retrofit.create(VTTService::class.java)

    fun createVehicleManagementService(retrofit: Retrofit): VehicleManagementService =
        retrofit.create(VehicleManagementService::class.java)

    fun createXMSTokenService(retrofit: Retrofit): XMSTokenService =
        retrofit.create(XMSTokenService::class.java)

    /**
     * API Token Retrofit that also serializes nulls (requires API access token)
     */
    fun createRetryingApiTokenRetrofit(
        appContext: Context,
        authenticationRepository: AuthenticationRepository,
        asymmetricKeyRepository: AsymmetricKeyRepository
    ): Retrofit {
        // Same Gson setup as createApiTokenRetrofit plus serializeNulls, so a null field is sent
        // as "field": null instead of being left out. The client comes from buildAuthClient with
        // authRequired = true, not from buildClient.
        return Retrofit.Builder()
            .baseUrl(IConstants.DomainName.apiDomain)
            .client(
                OkHttpClientFactory.buildAuthClient(
                    appContext,
                    authenticator = ApiTokenAuthenticator(
                        authenticationRepository,
                        asymmetricKeyRepository
                    ),
                    authRequired = true
                )
            )
            .addConverterFactory(
                GsonConverterFactory.create(
                    GsonBuilder()
                        .serializeNulls()
                        .disableHtmlEscaping()
                        .setLenient()
                        .create()
                )
            )
            .addConverterFactory(EnumConverterFactory())
            .build()
    }

    /**
     * Create Asymmetric Key Retrofit
     */
    fun createAsymmetricKeyRetrofit(
        appContext: Context,
        repository: AsymmetricKeyRepository
    ): Retrofit {
        // The client comes from buildAuthClient with AsymmetricKeyAuthenticator and false, whereas
        // the retrying API token builder passes authRequired = true. Null fields are left out of
        // request JSON, and HTML characters are written without escaping.
        return Retrofit.Builder()
            .baseUrl(IConstants.DomainName.apiDomain)
            .client(
                OkHttpClientFactory.buildAuthClient(
                    appContext,
                    AsymmetricKeyAuthenticator(repository),
                    false
                )
            )
            .addConverterFactory(
                GsonConverterFactory.create(
                    GsonBuilder()
                        .disableHtmlEscaping()
                        .setLenient()
                        .create()
                )
            )
            .addConverterFactory(EnumConverterFactory())
            .build()
    }

    /**
     * Create Default Retrofit (no special authenticator)
     */
    fun createDefaultRetrofit(appContext: Context): Retrofit {
        // buildAuthClient receives null instead of an authenticator. The Gson setup matches
        // createAsymmetricKeyRetrofit, so the two Retrofits differ only in the client. Retrofit
        // tries converters in the order they were added, and Gson's factory accepts every request
        // and response body, so EnumConverterFactory only handles conversions that Gson's factory
        // declines, such as string conversions for @Query or @Path values.
        return Retrofit.Builder()
            .baseUrl(IConstants.DomainName.apiDomain)
            .client(OkHttpClientFactory.buildAuthClient(appContext, null, false))
            .addConverterFactory(
                GsonConverterFactory.create(
                    GsonBuilder()
                        .disableHtmlEscaping()
                        .setLenient()
                        .create()
                )
            )
            .addConverterFactory(EnumConverterFactory())
            .build()
    }

    /**
     * Encryption helper
     */
    fun createEncryptionHelper(): RequestSigner {
        // A new RequestSigner is made on every call and none is kept, so any state a signer holds
        // is not shared between callers.
        return RequestSigner()
    }

    /**
     * API Token Retrofit (requires API access token)
     */
    fun createApiTokenRetrofit(
        appContext: Context,
        authenticationRepository: AuthenticationRepository,
        asymmetricKeyRepository: AsymmetricKeyRepository
    ): Retrofit {
        // This builder uses buildClient rather than buildAuthClient, with the same
        // ApiTokenAuthenticator as createRetryingApiTokenRetrofit. Without serializeNulls, a body
        // whose only field is null is sent as {} here but as {"field":null} by the retrying
        // variant.
        return Retrofit.Builder()
            .baseUrl(IConstants.DomainName.apiDomain)
            .client(
                OkHttpClientFactory.buildClient(
                    appContext,
                    ApiTokenAuthenticator(
                        authenticationRepository,
                        asymmetricKeyRepository
                    )
                )
            )
            .addConverterFactory(
                GsonConverterFactory.create(
                    GsonBuilder()
                        .disableHtmlEscaping()
                        .setLenient()
                        .create()
                )
            )
            .addConverterFactory(EnumConverterFactory())
            .build()
    }
}
