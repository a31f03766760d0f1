/*
 * Fills the three injected fields of a GeoFenceTransitionsIntentService from Dagger providers.
 * create wraps the providers in a new injector. injectMembers asks each provider for one value per
 * call and passes it to the static setter that writes the service's package-visible field, in the
 * order socket factory, network manager, request factory producer.
 */
package com.melrerel.internal.geo;

import com.melrerel.internal.network.NetworkManager;
import com.melrerel.internal.network.request.NetworkRequestFactoryProducer;

import dagger.MembersInjector;

import javax.inject.Provider;
import javax.net.ssl.SSLSocketFactory;

public final class GeoFenceTransitionsIntentServiceMembersInjector implements MembersInjector<GeoFenceTransitionsIntentService> {
	private final Provider<SSLSocketFactory> sslSocketFactoryProvider;
	private final Provider<NetworkManager> networkManagerProvider;
	private final Provider<NetworkRequestFactoryProducer> requestFactoryProducerProvider;

	/**
	 * Keeps the providers unevaluated; no dependency is created until injectMembers runs.
	 */
	public GeoFenceTransitionsIntentServiceMembersInjector(Provider<SSLSocketFactory> sslSocketFactoryProvider, Provider<NetworkManager>networkManagerProvider, Provider<NetworkRequestFactoryProducer>requestFactoryProducerProvider) {
		this.sslSocketFactoryProvider = sslSocketFactoryProvider;

		this.networkManagerProvider = networkManagerProvider;

		this.requestFactoryProducerProvider = requestFactoryProducerProvider;
	}

	public static MembersInjector<GeoFenceTransitionsIntentService> create(Provider<SSLSocketFactory> sslSocketFactoryProvider, Provider<NetworkManager>networkManagerProvider, Provider<NetworkRequestFactoryProducer>requestFactoryProducerProvider) {

		return new GeoFenceTransitionsIntentServiceMembersInjector(sslSocketFactoryProvider, networkManagerProvider, requestFactoryProducerProvider);
	}

	@Override
	public void injectMembers(GeoFenceTransitionsIntentService instance) {
		// Each call gets fresh values from the providers. If one throws, the fields after it keep
		// their earlier values.
		injectSslSocketFactory(instance, this.sslSocketFactoryProvider.get());
		injectNetworkManager(instance, this.networkManagerProvider.get());
		injectRequestFactoryProducer(instance, this.requestFactoryProducerProvider.get());
	}

	/**
	 * Static, so a single field can be written without an injector instance.
	 */
	public static void injectSslSocketFactory(GeoFenceTransitionsIntentService instance, SSLSocketFactory sslSocketFactory) {
		instance.sslSocketFactory = sslSocketFactory;
	}

	public static void injectNetworkManager(GeoFenceTransitionsIntentService instance, NetworkManager networkManager) {
		instance.networkManager = networkManager;
	}

	public static void injectRequestFactoryProducer(GeoFenceTransitionsIntentService instance, NetworkRequestFactoryProducer requestFactoryProducer) {
		instance.requestFactoryProducer = requestFactoryProducer;
	}
}
