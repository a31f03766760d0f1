/*
 * Fills the three injected fields of an AlarmReceiver from Dagger providers. create wraps the
 * providers in a new injector, and injectMembers asks each provider for a value and hands it to
 * the matching static setter, which writes the receiver's package-visible field directly. Each
 * static setter can also be called alone to set one field on an existing receiver.
 */
package com.melrerel.internal.geo;

import com.melrerel.internal.network.NetworkManager;
import com.melrerel.internal.network.request.NetworkRequestFactoryProducer;

import dagger.MembersInjector;

import javax.inject.Provider;
import javax.net.ssl.SSLSocketFactory;

/**
 * Holds only the providers; a value is pulled from each one on every injectMembers call, so
 * whether the same object is reused is decided by the provider.
 */
public final class AlarmReceiverMembersInjector implements MembersInjector<AlarmReceiver> {
	private final Provider<SSLSocketFactory> sslSocketFactoryProvider;
	private final Provider<NetworkManager> networkManagerProvider;
	private final Provider<NetworkRequestFactoryProducer> requestFactoryProducerProvider;

	public AlarmReceiverMembersInjector(Provider<SSLSocketFactory> sslSocketFactoryProvider, Provider<NetworkManager>networkManagerProvider, Provider<NetworkRequestFactoryProducer> requestFactoryProducerProvider) {
		this.sslSocketFactoryProvider = sslSocketFactoryProvider;
		this.networkManagerProvider = networkManagerProvider;
		this.requestFactoryProducerProvider = requestFactoryProducerProvider;
	}

	public static MembersInjector<AlarmReceiver> create(Provider<SSLSocketFactory> sslSocketFactoryProvider, Provider<NetworkManager> networkManagerProvider, Provider<NetworkRequestFactoryProducer> requestFactoryProducerProvider) {
		return new AlarmReceiverMembersInjector(sslSocketFactoryProvider, networkManagerProvider, requestFactoryProducerProvider);
	}

	@Override
	public void injectMembers(AlarmReceiver instance) {
		// Fields are set in a fixed order: socket factory, network manager, request factory
		// producer. If a provider throws, the later fields keep whatever they held before.
		injectSslSocketFactory(instance, this.sslSocketFactoryProvider.get());
		injectNetworkManager(instance, this.networkManagerProvider.get());
		injectRequestFactoryProducer(instance, this.requestFactoryProducerProvider.get());
	}

	public static void injectSslSocketFactory(AlarmReceiver instance, SSLSocketFactory sslSocketFactory) {
		instance.sslSocketFactory = sslSocketFactory;
	}

	public static void injectNetworkManager(AlarmReceiver instance, NetworkManager networkManager) {
		instance.networkManager = networkManager;
	}

	public static void injectRequestFactoryProducer(AlarmReceiver instance, NetworkRequestFactoryProducer requestFactoryProducer) {
		instance.requestFactoryProducer = requestFactoryProducer;
	}
}
