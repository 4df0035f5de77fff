// Stand-in for the scripting engine's menu action annotation.
package com.geensys.ecl.pluglet.scripting.iscript;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Action {
	String category();
	String label();
}
