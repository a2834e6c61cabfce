/*
 * Declares a qualifier annotation that tells apart bindings of one type.
 */
package com.dranevex.videodownloader.downloadmovie.hdvideo.di

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class BrowserDatabaseQualifier
