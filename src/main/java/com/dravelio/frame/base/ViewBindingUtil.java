/*
 * Finds a view binding class by walking from the given class up through its superclasses and
 * reading the type arguments of each generic superclass. It then calls that binding's static
 * inflate reflectively; both base classes pass getClass(), so a subclass several levels down still
 * resolves.
 */
package com.dravelio.frame.base;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Inflates the view binding a subclass names as its type argument, through the binding's static
 * inflate(LayoutInflater, ViewGroup, boolean).
 */
final class ViewBindingUtil {
    private ViewBindingUtil() {
    }

    @SuppressWarnings("unchecked")
    static <VB extends ViewBinding> VB inflate(Class<?> owner, LayoutInflater inflater, ViewGroup parent) {
        // Example: for MainActivity extends BaseVbActivity<ActivityMainBinding>, the first step
        // already sees the parameterized superclass and returns ActivityMainBinding.
        for (Class<?> c = owner; c != null; c = c.getSuperclass()) {
            Type type = c.getGenericSuperclass();
            if (!(type instanceof ParameterizedType)) {
                continue;
            }
            for (Type argument : ((ParameterizedType) type).getActualTypeArguments()) {
                // A type variable such as VB is not a Class, so an intermediate generic base is
                // passed over until a concrete binding class appears further down the chain.
                if (argument instanceof Class && ViewBinding.class.isAssignableFrom((Class<?>) argument)) {
                    try {
                        return (VB) ((Class<?>) argument)
                                .getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class)
                                .invoke(null, inflater, parent, false);
                    } catch (ReflectiveOperationException e) {
                        // Thrown when the class has no matching static inflate or the call itself
                        // fails; the cause is kept.
                        throw new IllegalStateException("Cannot inflate " + argument, e);
                    }
                }
            }
        }
        throw new IllegalStateException(owner + " names no view binding");
    }
}
