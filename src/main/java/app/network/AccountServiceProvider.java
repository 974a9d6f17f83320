package app.network;

import app.di.ProviderChecks;
import app.di.ProviderModule;

import com.calrevo.ffts.service.remote.api.AccountService;

import retrofit2.Retrofit;

public abstract class AccountServiceProvider implements ProviderModule {

   /**
    * The service is built from the Retrofit passed in, so the caller chooses which configured
    * instance backs it.
    */
   public static AccountService provide(Retrofit retrofit) {
      return (AccountService)ProviderChecks.requireNonNull(RetrofitServiceFactory.INSTANCE.createAccountService(retrofit));
   }
}
