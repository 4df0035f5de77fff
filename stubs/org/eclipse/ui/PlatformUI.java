// Stand-in for the Eclipse workbench's entry point.
package org.eclipse.ui;

import org.eclipse.swt.widgets.Display;

public class PlatformUI {
	/**
	 * Never fails here, unlike Eclipse, which throws IllegalStateException before the workbench
	 * exists.
	 */
	public static IWorkbench getWorkbench() { return Display::getDefault; }
}
