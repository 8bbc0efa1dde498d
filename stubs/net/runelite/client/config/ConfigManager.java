package net.runelite.client.config;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the client's ConfigManager: stored settings by key, and a proxy for a settings
 * interface that answers each @ConfigItem method from its stored setting or else its default.
 */
public class ConfigManager {
    private final Map<String, String> settings = new HashMap<>();

    public void setConfiguration(String key, String value) {
        settings.put(key, value);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public <T extends Config> T getConfig(Class<T> type) {
        InvocationHandler handler = (proxy, method, args) -> {
            ConfigItem item = method.getAnnotation(ConfigItem.class);
            String value = item == null ? null : settings.get(item.keyName());
            if (value == null) {
                return InvocationHandler.invokeDefault(proxy, method, args);
            }
            Class<?> returnType = method.getReturnType();
            if (returnType == boolean.class) {
                return Boolean.parseBoolean(value);
            }
            if (returnType == int.class) {
                return Integer.parseInt(value);
            }
            if (returnType.isEnum()) {
                return Enum.valueOf((Class<Enum>) returnType, value);
            }
            return value;
        };
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, handler);
    }
}
