/*
 * Maps each command class to a ready request factory so the right factory for a command can be
 * found at runtime. The constructor stores the base URL, SDK key and device id and then fills the
 * map. registerFactory finds each factory class's three-String constructor by reflection, builds
 * one instance from those values and stores it under the command class. getNetworkRequestFactory
 * then looks the factory up by the command's exact runtime class.
 */
package com.melrerel.internal.api.factories;

import com.melrerel.analytics.Event;
import com.melrerel.internal.api.BaseRequestFactory;
import com.melrerel.internal.api.analytics.EventRequestFactory;
import com.melrerel.internal.api.command.AppConfig;
import com.melrerel.internal.api.command.DeviceInfo;
import com.melrerel.internal.api.command.FieldsUpdate;
import com.melrerel.internal.api.command.GetAlias;
import com.melrerel.internal.api.command.GetCustomAttributes;
import com.melrerel.internal.api.command.PushOptInOut;
import com.melrerel.internal.api.command.RegionStatus;
import com.melrerel.internal.api.command.Regions;
import com.melrerel.internal.api.command.Register;
import com.melrerel.internal.api.command.SetAlias;
import com.melrerel.internal.api.command.SetCustom;
import com.melrerel.internal.api.command.SetPushToken;
import com.melrerel.internal.api.command.Statistic;
import com.melrerel.internal.api.command.Tags;
import com.melrerel.internal.network.Networkable;
import com.melrerel.internal.network.request.NetworkRequestFactory;
import com.melrerel.internal.network.request.NetworkRequestFactoryProducer;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Map;

public class RequestFactoryRegistry implements NetworkRequestFactoryProducer {


    /**
     * Keyed by exact class; a class registered twice keeps the last factory, and several command
     * classes may map to separate instances of the same factory type.
     */
    private Map<Class<? extends Networkable>, NetworkRequestFactory<? extends Networkable>> factories = new HashMap<>();
    protected final String baseUrl;
    private final String sdkKey;
    private String deviceId = null;

    public RequestFactoryRegistry(String baseUrl, String sdkKey, String deviceId) {
        this.baseUrl = baseUrl;
        this.sdkKey = sdkKey;
        this.deviceId = deviceId;
        // Must run after the three fields are assigned, since every factory is constructed from
        // them.
        registerFactories();
    }

    /**
     * Each call builds a new factory instance, so the seven command classes using
     * SetAttributesRequestFactory each get their own object; SetCustom.DateAttribute alone uses
     * the date-formatting subclass.
     */
    protected void registerFactories() {
        registerFactory(Event.class, EventRequestFactory.class);
        registerFactory(Register.class, RegisterRequestFactory.class);
        registerFactory(SetCustom.StringAttribute.class, SetAttributesRequestFactory.class);
        registerFactory(SetCustom.NumericAttribute.class, SetAttributesRequestFactory.class);
        registerFactory(SetCustom.DateAttribute.class, SetDateAttributesRequestFactory.class);
        registerFactory(SetCustom.BooleanAttribute.class, SetAttributesRequestFactory.class);

        registerFactory(SetAlias.class, SetAttributesRequestFactory.class);
        registerFactory(SetPushToken.class, SetAttributesRequestFactory.class);

        registerFactory(PushOptInOut.class, SetAttributesRequestFactory.class);
        registerFactory(FieldsUpdate.class, SetAttributesRequestFactory.class);
        registerFactory(Tags.Add.class, TagsRequestFactory.class);
        registerFactory(Tags.Remove.class, TagsRequestFactory.class);
        registerFactory(Regions.class, RegionsRequestFactory.class);
        registerFactory(RegionStatus.class, RegionStatusRequestFactory.class);
        registerFactory(AppConfig.class, AppConfigRequestFactory.class);
        registerFactory(DeviceInfo.class, DeviceInfoRequestFactory.class);
        registerFactory(Statistic.class, StatisticRequestFactory.class);
        registerFactory(GetAlias.class, GetAliasRequestFactory.class);
        registerFactory(GetCustomAttributes.class, GetCustomAttributesRequestFactory.class);
    }

    /**
     * With no matching constructor the class is skipped without notice; if construction throws,
     * the stack trace is printed and the class stays unregistered, so a later lookup for it
     * returns null.
     */
    protected void registerFactory(Class<? extends Networkable> networkableClass, Class<? extends BaseRequestFactory> requestFactoryClass) {
        Constructor stringConstructor = findStringConstructor(requestFactoryClass);
        if (stringConstructor != null) {
            try {
                NetworkRequestFactory factoryObject = (NetworkRequestFactory) stringConstructor.newInstance(baseUrl, sdkKey, deviceId);
                factories.put(networkableClass, factoryObject);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns the first declared constructor, of any visibility, whose parameters are exactly
     * three Strings, or null if there is none.
     */
    private Constructor findStringConstructor(Class clazz) {
        for (Constructor constructor : clazz.getDeclaredConstructors()) {
            if (hasStringParameters(constructor)) {
                return constructor;
            }
        }
        return null;
    }

    /**
     * A (String, String, String) constructor passes; (String, int, String) fails on the second
     * type, and a constructor with two or four parameters fails the length check.
     */
    private boolean hasStringParameters(Constructor constructor) {
        Class[] parameterTypes = constructor.getParameterTypes();
        if (parameterTypes != null && parameterTypes.length == 3) {
            for (int i = 0; i < parameterTypes.length; i++) {
                if (parameterTypes[i] != String.class) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Returns null for a class never registered, including subclasses of registered classes,
     * because the lookup uses getClass() rather than the type hierarchy; the cast to the caller's
     * type is unchecked.
     */
    @Override
    public <T extends Networkable> NetworkRequestFactory<T> getNetworkRequestFactory(T networkable) {
        return (NetworkRequestFactory<T>) factories.get(networkable.getClass());
    }
}
