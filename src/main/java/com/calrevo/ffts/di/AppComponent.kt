package com.calrevo.ffts.di

import android.app.Activity
import android.app.Application
import android.app.Service
import android.view.View
import app.network.*
import androidx.fragment.app.Fragment
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import dagger.hilt.android.ActivityRetainedLifecycle
import dagger.hilt.android.ViewModelLifecycle
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.components.ActivityRetainedComponent
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.components.ServiceComponent
import dagger.hilt.android.components.ViewComponent
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.components.ViewWithFragmentComponent
import dagger.hilt.android.internal.builders.ActivityComponentBuilder
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import dagger.hilt.android.internal.builders.FragmentComponentBuilder
import dagger.hilt.android.internal.builders.ServiceComponentBuilder
import dagger.hilt.android.internal.builders.ViewComponentBuilder
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.android.internal.managers.ServiceComponentManager
import dagger.hilt.android.internal.managers.ViewComponentManager
import dagger.hilt.components.SingletonComponent
import dagger.hilt.internal.GeneratedComponent
import javax.inject.Provider
import repository.AsymmetricKeyRepository
import repository.AuthenticationRepository

/*
 * The components that Hilt would generate for this app, written out. MainApplication creates the
 * singleton component; hilt-android's runtime (the component managers behind the Hilt bases) reaches
 * the others through the builder entry points each one implements:
 * singleton -> activity-retained -> activity -> fragment -> view, and the ViewModel component
 * behind `by viewModels()`.
 *
 * Parts register here, one line each: their injectors in [Injectors] (an interface of the part's own
 * file in this package that extends the part's *Injector / *EntryPoint interfaces, with an empty
 * default body for each inject method, since no screen has @Inject fields), and their ViewModels in
 * [viewModelParts] (a map of the part's own file: each ViewModel class with its constructor call).
 */

/** Every part's injectors; the activity, fragment, view and service components implement them all. */
interface Injectors : StartInjection, LoginInjection, PushInjection, LandingInjection, VehicleInjection, TransactionInjection, ProfileInjection, NotificationInjection, PairingInjection, ApplyTagInjection, TagActivationInjection, DriverCardFilterInjection

/** Every part's ViewModels. */
private val viewModelParts: List<ViewModelBindings> = listOf(
    startViewModels,
    loginViewModels,
    captchaViewModels,
    homeViewModels,
    vehicleViewModels,
    signupViewModels,
    transactionViewModels,
    paymentViewModels,
    paymentManagementViewModels,
    applyTagViewModels,
    profileViewModels,
    notificationViewModels,
    pairingViewModels,
    promotionViewModels,
    driverCardFilterViewModels,
)

/** A part's ViewModels: each class, and how it is built from the singleton component's services. */
typealias ViewModelBindings = Map<Class<out ViewModel>, (AppComponent) -> ViewModel>

/** The singleton component: the application and the services every repository is built on. */
class AppComponent(val application: Application) : SingletonComponent, GeneratedComponent,
    HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
    ServiceComponentManager.ServiceComponentBuilderEntryPoint, dagger.hilt.android.flags.FragmentGetContextFix.FragmentGetContextFixEntryPoint {
    /** Hilt fragments ask whether their getContext fix is switched off: nothing switches it off. */
    override fun getDisableFragmentGetContextFix(): Set<Boolean> = emptySet()

    // The Retrofits and services, one each, from the app/network providers: the handshake without a
    // token, calls before login with the API access token, the account's calls with the session token.
    val asymmetricKeyRepository by lazy { AsymmetricKeyRepository(application) }
    val authenticationRepository by lazy { AuthenticationRepository(application) }
    private val defaultRetrofit by lazy { RetrofitProvider.provide(application) }
    private val asymmetricKeyRetrofit by lazy { BearerRetrofitProvider.provide(application, asymmetricKeyRepository) }
    private val apiTokenRetrofit by lazy { SecondaryRetrofitProvider.provide(application, authenticationRepository, asymmetricKeyRepository) }
    private val sessionRetrofit by lazy { RefreshRetrofitProvider.provide(application, refreshSessionTokenService) }
    val asymmetricKeyService by lazy { AsymmetricKeyServiceProvider.provide(defaultRetrofit) }
    val accessTokenService by lazy { AccessTokenServiceProvider.provide(asymmetricKeyRetrofit) }
    val refreshSessionTokenService by lazy { RefreshSessionTokenServiceProvider.provide(defaultRetrofit) }
    val beforeLoginService by lazy { BeforeLoginServiceProvider.provide(apiTokenRetrofit) }
    val reCaptchaService by lazy { ReCaptchaServiceProvider.provide(apiTokenRetrofit) }
    val vttService by lazy { VttServiceProvider.provide(apiTokenRetrofit) }
    val tollTagService by lazy { TollTagServiceProvider.provide(apiTokenRetrofit) }
    val apiService by lazy { ApiServiceProvider.provide(sessionRetrofit) }
    /** The same service with the API token, for its calls made before login (the virtual-account login's OTP). */
    val apiTokenApiService by lazy { ApiServiceProvider.provide(apiTokenRetrofit) }
    val accountService by lazy { AccountServiceProvider.provide(sessionRetrofit) }
    val pairingService by lazy { PairingServiceProvider.provide(sessionRetrofit) }
    val paymentService by lazy { PaymentServiceProvider.provide(sessionRetrofit) }
    val paymentManagementService by lazy { PaymentManagementServiceProvider.provide(sessionRetrofit) }
    val ddaService by lazy { DdaServiceProvider.provide(sessionRetrofit) }
    val notificationService by lazy { NotificationServiceProvider.provide(sessionRetrofit) }
    val vehicleManagementService by lazy { VehicleManagementServiceProvider.provide(sessionRetrofit) }
    val associateTagSessionService by lazy { AssociateTagSessionServiceProvider.provide(sessionRetrofit) }
    val xmsTokenService by lazy { XmsTokenServiceProvider.provide(sessionRetrofit) }
    val onlineSurveyService by lazy { OnlineSurveyServiceProvider.provide(sessionRetrofit) }
    val preLoginOnlineSurveyService by lazy { SurveyServiceProvider.provide(apiTokenRetrofit) }
    val dalleTroAccountApi by lazy { DalleTroAccountApiProvider.provide(sessionRetrofit) }
    val dalleTroLinkApi by lazy { DalleTroLinkApiProvider.provide(apiTokenRetrofit) }
    val requestSigner by lazy { EncryptionServiceProvider.provide() }

    private val viewModels: ViewModelBindings = viewModelParts.fold(emptyMap()) { all, part -> all + part }

    /** The ViewModel classes built here, as hilt's factories look them up. */
    internal val viewModelKeys: Map<Class<*>, Boolean> = viewModels.mapValues { true }

    internal fun viewModelMap(): Map<Class<*>, Provider<ViewModel>> =
        viewModels.mapValues { (_, create) -> Provider { create(this) } }

    override fun retainedComponentBuilder(): ActivityRetainedComponentBuilder = object : ActivityRetainedComponentBuilder {
        override fun savedStateHandleHolder(holder: SavedStateHandleHolder) = this
        override fun build(): ActivityRetainedComponent = RetainedComponent(this@AppComponent)
    }

    override fun serviceComponentBuilder(): ServiceComponentBuilder = object : ServiceComponentBuilder {
        override fun service(service: Service) = this
        override fun build(): ServiceComponent = ServiceComponentImpl()
    }

    fun viewModelComponentBuilder(): ViewModelComponentBuilder = object : ViewModelComponentBuilder {
        override fun savedStateHandle(handle: SavedStateHandle) = this
        override fun viewModelLifecycle(lifecycle: ViewModelLifecycle) = this
        override fun build(): ViewModelComponent = ViewModelComponentImpl(this@AppComponent)
    }
}

/** Lives as long as an activity's ViewModels (across configuration changes). */
class RetainedComponent(private val app: AppComponent) : ActivityRetainedComponent, GeneratedComponent,
    ActivityComponentManager.ActivityComponentBuilderEntryPoint,
    HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint {

    private val lifecycle = ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle()

    override fun getActivityRetainedLifecycle(): ActivityRetainedLifecycle = lifecycle

    override fun activityComponentBuilder(): ActivityComponentBuilder = object : ActivityComponentBuilder {
        override fun activity(activity: Activity) = this
        override fun build(): ActivityComponent = ActivityComponentImpl(app)
    }
}

class ActivityComponentImpl(private val app: AppComponent) : ActivityComponent, GeneratedComponent, Injectors,
    DefaultViewModelFactories.ActivityEntryPoint,
    FragmentComponentManager.FragmentComponentBuilderEntryPoint,
    ViewComponentManager.ViewComponentBuilderEntryPoint {

    override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory =
        DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(app.viewModelKeys, app.viewModelComponentBuilder())

    override fun fragmentComponentBuilder(): FragmentComponentBuilder = object : FragmentComponentBuilder {
        override fun fragment(fragment: Fragment) = this
        override fun build(): FragmentComponent = FragmentComponentImpl(app)
    }

    override fun viewComponentBuilder(): ViewComponentBuilder = object : ViewComponentBuilder {
        override fun view(view: View) = this
        override fun build(): ViewComponent = ViewComponentImpl()
    }
}

class FragmentComponentImpl(private val app: AppComponent) : FragmentComponent, GeneratedComponent, Injectors,
    DefaultViewModelFactories.FragmentEntryPoint,
    ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint {

    override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory =
        DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(app.viewModelKeys, app.viewModelComponentBuilder())

    override fun viewWithFragmentComponentBuilder(): ViewWithFragmentComponentBuilder = object : ViewWithFragmentComponentBuilder {
        override fun view(view: View) = this
        override fun build(): ViewWithFragmentComponent = ViewComponentImpl()
    }
}

class ViewComponentImpl : ViewComponent, ViewWithFragmentComponent, GeneratedComponent, Injectors

class ServiceComponentImpl : ServiceComponent, GeneratedComponent, Injectors

/** Built for each ViewModel that `by viewModels()` asks the Hilt factory for. */
class ViewModelComponentImpl(private val app: AppComponent) : ViewModelComponent, GeneratedComponent,
    HiltViewModelFactory.ViewModelFactoriesEntryPoint {
    override fun getHiltViewModelMap(): Map<Class<*>, Provider<ViewModel>> = app.viewModelMap()
    override fun getHiltViewModelAssistedMap(): Map<Class<*>, Any> = emptyMap()
}
