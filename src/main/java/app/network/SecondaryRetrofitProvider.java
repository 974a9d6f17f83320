/*
 * Builds a Retrofit via createRetryingApiTokenRetrofit from the same three inputs as
 * AuthRetrofitProvider, a Context and the authentication and asymmetric-key repositories; Dagger's
 * check throws on a null result.
 */
package app.network;

import android.content.Context;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import repository.AsymmetricKeyRepository;
import repository.AuthenticationRepository;

import retrofit2.Retrofit;

public abstract class SecondaryRetrofitProvider implements Factory<Retrofit> {

   public static Retrofit provide(Context context, AuthenticationRepository authenticationRepository, AsymmetricKeyRepository asymmetricKeyRepository) {
      return Preconditions.checkNotNullFromProvides(RetrofitServiceFactory.INSTANCE.createRetryingApiTokenRetrofit(context, authenticationRepository, asymmetricKeyRepository));
   }
}
