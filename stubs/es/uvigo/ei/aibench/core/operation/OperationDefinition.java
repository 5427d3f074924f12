// Stand-in for the workbench host's OperationDefinition: the host's description of an operation class.
package es.uvigo.ei.aibench.core.operation;

public class OperationDefinition<T> {
}
