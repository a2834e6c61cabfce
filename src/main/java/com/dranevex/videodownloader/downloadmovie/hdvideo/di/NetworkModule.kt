/*
 * Builds the HTTP stack for the remote API: one shared OkHttpClient feeds a Retrofit instance,
 * which generates the CompanyApi implementation. All three are singletons.
 */
package com.dranevex.videodownloader.downloadmovie.hdvideo.di

import com.example.data.remote.CompanyApi
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
@InstallIn(SingletonComponent::class)
object NetworkModule {

    @Provides
    @Singleton
    fun provideOkHttpClient(): OkHttpClient {
        return OkHttpClient.Builder()
            .addInterceptor(
                HttpLoggingInterceptor().apply {
                    // At level NONE the interceptor logs nothing, so raising the level is enough
                    // to print traffic.
                    level = HttpLoggingInterceptor.Level.NONE
                }
            )
            .build()
    }

    @Provides
    @Singleton
    fun provideRetrofit(client: OkHttpClient): Retrofit {
        // Retrofit requires the base URL to end with a slash. GsonConverterFactory.create() with
        // no argument builds its own default Gson, not AppModule's.
        return Retrofit.Builder()
            .baseUrl("https://api.mockservice.example/")
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }

    @Provides
    @Singleton
    fun provideCompanyApi(retrofit: Retrofit): CompanyApi {
        return retrofit.create(CompanyApi::class.java)
    }

}
