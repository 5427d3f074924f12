// Stand-in for the host application's GenericSaveLoadManager. The host's serialization is not
// rebuilt: this keeps what it is given (serializer, builders, workspace, saved projects) and
// serializes nothing.
package optflux.core.saveloadproject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import optflux.core.datatypes.project.Project;

public class GenericSaveLoadManager {

	private final Object serializer;
	private final Map<Class<?>, Object> builders = new HashMap<Class<?>, Object>();
	private final List<Project> projects = new ArrayList<Project>();
	private String workspace;

	public GenericSaveLoadManager(Object serializer) {
		this.serializer = serializer;
	}

	public void registerBuilder(Class<?> datatype, Object builder) {
		builders.put(datatype, builder);
	}

	public void setWorkspace(String workspace) {
		this.workspace = workspace;
	}

	public Collection<Project> getAllProjects() {
		return projects;
	}

	public void saveAllDatatypesFromProject(Project project) {
		projects.add(project);
	}
}
