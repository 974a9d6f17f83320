/*
 * Supplies an AssociateTagSessionService built by the shared RetrofitServiceFactory from the given
 * Retrofit, rejecting a null result through Dagger's null check.
 */
package app.network;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import com.calrevo.ffts.service.remote.api.AssociateTagSessionService;

import retrofit2.Retrofit;

public abstract class AssociateTagSessionServiceProvider implements Factory<AssociateTagSessionService> {
   public static AssociateTagSessionService provide(Retrofit retrofit) {
      return Preconditions.checkNotNullFromProvides(RetrofitServiceFactory.INSTANCE.createAssociateTagSessionService(retrofit));
   }
}
