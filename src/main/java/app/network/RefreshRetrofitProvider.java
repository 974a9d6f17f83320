/*
 * Builds a Retrofit via createSessionTokenRetrofit, handing it the Context and a
 * RefreshSessionTokenService; the provided value is null-checked by Dagger, which throws on null.
 */
package app.network;

import android.content.Context;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import com.calrevo.ffts.service.remote.api.RefreshSessionTokenService;

import retrofit2.Retrofit;

public abstract class RefreshRetrofitProvider implements Factory<Retrofit> {
   public static Retrofit provide(Context context, RefreshSessionTokenService refreshSessionTokenService) {
      return Preconditions.checkNotNullFromProvides(RetrofitServiceFactory.INSTANCE.createSessionTokenRetrofit(context, refreshSessionTokenService));
   }
}
