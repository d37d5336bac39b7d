/*
 * Keeps one lazily created instance per ComponentRegistry subclass, built by reflection through a
 * no-argument constructor and cached in a static map keyed by class.
 */
package app.singleton;

import java.util.HashMap;
import java.util.Map;

public abstract class ComponentRegistry {

    public static final class InstanceRegistry {

        public static Map<Class<? extends ComponentRegistry>, ComponentRegistry> instances = new HashMap<>();

        public static Map getInstances() {
            return instances;
        }
    }

    /**
     * 获取实例.
     *
     * @param clazz targetClass
     * @param <E>   ComponentRegistry子类
     * @return 单例对象
     */
    public static synchronized <E extends ComponentRegistry> ComponentRegistry getInstance(Class<E> clazz) {
        // Because the method is synchronized, two callers cannot both miss the cache and create
        // separate instances of one class.
        if (InstanceRegistry.getInstances().containsKey(clazz)) {
            return (ComponentRegistry) InstanceRegistry.getInstances().get(clazz);
        }

        ComponentRegistry instance = null;
        try {
            // If creation fails, the error is printed, null is returned and nothing is cached, so
            // the next call tries again.
            instance = clazz.newInstance();
            InstanceRegistry.getInstances().put(clazz, instance);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        }
        return instance;
    }
}
