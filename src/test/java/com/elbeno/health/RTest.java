/*
 * Checks R's id constants: a few are pinned to exact values, then reflection confirms that each
 * nested type has its own two-byte prefix starting with 0x7f and that no id repeats.
 */
package com.elbeno.health;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.junit.Test;

public class RTest {
	@Test
	public void callerReadsIdsByTypeAndName() {
		assertEquals(0x7f10001d, R.string.app_name);
		assertEquals(0x7f11000d, R.style.AppTheme);
		assertEquals(0x7f0d0000, R.mipmap.ic_launcher);
		assertEquals(0x7f050031, R.color.colorPrimary);
	}

	@Test
	public void eachTypeHasItsOwnByteAndNoIdRepeats() throws IllegalAccessException {
		Map<Integer, String> typeOfByte = new HashMap<>();
		Set<Integer> ids = new HashSet<>();
		for (Class<?> type : R.class.getDeclaredClasses()) {
			String name = type.getSimpleName();
			// The first field sets the type's prefix, so 0x7f10001d >>> 16 gives 0x7f10; a type
			// with no public fields would throw here.
			int typeBytes = type.getFields()[0].getInt(null) >>> 16;
			assertEquals(name, 0x7f, typeBytes >>> 8);
			// put returns the earlier type's name when two types share a prefix.
			assertNull(name + " shares its byte with another type", typeOfByte.put(typeBytes, name));
			for (Field field : type.getFields()) {
				int id = field.getInt(null);
				assertEquals(name + "." + field.getName(), typeBytes, id >>> 16);
				// add returns false for an id already seen in any type.
				assertTrue(name + "." + field.getName() + " repeats an id", ids.add(id));
			}
		}
		assertEquals(7, typeOfByte.size());
	}
}
