// Stand-in for the B4A JavaObject library: calls a method by name through reflection.
package anywheresoftware.b4j.object;

import anywheresoftware.b4a.AbsObjectWrapper;

import java.lang.reflect.Method;

public class JavaObject extends AbsObjectWrapper<Object> {
	/** A string given where the method takes an enum is that enum's constant of the same name. */
	@SuppressWarnings({"unchecked", "rawtypes"})
	public Object RunMethod(String method, Object[] params) throws Exception {
		Object[] args = params == null ? new Object[0] : params.clone();
		for (Method m : getObject().getClass().getMethods()) {
			if (!m.getName().equals(method) || m.getParameterCount() != args.length)
				continue;
			Class<?>[] types = m.getParameterTypes();
			boolean fits = true;
			for (int i = 0; i < args.length && fits; i++) {
				if (types[i].isEnum() && args[i] instanceof String)
					args[i] = Enum.valueOf((Class<Enum>) types[i], (String) args[i]);
				fits = args[i] == null ? !types[i].isPrimitive() : wrap(types[i]).isInstance(args[i]);
			}
			if (fits)
				return m.invoke(getObject(), args);
			args = params.clone();
		}
		throw new NoSuchMethodException(method);
	}

	private static Class<?> wrap(Class<?> c) {
		if (!c.isPrimitive())
			return c;
		return c == int.class ? Integer.class : c == boolean.class ? Boolean.class : c == long.class ? Long.class
				: c == float.class ? Float.class : c == double.class ? Double.class : c == short.class ? Short.class
				: c == byte.class ? Byte.class : Character.class;
	}
}
