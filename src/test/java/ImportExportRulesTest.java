/*
 * Tests the rule export and import actions end to end against constraints règle.a enabled, b
 * disabled and c enabled, then checks either the written file or each constraint's enabled state
 * and disabled preference.
 */
import static org.junit.Assert.assertEquals;

import java.nio.file.Files;
import java.nio.file.Path;

import org.eclipse.emf.validation.preferences.EMFModelValidationPreferences;
import org.eclipse.emf.validation.service.ConstraintRegistry;
import org.eclipse.emf.validation.service.IConstraintDescriptor;
import org.junit.Test;

public class ImportExportRulesTest {

	// Runs the action as a user would, answering its file dialog with the path.
	static void run(String label, Path file) throws Exception
	{
		// Started before RunAction.main so it can answer the dialog the action opens: it waits for
		// two visible SWT windows (the shell and the dialog), then types the path, which is passed
		// as $0 so the shell never parses it.
		Process user = new ProcessBuilder("sh", "-c", "until [ $(xdotool search --onlyvisible --class SWT | wc -l) -gt 1 ]; do sleep 0.2; done; sleep 1; xdotool key ctrl+l ctrl+a; xdotool type \"$0\"; sleep 1; xdotool key Return", file.toString()).inheritIO().start();
		RunAction.main(new String[] {label, "r\u00e8gle.a", "b=false", "c"});
		user.waitFor();
	}

	@Test
	public void exportWritesEachConstraintOnItsLine() throws Exception
	{
		Path file = Files.createTempDirectory("rules").resolve("out.rules");
		run("Export...", file);
		assertEquals("<<r\u00e8gle.a>>true\n<<b>>false\n<<c>>true\n", Files.readString(file));
	}

	@Test
	public void importSetsListedConstraintsAndTheirPreferences() throws Exception
	{
		Path file = Files.writeString(Files.createTempFile("in", ".rules"), "<<r\u00e8gle.a>>false\n<<b>>false\n<<b>>TRUE\n<<unknown>>false\n");
		run("Import...", file);
		String states = "";
		for (IConstraintDescriptor icd : ConstraintRegistry.getInstance().getAllDescriptors())
			states += icd.getId() + " " + icd.isEnabled() + " " + EMFModelValidationPreferences.isConstraintDisabled(icd.getId()) + "\n";
		// The later b line wins and TRUE counts as true, the unknown id stays out of the registry,
		// and c, which is not listed, keeps its state.
		assertEquals("r\u00e8gle.a false true\nb true false\nc true false\n", states);
	}
}
