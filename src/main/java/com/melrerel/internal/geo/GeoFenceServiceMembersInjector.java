/*
 * Fills the four injected fields of a GeoFenceService from Dagger providers: socket factory,
 * network manager, request factory producer and event bus. create wraps the providers in a new
 * injector. injectMembers takes one value from each provider per call and passes it to the static
 * setter that writes the service's package-visible field. Each static setter can also be used
 * alone to write a single field.
 */
package com.melrerel.internal.geo;

import com.melrerel.internal.eventbus.EventBus;
import com.melrerel.internal.network.NetworkManager;
import com.melrerel.internal.network.request.NetworkRequestFactoryProducer;

import dagger.MembersInjector;

import javax.inject.Provider;
import javax.net.ssl.SSLSocketFactory;

public final class GeoFenceServiceMembersInjector implements MembersInjector<GeoFenceService> {
	private final Provider<SSLSocketFactory> sslSocketFactoryProvider;
	private final Provider<NetworkManager> networkManagerProvider;
	private final Provider<NetworkRequestFactoryProducer> requestFactoryProducerProvider;
	private final Provider<EventBus> eventBusProvider;

	/**
	 * Stores the providers without calling them, so no dependency is created until injectMembers
	 * runs.
	 */
	public GeoFenceServiceMembersInjector(Provider<SSLSocketFactory> sslSocketFactoryProvider, Provider<NetworkManager>networkManagerProvider, Provider<NetworkRequestFactoryProducer>requestFactoryProducerProvider, Provider<EventBus> eventBusProvider) {
		this.sslSocketFactoryProvider = sslSocketFactoryProvider;

		this.networkManagerProvider = networkManagerProvider;

		this.requestFactoryProducerProvider = requestFactoryProducerProvider;

		this.eventBusProvider = eventBusProvider;
	}

	public static MembersInjector<GeoFenceService> create(Provider<SSLSocketFactory> sslSocketFactoryProvider, Provider<NetworkManager> networkManagerProvider, Provider<NetworkRequestFactoryProducer> requestFactoryProducerProvider, Provider<EventBus> eventBusProvider) {
		return new GeoFenceServiceMembersInjector(sslSocketFactoryProvider, networkManagerProvider, requestFactoryProducerProvider, eventBusProvider);
	}

	@Override
	public void injectMembers(GeoFenceService instance) {
		// Providers are asked in field order, and each get runs again on every injection. If one
		// throws, the fields after it keep their earlier values.
		injectSslSocketFactory(instance, this.sslSocketFactoryProvider.get());
		injectNetworkManager(instance, this.networkManagerProvider.get());
		injectRequestFactoryProducer(instance, this.requestFactoryProducerProvider.get());
		injectEventBus(instance, this.eventBusProvider.get());
	}

	public static void injectSslSocketFactory(GeoFenceService instance, SSLSocketFactory sslSocketFactory) {
		instance.sslSocketFactory = sslSocketFactory;
	}

	public static void injectNetworkManager(GeoFenceService instance, NetworkManager networkManager) {
		instance.networkManager = networkManager;
	}

	public static void injectRequestFactoryProducer(GeoFenceService instance, NetworkRequestFactoryProducer requestFactoryProducer) {
		instance.requestFactoryProducer = requestFactoryProducer;
	}

	public static void injectEventBus(GeoFenceService instance, EventBus eventBus) {
		instance.eventBus = eventBus;
	}
}
