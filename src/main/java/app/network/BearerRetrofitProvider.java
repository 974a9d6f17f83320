/*
 * Builds a Retrofit with createAsymmetricKeyRetrofit from the Context and the asymmetric-key
 * repository; Dagger's check throws instead of returning a null Retrofit.
 */
package app.network;

import android.content.Context;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import repository.AsymmetricKeyRepository;

import retrofit2.Retrofit;

public abstract class BearerRetrofitProvider implements Factory<Retrofit> {

    public static Retrofit provide(Context context, AsymmetricKeyRepository asymmetricKeyRepository) {
        return Preconditions.checkNotNullFromProvides(RetrofitServiceFactory.INSTANCE.createAsymmetricKeyRetrofit(context, asymmetricKeyRepository));
    }
}
