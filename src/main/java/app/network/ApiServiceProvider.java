/*
 * Supplies an ApiService created by the shared factory from the given Retrofit; a null result
 * makes Dagger's check throw.
 */
package app.network;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import com.calrevo.ffts.service.remote.api.ApiService;

import retrofit2.Retrofit;

public abstract class ApiServiceProvider implements Factory<ApiService> {

   public static ApiService provide(Retrofit retrofit) {
      return Preconditions.checkNotNullFromProvides(RetrofitServiceFactory.INSTANCE.createApiService(retrofit));
   }
}
