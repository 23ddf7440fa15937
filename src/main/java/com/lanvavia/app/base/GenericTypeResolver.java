/*
 * Walks up a class hierarchy to find the parameterized supertype declaration that belongs to a
 * given base type.
 */
package com.lanvavia.app.base;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * 在多层继承中查找泛型父类
 */
public class GenericTypeResolver {

    /**
     * 从 clazz 向上查找，返回第一个带泛型参数、且是 target 子类型的父类
     */
    public static ParameterizedType resolveGenericSuperclass(Class<?> clazz, Class<?> target) {
        // For example, if B extends A and A extends Base<Foo>, the loop passes over B, because A
        // carries no type arguments, and returns Base<Foo> found on A. Reaching Object throws
        // instead.
        for (Class<?> c = clazz; c != null && c != Object.class; c = c.getSuperclass()) {
            Type type = c.getGenericSuperclass();
            if (type instanceof ParameterizedType
                    && target.isAssignableFrom((Class<?>) ((ParameterizedType) type).getRawType())) {
                return (ParameterizedType) type;
            }
        }
        throw new IllegalArgumentException(clazz + " has no generic superclass of " + target);
    }
}
