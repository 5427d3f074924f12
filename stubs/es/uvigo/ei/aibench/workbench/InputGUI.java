// Stand-in for the workbench host's InputGUI: the dialog that gathers an operation's input.
package es.uvigo.ei.aibench.workbench;

import es.uvigo.ei.aibench.core.operation.OperationDefinition;

public interface InputGUI {

	void init(ParamsReceiver paramsReceiver, OperationDefinition<?> operationDefinition);

	void onValidationError(Throwable t);
}
