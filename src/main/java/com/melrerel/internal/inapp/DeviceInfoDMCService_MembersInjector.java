/*
 * Assigns DeviceInfoDMCService's four @Inject fields from Dagger providers. injectMembers fetches
 * one value from each provider and writes it through the static inject methods. Those methods can
 * also be called one at a time with values already at hand. The writes happen in a fixed order:
 * SSL socket factory, network manager, request producer, then event bus. Each write replaces
 * whatever the constructor stored.
 */
package com.melrerel.internal.inapp;

import com.melrerel.internal.eventbus.EventBus;
import com.melrerel.internal.network.NetworkManager;
import com.melrerel.internal.network.request.NetworkRequestFactoryProducer;

import dagger.MembersInjector;

import javax.inject.Provider;
import javax.net.ssl.SSLSocketFactory;

public final class DeviceInfoDMCService_MembersInjector implements MembersInjector<DeviceInfoDMCService> {
	/**
	 * One provider per injected field; a provider is asked for its value only when injectMembers
	 * runs.
	 */
	private final Provider<SSLSocketFactory> sslSocketFactoryProvider;
	private final Provider<NetworkManager> networkManagerProvider;
	private final Provider<NetworkRequestFactoryProducer> networkRequestProducerProvider;
	private final Provider<EventBus> eventBusProvider;

	public DeviceInfoDMCService_MembersInjector(Provider<SSLSocketFactory> sslSocketFactoryProvider, Provider<NetworkManager> networkManagerProvider, Provider<NetworkRequestFactoryProducer> networkRequestProducerProvider, Provider<EventBus> eventBusProvider) {
		this.sslSocketFactoryProvider = sslSocketFactoryProvider;
		this.networkManagerProvider = networkManagerProvider;
		this.networkRequestProducerProvider = networkRequestProducerProvider;
		this.eventBusProvider = eventBusProvider;
	}

	public static MembersInjector<DeviceInfoDMCService> create(Provider<SSLSocketFactory> sslSocketFactoryProvider, Provider<NetworkManager> networkManagerProvider, Provider<NetworkRequestFactoryProducer> networkRequestProducerProvider, Provider<EventBus> eventBusProvider) {
		return new DeviceInfoDMCService_MembersInjector(sslSocketFactoryProvider, networkManagerProvider, networkRequestProducerProvider, eventBusProvider);
	}

	/**
	 * Each call draws new values from the providers, so injecting the same instance twice can
	 * change its fields when a provider does not return the same object.
	 */
	@Override
	public void injectMembers(DeviceInfoDMCService instance) {
		injectSslSocketFactory(instance, this.sslSocketFactoryProvider.get());
		injectNetworkManager(instance, this.networkManagerProvider.get());
		injectNetworkRequestProducer(instance, this.networkRequestProducerProvider.get());
		injectEventBus(instance, this.eventBusProvider.get());
	}

	/**
	 * Writes the field directly, which works only because this class is in the same package as
	 * DeviceInfoDMCService.
	 */
	public static void injectSslSocketFactory(DeviceInfoDMCService instance, SSLSocketFactory sslSocketFactory) {
		instance.sslSocketFactory = sslSocketFactory;
	}

	public static void injectNetworkManager(DeviceInfoDMCService instance, NetworkManager networkManager) {
		instance.networkManager = networkManager;
	}

	public static void injectNetworkRequestProducer(DeviceInfoDMCService instance, NetworkRequestFactoryProducer networkRequestProducer) {
		instance.networkRequestProducer = networkRequestProducer;
	}

	public static void injectEventBus(DeviceInfoDMCService instance, EventBus eventBus) {
		instance.eventBus = eventBus;
	}
}
