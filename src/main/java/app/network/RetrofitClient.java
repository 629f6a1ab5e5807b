/*
 * Holds a Retrofit instance in a public static field, which stays null until something assigns it.
 */
package app.network;

import retrofit2.Retrofit;

public class RetrofitClient {

	public static Retrofit retrofit;
}
