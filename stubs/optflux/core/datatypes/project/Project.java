// Stand-in for the host application's Project datatype: an open project.
package optflux.core.datatypes.project;

public class Project {
}
