// Stand-in for the host application's ClosedProject datatype: a project that is not open.
package optflux.core.datatypes.project;

public class ClosedProject {
}
