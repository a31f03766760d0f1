/*
 * Declares a module with one binding that creates a GeoFenceManager from the Context. The binding
 * is scoped @Singleton, so a component builds it at most once.
 */
package com.melrerel.internal.di;

import android.content.Context;

import com.melrerel.internal.geo.GeoFenceManager;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class GeoModule {

  @Singleton
  @Provides
  public GeoFenceManager provideGeoFenceManager(Context context) {
    return new GeoFenceManager(context);
  }
}
