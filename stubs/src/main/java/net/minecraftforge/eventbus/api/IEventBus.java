// Stand-in for the mod loader's IEventBus.
package net.minecraftforge.eventbus.api;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class IEventBus {
    private record Handler(Object target, Method method, EventPriority priority) {
    }

    private final List<Handler> handlers = new ArrayList<>();

    public void register(Object target) {
        boolean isClass = target instanceof Class;
        for (Method method : (isClass ? (Class<?>) target : target.getClass()).getMethods()) {
            SubscribeEvent subscription = method.getAnnotation(SubscribeEvent.class);
            if (subscription == null || Modifier.isStatic(method.getModifiers()) != isClass || method.getParameterCount() != 1) continue;
            method.setAccessible(true);
            handlers.add(new Handler(isClass ? null : target, method, subscription.priority()));
        }
        handlers.sort(Comparator.comparing(Handler::priority));
    }

    /**
     * This bus keeps calling later handlers after an event is canceled, whereas Forge skips
     * listeners not marked to receive canceled events.
     */
    public boolean post(Event event) {
        for (Handler handler : List.copyOf(handlers)) {
            if (!handler.method().getParameterTypes()[0].isInstance(event)) continue;
            try {
                handler.method().invoke(handler.target(), event);
            } catch (InvocationTargetException e) {
                if (e.getCause() instanceof RuntimeException cause) throw cause;
                throw new IllegalStateException(e.getCause());
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        return event.isCanceled();
    }
}
