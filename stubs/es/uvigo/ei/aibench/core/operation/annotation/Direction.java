// Stand-in for the workbench host's port Direction.
package es.uvigo.ei.aibench.core.operation.annotation;

public enum Direction {
	INPUT
}
