package fr.pcsoft.wdjava.core.poo;

import java.lang.reflect.Constructor;

/** Finds the Java classes of the language's classes by name and makes their instances. */
public final class ClassHelper {

    private ClassHelper() {
    }

    public static Class loadClass(String nom) throws ClassNotFoundException {
        // Initializes the class on loading, so its static code runs, and uses this library's class
        // loader.
        return Class.forName(nom, true, ClassHelper.class.getClassLoader());
    }

    /** The class whose instances are made for this class (the class itself). */
    public static Class resolveClass(Class classe) {
        return classe;
    }

    /** The no-argument constructor, made callable (generated classes are package-private). */
    @SuppressWarnings("unchecked")
    public static Constructor getDefaultConstructor(Class classe) throws NoSuchMethodException {
        Constructor c = classe.getDeclaredConstructor();
        // Lets a non-public constructor be called; a class without one throws
        // NoSuchMethodException above.
        c.setAccessible(true);
        return c;
    }
}
