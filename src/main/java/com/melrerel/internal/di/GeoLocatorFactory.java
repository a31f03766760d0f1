package com.melrerel.internal.di;

import android.content.Context;

import com.melrerel.internal.geo.GeoFenceManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GeoLocatorFactory implements Factory<GeoFenceManager> {
  private final GeoModule geoModule;

  private final Provider<Context> contextProvider;

  public GeoLocatorFactory(
      GeoModule geoModule, Provider<Context> contextProvider) {
    this.geoModule = geoModule;
    this.contextProvider = contextProvider;
  }

  @Override
  public GeoFenceManager get() {
    return provideGeoLocator();
  }

  public GeoFenceManager provideGeoLocator() {
    return proxyProvideGeoLocator(geoModule, contextProvider.get());
  }

  public static GeoLocatorFactory create(
      GeoModule geoModule, Provider<Context> contextProvider) {
    return new GeoLocatorFactory(geoModule, contextProvider);
  }

  public static GeoFenceManager proxyProvideGeoLocator(
      GeoModule instance, Context context) {
    return Preconditions.checkNotNull(
        instance.provideGeoLocator(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
