// Stand-in for EMF Validation's preferences, kept in memory.
package org.eclipse.emf.validation.preferences;

import java.util.HashMap;
import java.util.Map;

public class EMFModelValidationPreferences {
	private static final Map<String,Boolean> disabled = new HashMap<>();

	public static void setConstraintDisabled(String id, boolean isDisabled) { disabled.put(id, isDisabled); }

	public static boolean isConstraintDisabled(String id) { return disabled.getOrDefault(id, false); }
}
