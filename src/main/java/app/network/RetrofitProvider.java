package app.network;

import android.content.Context;

import app.di.ProviderChecks;
import app.di.ProviderModule;

import retrofit2.Retrofit;

public abstract class RetrofitProvider implements ProviderModule {

   public static Retrofit provide(Context context) {
      // Needs only a Context and is one of several providers that return Retrofit.
      return (Retrofit)ProviderChecks.requireNonNull(RetrofitServiceFactory.INSTANCE.createDefaultRetrofit(context));
   }
}
