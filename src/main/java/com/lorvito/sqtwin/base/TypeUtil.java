/*
 * Finds the nearest generic declaration below base that names concrete types and instantiates its
 * i-th argument, where 0 is the presenter and 1 the model, in the order BaseActivity and
 * BaseFragment declare them.
 */
package com.lorvito.sqtwin.base;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Makes the presenter and model named by a screen's generic declaration, e.g.
 * {@code extends BaseActivity<LoginPresenter, LoginModel>}; a raw declaration gives null.
 */
class TypeUtil {
    @SuppressWarnings("unchecked")
    static <T> T newArgument(Object o, Class<?> base, int i) {
        Class<?> c = o.getClass();
        // The first declaration naming the types: the screen's own, also under LazzyFragment<P, M>.
        while (c != null && c.getSuperclass() != base && !(base.isAssignableFrom(c.getSuperclass()) && c.getGenericSuperclass() instanceof ParameterizedType)) {
            c = c.getSuperclass();
        }
        if (c == null) {
            return null;
        }
        Type type = c.getGenericSuperclass();
        if (!(type instanceof ParameterizedType)) {
            return null;
        }
        Type arg = ((ParameterizedType) type).getActualTypeArguments()[i];
        // A raw LazzyFragment subclass stops at LazzyFragment, whose superclass BaseFragment<T, E>
        // holds type variables rather than classes, so null results.
        if (!(arg instanceof Class)) {
            return null;
        }
        try {
            // Needs an accessible no-argument constructor; a failure becomes a RuntimeException
            // thrown from the screen's onCreate or onCreateView.
            return (T) ((Class<?>) arg).newInstance();
        } catch (InstantiationException | IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }
}
