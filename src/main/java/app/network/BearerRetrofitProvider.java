package app.network;

import android.content.Context;

import app.di.ProviderChecks;
import app.di.ProviderModule;
import app.repository.AsymmetricKeyRepository;

import retrofit2.Retrofit;

public abstract class BearerRetrofitProvider implements ProviderModule {

    /**
     * Needs only the key repository, with no authentication repository, unlike the API-token
     * Retrofit providers.
     */
    public static Retrofit provide(Context context, AsymmetricKeyRepository asymmetricKeyRepository) {
        return (Retrofit)ProviderChecks.requireNonNull(RetrofitServiceFactory.INSTANCE.createAsymmetricKeyRetrofit(context, asymmetricKeyRepository));
    }
}
