/*
 * Supplies a BeforeLoginService built by the shared RetrofitServiceFactory from the given
 * Retrofit; Dagger's check throws on a null result.
 */
package app.network;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import com.calrevo.ffts.service.remote.api.BeforeLoginService;

import retrofit2.Retrofit;

public abstract class BeforeLoginServiceProvider implements Factory<BeforeLoginService> {

   public static BeforeLoginService provide(Retrofit retrofit) {
      return Preconditions.checkNotNullFromProvides(RetrofitServiceFactory.INSTANCE.createBeforeLoginService(retrofit));
   }
}
