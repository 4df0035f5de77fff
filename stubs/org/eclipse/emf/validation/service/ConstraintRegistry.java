// Stand-in for EMF Validation's constraint registry, kept in memory.
package org.eclipse.emf.validation.service;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

public class ConstraintRegistry {
	private static final ConstraintRegistry instance = new ConstraintRegistry();
	private final Map<String,IConstraintDescriptor> descriptors = new LinkedHashMap<>();

	public static ConstraintRegistry getInstance() { return instance; }

	/**
	 * A repeated id silently replaces the old descriptor here, unlike EMF Validation, which throws
	 * ConstraintExistsException.
	 */
	public void register(IConstraintDescriptor icd) { descriptors.put(icd.getId(), icd); }

	public Collection<IConstraintDescriptor> getAllDescriptors() { return descriptors.values(); }
}
