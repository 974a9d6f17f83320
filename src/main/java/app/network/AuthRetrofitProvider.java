/*
 * Builds a Retrofit through the factory's createApiTokenRetrofit, passing the Context plus the
 * authentication and asymmetric-key repositories it needs; Dagger's check throws if the result is
 * null.
 */
package app.network;

import android.content.Context;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import repository.AsymmetricKeyRepository;
import repository.AuthenticationRepository;

import retrofit2.Retrofit;

public abstract class AuthRetrofitProvider implements Factory<Retrofit> {

   public static Retrofit provide(Context context, AuthenticationRepository authenticationRepository, AsymmetricKeyRepository asymmetricKeyRepository) {
      return Preconditions.checkNotNullFromProvides(RetrofitServiceFactory.INSTANCE.createApiTokenRetrofit(context, authenticationRepository, asymmetricKeyRepository));
   }
}
