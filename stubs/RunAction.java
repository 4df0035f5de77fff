// Stand-in for the scripting engine: RunAction LABEL ID[=false]... runs an @Action as its menu item would.
import com.geensys.ecl.pluglet.scripting.iscript.Action;

import java.lang.reflect.Method;

import org.eclipse.emf.validation.preferences.EMFModelValidationPreferences;
import org.eclipse.emf.validation.service.ConstraintRegistry;
import org.eclipse.emf.validation.service.IConstraintDescriptor;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;

public class RunAction {

	public static void main(String[] args) throws Exception
	{
		for (int i = 1; i < args.length; i++){
			String[] rule = args[i].split("=");
			boolean[] enabled = {rule.length == 1};
			// The real EMF IConstraintDescriptor declares many more methods, so this three-method
			// anonymous class compiles only against the stub interface.
			ConstraintRegistry.getInstance().register(new IConstraintDescriptor(){
				public String getId() { return rule[0]; }
				public boolean isEnabled() { return enabled[0]; }
				public void setEnabled(boolean isEnabled) { enabled[0] = isEnabled; }
			});
		}
		Display display = Display.getDefault();
		new Shell(display).open();
		for (Method method : ImportExportRules.class.getMethods()){
			Action action = method.getAnnotation(Action.class);
			if (action != null && action.label().endsWith(args[0]))
				System.out.println(action.label() + " returned " + method.invoke(new ImportExportRules(), (Object)null));
		}
		for (IConstraintDescriptor icd : ConstraintRegistry.getInstance().getAllDescriptors())
			System.out.println(icd.getId() + " enabled=" + icd.isEnabled() + " disabled in preferences=" + EMFModelValidationPreferences.isConstraintDisabled(icd.getId()));
		display.dispose();
	}
}
