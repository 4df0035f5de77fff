// Stand-in for the Eclipse workbench, the host program.
package org.eclipse.ui;

import org.eclipse.swt.widgets.Display;

public interface IWorkbench {
	Display getDisplay();
}
