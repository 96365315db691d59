// Stand-in for BluetoothKit (com.inuker.bluetooth.library): proxies that run a listener's calls on the main thread.
package com.inuker.bluetooth.library.utils.proxy;

import android.os.Handler;
import android.os.Looper;

import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

public class ProxyUtils {
    private static final Handler UI = new Handler(Looper.getMainLooper());

    /** Calls on the returned object are posted, in order, to the main thread; they return nothing. */
    @SuppressWarnings("unchecked")
    public static <T> T getUIProxy(final Object target, Class<T> clazz) {
        return (T) proxy(clazz, new WeakOrStrong(target, false));
    }

    /** As getUIProxy, but the target is only weakly held: calls after it is collected are dropped. */
    public static Object getWeakUIProxy(final Object target, Class<?> clazz) {
        return proxy(clazz, new WeakOrStrong(target, true));
    }

    private static Object proxy(Class<?> clazz, final WeakOrStrong ref) {
        return Proxy.newProxyInstance(clazz.getClassLoader(), new Class<?>[]{clazz}, (p, method, args) -> {
            if (method.getDeclaringClass() == Object.class) {
                return method.invoke(ref, args);
            }
            UI.post(() -> {
                Object target = ref.get();
                if (target != null) {
                    invoke(method, target, args);
                }
            });
            return null;
        });
    }

    private static void invoke(Method method, Object target, Object[] args) {
        try {
            method.invoke(target, args);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            throw cause instanceof RuntimeException ? (RuntimeException) cause : new IllegalStateException(cause);
        }
    }

    private static final class WeakOrStrong {
        final Object strong;
        final WeakReference<Object> weak;

        WeakOrStrong(Object target, boolean weakly) {
            strong = weakly ? null : target;
            weak = weakly ? new WeakReference<>(target) : null;
        }

        Object get() {
            return weak != null ? weak.get() : strong;
        }
    }
}
