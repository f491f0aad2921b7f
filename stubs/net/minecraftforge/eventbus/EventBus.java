// Stand-in for Forge's event bus (Forge is not served here).
package net.minecraftforge.eventbus;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class EventBus {
    private record Listener(Object target, Method method, EventPriority priority) {}

    private final List<Listener> listeners = new ArrayList<>();

    /** A class registers its static @SubscribeEvent methods, an object its instance ones. */
    public void register(Object target) {
        boolean isClass = target instanceof Class<?>;
        for (Method method : isClass ? ((Class<?>) target).getMethods() : target.getClass().getMethods()) {
            SubscribeEvent subscribe = method.getAnnotation(SubscribeEvent.class);
            if (subscribe != null && Modifier.isStatic(method.getModifiers()) == isClass)
                listeners.add(new Listener(target, method, subscribe.priority()));
        }
        listeners.sort(Comparator.comparing(Listener::priority));
    }

    /** Calls every listener whose parameter type the event is an instance of, highest priority first. */
    public void post(Object event) {
        for (Listener listener : List.copyOf(listeners)) {
            if (!listener.method().getParameterTypes()[0].isInstance(event))
                continue;
            try {
                listener.method().invoke(listener.target(), event);
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException(e);
            }
        }
    }
}
