// Stand-in for EMF Validation's constraint descriptor.
package org.eclipse.emf.validation.service;

public interface IConstraintDescriptor {
	String getId();
	boolean isEnabled();
	void setEnabled(boolean enabled);
}
