/*
 * Supplies an AccountService that the shared RetrofitServiceFactory creates from the given
 * Retrofit, with Dagger throwing on a null result.
 */
package app.network;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import com.calrevo.ffts.service.remote.api.AccountService;

import retrofit2.Retrofit;

public abstract class AccountServiceProvider implements Factory<AccountService> {

   public static AccountService provide(Retrofit retrofit) {
      return Preconditions.checkNotNullFromProvides(RetrofitServiceFactory.INSTANCE.createAccountService(retrofit));
   }
}
