/*
 * Exports and imports the enabled state of each EMF validation constraint in the
 * ConstraintRegistry, using a .rules text file chosen in an SWT file dialog. Export writes one
 * line per descriptor. Import first parses every line into a map from id to flag, then walks the
 * registry and applies only ids found in the map, so constraints absent from the file keep their
 * state. Both actions ignore the project argument.
 */
import com.geensys.ecl.pluglet.scripting.iscript.Action;
import com.geensys.ecl.pluglet.scripting.iscript.IScript;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.eclipse.core.resources.IProject;
import org.eclipse.emf.validation.preferences.EMFModelValidationPreferences;
import org.eclipse.emf.validation.service.ConstraintRegistry;
import org.eclipse.emf.validation.service.IConstraintDescriptor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.ui.PlatformUI;

public class ImportExportRules implements IScript {

	@Action(category="Validation",
			label="Import-Export rules.../Export...")
	public boolean exporter(IProject project)
	{
		String[] filters = {"*.rules"};
		FileDialog dlg = new FileDialog(PlatformUI.getWorkbench().getDisplay().getActiveShell(), SWT.SAVE);
		dlg.setFileName("Rules.rules");
		dlg.setFilterExtensions(filters);
		String path = dlg.open();
		if (path == null || path.length() == 0)
		    return false;
		else{
			File file = new File(path);
			try{
				// The result is ignored; if the file already exists, the stream opened next
				// truncates it.
				file.createNewFile();
				try(FileOutputStream fos = new FileOutputStream(file)){
					// one line per constraint: <<id>>enabled
					Iterator<IConstraintDescriptor> iter = ConstraintRegistry.getInstance().getAllDescriptors().iterator();
					while(iter.hasNext()){
						IConstraintDescriptor icd = iter.next();
						// For example, an enabled constraint "x.y" gives "<<x.y>>true", encoded by
						// getBytes in the platform default charset.
						String buf = "<<"+ icd.getId()+">>"+icd.isEnabled()+"\n";
						fos.write(buf.getBytes());
					}
				}
			}
			catch(IOException e){
				return false;
			}
		}
		return true;
	}
	
	@Action(category="Validation",
			label="Import-Export rules.../Import...")
	public boolean importer(IProject project)
	{
		String[] filters = {"*.rules"};
		FileDialog dlg = new FileDialog(PlatformUI.getWorkbench().getDisplay().getActiveShell(), SWT.OPEN);
		dlg.setFileName("Rules.rules");
		dlg.setFilterExtensions(filters);
		String path = dlg.open();
		if (path == null || path.length() == 0)
			return false;
		else{
			Map<String,Boolean> map = new HashMap<String,Boolean>();
			File file = new File(path);
			try{
				 FileReader fileReader = new FileReader(file);
				 BufferedReader reader = new BufferedReader(fileReader);
				 String line = null;
				 try{
					 while ((line = reader.readLine()) != null){
						 // The first two characters are skipped unchecked. A line without ">>"
						 // makes substring throw, which the catch below turns into false before
						 // any constraint changes.
						 String id =line.substring(2, line.indexOf(">>"));
						 String flag = line.substring(line.indexOf(">>")+2);
						 // Boolean.valueOf gives true only for "true" in any case, so
						 // "<<x.y>>false" maps x.y to false; a repeated id keeps its last line.
						 map.put(id, Boolean.valueOf(flag));
					 }
						Iterator<IConstraintDescriptor> iter = ConstraintRegistry.getInstance().getAllDescriptors().iterator();
						while(iter.hasNext()){
							IConstraintDescriptor icd = iter.next();
							Boolean isEnabled = map.get(icd.getId());
							
							if(isEnabled!=null){
								// Both the validation preferences and the live descriptor are set,
								// so the stored flag and the current state agree.
								EMFModelValidationPreferences.setConstraintDisabled(icd.getId(), !isEnabled);
								icd.setEnabled(isEnabled);
							}	
						}
				 }
				 catch(Exception e){
					 return false;
				 }
				 finally{
					 try {
						reader.close();
					} catch (IOException e) {
					}
				 }			 
			}
			catch(FileNotFoundException e){
				return false;
			}
		}
		// False is returned when no file was chosen or it could not be read.
		return true;
	}
}
