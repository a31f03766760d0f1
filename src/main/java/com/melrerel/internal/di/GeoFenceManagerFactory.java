/*
 * Supplies a GeoFenceManager by passing a Context from its provider to
 * GeoModule.provideGeoFenceManager, which constructs the manager directly. The static proxy checks
 * the result for null. This class caches nothing, so the single instance implied by the module's
 * @Singleton depends on how the component wraps this factory.
 */
package com.melrerel.internal.di;

import android.content.Context;

import com.melrerel.internal.geo.GeoFenceManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GeoFenceManagerFactory implements Factory<GeoFenceManager> {
  private final GeoModule geoModule;

  private final Provider<Context> contextProvider;

  public GeoFenceManagerFactory(
      GeoModule geoModule, Provider<Context> contextProvider) {
    this.geoModule = geoModule;
    this.contextProvider = contextProvider;
  }

  @Override
  public GeoFenceManager get() {
    return provideGeoFenceManager();
  }

  public GeoFenceManager provideGeoFenceManager() {
    return proxyProvideGeoFenceManager(geoModule, contextProvider.get());
  }

  public static GeoFenceManagerFactory create(
      GeoModule geoModule, Provider<Context> contextProvider) {
    return new GeoFenceManagerFactory(geoModule, contextProvider);
  }

  public static GeoFenceManager proxyProvideGeoFenceManager(
      GeoModule instance, Context context) {
    // If the module returns null, this throws a NullPointerException instead of returning it.
    return Preconditions.checkNotNull(
        instance.provideGeoFenceManager(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
