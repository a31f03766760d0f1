/*
 * Registers network request factories by command class and hands them out. The constructor stores
 * the base URL, SDK key and device id, then calls addFactories. addFactories builds one factory
 * per command class through reflection, using a constructor that takes three Strings and passing
 * those three values. getNetworkRequestFactory returns the factory registered for the exact
 * runtime class of the given command, or null when none was registered.
 */
package com.melrerel.internal.inapp.api;

import android.content.Context;

import com.melrerel.internal.api.command.DeviceInfo;
import com.melrerel.internal.inapp.api.command.InApp;
import com.melrerel.internal.inapp.api.event.InAppEventRequestFactory;
import com.melrerel.internal.network.Networkable;
import com.melrerel.internal.network.request.NetworkRequestFactory;
import com.melrerel.internal.network.request.NetworkRequestFactoryProducer;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Map;

public class DMCDeviceRequestFactoryProducer implements
		NetworkRequestFactoryProducer {

	/**
	 * Keyed by exact command class; DeviceInfo and InApp each get their own
	 * InAppEventRequestFactory instance, built by separate reflective calls.
	 */
	private Map<Class<? extends Networkable>, NetworkRequestFactory<? extends Networkable>> factoryMap = new HashMap<Class<? extends Networkable>, NetworkRequestFactory<? extends Networkable>>();
	protected final String baseUrl;
	private final String sdkKey;
	private String deviceId = null;


	public DMCDeviceRequestFactoryProducer(Context context, String baseUrl, String sdkKey, String deviceId) {

		this.baseUrl = baseUrl;
		this.sdkKey = sdkKey;
		this.deviceId = deviceId;

		// The fields must be set before this call, because each factory is constructed from them.
		addFactories();
	}


	protected void addFactories() {
		addCommandTypeToFactoriesMap(DeviceInfo.class,
				InAppEventRequestFactory.class);
		addCommandTypeToFactoriesMap(InApp.class,
				InAppEventRequestFactory.class);
	}

	@SuppressWarnings("rawtypes")
	protected void addCommandTypeToFactoriesMap(
			Class<? extends Networkable> commandClass,
			Class<? extends DMCApiNetworkBaseRequestFactory> eventFactory) {
		// If the factory class has no three-String constructor, nothing is registered; if
		// instantiation throws, the exception is printed and the command class stays unmapped.
		Constructor defaultConstructor = getMelrerelApiCommandConstructor(eventFactory);
		if (defaultConstructor != null) {
			try {
				@SuppressWarnings("unchecked")
				NetworkRequestFactory factory = (NetworkRequestFactory) defaultConstructor
						.newInstance(baseUrl, sdkKey, deviceId);
				factoryMap.put(commandClass, factory);
			} catch (Exception e) {
				e.printStackTrace();
			}

		}

	}

	private Constructor getMelrerelApiCommandConstructor(Class<?> eventFactory) {

		Constructor[] constructors = eventFactory
				.getDeclaredConstructors();

		// Returns the first match in getDeclaredConstructors order, which Java leaves unspecified,
		// so with several matching constructors the choice is not fixed.
		for (Constructor constructor : constructors) {
			if (isMelrerelApiFactoryConstructor(constructor)) {
				return constructor;
			}
		}
		return null;
	}

	private boolean isMelrerelApiFactoryConstructor(Constructor constructor) {
		Class[] parameterTypes = constructor.getParameterTypes();
		// A constructor matches only with exactly three parameters, each exactly String; subtypes
		// or other counts are rejected.
		if (parameterTypes != null && parameterTypes.length == 3) {
			for (Class parameterType : parameterTypes) {
				if (parameterType != String.class) {
					return false;
				}
			}
			return true;
		}
		return false;
	}

	@SuppressWarnings("unchecked")
	@Override
	public <T extends Networkable> NetworkRequestFactory<T> getNetworkRequestFactory(
			T networkable) {
		// The lookup uses getClass(), so a subclass of a registered command does not match and
		// yields null.
		return (NetworkRequestFactory<T>) factoryMap.get(networkable.getClass());
	}

}
