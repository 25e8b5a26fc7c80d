// Stand-in for the Mono runtime's mono.android.Runtime (a host program, not served). register()
// really binds each listed private native of a peer class through JNI (stubs/native/monodroid.c);
// a bound native then plays a managed handler that only runs the base implementation: the method of
// the same name without "n_" on the superclass of the class that declares the native, called
// non-virtually, its result handed back. Where the superclass has no such method (a listener's
// method) it does nothing. Each call is logged under TAG.
package mono.android;

import android.util.Log;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Collectors;

public final class Runtime {
    /** The Android log tag of every activation and call that reaches the managed side. */
    public static final String TAG = "monodroid";

    private static final Map<Class<?>, String> managedTypes = new ConcurrentHashMap<>();

    static {
        // A JNI library belongs to one class loader, so each loader of this class takes its own copy.
        try {
            Path copy = Files.createTempFile("monodroid", ".so");
            copy.toFile().deleteOnExit();
            Files.copy(Path.of(System.getProperty("mono.android.library")), copy, StandardCopyOption.REPLACE_EXISTING);
            System.load(copy.toString());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private Runtime() {
    }

    /** Binds each "name:JNI signature:handler[:invoker]" line of methods to its native in cls. */
    public static void register(String managedType, Class<?> cls, String methods) {
        managedTypes.put(cls, managedType);
        for (String line : methods.split("\n")) {
            if (!line.isEmpty()) {
                String[] fields = line.split(":");
                // Only the name and signature are used; the handler field, which the Mono runtime
                // uses to find the managed callback, is ignored here.
                bind(cls, fields[0], fields[1]);
            }
        }
    }

    /** Registers the trampoline for name and signature as cls's native; throws where there is none. */
    private static native void bind(Class<?> cls, String name, String signature);

    /** Called by every trampoline: the managed handler of the native name on self. */
    private static Object invoke(Object self, String name, Object[] args) throws Throwable {
        Class<?> declaring = self.getClass();
        Method nativeMethod;
        while ((nativeMethod = nativeMethod(declaring, name)) == null) {
            declaring = declaring.getSuperclass();
        }
        String peer = TypeManager.peerOf(self);
        Log.i(TAG, "Call " + name + "(" + Arrays.stream(args).map(String::valueOf).collect(Collectors.joining(", "))
                + ") on " + (peer != null ? peer : managedTypes.get(declaring)));
        MethodType type = MethodType.methodType(nativeMethod.getReturnType(), nativeMethod.getParameterTypes());
        MethodHandle base;
        try {
            base = MethodHandles.privateLookupIn(declaring, MethodHandles.lookup())
                    .findSpecial(declaring.getSuperclass(), name.substring(2), type, declaring);
        } catch (NoSuchMethodException e) {
            return null;
        }
        return base.bindTo(self).invokeWithArguments(args);
    }

    private static Method nativeMethod(Class<?> cls, String name) {
        for (Method method : cls.getDeclaredMethods()) {
            if (method.getName().equals(name) && Modifier.isNative(method.getModifiers())) {
                return method;
            }
        }
        return null;
    }
}
