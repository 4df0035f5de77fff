// Stand-in for the scripting engine's script type.
package com.geensys.ecl.pluglet.scripting.iscript;

public interface IScript {
}
