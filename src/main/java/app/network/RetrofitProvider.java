/*
 * Builds the factory's default Retrofit from only a Context, with Dagger's check throwing if the
 * factory hands back null.
 */
package app.network;

import android.content.Context;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import retrofit2.Retrofit;

public abstract class RetrofitProvider implements Factory<Retrofit> {

   public static Retrofit provide(Context context) {
      return Preconditions.checkNotNullFromProvides(RetrofitServiceFactory.INSTANCE.createDefaultRetrofit(context));
   }
}
